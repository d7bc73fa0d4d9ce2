/*
 * Carries one record row for the adapters that show labelled values: six keys and six values
 * matched by number, two ints, a tab type String and a tab id. The formation and holy order
 * adapters pass key1..key6 as labels and value1..value6 as values, so an empty key hides that row
 * there. The class has no setters, so a row does not change once built.
 */
package com.selvatra.cristo.module.members.member;

/**
 * One row of a member's records: up to six labelled values, two ids the edit dialog starts from,
 * the tab the row belongs to and the record's own id.
 */
public class FiveSetBean {

    /**
     * keyN labels valueN. The adapters call isEmpty on each key, so keys must be non-null, and an
     * empty key hides that row.
     */
    private String key1, key2, key3, key4, key5, key6;
    private int idOne, idTwo;
    /**
     * The adapters send valueN to the same row index as keyN, so the two sets must stay aligned.
     */
    private String value1, value2, value3, value4, value5, value6;
    private String tabType;
    private int tabId;

    /**
     * Of the sixteen arguments, twelve are Strings in two runs of six, so a key passed in a value
     * slot still compiles. Keys come first, then idOne and idTwo, then the values, then the tab
     * type and tab id.
     */
    public FiveSetBean(String key1, String key2, String key3, String key4, String key5, String key6,
                       int idOne, int idTwo,
                       String value1, String value2, String value3, String value4, String value5, String value6,
                       String tabType, int tabId) {
        this.key1 = key1;
        this.key2 = key2;
        this.key3 = key3;
        this.key4 = key4;
        this.key5 = key5;
        this.key6 = key6;
        this.idOne = idOne;
        this.idTwo = idTwo;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.value5 = value5;
        this.value6 = value6;
        this.tabType = tabType;
        this.tabId = tabId;
    }

    public String getKey1() {
        return key1;
    }

    public String getKey2() {
        return key2;
    }

    public String getKey3() {
        return key3;
    }

    public String getKey4() {
        return key4;
    }

    public String getKey5() {
        return key5;
    }

    public String getKey6() {
        return key6;
    }

    public int getIdOne() {
        return idOne;
    }

    public int getIdTwo() {
        return idTwo;
    }

    public String getValue1() {
        return value1;
    }

    public String getValue2() {
        return value2;
    }

    public String getValue3() {
        return value3;
    }

    public String getValue4() {
        return value4;
    }

    public String getValue5() {
        return value5;
    }

    public String getValue6() {
        return value6;
    }

    public String getTabType() {
        return tabType;
    }

    public int getTabId() {
        return tabId;
    }
}
