/*
 * Callback taking a tapped role bean and its list position.
 */
package com.selvatra.cristo.module.members.member_history;

interface OnclickMemberRoles {
    void onClickMemberRole(MemberHistoryRolesBean item, int position);
}
