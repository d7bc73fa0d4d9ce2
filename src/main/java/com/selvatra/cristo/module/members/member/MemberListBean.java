/*
 * Read-only holder for one member row: an int id and seven String fields (fName, mobile, email,
 * dob, address, gender, houseCommunity), each returned by its own getter; the class declares no
 * constructor and no setters.
 */
package com.selvatra.cristo.module.members.member;

public class MemberListBean {

    private int id;
    private String fName;
    private String mobile;
    private String email;
    private String dob;
    private String address;
    private String gender;
    private String houseCommunity;

    public int getId() {
        return id;
    }

    public String getfName() {
        return fName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getDob() {
        return dob;
    }

    public String getAddress() {
        return address;
    }

    public String getGender() {
        return gender;
    }

    public String getHouseCommunity() {
        return houseCommunity;
    }
}
