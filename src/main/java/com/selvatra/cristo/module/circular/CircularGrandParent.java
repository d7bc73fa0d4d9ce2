package com.selvatra.cristo.module.circular;

/**
 * A year of the circular list.
 */
public class CircularGrandParent {
    private String yearName;

    public CircularGrandParent(String yearName) {
        this.yearName = yearName;
    }

    public String getYearName() {
        return yearName;
    }
}
