package com.by.yuquan.app.home;

import com.by.yuquan.app.webview.AutoTitleWebViewFragment1;

/** The flash-sale page (/fastrob): the web page of its "url" extra (Url.GOODS_NEW). */
public class LimitedTimeFragment extends AutoTitleWebViewFragment1 {
}
