/*
 * Holds one house feast as a name plus day and month strings, set once by the constructor; the day
 * and month stay text rather than a date, so no calendar check is made.
 */
package com.selvatra.cristo.module.house_community.community_detail;

/**
 * One feast of a house: its name, day and month name.
 */
public class CommunityFeastChildBean {

    private int id;
    private String name;
    private String day;
    private String month;

    public CommunityFeastChildBean(int id, String name, String day, String month) {
        this.id = id;
        this.name = name;
        this.day = day;
        this.month = month;
    }

    public String getName() {
        return name;
    }

    public String getDay() {
        return day;
    }

    public String getMonth() {
        return month;
    }
}
