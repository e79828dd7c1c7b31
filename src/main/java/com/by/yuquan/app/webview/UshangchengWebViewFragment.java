package com.by.yuquan.app.webview;

/** The mall web page (/mall/home). */
public class UshangchengWebViewFragment extends AutoWebViewFragment1 {
}
