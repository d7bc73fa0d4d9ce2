package com.selvatra.cristo.module.members.formation;

import com.selvatra.cristo.module.members.members_edit.MemberEditCommonBean;

public interface OnClickFormationHouse {
    /**
     * Called when a house is picked in the house search dialog.
     */
    void onClickFormation(MemberEditCommonBean bean, int position);
}
