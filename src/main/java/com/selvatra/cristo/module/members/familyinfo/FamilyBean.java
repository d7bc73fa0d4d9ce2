/*
 * Holds one family member record, set once by the constructor and read through getters.
 * FamilyInfoAdapter shows its six String fields as rows.
 */
package com.selvatra.cristo.module.members.familyinfo;

/**
 * One family member of a member as the list shows it.
 */
public class FamilyBean {

    private int id;
    private String name;
    private String gender;
    private String relationship;
    private String contact_number;
    private String occupation;
    /**
     * birth_date is a String shown as given, with no date parsing.
     */
    private String birth_date;

    /**
     * Six String arguments follow the id, so a swapped pair compiles but lands in the wrong
     * fields.
     */
    public FamilyBean(int id, String name, String gender, String relationship, String contact_number, String occupation, String birth_date) {
        this.id = id;
        this.name = name;
        this.gender = gender;
        this.relationship = relationship;
        this.contact_number = contact_number;
        this.occupation = occupation;
        this.birth_date = birth_date;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public String getRelationship() {
        return relationship;
    }

    public String getContact_number() {
        return contact_number;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getBirth_date() {
        return birth_date;
    }
}
