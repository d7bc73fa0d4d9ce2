package com.selvatra.cristo.module.members.member_history;

/**
 * One posting of a member: the house (or vice province, delegation, institution) it is in, its
 * dates, the member's roles there and the category label.
 */
public class MemberHistoryBean {
    private int id;
    private int house_id;
    private String house_name;
    private String date_from;
    private String date_to;
    private String member_roles;
    private String member_category_name;

    public MemberHistoryBean(int id, int house_id, String house_name, String date_from, String date_to, String member_roles, String member_category_name) {
        this.id = id;
        this.house_id = house_id;
        this.house_name = house_name;
        this.date_from = date_from;
        this.date_to = date_to;
        this.member_roles = member_roles;
        this.member_category_name = member_category_name;
    }

    /**
     * The current ministry, which has no end date.
     */
    public MemberHistoryBean(int id, int house_id, String house_name, String date_from, String member_roles, String member_category_name) {
        this(id, house_id, house_name, date_from, "", member_roles, member_category_name);
    }

    public int getId() {
        return id;
    }

    public int getHouse_id() {
        return house_id;
    }

    public String getHouse_name() {
        return house_name;
    }

    public String getDate_from() {
        return date_from;
    }

    public String getDate_to() {
        return date_to;
    }

    public String getMember_roles() {
        return member_roles;
    }

    public String getMember_category_name() {
        return member_category_name;
    }
}
