package com.selvatra.cristo.module.members.formation;

import com.selvatra.cristo.module.members.members_edit.MemberEditCommonBean;

/**
 * A house picked in a searchable house list.
 */
public interface OnClickFormationHouse {
    void onClickFormation(MemberEditCommonBean oneSetBean, int position);
}
