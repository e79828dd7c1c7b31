/*
 * Lists the account bindings. onResume rereads the cached user map every time the screen returns,
 * formats it with MySettingMainActivity's value and orUnset helpers, and rereads the authorisation
 * flag from the TBAUTH preference. onViewClicked maps each row id to the screen that edits it.
 * Only the authorisation row checks state before acting.
 */
package com.by.yuquan.app.myselft.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.baichuan.BaiChuanUtils;
import com.by.yuquan.app.model.UserInfoUtils;
import com.by.yuquan.app.myselft.extract.jifenbao.AddAccountNumberActivity;
import com.by.yuquan.base.SharedPreferencesUtils;

import java.util.HashMap;

/** 账号与安全: phone, WeChat id, Alipay account and Taobao authorisation, each row opening its screen. */
public class MyAccountnumberSafeActivity extends BaseActivity {
    public TextView tvWx;
    public TextView tvZfb;
    public TextView tvMobile;
    public TextView tvTbAuth;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myaccountnumbersafeactivity_layout);
        unbinder = ButterKnife.bind(this);
        setTitleName("账号与安全");
    }

    /** The screens opened from here update the cached USERINFO, so it is read again on return. */
    @Override
    protected void onResume() {
        super.onResume();
        HashMap user = UserInfoUtils.getInstance(this).getUserInfo();
        if (user != null) {
            String mobile = MySettingMainActivity.value(user, "mobile");
            // Shows 未绑定 for an empty phone number, whereas the WeChat row falls back to orUnset's
            // 未设置.
            tvMobile.setText(TextUtils.isEmpty(mobile) ? "未绑定" : mobile);
            tvWx.setText(MySettingMainActivity.orUnset(MySettingMainActivity.value(user, "wx_number")));
            String zfb = MySettingMainActivity.value(user, "withdraw_to");
            tvZfb.setText(TextUtils.isEmpty(zfb) ? "未绑定" : zfb);
        }
        // Updated even when no user is cached; in that case the other rows keep their previous
        // text.
        tvTbAuth.setText(isTbAuthorized() ? "已授权" : "未授权");
    }

    private boolean isTbAuthorized() {
        // TBAUTH defaults to 1 when unset, and any stored value other than 1 counts as authorised.
        // The cast expects an int to have been stored.
        return 1 != (int) SharedPreferencesUtils.get(this, "TBAUTH", 1);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_wx:
                startActivity(new Intent(this, WeixNumberActivity.class));
                break;
            case R.id.rl_zfb:
                startActivity(new Intent(this, AddAccountNumberActivity.class));
                break;
            case R.id.rl_mobile:
                startActivity(new Intent(this, ChangePhoneActivity.class));
                break;
            case R.id.rl_tb_auth:
                // Starts authorisation only when not yet authorised; tapping an authorised row
                // does nothing.
                if (!isTbAuthorized()) {
                    BaiChuanUtils.getInstance(this).auth(AppApplication.OAUTHURL);
                }
                break;
            case R.id.rl_pay_pwd:
                startActivity(new Intent(this, ChangePWDActivity.class));
                break;
            default:
                // 注销账号: the app has no screen for it
                break;
        }
    }

    @Override
    public void onClick(View v) {
    }
}
