/*
 * Shows the signed-in user's record (id, nickname, real name, WeChat number, phone, payout
 * account, avatar) and the Taobao authorization state, and sends each row tap to its screen or
 * action. onCreate binds the views and fills the parts that do not depend on the user (version,
 * cache size) once. onResume refills the user rows every time the screen comes back, so changes
 * made on the opened screens show up on return. Reading fields, clearing the cache, logging out
 * and opening links all go through MySettingMainActivity's static helpers.
 */
package com.by.yuquan.app.myselft.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.appupdate.UpdateAppUtil;
import com.by.yuquan.app.base.baichuan.BaiChuanUtils;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.login.MyLoginMobileActivity;
import com.by.yuquan.app.model.UserInfoUtils;
import com.by.yuquan.app.myselft.extract.jifenbao.AddAccountNumberActivity;
import com.by.yuquan.base.AppUtils;
import com.by.yuquan.base.SharedPreferencesUtils;

import java.util.HashMap;

/** 设置 (the older settings screen): the user's record and the rows opening the settings screens. */
public class SettingMainActivity extends BaseActivity {
    public LinearLayout right_text_layout;
    public TextView right_text;
    public TextView userid;
    public TextView nicheng_text;
    public TextView wxNumber_text;
    public ImageView user_logo;
    public TextView totalcachesize;
    public TextView weixin_right_txt;
    public RelativeLayout bingding_mobile_layout;
    public TextView bingding_mobile_txt;
    public TextView bingding_zfb_txt;
    public TextView zfbNumber_text;
    public TextView weixin_binding_right_txt;
    public TextView versionName;
    public TextView taobao_shouquan;
    public TextView realname_label;
    public TextView realname_text;
    public TextView changeRealname;
    public RelativeLayout setting_ip;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settingmainactivity_layout);
        // Binding must follow setContentView, because ButterKnife looks the fields up in the
        // inflated layout; the result goes into the inherited unbinder field.
        unbinder = ButterKnife.bind(this);
        setTitleName("设置");
        right_text_layout.setVisibility(View.GONE);
        versionName.setText("v" + AppUtils.getVerName(this));
        // The size is computed once here; clearMemory computes it again after clearing.
        totalcachesize.setText(MySettingMainActivity.cacheSize(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The record is read here rather than in onCreate, so a phone, real name or WeChat number
        // changed on a child screen appears on return; with no record, the rows keep their current
        // text.
        HashMap user = UserInfoUtils.getInstance(this).getUserInfo();
        if (user != null) {
            userid.setText(MySettingMainActivity.value(user, "uid"));
            nicheng_text.setText(MySettingMainActivity.value(user, "nickname"));
            realname_text.setText(MySettingMainActivity.orUnset(MySettingMainActivity.value(user, "realname")));
            wxNumber_text.setText(MySettingMainActivity.value(user, "wx_number"));
            String mobile = MySettingMainActivity.value(user, "mobile");
            // An empty mobile shows 未绑定 (not bound) instead of a blank row.
            bingding_mobile_txt.setText(TextUtils.isEmpty(mobile) ? "未绑定" : mobile);
            String zfb = MySettingMainActivity.value(user, "withdraw_to");
            // withdraw_to does two jobs: it is the bound flag and it is the account text shown
            // below it.
            bingding_zfb_txt.setText(TextUtils.isEmpty(zfb) ? "未绑定" : "已绑定");
            zfbNumber_text.setText(zfb);
            String avatar = MySettingMainActivity.value(user, "avatar");
            // The avatar is loaded only when present; otherwise user_logo keeps the image it
            // already has.
            if (!TextUtils.isEmpty(avatar)) {
                Glide.with(this).load(avatar).into(user_logo);
            }
        }
        taobao_shouquan.setText(isTbAuthorized() ? "已授权" : "未授权");
    }

    /**
     * TBAUTH is read with default 1, and only a value other than 1 counts as authorized, so a
     * missing entry reads as not authorized.
     */
    private boolean isTbAuthorized() {
        return 1 != (int) SharedPreferencesUtils.get(this, "TBAUTH", 1);
    }

    public void onEditBtnClick() {
    }

    public void setMobile() {
        // With no mobile on record, the mobile-login screen opens in bind mode (isBind and
        // isAllowJump extras); with one, the change-phone screen opens.
        if (TextUtils.isEmpty(MySettingMainActivity.value(UserInfoUtils.getInstance(this).getUserInfo(), "mobile"))) {
            Intent intent = new Intent(this, MyLoginMobileActivity.class);
            intent.putExtra("isBind", true);
            intent.putExtra("isAllowJump", true);
            startActivity(intent);
        } else {
            startActivity(new Intent(this, ChangePhoneActivity.class));
        }
    }

    public void changeRealname() {
        startActivity(new Intent(this, ChangeRealNameActivity.class));
    }

    public void onSettingIPClcik(View view) {
        startActivity(new Intent(this, SettingIpActivity.class));
    }

    public void checkappupdate() {
        UpdateAppUtil.getInstance(this).updateApp(true, null);
    }

    public void changeNickname() {
    }

    public void clearMemory() {
        MySettingMainActivity.clearCache(this);
        // The size is read again after clearing, so the row shows the new size before the toast
        // appears.
        totalcachesize.setText(MySettingMainActivity.cacheSize(this));
        ToastUtils.showCenter(this, "清除成功");
    }

    public void exitLoginClick() {
        MySettingMainActivity.exitLogin(this);
    }

    public void addWeiNumber() {
        startActivity(new Intent(this, WeixNumberActivity.class));
    }

    public void settingMsgRemid() {
        MySettingMainActivity.openLink(this, "/notice");
    }

    public void bindingZFB() {
        startActivity(new Intent(this, AddAccountNumberActivity.class));
    }

    public void bindingWX() {
    }

    public void myLabelClick() {
    }

    public void chagedPhone() {
        startActivity(new Intent(this, ChangePhoneActivity.class));
    }

    public void chagedPWD() {
        startActivity(new Intent(this, ChangePWDActivity.class));
    }

    public void setTransactionPWD() {
    }

    public void setPrivacy() {
        startActivity(new Intent(this, PrivacySettingsActivity.class));
    }

    public void taobaorenzheng() {
        // Authorization starts only when not yet granted; the row text changes only on the next
        // onResume.
        if (!isTbAuthorized()) {
            BaiChuanUtils.getInstance(this).auth(AppApplication.OAUTHURL);
        }
    }

    @Override
    public void onClick(View v) {
    }
}
