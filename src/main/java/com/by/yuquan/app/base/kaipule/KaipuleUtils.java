package com.by.yuquan.app.base.kaipule;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.by.yuquan.app.webview.google.AutoTitleWeb_googel_ViewActiuvity;
import com.by.yuquan.base.PackageUtils;

/**
 * Stand-in for the JD (Kepler) SDK, which is not served: a JD link opens in the JD app when it is
 * installed, else in the in-app web page.
 */
public class KaipuleUtils {
    public static final String JD_PACKAGE = "com.jingdong.app.mall";
    private static KaipuleUtils instance;
    private Context context;

    private KaipuleUtils(Context context) {
        this.context = context;
    }

    public static KaipuleUtils getInstance(Context context) {
        if (instance == null) instance = new KaipuleUtils(context);
        instance.context = context;
        return instance;
    }

    public void openUrlToApp(String url) {
        Intent intent;
        if (PackageUtils.checkPackage(context, JD_PACKAGE)) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setPackage(JD_PACKAGE);
        } else {
            intent = new Intent(context, AutoTitleWeb_googel_ViewActiuvity.class);
            intent.putExtra("url", url);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
