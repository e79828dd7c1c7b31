/*
 * Rotates each page up to 15 degrees in proportion to its offset from the centre, pivoting on the
 * middle of its bottom edge.
 */
package com.by.yuquan.app.base.gallery.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/** Pages turn about their lower edge as they slide. */
public class RotationPageTransformer implements ViewPager.PageTransformer {
    private static final float MAX_ROTATION = 15f;

    @Override
    public void transformPage(View page, float position) {
        // Offsets beyond one page are held at ±1, so pages further out stay at ±15 degrees. For
        // example, an offset of -0.5 gives -7.5 degrees.
        float p = Math.max(-1f, Math.min(1f, position));
        page.setPivotX(page.getWidth() / 2f);
        page.setPivotY(page.getHeight());
        page.setRotation(MAX_ROTATION * p);
    }
}
