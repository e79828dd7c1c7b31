/*
 * Sets loginselectactivity_layout as its content view and does nothing else. onClick has an empty
 * body, so the activity itself handles no clicks.
 */
package com.by.yuquan.app.login;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;

public class LoginSelectActivity extends BaseActivity {
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loginselectactivity_layout);
    }

    @Override
    public void onClick(View v) {

    }
}
