package com.selvatra.cristo.module.members.members_edit;

/**
 * An id and a name shown in a searchable drop-down list.
 */
public class MemberEditCommonBean {
    private int id;
    private String name;
    private String code;

    public MemberEditCommonBean(int id, String name, String code) {
        this.id = id;
        this.name = name;
        this.code = code;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
