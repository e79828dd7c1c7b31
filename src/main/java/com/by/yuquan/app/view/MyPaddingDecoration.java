/*
 * Draws a horizontal line under each row on screen except the last, and reserves that line's
 * height below every row. Both depend on the drawable given to setDrawable; without one the list
 * gets neither lines nor gaps.
 */
package com.by.yuquan.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** A divider line between the rows of a vertical list, indented by a small padding. */
public class MyPaddingDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int padding;
    private Drawable divider;

    public MyPaddingDecoration(Context context, int orientation) {
        this.orientation = orientation;
        // 15 dp in pixels, truncated: at density 2 this is 30 px, cut from both the left and the
        // right end of each line.
        this.padding = (int) (15 * context.getResources().getDisplayMetrics().density);
    }

    public void setDrawable(Drawable drawable) {
        this.divider = drawable;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null || orientation != LinearLayoutManager.VERTICAL) return;
        int left = parent.getPaddingLeft() + padding;
        int right = parent.getWidth() - parent.getPaddingRight() - padding;
        // Stops one short of the child count, so no line is drawn under the last row on screen.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            // The height is at least 1 px, the same as in getItemOffsets, so a drawable with no
            // intrinsic height still shows.
            divider.setBounds(left, top, right, top + Math.max(1, divider.getIntrinsicHeight()));
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) return;
        outRect.set(0, 0, 0, Math.max(1, divider.getIntrinsicHeight()));
    }
}
