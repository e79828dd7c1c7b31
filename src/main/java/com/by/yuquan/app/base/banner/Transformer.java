/*
 * Lists the page transitions that Banner.setBannerAnimation can create by reflection.
 */
package com.by.yuquan.app.base.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

/** Page transitions of the Banner. */
public class Transformer {
    public static final Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    /**
     * transformPage changes nothing, so pages keep the ViewPager's plain slide.
     */
    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
        }
    }
}
