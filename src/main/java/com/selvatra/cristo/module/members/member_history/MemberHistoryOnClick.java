/*
 * Callback fired by a history row's menu, with bean, position, anchor view and category.
 */
package com.selvatra.cristo.module.members.member_history;

import android.widget.TextView;

public interface MemberHistoryOnClick {
    public void memberHistoryOnClick(MemberHistoryBean remarksBean, int position, TextView status, String category);
}
