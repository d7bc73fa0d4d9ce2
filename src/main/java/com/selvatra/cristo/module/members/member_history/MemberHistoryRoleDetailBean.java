/*
 * Read-only record of one detail line under a member's posting. The constructor sets all eight
 * fields and the class has only getters, so changing a line means building a new bean.
 */
package com.selvatra.cristo.module.members.member_history;

/**
 * One detail line of a posting: the roles held (names for display, ids joined with ", "), the
 * dates and, for a Province posting, the institution.
 */
public class MemberHistoryRoleDetailBean {
    private int id;
    /**
     * The role ids as one joined string, kept beside roles, which holds the display names of the
     * same roles.
     */
    private String role_id;
    private String roles;
    private String date_from;
    private String date_to;
    private int institution_id;
    private String institution_name;
    private String type;

    /**
     * Stores each argument exactly as given, with no parsing or checks, so an open-ended line
     * carries whatever date_to string the caller passes.
     */
    public MemberHistoryRoleDetailBean(int id, String role_id, String roles, String date_from, String date_to, int institution_id, String institution_name, String type) {
        this.id = id;
        this.role_id = role_id;
        this.roles = roles;
        this.date_from = date_from;
        this.date_to = date_to;
        this.institution_id = institution_id;
        this.institution_name = institution_name;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public String getRole_id() {
        return role_id;
    }

    public String getRoles() {
        return roles;
    }

    public String getDate_from() {
        return date_from;
    }

    public String getDate_to() {
        return date_to;
    }

    public int getInstitution_id() {
        return institution_id;
    }

    public String getInstitution_name() {
        return institution_name;
    }

    public String getType() {
        return type;
    }
}
