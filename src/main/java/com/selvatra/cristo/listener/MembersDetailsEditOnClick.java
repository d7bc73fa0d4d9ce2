/*
 * Callback for a submenu tap, passing the bean, its position and the tapped TextView.
 */
package com.selvatra.cristo.listener;

import android.widget.TextView;

import com.selvatra.cristo.module.members.member.FiveSetBean;

public interface MembersDetailsEditOnClick {
    void onSubMenuClick(FiveSetBean fiveSetBean, int position, TextView selectedMenu);
}
