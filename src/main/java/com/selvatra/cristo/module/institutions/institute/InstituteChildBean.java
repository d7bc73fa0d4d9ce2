/*
 * Holds one institution's detail record, set once by the constructor and read through getters.
 * InstituteExpandableAdapter shows it as a child row: getId and getName feed the navigation
 * bundle, and the other getters fill text views. getMobile and getEmail are also checked before
 * dialing or mailing.
 */
package com.selvatra.cristo.module.institutions.institute;

/**
 * The details of one institution shown under its group row: house, head, diocese, parish,
 * ministry, contacts, address and category, each already turned into display text.
 */
public class InstituteChildBean {

    private int id;
    private String name;
    private String image;
    private String community;
    private String superiorName;
    private String dioceseName;
    private String parishName;
    private String ministryName;
    private String mobile;
    private String email;
    private String address;
    private String category;

    /**
     * The parameter order is fixed and eleven of the twelve parameters are Strings, so swapped
     * arguments compile yet fill the wrong fields. id is the only int.
     */
    public InstituteChildBean(int id, String name, String image, String community, String superiorName,
                              String dioceseName, String parishName, String ministryName, String mobile,
                              String email, String address, String category) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.community = community;
        this.superiorName = superiorName;
        this.dioceseName = dioceseName;
        this.parishName = parishName;
        this.ministryName = ministryName;
        this.mobile = mobile;
        this.email = email;
        this.address = address;
        this.category = category;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCommunity() {
        return community;
    }

    public String getSuperiorName() {
        return superiorName;
    }

    public String getDioceseName() {
        return dioceseName;
    }

    public String getParishName() {
        return parishName;
    }

    public String getMinistryName() {
        return ministryName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress() {
        return address;
    }

    public String getCategory() {
        return category;
    }
}
