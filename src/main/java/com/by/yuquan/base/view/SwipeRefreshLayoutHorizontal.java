package com.by.yuquan.base.view;

import android.content.Context;
import android.util.AttributeSet;

/** A pull-to-refresh layout that leaves sideways swipes (banners, pagers) to its children. */
public class SwipeRefreshLayoutHorizontal extends SuperSwipeRefreshLayout {

    public SwipeRefreshLayoutHorizontal(Context context) {
        super(context);
    }

    public SwipeRefreshLayoutHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean acceptsDrag(float dx, float dy) {
        return super.acceptsDrag(dx, dy) && Math.abs(dy) > Math.abs(dx);
    }
}
