package com.by.yuquan.app.jpush;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.login.MyLoginMobileActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

/**
 * One-tap phone sign-in and binding (JiGuang verification) and the user's push tags. One-tap
 * needs the carrier check of JVerificationInterface; where it does not pass, each entry falls
 * back to the SMS-code screen MyLoginMobileActivity.
 */
public class JpushLoginUtils {
    private static JpushLoginUtils instance;
    private Context context;

    private JpushLoginUtils(Context context) {
        this.context = context;
    }

    public static JpushLoginUtils getInstance(Context context) {
        if (instance == null) {
            instance = new JpushLoginUtils(context);
        }
        return instance;
    }

    /** The screen that starts the next step; login screens pass themselves when they open. */
    public void resetContext(Context context) {
        this.context = context;
    }

    /** One-tap sign-in; without the carrier check, sign-in by SMS code. */
    public void login_jpush() {
        if (!JVerificationInterface.checkVerifyEnable(context)) {
            Log.d("jpush", "当前网络环境不支持认证");
            startMobile(false, true, null);
        }
    }

    /**
     * One-tap binding of the phone to the signed-in (or, when mustBindMobile is "1", the
     * just-authorised WeChat) account; without the carrier check, binding by SMS code.
     */
    public void bindPhone_jpush(String mustBindMobile, String token) {
        if (!JVerificationInterface.checkVerifyEnable(context)) {
            boolean must = "1".equals(mustBindMobile);
            startMobile(true, !must, must ? token : null);
        }
    }

    /** Registers the one-tap account with its invitation code; without the check, SMS sign-in. */
    public void oneLoginJpush(String jpushtoken, String inviteCode, String type, String mobile) {
        if (!JVerificationInterface.checkVerifyEnable(context)) {
            ToastUtils.showCenter(context, "一键登录不可用，请用验证码登录");
            startMobile(false, true, null);
        }
    }

    public void setJpushTags(ArrayList tags) {
        Set<String> set = new LinkedHashSet<>();
        if (tags != null) {
            for (Object tag : tags) {
                set.add(String.valueOf(tag));
            }
        }
        JPushInterface.setAliasAndTags(context.getApplicationContext(), null, set, new TagAliasCallback() {
            @Override
            public void gotResult(int code, String alias, Set<String> tags) {
                Log.d("jpush", "set tags " + tags + " -> " + code);
            }
        });
    }

    private void startMobile(boolean isBind, boolean isAllowJump, String wxIntoToken) {
        Intent intent = new Intent(context, MyLoginMobileActivity.class);
        intent.putExtra("isBind", isBind);
        intent.putExtra("isAllowJump", isAllowJump);
        if (wxIntoToken != null) {
            intent.putExtra("WxIntoToken", wxIntoToken);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
