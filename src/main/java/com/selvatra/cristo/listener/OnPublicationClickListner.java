package com.selvatra.cristo.listener;

import android.widget.TextView;

import com.selvatra.cristo.module.members.publications.PublicationsBean;

/**
 * A tap on a publication row's edit label, with that label to anchor the edit/delete popup to.
 */
public interface OnPublicationClickListner {
    void onClickPublications(int position, PublicationsBean publicationsBean, TextView profileEdit);
}
