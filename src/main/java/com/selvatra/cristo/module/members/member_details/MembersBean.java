package com.selvatra.cristo.module.members.member_details;

/**
 * One tab of the member details strip: its name, its place in the strip and whether it is the
 * active one.
 */
public class MembersBean {

    private String image;
    private String name;
    private int position;
    private boolean active;

    public MembersBean(String image, String name, int position, boolean active) {
        this.image = image;
        this.name = name;
        this.position = position;
        this.active = active;
    }

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
