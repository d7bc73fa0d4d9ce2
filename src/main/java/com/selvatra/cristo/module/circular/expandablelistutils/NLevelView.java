/*
 * Builds a display view for one NLevelItem passed in.
 */
package com.selvatra.cristo.module.circular.expandablelistutils;

import android.view.View;

public interface NLevelView {
    View getView(NLevelItem item);
}
