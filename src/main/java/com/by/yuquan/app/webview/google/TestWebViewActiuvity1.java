package com.by.yuquan.app.webview.google;

/** Shows the address typed in TestWebViewActiuvity in the app's web view. */
public class TestWebViewActiuvity1 extends AutoTitleWeb_googel_ViewActiuvity {
}
