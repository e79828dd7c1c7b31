package com.by.yuquan.app.login;

import android.os.Bundle;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;

/** The 手机号登录 screen of the old sign-in choice (LoginSelectFragment); it only opens. */
public class LoginPhoneActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loginphoneactivity_layout);
        setTitleName("手机号登录");
    }
}
