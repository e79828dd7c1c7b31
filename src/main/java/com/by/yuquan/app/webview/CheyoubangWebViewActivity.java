package com.by.yuquan.app.webview;

/** The partner-service web page of a Taobao-activity link (extras url, platformCode). */
public class CheyoubangWebViewActivity extends AutoWebViewActivity1 {

    @Override
    protected AutoWebViewFragment1 createFragment() {
        return new AutoTitleWebViewFragment1();
    }
}
