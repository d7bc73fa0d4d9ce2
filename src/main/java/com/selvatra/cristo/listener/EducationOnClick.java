package com.selvatra.cristo.listener;

import android.widget.TextView;

import com.selvatra.cristo.module.members.education.EducationModel;

/**
 * A tap on an education row, with the view to anchor the edit/delete popup to.
 */
public interface EducationOnClick {
    void educationOnClick(EducationModel bean, int position, TextView view);
}
