package com.by.yuquan.app.webview.google;

/** A shop's web page opened from a goods screen: the titled web page. */
public class AutoTitleWebViewActiuvity extends AutoTitleWeb_googel_ViewActiuvity {
}
