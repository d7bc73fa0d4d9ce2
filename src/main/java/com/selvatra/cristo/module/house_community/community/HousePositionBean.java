package com.selvatra.cristo.module.house_community.community;

/**
 * One position held in a house: the role's id and name.
 */
public class HousePositionBean {

    private int roleId;
    private String roleName;

    public HousePositionBean(int roleId, String roleName) {
        this.roleId = roleId;
        this.roleName = roleName;
    }
}
