/*
 * Describes an expandable tree item with a parent and a view.
 */
package com.selvatra.cristo.module.circular.expandablelistutils;

import android.view.View;

public interface NLevelListItem {
    boolean isExpanded();

    void toggle();

    NLevelListItem getParent();

    View getView();
}
