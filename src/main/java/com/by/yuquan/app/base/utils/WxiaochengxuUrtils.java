/*
 * Creates a WeChat API handle with the app's WeChat id. If WeChat is installed, it sends a request
 * to open the given mini program at the given path. Otherwise it shows a centred toast and stops.
 */
package com.by.yuquan.app.base.utils;

import android.content.Context;

import com.by.yuquan.app.base.share.sharewx.ShareUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/** Opens a WeChat mini program: userName is its original id, path the page in it. */
public class WxiaochengxuUrtils {

    public static void startWx(Context context, String userName, String path) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, ShareUtils.WX_APP_ID);
        if (!api.isWXAppInstalled()) {
            ToastUtils.showCenter(context, "您还未安装微信客户端");
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        // The release type opens the published version of the mini program, not a development or
        // trial build.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }
}
