/*
 * Opens the video-coupon web page in the shared auto web-view screen, using DouquanWebViewFragment
 * as its page fragment. A url extra from the caller wins; only when none is given does the screen
 * fall back to the configured video-coupon address.
 */
package com.by.yuquan.app.home.shakecoupon;

import android.os.Bundle;

import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.app.webview.AutoWebViewFragment1;
import com.by.yuquan.app.webview.DouquanWebViewFragment;
import com.by.yuquan.base.Url;

/** The video-coupon screen (link type 4): the video-coupon web page. */
public class MyShakeCouponModuleActivity extends AutoWebViewActivity1 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the extra is already in the intent when the base
        // activity's creation runs.
        if (!getIntent().hasExtra("url")) getIntent().putExtra("url", Url.getInstance().VIDEO_COUPON);
        super.onCreate(savedInstanceState);
    }

    /**
     * Supplies the fragment type the base activity hosts for the page.
     */
    @Override
    protected AutoWebViewFragment1 createFragment() {
        return new DouquanWebViewFragment();
    }
}
