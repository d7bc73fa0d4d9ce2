package com.selvatra.cristo.module.members.member_details;

/**
 * One entry of an edit picker: the server id and the name shown.
 */
public class EditStudyLevelBean {

    private int id;
    private String name;

    public EditStudyLevelBean(int id, String name) {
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
