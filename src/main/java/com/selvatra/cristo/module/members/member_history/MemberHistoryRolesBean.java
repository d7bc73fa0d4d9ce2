/*
 * Entry of the role picker whose id, name and code are fixed at construction; only the selected
 * flag can change afterwards.
 */
package com.selvatra.cristo.module.members.member_history;

/**
 * A role in the multi-select role picker, with its selected flag.
 */
public class MemberHistoryRolesBean {
    private int id;
    private String name;
    private String code;
    private boolean selected;

    public MemberHistoryRolesBean(int id, String name, String code, boolean selected) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.selected = selected;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Changes this instance in place, so every list holding the same object sees the new flag.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
