/*
 * Callback for a member row's view-more tap, passing the member and its position.
 */
package com.selvatra.cristo.listener;

import com.selvatra.cristo.module.members.member.MemberBean;

public interface OnMemberViewDetailsClick {
    void onMemberViewMoreClick(MemberBean memberBean, int position);
}
