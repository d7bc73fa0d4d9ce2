package com.selvatra.cristo.listener;

import android.widget.TextView;

import com.selvatra.cristo.module.members.member_health.MemberHealthBean;

/**
 * A tap on a health row, with the view to anchor the edit/delete popup to.
 */
public interface OnClickMemberHealth {
    void onClickMemberHealth(MemberHealthBean memberHealthBean, int position, TextView view);
}
