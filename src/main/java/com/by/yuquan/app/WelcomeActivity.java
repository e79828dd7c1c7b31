/*
 * onCreate shows the message view and starts loadConfig right away; the same method runs again on
 * each tap of the message. On success the sections of the response's "data" object are copied into
 * AppApplication's statics and the ad status is saved to preferences. Only after that does the
 * main tab screen start, so it never sees an empty config. On failure the server's message is
 * shown, and the screen waits for a tap.
 */
package com.by.yuquan.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.service.ConfigService;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The launcher: loads the app config (bottom tabs, home blocks, channels, switches) into
 * AppApplication and opens the main tab screen. When the config can't be had it says why; a tap
 * tries again.
 */
public class WelcomeActivity extends BaseActivity {
    private TextView msg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcomeactivity_layout);
        msg = findViewById(R.id.welcome_msg);
        msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadConfig();
            }
        });
        loadConfig();
    }

    private void loadConfig() {
        // Reset at every attempt, so a retry replaces the previous error text.
        msg.setText("加载中...");
        ConfigService.getInstance(this).getAppConfig(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                // Gson returns untyped JSON objects as LinkedTreeMap; a "data" of any other shape
                // throws ClassCastException here.
                LinkedTreeMap data = (LinkedTreeMap) map.get("data");
                // These five are assigned even when their key is missing, which sets the field to
                // null.
                AppApplication.USER_CONFIG = (LinkedTreeMap) data.get("USER_CONFIG");
                AppApplication.SHOPINFO_PAGE_CONFIG = (LinkedTreeMap) data.get("SHOPINFO_PAGE_CONFIG");
                AppApplication.FOOTERDATA = (LinkedTreeMap) data.get("FOOTERDATA");
                AppApplication.HOMEN_CHILD_CONTENT = (ArrayList<LinkedTreeMap>) data.get("HOMEN_CHILD_CONTENT");
                AppApplication.HOME_CHANNER = (ArrayList) data.get("HOME_CHANNER");
                // The three text values change only when present, so the defaults in
                // AppApplication survive a config that omits them.
                if (data.get("NODATA_TEXT") != null) AppApplication.NODATA_TEXT = String.valueOf(data.get("NODATA_TEXT"));
                if (data.get("OAUTHURL") != null) AppApplication.OAUTHURL = String.valueOf(data.get("OAUTHURL"));
                if (data.get("GOODINFOLINGQUANBG") != null) AppApplication.GOODINFOLINGQUANBG = String.valueOf(data.get("GOODINFOLINGQUANBG"));
                // A missing APP_AD_STATUS is saved as the text "null" by String.valueOf.
                SharedPreferencesUtils.put(WelcomeActivity.this, "APP_AD_STATUS", String.valueOf(data.get("APP_AD_STATUS")));
                startActivity(new Intent(WelcomeActivity.this, MainTabAcitivity.class));
                // Finishing removes this screen from the back stack, so Back from the main screen
                // does not return here.
                finish();
            }

            @Override
            public void fail(HashMap map) {
                // A missing "msg" prints as "null" in the joined text.
                msg.setText(map.get("msg") + "，点击重试");
            }
        }, this));
    }
}
