package com.by.yuquan.app.login;

import android.os.Bundle;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;

/** The 注册 screen of the old sign-in choice (LoginSelectFragment); it only opens. */
public class RegisterActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.registeractivity_layout);
        setTitleName("注册");
    }
}
