package com.by.yuquan.app.webview;

/** The new-user activity web page (/newactivities, /newFree). */
public class LaxinActivity_zhisheng extends AutoWebViewActivity1 {

    @Override
    protected AutoWebViewFragment1 createFragment() {
        return new LaxinFragment_zhisheng();
    }
}
