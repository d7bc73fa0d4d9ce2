package com.selvatra.cristo.module.members.member_history;

import android.widget.TextView;

public interface MemberHistoryDetailEditOnClick {
    /**
     * Called when a detail line's menu is tapped; the TextView anchors the popup.
     */
    void memberHistoryDetailEditOnClick(MemberHistoryRoleDetailBean bean, int position, TextView edit);
}
