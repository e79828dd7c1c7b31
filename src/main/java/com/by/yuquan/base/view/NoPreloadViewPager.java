/*
 * Behaves exactly as ViewPager: its two constructors only forward to the superclass, for creation
 * from code or from a layout.
 */
package com.by.yuquan.base.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/** The pager of the daily-goods material pages. */
public class NoPreloadViewPager extends ViewPager {

    public NoPreloadViewPager(Context context) {
        super(context);
    }

    public NoPreloadViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
