package com.by.yuquan.app.base.gallery.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/** Side pages shrink to mini of their size; the page in the middle is full size. */
public class ZoomPageTransformer implements ViewPager.PageTransformer {
    private final float mini;

    public ZoomPageTransformer(float mini) {
        this.mini = mini;
    }

    @Override
    public void transformPage(View page, float position) {
        float p = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - mini) * p;
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
