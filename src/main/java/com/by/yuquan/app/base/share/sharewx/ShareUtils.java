package com.by.yuquan.app.base.share.sharewx;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The WeChat SDK handle of the app (registered with the app's WeChat app id), used for WeChat
 * sign-in and sharing, and a check that the WeChat app is installed.
 */
public class ShareUtils {
    public static final String WX_APP_ID = "wx5d2c1e8f0a3b7c91";

    private static ShareUtils instance;
    private Context context;
    private IWXAPI wxapi;

    private ShareUtils(Context context) {
        this.context = context;
        wxapi = WXAPIFactory.createWXAPI(context, WX_APP_ID, false);
        wxapi.registerApp(WX_APP_ID);
    }

    public static synchronized ShareUtils getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new ShareUtils(context.getApplicationContext());
        }
        return instance;
    }

    public IWXAPI getWxapi() {
        return wxapi;
    }

    public boolean isWeiXinAppInstall() {
        return wxapi.isWXAppInstalled();
    }

    public boolean openWeixin() {
        return wxapi.openWXApp();
    }
}
