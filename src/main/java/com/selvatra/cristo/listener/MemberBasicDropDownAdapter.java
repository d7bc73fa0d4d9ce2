/*
 * Callback for a tap on a drop-down entry, passing the entry and its position.
 */
package com.selvatra.cristo.listener;

import com.selvatra.cristo.module.members.members_edit.MemberEditCommonBean;

public interface MemberBasicDropDownAdapter {
    void onClickDropDown(MemberEditCommonBean memberEditCommonBean, int position);
}
