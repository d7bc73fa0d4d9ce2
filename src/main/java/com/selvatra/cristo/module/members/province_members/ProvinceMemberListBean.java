/*
 * Pairs a province member's id with the name shown; both are fixed at construction.
 */
package com.selvatra.cristo.module.members.province_members;

public class ProvinceMemberListBean {

    private int id;
    private String name;

    public ProvinceMemberListBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
