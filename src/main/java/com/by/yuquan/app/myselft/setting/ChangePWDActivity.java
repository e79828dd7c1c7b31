/*
 * Lets the signed-in user reset their password with an SMS code. onCreate reads the cached user
 * JSON from shared preferences, takes its mobile value and shows it in a locked phone field.
 * Tapping the code button starts a countdown that updates the button label through the handler and
 * asks LoginService for a "reset" code. Submit checks the phone, password and code, then calls
 * reSetPWD; on success it posts message 2, so the handler shows a toast and closes the screen. The
 * handler is built in initView, so it must exist before any click or callback arrives.
 */
package com.by.yuquan.app.myselft.setting;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.base.CountDownTime;
import com.by.yuquan.base.PhoneUtil;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;

public class ChangePWDActivity extends BaseActivity {

    @BindView(R.id.getYzmBtn)
    public TextView getYzmBtn;
    @BindView(R.id.userPhone)
    public EditText userOldPhone;
    @BindView(R.id.userYZM)
    public EditText userYZM;
    @BindView(R.id.userNewPWD)
    public EditText userNewPWD;

    /**
     * Built in initHandler and shared by the countdown (messages 0 and 1) and the reset success
     * callback (message 2).
     */
    private Handler handler;
    /**
     * Filled from USERINFO in onCreate. Both the SMS request and the reset request send this
     * value, not the text read back from the phone field.
     */
    private String mobile="";// 手机号码
    private JsonObject USERINFO=null;//用户数据
    /**
     * One countdown per screen; onDestroy stops it.
     */
    private CountDownTime countdowntime = new CountDownTime();

    private void initHandler() throws Exception{
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Message 0 puts arg1 seconds on the button, so arg1 = 42 shows "42S"; message 1
                // puts the prompt text back.
                switch (msg.what) {
                    case 0:// 倒计时
                        getYzmBtn.setText(msg.arg1 + "S");
                        break;
                    case 1:
                        getYzmBtn.setText("获取验证码");
                        break;
                    case 2:// 密码修改成功
                        Toast toast = Toast.makeText(ChangePWDActivity.this, "密码修改成功", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        // The screen closes only after a reset succeeds.
                        finish();
                        break;
                    default:
                        break;
                }
                // Returning false lets Handler also run its own handleMessage after this callback.
                return false;
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.changepwdactivity_layout);
        unbinder= ButterKnife.bind(this);
        String USERINFOS=String.valueOf(SharedPreferencesUtils.get(this, "USERINFO",""));
        try {
            // If the stored text is not valid JSON, or empty (no user stored: Gson gives null), this
            // returns early and skips initView, so the title, phone field and handler are never set up.
            USERINFO=new Gson().fromJson(USERINFOS,JsonObject.class);
        }catch (Exception e){
            return;
        }
        if (USERINFO == null) return;
        // JsonElement's string form keeps the JSON quotes, so "\"abc\"" becomes abc. A missing key
        // gives null, which String.valueOf turns into the text "null".
        mobile=String.valueOf(USERINFO.get("mobile")).replace("\"","");
        initView();
    }

    @OnClick(R.id.getYzmBtn)
    public void getYzmBtn(View v){
        // The countdown receives the handler and a callback that requests a code of type "reset"
        // for the stored mobile.
        countdowntime.start(handler, new CountDownTime.OnExecuteChangeListerner() {
            @Override
            public void execute() {
                LoginService.getInstance(ChangePWDActivity.this).getSmsCode(mobile,"reset");
            }
        });
    }

    @OnClick(R.id.submit)
    public void submit() {
        // The phone field is disabled and preset to mobile, so this check in effect validates the
        // stored number.
        String oldPhone=userOldPhone.getText().toString();
        if (!PhoneUtil.isMobileNO(oldPhone)) {
            Toast toast = Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }
        // The trimmed password must be 6 to 32 characters long. For example, "  abc123  " trims to
        // "abc123", which has length 6 and passes.
        final String pwds=userNewPWD.getText().toString().trim();
        if (TextUtils.isEmpty(pwds)) {
            Toast toast = Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }
        if (pwds.length()<6) {
            Toast toast = Toast.makeText(this, "密码不能少于6位", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }
        if (pwds.length()>32) {
            Toast toast = Toast.makeText(this, "密码不能大于32位", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }
        final String yzm=userYZM.getText().toString().trim();
        if (TextUtils.isEmpty(yzm)) {
            Toast toast = Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }
        // The new password is sent twice, as both the password and its confirmation. Success is
        // routed to the handler as message 2; fail does nothing, so the screen stays open.
        LoginService.getInstance(this).reSetPWD(mobile, yzm,pwds,pwds,new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                handler.sendEmptyMessage(2);
            }
            @Override
            public void fail(HashMap map) {

            }
        },this));

    }

    /**
     * Locks the phone field so it cannot be edited or focused, and shows mobile in it. Any
     * exception from initHandler is swallowed here.
     */
    private void initView() {
        setTitleName("修改密码");
        userOldPhone.setEnabled(false);
        userOldPhone.setFocusable(false);
        userOldPhone.setText(mobile);
        try {
            initHandler();
        }catch (Exception e){

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown when the screen is destroyed.
        if(countdowntime!=null){
            countdowntime.stop();
        }
    }

    @Override
    public void onClick(View view) {

    }

}
