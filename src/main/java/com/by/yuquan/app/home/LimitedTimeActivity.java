/*
 * Makes the flash-sale web screen: the base web-view activity asks createFragment for its content,
 * and this supplies a new LimitedTimeFragment.
 */
package com.by.yuquan.app.home;

import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.app.webview.AutoWebViewFragment1;

/** The flash-sale page (LimitedTimeFragment) as a screen. */
public class LimitedTimeActivity extends AutoWebViewActivity1 {

    @Override
    protected AutoWebViewFragment1 createFragment() {
        return new LimitedTimeFragment();
    }
}
