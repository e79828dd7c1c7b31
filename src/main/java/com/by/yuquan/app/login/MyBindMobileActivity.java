/*
 * Binds a mobile number to the signed-in account. The number is checked, an SMS code is requested
 * with a countdown on the code button, and then the bind call is sent with the stored token. On
 * success the bind response is saved as the current user in shared preferences and the shared HTTP
 * token is updated. The countdown writes through a Handler created in onCreate, which must exist
 * before any click. The countdown is stopped in onDestroy.
 */
package com.by.yuquan.app.login;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.base.CountDownTime;
import com.by.yuquan.base.HttpUitl;
import com.by.yuquan.base.PhoneUtil;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import butterknife.ButterKnife;

/**
 * Binds a mobile to the signed-in account: the SMS code goes to the number, and the bind call
 * stores the returned user record as a sign-in does.
 */
public class MyBindMobileActivity extends BaseActivity {
    /**
     * These views are filled by ButterKnife.bind in onCreate, not by findViewById.
     */
    TextView rightText;
    LinearLayout rightTextLayout;
    EditText etAccount;
    EditText etVerificationCode;
    TextView tvVerificationCode;

    private Handler handler;
    /**
     * Runs the code-button countdown. It is started with the handler on a code request and stopped
     * when the screen is destroyed.
     */
    private CountDownTime countdowntime = new CountDownTime();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bind_mobile);
        // The returned unbinder is kept in the base class's field.
        unbinder = ButterKnife.bind(this);
        setTitleName("绑定手机号");
        // The title bar's right-hand action is hidden here; binding cannot be skipped from this
        // screen.
        rightTextLayout.setVisibility(View.GONE);
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Message 0 carries the remaining seconds in arg1 (for example 45 shows "45S"),
                // and message 1 restores the label.
                if (msg.what == 0) {
                    tvVerificationCode.setText(msg.arg1 + "S");
                } else if (msg.what == 1) {
                    tvVerificationCode.setText("获取验证码");
                }
                // Returning false leaves the message unconsumed, so Handler's own handleMessage
                // still runs after this callback.
                return false;
            }
        });
    }

    /**
     * The number is checked before either button's action, so both a code request and a bind
     * require a valid mobile.
     */
    public void onViewClicked(View view) {
        final String mobile = etAccount.getText().toString().trim();
        if (!PhoneUtil.isMobileNO(mobile)) {
            ToastUtils.showCenter(this, "请输入正确的手机号");
            return;
        }
        switch (view.getId()) {
            case R.id.tv_verification_code:
                // The SMS request for the "bind" scene goes in the execute callback handed to the
                // countdown, not directly here.
                countdowntime.start(handler, new CountDownTime.OnExecuteChangeListerner() {
                    @Override
                    public void execute() {
                        LoginService.getInstance(MyBindMobileActivity.this).getSmsCode(mobile, "bind");
                    }
                });
                break;
            case R.id.rl_go_login:
                // Only an empty code is rejected here. The server decides whether the code is
                // correct.
                String smsCode = etVerificationCode.getText().toString().trim();
                if (TextUtils.isEmpty(smsCode)) {
                    ToastUtils.showCenter(this, "请输入验证码");
                    return;
                }
                bind(mobile, smsCode);
                break;
        }
    }

    private void bind(String mobile, String smsCode) {
        // Reads the saved sign-in token. If none is stored, the default "" is sent as the token.
        String token = String.valueOf(SharedPreferencesUtils.get(this, "TOKEN", ""));
        // The fourth argument is an empty string, and "86" is the same country code the login
        // screen passes on as countryCode.
        LoginService.getInstance(this).myBindMobile(token, mobile, smsCode, "", "86",
                new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap msg) {
                        // The "data" object of the response is treated as the new user record.
                        Map map = (Map) msg.get("data");
                        // The whole record is stored as JSON under USERINFO, and selected fields
                        // are also stored as strings under their own keys.
                        SharedPreferencesUtils.put(MyBindMobileActivity.this, "USERINFO", new Gson().toJson(map));
                        SharedPreferencesUtils.put(MyBindMobileActivity.this, "TOKEN", String.valueOf(map.get("token")));
                        SharedPreferencesUtils.put(MyBindMobileActivity.this, "USERID", String.valueOf(map.get("uid")));
                        SharedPreferencesUtils.put(MyBindMobileActivity.this, "MOBILE", String.valueOf(map.get("mobile")));
                        SharedPreferencesUtils.put(MyBindMobileActivity.this, "REFERRER", String.valueOf(map.get("referrer")));
                        // Updating the in-memory token as well means later requests in this run
                        // use the token returned by the bind.
                        HttpUitl.TOKEN = String.valueOf(map.get("token"));
                        ToastUtils.showCenter(MyBindMobileActivity.this, "绑定成功");
                        // The screen closes only on success. On failure it stays open and shows
                        // the server's "msg".
                        finish();
                    }

                    @Override
                    public void fail(HashMap msg) {
                        ToastUtils.showCenter(MyBindMobileActivity.this, String.valueOf(msg.get("msg")));
                    }
                }, this));
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it no longer drives this screen's handler after destruction.
        countdowntime.stop();
        super.onDestroy();
    }
}
