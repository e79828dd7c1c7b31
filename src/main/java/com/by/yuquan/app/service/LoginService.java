/*
 * Wraps the login and account endpoints as a lazily created singleton over BaseService. Most calls
 * use post; only getInviteInfo and getUserInfo use get. myWxLogin and weiLogin post the same path
 * with the same code field, so either one signs in with a WeChat code.
 */
package com.by.yuquan.app.service;

import android.content.Context;

import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/** Signing in (WeChat, phone and SMS code), phone binding, inviters and the user record. */
public class LoginService extends BaseService {
    private static LoginService instance;

    private LoginService(Context context) {
        super(context);
    }

    public static LoginService getInstance(Context context) {
        // The first caller's context creates the instance; later contexts are ignored.
        if (instance == null) instance = new LoginService(context);
        return instance;
    }

    public void getSmsCode(String mobile, String type) {
        // Sends with a null listener, so BaseService drops the answer and the caller sees neither
        // success nor failure.
        getSmsCode(mobile, type, null);
    }

    public void getSmsCode(String mobile, String type, OnLoadListener<HashMap> listener) {
        post("user/smsCode", params("mobile", mobile, "type", type), listener);
    }

    public void myWxLogin(String code, OnLoadListener<HashMap> listener) {
        post("user/wxLogin", params("code", code), listener);
    }

    public void weiLogin(String code, OnLoadListener<HashMap> listener) {
        post("user/wxLogin", params("code", code), listener);
    }

    public void myMobileLogin(String mobile, String sms_code, String invite_code, String countryCode,
                              OnLoadListener<HashMap> listener) {
        // Keys are snake_case even where the argument is camelCase; for example, countryCode goes
        // out as country_code.
        post("user/mobileLogin", params("mobile", mobile, "sms_code", sms_code, "invite_code", invite_code,
                "country_code", countryCode), listener);
    }

    public void myBindMobile(String token, String mobile, String sms_code, String invite_code, String countryCode,
                             OnLoadListener<HashMap> listener) {
        // The token argument is sent as a body field of its own, named token.
        post("user/bindMobile", params("token", token, "mobile", mobile, "sms_code", sms_code,
                "invite_code", invite_code, "country_code", countryCode), listener);
    }

    public void bindMobileJpush(String token, String mobile, String code, String phonetoken,
                                OnLoadListener<HashMap> listener) {
        // The one-tap variant sends no SMS code; code goes out as invite_code and phonetoken as
        // phone_token.
        post("user/bindMobileOneTap", params("token", token, "mobile", mobile, "invite_code", code,
                "phone_token", phonetoken), listener);
    }

    public void getInviteInfo(String invite_code, OnLoadListener<HashMap> listener) {
        get("user/inviteInfo", params("invite_code", invite_code), listener);
    }

    public void getUserInfo(OnLoadListener<HashMap> listener) {
        get("user/info", params(), listener);
    }

    public void reSetPWD(String mobile, String sms_code, String password, String password_confirm,
                         OnLoadListener<HashMap> listener) {
        // Nothing here compares the two passwords; both are sent exactly as given.
        post("user/resetPassword", params("mobile", mobile, "sms_code", sms_code, "password", password,
                "password_confirm", password_confirm), listener);
    }
}
