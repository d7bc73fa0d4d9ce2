package com.selvatra.cristo.module.members.member_history;

/**
 * A member category (cong.member.category) as the server lists it.
 */
public class MemberCategoryBean {
    private int id;
    private String code;
    private String name;

    public MemberCategoryBean(int id, String code, String name) {
        this.id = id;
        this.code = code;
        this.name = name;
    }
}
