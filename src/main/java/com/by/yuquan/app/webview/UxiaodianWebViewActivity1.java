/*
 * Hosts the shop-order page by giving the base web screen this page's fragment.
 */
package com.by.yuquan.app.webview;

/** The shop-order web page (/mall/underShop). */
public class UxiaodianWebViewActivity1 extends AutoWebViewActivity1 {

    @Override
    protected AutoWebViewFragment1 createFragment() {
        return new UxiaodianWebViewFragment1();
    }
}
