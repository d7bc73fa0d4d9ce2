package com.selvatra.cristo.listener;

import android.widget.TextView;

import com.selvatra.cristo.module.members.renewals.RenewalBean;

/**
 * A tap on a renewal row, with the view to anchor the edit/delete popup to.
 */
public interface OnClickRenewals {
    void onClickRenewals(int pos, RenewalBean mRenewalBean, TextView txtMore);
}
