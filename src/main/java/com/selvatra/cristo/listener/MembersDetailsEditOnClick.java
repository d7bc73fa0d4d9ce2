package com.selvatra.cristo.listener;

import android.widget.TextView;

import com.selvatra.cristo.module.members.member.FiveSetBean;

/**
 * A tap on a member record row: the row's bean, its position and the view to anchor the
 * edit/delete popup to.
 */
public interface MembersDetailsEditOnClick {
    void onSubMenuClick(FiveSetBean bean, int position, TextView view);
}
