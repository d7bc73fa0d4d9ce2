/*
 * Holds one house's detail record as plain strings ready for display. It is filled once through
 * the constructor and read back through getters, and no field changes after construction.
 */
package com.selvatra.cristo.module.house_community.community_detail;

/**
 * The details of one house shown under its group row: positions, ministries, diocese, parish,
 * superior, address and contacts, each already turned into display text.
 */
public class CommunityChildBean {

    private int id;
    private String name;
    private String image;
    private String position;
    private String ministry;
    private String diocese;
    private String parish;
    private String superior;
    private String address;
    private String email;
    private String phone;
    private String mobile;
    private boolean flag;

    /**
     * Eleven of the thirteen parameters are Strings in a fixed order, so two swapped arguments
     * still compile and land in the wrong fields. Callers must follow this order exactly; id and
     * flag are the only values that are not Strings.
     */
    public CommunityChildBean(int id, String name, String image, String position, String ministry,
                              String diocese, String parish, String superior, String address,
                              String email, String phone, String mobile, boolean flag) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.position = position;
        this.ministry = ministry;
        this.diocese = diocese;
        this.parish = parish;
        this.superior = superior;
        this.address = address;
        this.email = email;
        this.phone = phone;
        this.mobile = mobile;
        this.flag = flag;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPosition() {
        return position;
    }

    public String getMinistry() {
        return ministry;
    }

    public String getDiocese() {
        return diocese;
    }

    public String getParish() {
        return parish;
    }

    public String getSuperior() {
        return superior;
    }

    public String getAddress() {
        return address;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getMobile() {
        return mobile;
    }
}
