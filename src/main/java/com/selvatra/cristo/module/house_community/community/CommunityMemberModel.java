package com.selvatra.cristo.module.house_community.community;

/**
 * One member of a house or institution as its member list shows it.
 */
public class CommunityMemberModel {

    private String name;
    private String image;
    private String house;
    private String email;
    private String mobile;
    private String date_from;
    private String date_to;
    private String role;
    private String dob;

    public CommunityMemberModel(String name, String image, String house, String email, String mobile,
                                String date_from, String date_to, String role, String dob) {
        this.name = name;
        this.image = image;
        this.house = house;
        this.email = email;
        this.mobile = mobile;
        this.date_from = date_from;
        this.date_to = date_to;
        this.role = role;
        this.dob = dob;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getHouse() {
        return house;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getDate_from() {
        return date_from;
    }

    public String getDob() {
        return dob;
    }

    public String getRoles() {
        return role;
    }
}
