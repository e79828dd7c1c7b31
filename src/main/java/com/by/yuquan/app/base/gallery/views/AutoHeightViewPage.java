/*
 * Changes measurement only when the parent leaves the height unspecified. In that case it measures
 * each attached page at its natural height and passes the largest as an exact height to
 * ViewPager's own measuring. Any other height mode is passed on unchanged.
 */
package com.by.yuquan.app.base.gallery.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/** A ViewPager that, when its height is not given, takes the height of its tallest page. */
public class AutoHeightViewPage extends ViewPager {

    public AutoHeightViewPage(Context context) {
        super(context);
    }

    public AutoHeightViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Only pages already added as children count toward the height, and with no
                // children the height is 0.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
