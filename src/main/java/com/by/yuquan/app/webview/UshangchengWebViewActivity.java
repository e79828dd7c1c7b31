package com.by.yuquan.app.webview;

/** The mall web page (/mall/home). */
public class UshangchengWebViewActivity extends AutoWebViewActivity1 {

    @Override
    protected AutoWebViewFragment1 createFragment() {
        return new UshangchengWebViewFragment();
    }
}
