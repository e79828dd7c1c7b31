package com.by.yuquan.app.webview;

/** The shop-order web page (/mall/underShop). */
public class UxiaodianWebViewFragment1 extends AutoWebViewFragment1 {
}
