package com.selvatra.cristo.module.members.members_edit;

/**
 * One entry of a drop-down picker list: the server id and the name shown.
 */
public class MemberEditCommonBean {

    private int id;
    private String name;
    private String value;

    public MemberEditCommonBean(int id, String name, String value) {
        this.id = id;
        this.name = name;
        this.value = value;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
