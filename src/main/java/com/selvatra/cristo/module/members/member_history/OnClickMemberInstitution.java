package com.selvatra.cristo.module.members.member_history;

import com.selvatra.cristo.module.members.members_edit.MemberEditCommonBean;

interface OnClickMemberInstitution {
    /**
     * Institution tap callback with the picked item and its position.
     */
    void onClickMemberInstitutions(MemberEditCommonBean item, int position);
}
