package com.by.yuquan.app.webview;

/** The agent application web page (/partnership). */
public class ShenQDaiLiActivity extends AutoWebViewActivity1 {

    @Override
    protected AutoWebViewFragment1 createFragment() {
        return new ShenQDaiLiFragment();
    }
}
