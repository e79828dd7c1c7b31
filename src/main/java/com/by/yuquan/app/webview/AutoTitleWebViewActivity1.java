package com.by.yuquan.app.webview;

/** A web page screen whose title bar always shows. */
public class AutoTitleWebViewActivity1 extends AutoWebViewActivity1 {

    @Override
    protected AutoWebViewFragment1 createFragment() {
        return new AutoTitleWebViewFragment1();
    }
}
