/*
 * Holds one member's image reference, display name and integer user id as a plain mutable value
 * object; the constructor sets all three fields, and each getter and setter pair reads or replaces
 * one of them.
 */
package com.selvatra.cristo.module.members.member;

public class MemberChildBean {

    private  String userImage;
    private String strName;
    private int strUserId;

    public MemberChildBean(String userImage, String strName, int strUserId) {

        this.userImage = userImage;
        this.strName = strName;
        this.strUserId = strUserId;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getStrName() {
        return strName;
    }

    public void setStrName(String strName) {
        this.strName = strName;
    }

    public int getStrUserId() {
        return strUserId;
    }

    public void setStrUserId(int strUserId) {
        this.strUserId = strUserId;
    }
}
