/*
 * Groups member child beans under a type label together with an integer count; the count is stored
 * on its own and is not derived from the list size.
 */
package com.selvatra.cristo.module.members.member;

import java.util.ArrayList;
import java.util.List;

public class MemberListParent {

    private String strType;
    /**
     * Starts as an empty list so getMemberChildBeans returns a usable list until setValues
     * replaces it.
     */
    private List<MemberChildBean> memberChildBeans = new ArrayList<>();
    private int typeCount;

    public int getTypeCount() {
        return typeCount;
    }

    public void setTypeCount(int typeCount) {
        this.typeCount = typeCount;
    }

    public MemberListParent(String strType) {
        this.strType = strType;
    }

    public MemberListParent(String strType, int typeCount) {
        this.strType = strType;
        this.typeCount = typeCount;
    }

    public List<MemberChildBean> getMemberChildBeans() {
        return memberChildBeans;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes by the caller show
     * through here.
     */
    public void setValues(List<MemberChildBean> memberChildBeans) {
        this.memberChildBeans = memberChildBeans;
    }

    public String getStrType() {
        return strType;
    }

    public void setStrType(String strType) {
        this.strType = strType;
    }
}
