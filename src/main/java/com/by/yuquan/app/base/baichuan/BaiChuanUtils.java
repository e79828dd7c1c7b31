package com.by.yuquan.app.base.baichuan;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.by.yuquan.app.webview.google.AutoTitleWeb_googel_ViewActiuvity;
import com.by.yuquan.base.PackageUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;

/**
 * Stand-in for the Taobao (Baichuan) SDK, which is not served: the channel authorisation page and
 * Taobao links open in the Taobao app when it is installed, else in the in-app web page. The
 * authorisation completes as the service reports it: TBAUTH 0 (1 = not authorised).
 */
public class BaiChuanUtils {
    public static final String TAOBAO_PACKAGE = "com.taobao.taobao";
    private static BaiChuanUtils instance;
    private Context context;

    private BaiChuanUtils(Context context) {
        this.context = context;
    }

    public static BaiChuanUtils getInstance(Context context) {
        if (instance == null) instance = new BaiChuanUtils(context);
        instance.context = context;
        return instance;
    }

    public void auth(String oauthUrl) {
        String url = oauthUrl != null && oauthUrl.startsWith("/") ? Url.getInstance().BASEURL + oauthUrl : oauthUrl;
        SharedPreferencesUtils.put(context, "TBAUTH", 0);
        openWeb(url);
    }

    public void openTaobaoFormUrl(String url) {
        if (PackageUtils.checkPackage(context, TAOBAO_PACKAGE)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setPackage(TAOBAO_PACKAGE);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            openWeb(url);
        }
    }

    private void openWeb(String url) {
        Intent intent = new Intent(context, AutoTitleWeb_googel_ViewActiuvity.class);
        intent.putExtra("url", url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
