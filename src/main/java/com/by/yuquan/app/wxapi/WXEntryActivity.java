/*
 * Receives WeChat's reply, records it in two static fields that other screens read, and closes at
 * once. Both the first start and a later delivery while the screen is open pass their Intent to
 * the SDK handler.
 */
package com.by.yuquan.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.by.yuquan.app.base.share.sharewx.ShareUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat's answer comes here (the SDK opens <package>.wxapi.WXEntryActivity): it keeps the last
 * answer in resp and, for a sign-in, its code, which the login screens read in onResume.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    public static BaseResp resp;
    public static String code = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the held Intent keeps getIntent in step with the reply just received.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        // The handler returns false for an Intent it cannot read, and the screen then closes
        // without storing any answer.
        if (!ShareUtils.getInstance(this).getWxapi().handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.i("WXEntryActivity", "type " + baseResp.getType() + " errCode " + baseResp.errCode);
        resp = baseResp;
        if (baseResp instanceof SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            // code changes only on a successful sign-in, and nothing here clears it, so after a
            // failed or cancelled sign-in it still holds the previous code.
            code = ((SendAuth.Resp) baseResp).code;
        }
        finish();
    }
}
