/*
 * Holds one program's fields, set by the constructor and never changed. Only the name and the
 * start date can be read back.
 */
package com.selvatra.cristo.module.province_program;

/**
 * One provincial program; duration is a whole number.
 */
public class ProvincProgramBean {
    private int id;
    private String name;
    /**
     * The start is kept as the text passed in, since nothing here parses or formats it.
     */
    private String startDateTime;
    private int duration;
    private String location;

    public ProvincProgramBean(int id, String name, String startDateTime, int duration, String location) {
        this.id = id;
        this.name = name;
        this.startDateTime = startDateTime;
        this.duration = duration;
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public String getStartDateTime() {
        return startDateTime;
    }
}
