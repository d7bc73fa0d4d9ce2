package com.selvatra.cristo.listener;

import com.selvatra.cristo.fragment.EventListBean;

/**
 * Row taps of the event list: the row's position in the shown list and its bean.
 */
public interface OnEventsClick {
    void onClickEdits(int position, EventListBean bean);
}
