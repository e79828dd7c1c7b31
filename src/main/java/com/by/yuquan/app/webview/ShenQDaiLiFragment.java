package com.by.yuquan.app.webview;

/** The agent application web page (/partnership). */
public class ShenQDaiLiFragment extends AutoWebViewFragment1 {
}
