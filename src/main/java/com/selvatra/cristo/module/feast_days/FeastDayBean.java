package com.selvatra.cristo.module.feast_days;

/**
 * One feast day: a name and the day as the server words it.
 */
public class FeastDayBean {
    private String name;
    private int count;
    private String day;

    public FeastDayBean(String name, int count, String day) {
        this.name = name;
        this.count = count;
        this.day = day;
    }

    public String getName() {
        return name;
    }

    public String getDay() {
        return day;
    }
}
