/*
 * Groups the user's own account endpoints as a lazily created singleton over BaseService, with
 * each method using get or post on one path. getPrivacySettings and setPrivacySettings share
 * my/privacy and differ only in method and body, so renaming that path affects both.
 */
package com.by.yuquan.app.service;

import android.content.Context;

import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/** The signed-in user's own things: profile, earnings, withdrawals, privacy and help. */
public class MySelfService extends BaseService {
    private static MySelfService instance;

    private MySelfService(Context context) {
        super(context);
    }

    public static MySelfService getInstance(Context context) {
        // The first caller's context creates the instance; later contexts are ignored.
        if (instance == null) instance = new MySelfService(context);
        return instance;
    }

    public void getAgreementTips(OnLoadListener<HashMap> listener) {
        get("my/agreementTips", params(), listener);
    }

    public void postInvitationData(OnLoadListener<HashMap> listener) {
        post("my/invitation", params(), listener);
    }

    public void changeUserInfo(String nickname, String avatar, String realname, String sex, String birthday,
                               String wx_number, OnLoadListener<HashMap> listener) {
        // All six profile fields are sent on every call; a null argument goes out as the text
        // "null" rather than being left out.
        post("my/changeInfo", params("nickname", nickname, "avatar", avatar, "realname", realname, "sex", sex,
                "birthday", birthday, "wx_number", wx_number), listener);
    }

    public void getPrivacySettings(OnLoadListener<HashMap> listener) {
        get("my/privacy", params(), listener);
    }

    public void setPrivacySettings(String type, boolean is_on, OnLoadListener<HashMap> listener) {
        // The switch state becomes 1 or 0; turning a switch on sends is_on=1.
        post("my/privacy", params("type", type, "is_on", is_on ? 1 : 0), listener);
    }

    public void getMyShouyiInfo(int type, OnLoadListener<HashMap> listener) {
        get("my/income", params("type", type), listener);
    }

    public void user_income_detail(String year, String month, OnLoadListener<HashMap> listener) {
        get("my/incomeDetail", params("year", year, "month", month), listener);
    }

    public void bind_info_zfb(String name, String account, String sms_code, OnLoadListener<HashMap> listener) {
        // Binding the Alipay payout account sends the SMS code together with the name and account.
        post("my/bindAlipay", params("name", name, "account", account, "sms_code", sms_code), listener);
    }

    public void withdrawList_userMoney(int page, OnLoadListener<HashMap> listener) {
        get("my/withdrawList", params("page", page), listener);
    }

    public void user_service_qrcode(OnLoadListener<HashMap> listener) {
        get("my/customerService", params(), listener);
    }

    public void withdraw_userMoney(String money, String account_type, OnLoadListener<HashMap> listener) {
        // money is text, so the caller's formatting (for example "10.50") is sent unchanged.
        post("my/withdraw", params("money", money, "account_type", account_type), listener);
    }

    public void getOrderList(int type, String status, int platform, String time, int page, OnLoadListener<HashMap> listener) {
        get("my/orders", params("type", type, "status", status, "platform", platform, "time", time, "page", page), listener);
    }

    public void getAgreement(String type, OnLoadListener<HashMap> listener) {
        get("my/agreement", params("type", type), listener);
    }
}
