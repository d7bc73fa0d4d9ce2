package com.selvatra.cristo.listener;

import android.widget.TextView;

import com.selvatra.cristo.module.members.familyinfo.FamilyBean;

/**
 * A tap on a family row, with the view to anchor the edit/delete popup to.
 */
public interface FamilyInfoOnClick {
    void familyInfoEditClick(FamilyBean mFamilyInfo, int position, TextView mTvText);
}
