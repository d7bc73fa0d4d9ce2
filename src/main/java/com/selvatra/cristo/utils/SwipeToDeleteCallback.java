package com.selvatra.cristo.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets a list row be swiped to the left to delete it. While the row moves, a red band with a
 * delete icon shows behind it. Subclasses decide what a finished swipe does in onSwiped.
 */
public abstract class SwipeToDeleteCallback extends ItemTouchHelper.SimpleCallback {

    private final ColorDrawable mBackground = new ColorDrawable(Color.parseColor("#F44336"));
    private final Drawable mDeleteIcon;

    public SwipeToDeleteCallback(Context context) {
        super(0, ItemTouchHelper.LEFT);
        mDeleteIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_delete);
    }

    // Rows are not dragged, only swiped.
    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView,
                            @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY,
                            int actionState, boolean isCurrentlyActive) {
        View itemView = viewHolder.itemView;
        if (dX < 0) {
            // The band covers the part of the row's place that the swipe has uncovered.
            mBackground.setBounds(itemView.getRight() + (int) dX, itemView.getTop(),
                    itemView.getRight(), itemView.getBottom());
            mBackground.draw(c);

            if (mDeleteIcon != null) {
                int iconHeight = mDeleteIcon.getIntrinsicHeight();
                int iconWidth = mDeleteIcon.getIntrinsicWidth();
                int margin = (itemView.getHeight() - iconHeight) / 2;
                int iconTop = itemView.getTop() + margin;
                int iconRight = itemView.getRight() - Math.max(margin, 0);
                mDeleteIcon.setBounds(iconRight - iconWidth, iconTop, iconRight, iconTop + iconHeight);
                mDeleteIcon.draw(c);
            }
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
}
