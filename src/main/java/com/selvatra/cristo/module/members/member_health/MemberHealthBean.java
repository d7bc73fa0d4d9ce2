/*
 * Immutable record of one health entry: the single constructor sets all eight fields, and they are
 * only read back through getters. The strings are stored unformatted; MemberHealthAdapter applies
 * Utils.dateFormat and Utils.isData when it binds.
 */
package com.selvatra.cristo.module.members.member_health;

/**
 * One health record of a member; the dates are as the server sends them.
 */
public class MemberHealthBean {

    private int id;
    /**
     * Numeric id of the disease or disorder, kept next to its display name; the adapter reads only
     * the name.
     */
    private int disease_disorder_id;
    private String disease_disorder_Name;
    private String start_date;
    private String end_date;
    private String particulars;
    private String referred_physician;
    private String disease_description;

    /**
     * Argument order matters: the two ints come first, then name, start date, end date,
     * particulars, physician and description. Swapping the two date arguments would swap the Start
     * Date and End Date shown.
     */
    public MemberHealthBean(int id, int disease_disorder_id, String disease_disorder_Name, String start_date, String end_date, String particulars, String referred_physician, String disease_description) {
        this.id = id;
        this.disease_disorder_id = disease_disorder_id;
        this.disease_disorder_Name = disease_disorder_Name;
        this.start_date = start_date;
        this.end_date = end_date;
        this.particulars = particulars;
        this.referred_physician = referred_physician;
        this.disease_description = disease_description;
    }

    public int getId() {
        return id;
    }

    public int getDisease_disorder_id() {
        return disease_disorder_id;
    }

    public String getDisease_disorder_Name() {
        return disease_disorder_Name;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getParticulars() {
        return particulars;
    }

    public String getReferred_physician() {
        return referred_physician;
    }

    public String getDisease_description() {
        return disease_description;
    }
}
