package com.selvatra.cristo.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * An ExpandableListView that does not scroll by itself: it measures itself tall enough for all its
 * rows, so it can sit inside a scrolling parent (a NestedScrollView) and show every group and
 * child there.
 */
public class NoScrollExListView extends ExpandableListView {

    public NoScrollExListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest height a MeasureSpec can carry, as an upper bound, makes the list measure
        // all of its rows instead of only those that fit the parent.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
