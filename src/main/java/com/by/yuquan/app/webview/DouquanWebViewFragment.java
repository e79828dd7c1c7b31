package com.by.yuquan.app.webview;

/** The video-coupon web page (link type 4). */
public class DouquanWebViewFragment extends AutoWebViewFragment1 {
}
