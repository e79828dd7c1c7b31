/*
 * Screen for adding or changing the bound 支付宝 account. initView reads the cached USERINFO JSON and
 * sets isEdit from withdraw_to, which picks the title and the later success toast. The Handler
 * carries all UI updates: countdown text (codes 0/1), the bind reply (2), and the refreshed
 * profile (3). Submitting checks the three inputs and calls bind_info_zfb. A reply with data
 * reloads the user info, writes it back to USERINFO, then shows a toast and finishes. The code
 * button starts CountDownTime, whose callback asks for an SMS code for the cached mobile.
 */
package com.by.yuquan.app.myselft.extract.jifenbao;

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
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.CountDownTime;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;

import java.util.HashMap;

/**
 * 添加支付宝账号
 */

public class AddAccountNumberActivity extends BaseActivity {

    @BindView(R.id.zfb_username)
    public EditText zfb_username; //用户姓名

    @BindView(R.id.zfb_number)
    public EditText zfb_number; //支付宝账号

    @BindView(R.id.userYZM)
    public EditText userYZM; //验证码

    @BindView(R.id.getYzmBtn)
    public TextView getYzmBtn; // 获取验证码按钮


    /**
     * Stays false unless initView finds a non-empty withdraw_to in the cached user info.
     */
    private boolean isEdit = false ; //是否是修改支付宝账号

    /**
     * It is created in onCreate on the main thread, so messages sent from the network callbacks
     * are handled on that thread.
     */
    private Handler handler;
    private CountDownTime countdowntime = new CountDownTime();

    private void initHandler() throws  Exception{
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what){
                    case 0: //倒计时
                        // For example, arg1 = 59 shows "59S".
                        getYzmBtn.setText(msg.arg1+"S");
                        break;

                    case 1: //恢复获取验证码按钮
                        getYzmBtn.setText("获取验证码");
                        break;

                    case 2: //绑定提现账号

                        // 绑定成功后获取个人信息刷新本地的个人信息
                        getUserInfo();
                        break;

                    case 3 :
                        if(isEdit){
                            Toast toast = Toast.makeText(AddAccountNumberActivity.this, "修改成功", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }else{
                            Toast toast = Toast.makeText(AddAccountNumberActivity.this, "添加成功", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                        finish();
                        break;
                }
                // Returning false also runs Handler.handleMessage, which is not overridden here
                // and so does nothing.
                return false;
            }
        });
    }

    private void getUserInfo(){
        LoginService.getInstance(this).getUserInfo(new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                // If there is no data, nothing is stored and no message is sent, so the screen
                // stays open.
                HashMap data = (HashMap) result.get("data");
                if(data != null){
                    Gson gson = new Gson();
                    String userInfoStr = gson.toJson(data);
                    // The refreshed profile replaces USERINFO, so later reads of withdraw_to and
                    // mobile see the new binding.
                    SharedPreferencesUtils.put(AddAccountNumberActivity.this,"USERINFO",userInfoStr);

                    handler.sendEmptyMessage(3);
                }
            }

            @Override
            public void fail(HashMap result) {

            }
        },this));
    }


    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addaccountnumberactivity_layout);
        unbinder = ButterKnife.bind(this);
        initView();
        // initHandler is declared to throw Exception, so it is wrapped here. It runs after
        // initView, which does not need the handler.
        try{

            initHandler();
        }catch (Exception e){

        }
    }

    private void initView(){
        try{
            // The default "" makes Gson return null, so the get call below throws and the outer
            // catch sets isEdit to false. If parsing itself throws, the method returns at once
            // without setting a title.
            String userInfoStr = String.valueOf(SharedPreferencesUtils.get(this, "USERINFO", ""));
            Gson gson = new Gson();
            HashMap userInfo;
            try{
                userInfo = gson.fromJson(userInfoStr,HashMap.class);
            }catch (Exception e){
                return;
            }


            // For example, withdraw_to "abc" gives isEdit true. A missing key or "" gives false.
            if(userInfo.get("withdraw_to") != null && !TextUtils.isEmpty(String.valueOf(userInfo.get("withdraw_to")))){  //已经绑定提现账号
                isEdit = true;
            }else{
                isEdit = false;
            }
        }catch (Exception e){
            isEdit = false;
        }
        if(isEdit){
            setTitleName("更换账号");
        }else{
            setTitleName("添加账号");
        }
    }
    /**
     * 提交
     */
    @OnClick(R.id.submit)
    public void onSubmitClick(){

        String username = zfb_username.getText().toString();
        String number = zfb_number.getText().toString();
        String yzm = userYZM.getText().toString();
        // The checks run in order: name, account, then code. Only the first empty field is
        // reported. Whitespace counts as text.
        if(TextUtils.isEmpty(username)){
            Toast toast = Toast.makeText(this, "真实姓名不能为空", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }
        if(TextUtils.isEmpty(number)){
            Toast toast = Toast.makeText(this, "支付宝账号不能为空", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
             return;
        }

        if(TextUtils.isEmpty(yzm)){

            Toast toast = Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }
        // The entered name, account and code go to the service. The listener is wrapped with this
        // activity.
        MySelfService.getInstance(this).bind_info_zfb(username, number,yzm,new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                // Only a reply with non-null data moves on to message 2. A null data field, or the
                // fail path, leaves the screen unchanged.
                if(result.get("data") != null){
                    Message message = new Message();
                    message.obj = result.get("data");
                    message.what = 2;
                    handler.sendMessage(message);
                }
            }

            @Override
            public void fail(HashMap result) {

            }
        },this));
    }
    @Override
    public void onClick(View v) {

    }

    /**
     * 获取验证码
     */
    @OnClick(R.id.getYzmBtn)
    public void getYzmClick(){
        // The handler is passed in so CountDownTime can post countdown messages to it. The SMS
        // request is made inside the execute callback.
        countdowntime.start(handler, new CountDownTime.OnExecuteChangeListerner() {
            @Override
            public void execute() {
                HashMap userInfo;
                String   userInfoStr = String.valueOf(SharedPreferencesUtils.get(AddAccountNumberActivity.this, "USERINFO", ""));
                Gson gson = new Gson();

                try{

                    userInfo = gson.fromJson(userInfoStr ,HashMap.class);
                }catch (Exception e){

                    return;
                }
                // If no user info is cached, no code is requested.
                if (userInfo == null) return;
                // A missing mobile key becomes the string "null" through String.valueOf.
                LoginService.getInstance(AddAccountNumberActivity.this).getSmsCode(String.valueOf(userInfo.get("mobile")),"update");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check always passes, because countdowntime is set where it is declared.
        if(countdowntime != null){
            countdowntime.stop();
        }
    }
}
