package com.by.yuquan.app.webview;

/** The new-user activity web page (/newactivities, /newFree). */
public class LaxinFragment_zhisheng extends AutoWebViewFragment1 {
}
