/*
 * Carries one calendar event from the constructor to its readers. Only the name, the start date
 * and the category have getters, while id, duration and location are stored but cannot be read
 * back.
 */
package com.selvatra.cristo.module.province_calendar;

/**
 * One province calendar event. startDateTime holds the server's start date (yyyy-MM-dd).
 */
public class ProvinceCalendarBean {
    private int id;
    private String name;
    private String startDateTime;
    /**
     * Duration is text here, unlike the int duration in ProvincProgramBean.
     */
    private String duration;
    private String location;
    private String category;

    public ProvinceCalendarBean(int id, String name, String startDateTime, String duration, String location, String category) {
        this.id = id;
        this.name = name;
        this.startDateTime = startDateTime;
        this.duration = duration;
        this.location = location;
        this.category = category;
    }

    public String getName() {
        return name;
    }

    public String getStartDateTime() {
        return startDateTime;
    }

    public String getCategory() {
        return category;
    }
}
