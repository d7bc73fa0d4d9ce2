package com.selvatra.cristo.module.house_community.community;

/**
 * One member of a house or an institution as the member calls return it: name, image, house,
 * contacts, the dates of the posting, the role and the date of birth.
 */
public class CommunityMemberModel {

    private String name;
    private String image;
    private String house;
    private String email;
    private String mobile;
    private String date_from;
    private String date_to;
    private String roles;
    private String dob;

    public CommunityMemberModel(String name, String image, String house, String email, String mobile,
                                String date_from, String date_to, String roles, String dob) {
        this.name = name;
        this.image = image;
        this.house = house;
        this.email = email;
        this.mobile = mobile;
        this.date_from = date_from;
        this.date_to = date_to;
        this.roles = roles;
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

    public String getDate_to() {
        return date_to;
    }

    public String getRoles() {
        return roles;
    }

    public String getDob() {
        return dob;
    }
}
