package com.selvatra.cristo.module.circular;

/**
 * A month of the circular list, with the year it belongs to.
 */
public class CircularParent {
    private String year;
    private String month;
    private String monthName;

    public CircularParent(String year, String month, String monthName) {
        this.year = year;
        this.month = month;
        this.monthName = monthName;
    }

    public String getYear() {
        return year;
    }

    public String getMonth() {
        return month;
    }

    public String getMonthName() {
        return monthName;
    }
}
