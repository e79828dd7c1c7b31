package com.by.yuquan.app.webview;

import android.content.Intent;

/** A web page whose title bar always shows. */
public class AutoTitleWebViewFragment1 extends AutoWebViewFragment1 {

    @Override
    protected boolean showTitleBar(Intent intent) {
        return true;
    }
}
