/*
 * Pairs a role's server id with its name, both set once.
 */
package com.selvatra.cristo.module.members.member_details;

public class RoleBean {

    private int id;
    private String name;

    public RoleBean(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
