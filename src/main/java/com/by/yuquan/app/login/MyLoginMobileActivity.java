/*
 * Collects a mobile number, an SMS code and an optional invitation code, then opens
 * MyInviterDetailActivity to finish the sign-in or binding. The intent extras isBind, isAllowJump
 * and WxIntoToken are read in onCreate and set the title, whether a skip action appears, and what
 * is passed on. Clicks are routed through onClick. A code request starts a countdown whose Handler
 * updates the code button. The SMS call is made from the countdown's execute callback, and a
 * failed call stops the countdown and resets the button.
 */
package com.by.yuquan.app.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.base.CountDownTime;
import com.by.yuquan.base.PhoneUtil;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * Sign-in (isBind false) or phone binding (isBind true) by mobile and SMS code, with an optional
 * invitation code: "下一步" hands them to MyInviterDetailActivity, which shows the inviter and
 * signs in or binds. isAllowJump lets a binding be skipped; WxIntoToken is the token of a WeChat
 * account that must bind a phone before it is signed in.
 */
public class MyLoginMobileActivity extends BaseActivity {
    /**
     * These views are looked up with findViewById in onCreate.
     */
    private EditText etAccount;
    private EditText etVerificationCode;
    private EditText etInviteCode;
    private TextView tvVerificationCode;
    /**
     * False means sign-in by mobile and true means binding a phone. It also picks the SMS scene
     * and travels on to the next screen.
     */
    private boolean isBind;
    /**
     * Null unless the caller passed a WeChat token. It is forwarded unchanged in next().
     */
    private String WxIntoToken;
    private Handler handler;
    private CountDownTime countdowntime = new CountDownTime();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_login_mobile);
        etAccount = findViewById(R.id.et_account);
        etVerificationCode = findViewById(R.id.et_verification_code);
        etInviteCode = findViewById(R.id.et_invite_code);
        tvVerificationCode = findViewById(R.id.tv_verification_code);
        // The activity itself is the click listener for these views, so every click arrives in
        // onClick.
        tvVerificationCode.setOnClickListener(this);
        findViewById(R.id.rl_go_next).setOnClickListener(this);
        isBind = getIntent().getBooleanExtra("isBind", false);
        WxIntoToken = getIntent().getStringExtra("WxIntoToken");
        setTitleName(isBind ? "绑定手机号" : "手机号登录");
        TextView rightText = findViewById(R.id.right_text);
        // Defaults to true when the extra is absent, so a bind started without isAllowJump can be
        // skipped. During sign-in the skip action never appears.
        if (isBind && getIntent().getBooleanExtra("isAllowJump", true)) {
            rightText.setText("跳过");
            // The listener is attached only when skipping is offered, so the right_text_layout
            // case below fires only in that situation.
            findViewById(R.id.right_text_layout).setOnClickListener(this);
        }
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Message 0 carries the remaining seconds in arg1 and message 1 restores the
                // label. Message 1 is also sent directly when the SMS call fails.
                if (msg.what == 0) {
                    tvVerificationCode.setText(msg.arg1 + "S");
                } else if (msg.what == 1) {
                    tvVerificationCode.setText("获取验证码");
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_text_layout:
                // Skipping just closes this screen. No binding is made.
                finish();
                break;
            case R.id.tv_verification_code:
                final String mobile = etAccount.getText().toString().trim();
                // The number is checked before the countdown starts, so an invalid entry neither
                // sends a code nor locks the button.
                if (!PhoneUtil.isMobileNO(mobile)) {
                    ToastUtils.showCenter(this, "请输入正确的手机号");
                    return;
                }
                countdowntime.start(handler, new CountDownTime.OnExecuteChangeListerner() {
                    @Override
                    public void execute() {
                        sendSmsCode(mobile);
                    }
                });
                break;
            case R.id.rl_go_next:
                next();
                break;
        }
    }

    private void sendSmsCode(String mobile) {
        // The scene sent to the server follows isBind: "bind" when binding, "login" otherwise.
        LoginService.getInstance(this).getSmsCode(mobile, isBind ? "bind" : "login",
                new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap msg) {
                        ToastUtils.showCenter(MyLoginMobileActivity.this, "验证码已发送");
                    }

                    @Override
                    public void fail(HashMap msg) {
                        // On failure the countdown is stopped and message 1 resets the label at
                        // once, so the user can ask for a new code without waiting.
                        countdowntime.stop();
                        handler.sendEmptyMessage(1);
                        ToastUtils.showCenter(MyLoginMobileActivity.this, String.valueOf(msg.get("msg")));
                    }
                }, this));
    }

    /**
     * The code is only checked for being non-empty. It is verified later, when the next screen
     * signs in or binds.
     */
    private void next() {
        String mobile = etAccount.getText().toString().trim();
        String smsCode = etVerificationCode.getText().toString().trim();
        if (!PhoneUtil.isMobileNO(mobile)) {
            ToastUtils.showCenter(this, "请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtils.showCenter(this, "请输入验证码");
            return;
        }
        Intent intent = new Intent(this, MyInviterDetailActivity.class);
        intent.putExtra("mobile", mobile);
        intent.putExtra("sms_code", smsCode);
        // The invitation code is optional and is passed as an empty string when left blank.
        intent.putExtra("invite_code", etInviteCode.getText().toString().trim());
        // The country code is fixed to 86 for every number entered here.
        intent.putExtra("countryCode", "86");
        intent.putExtra("isBind", isBind);
        intent.putExtra("WxIntoToken", WxIntoToken);
        // This screen is not finished here, so back from the next screen returns to it with the
        // inputs still filled.
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it no longer drives this screen's handler after destruction.
        countdowntime.stop();
        super.onDestroy();
    }
}
