/*
 * Offers the sign-in choices: WeChat authorization, registration, phone login, the agreement and
 * privacy pages, and a close button. A WeChat tap sends an auth request through the WeChat SDK.
 * onResume later reads the static response and code left in WXEntryActivity and exchanges that
 * code through LoginService.weiLogin. The result goes as a Message to the handler built in
 * initHandler. The handler either saves the user data and finishes the activity, or opens
 * MyLoginMobileActivity.
 */
package com.by.yuquan.app.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.dialog.LoadingDialog;
import com.by.yuquan.app.base.share.sharewx.ShareUtils;
import com.by.yuquan.app.myselft.AboutAgreementActivity;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.app.wxapi.WXEntryActivity;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.HashMap;

/**
 * Implements View.OnClickListener itself, so initView registers this one object on every button
 * and onClick dispatches by view id.
 */
@Deprecated
public class LoginSelectFragment extends BaseFragment implements View.OnClickListener {
    private CheckBox login_check_xy;
    private RelativeLayout loginWeixBtn;
    private Button registeBtn;
    private Button loginPhoneBtn;
    private TextView readxy;
    private TextView readzc;
    private LinearLayout closeBtn;
    private LoadingDialog loadingDialog;
    /**
     * Built in initHandler on the main thread. It receives weiLogin results so that preference
     * writes and navigation happen on that thread.
     */
    private Handler handler;
    private TextView check_content;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in mView, where initView looks up its children.
        mView = inflater.inflate(R.layout.loginselectfragment_layout, null);

        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadingDialog = new LoadingDialog(getContext(), R.style.common_dialog);
        // The handler is built before the view lookups. Both are ready before onResume can start a
        // login.
        initHandler();
        initView();
    }

    private void initView() {
        login_check_xy = mView.findViewById(R.id.login_check_xy);
        loginWeixBtn = mView.findViewById(R.id.loginWeixBtn);
        registeBtn = mView.findViewById(R.id.registeBtn);
        loginPhoneBtn = mView.findViewById(R.id.loginPhoneBtn);
        readxy = mView.findViewById(R.id.readxy);
        readzc = mView.findViewById(R.id.readzc);
        check_content = mView.findViewById(R.id.check_content);
        closeBtn = mView.findViewById(R.id.closeBtn);
        loginWeixBtn.setOnClickListener(this);
        registeBtn.setOnClickListener(this);
        loginPhoneBtn.setOnClickListener(this);
        readxy.setOnClickListener(this);
        readzc.setOnClickListener(this);
        check_content.setOnClickListener(this);
        closeBtn.setOnClickListener(this);
        // INVISIBLE keeps the button's layout space but stops it from taking taps. Inside
        // MainTabAcitivity it therefore cannot be used to finish that activity.
        if (getActivity() instanceof MainTabAcitivity) {
            closeBtn.setVisibility(View.INVISIBLE);
        }
    }

    private void initHandler() {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // what 0 means the server code was "0", and obj holds the user data map. what 1
                // means any other code or a failed request, and the user is sent to mobile login
                // instead.
                switch (msg.what) {
                    case 0: {
                        HashMap map = (HashMap) msg.obj;
                        SharedPreferencesUtils.put(getContext(), "USERINFO", new Gson().toJson(map));
                        SharedPreferencesUtils.put(getContext(), "TOKEN", String.valueOf(map.get("token")));
                        com.by.yuquan.base.HttpUitl.TOKEN = String.valueOf(map.get("token"));
                        SharedPreferencesUtils.put(getContext(), "USERID", String.valueOf(map.get("uid")));
                        // The invitation data post does not wait for a reply: both callbacks are
                        // empty, and the activity finishes right after sending it.
                        MySelfService.getInstance(getContext()).postInvitationData(new OnLoadListener<HashMap>() {
                            @Override
                            public void success(HashMap map) {

                            }

                            @Override
                            public void fail(HashMap map) {

                            }
                        });
                        getActivity().finish();
                    }
                    break;
                    case 1: {
                        Intent intent = new Intent(getContext(), MyLoginMobileActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                    }
                    break;
                }
                // Returning false lets the Handler's own handleMessage run as well; a plain
                // Handler does nothing there.
                return false;
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onResume() {
        // response type 1 is the WeChat auth (login) response
        if (WXEntryActivity.resp != null && WXEntryActivity.resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            // A login request is made only for a successful auth with a non-empty code. The code
            // is cleared just after the request starts, so a later resume does not send it again.
            if (WXEntryActivity.resp.errCode == BaseResp.ErrCode.ERR_OK && !"".equals(WXEntryActivity.code)) {
                LoginService.getInstance(getContext()).weiLogin(WXEntryActivity.code, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap map) {
                        Message message = new Message();
                        // The server code, read as text, must equal "0" to give what 0. Any other
                        // value, including a missing code that reads as "null", gives what 1.
                        if ("0".equals(String.valueOf(map.get("code")))) {
                            message.what = 0;
                        } else {
                            message.what = 1;
                        }
                        message.obj = map.get("data");
                        // sendMessage hands the result to the main-thread handler created in
                        // initHandler.
                        handler.sendMessage(message);
                    }

                    @Override
                    public void fail(HashMap map) {
                        handler.sendEmptyMessage(1);
                    }
                }, this));
                WXEntryActivity.code = "";
            }
        }
        super.onResume();
    }

    /**
     * Time of the last accepted WeChat tap in milliseconds. It starts at 0, so the first tap
     * always passes.
     */
    private long mLastClickTime = 0;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.closeBtn:
                getActivity().finish();
                break;
            case R.id.readxy: {
                Intent intent = new Intent(getContext(), AboutAgreementActivity.class);
                intent.putExtra("text", "用户服务协议");
                startActivity(intent);
            }
            break;
            case R.id.readzc: {
                Intent intent = new Intent(getContext(), AboutAgreementActivity.class);
                intent.putExtra("text", "隐私政策");
                startActivity(intent);
            }
            break;
            case R.id.check_content:

                // Tapping the text beside the checkbox toggles the box, so the label acts the same
                // as the box.
                if (login_check_xy.isChecked()) {
                    login_check_xy.setChecked(false);
                } else {
                    login_check_xy.setChecked(true);
                }
                break;
            case R.id.loginWeixBtn: {
                // Example: taps at 5000 ms and 5600 ms are 600 ms apart, which is not over 1000.
                // The second tap is ignored and mLastClickTime stays 5000. The time is recorded
                // before the agreement check, so a tap refused for an unchecked box still starts
                // the interval.
                long nowTime = System.currentTimeMillis();
                // 比较此次点击事件与上次点击事件的时间间隔
                // 时间间隔大于1000毫秒时,响应点击
                if (nowTime - mLastClickTime > 1000L) {
                    mLastClickTime = nowTime;
                } else {
                    // 时间间隔小于规定间隔时,不响应点击
                    return;
                }
                // An auth request is sent only if the agreement is checked and WeChat is
                // installed. Each failed check shows a centred toast and stops.
                if (!login_check_xy.isChecked()) {
                    Toast toast = Toast.makeText(getContext(), "请先查看和同意《用户服务协议》和《隐私政策》", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                }
                if (!ShareUtils.getInstance(getContext()).isWeiXinAppInstall()) {
                    Toast toast = Toast.makeText(getContext(), "未安装微信", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                }
                // The reply is not handled here. onResume reads it from WXEntryActivity's static
                // fields when this fragment is shown again.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_xb_live_state";
                ShareUtils.getInstance(getContext()).getWxapi().sendReq(req);
            }
            break;
            case R.id.registeBtn:
                startActivity(new Intent(getContext(), RegisterActivity.class));
                break;
            case R.id.loginPhoneBtn:
                startActivity(new Intent(getContext(), LoginPhoneActivity.class));
                break;
        }
    }
}
