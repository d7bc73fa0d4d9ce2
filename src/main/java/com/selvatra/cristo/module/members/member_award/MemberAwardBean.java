/*
 * Immutable record of one award: id, name, award_date, awarded_by and description are set once by
 * the constructor and are only read back through getters.
 */
package com.selvatra.cristo.module.members.member_award;

/**
 * One award of a member as the list shows it.
 */
public class MemberAwardBean {

    private int id;
    private String name;
    /**
     * The fragment stores this after Utils.dateFormat and Utils.isData, so it is display text
     * rather than the server's raw date.
     */
    private String award_date;
    private String awarded_by;
    private String description;

    public MemberAwardBean(int id, String name, String award_date, String awarded_by, String description) {
        this.id = id;
        this.name = name;
        this.award_date = award_date;
        this.awarded_by = awarded_by;
        this.description = description;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAward_date() {
        return award_date;
    }

    public String getAwarded_by() {
        return awarded_by;
    }

    public String getDescription() {
        return description;
    }
}
