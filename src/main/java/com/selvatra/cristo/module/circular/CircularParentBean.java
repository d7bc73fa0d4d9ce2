package com.selvatra.cristo.module.circular;

/**
 * A month group of CircularAdapter.
 */
public class CircularParentBean {
    private String month;

    public String getMonth() {
        return month;
    }
}
