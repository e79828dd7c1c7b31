/*
 * Shows the login choice screen and runs WeChat and phone-number login from it. onViewCreated
 * first resets the JpushLoginUtils context, then initView reads the remote config and saved
 * preferences (and may go straight to phone login when WeChat is absent), and dealData sets the
 * logo or a square background image. Taps reach onViewClicked, which requires the agreement
 * checkbox before either login path, then either sends a WeChat auth request or picks one-click
 * verification or MyLoginMobileActivity by PHONE_LOGIN_MODE. The WeChat result is read back from
 * WXEntryActivity's static fields in onResume and exchanged through LoginService, and the returned
 * user data is saved before the host activity is finished. The Handler created in initView is
 * shared with that callback so its work runs on the thread that created it.
 */
package com.by.yuquan.app.login;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.share.sharewx.ShareUtils;
import com.by.yuquan.app.jpush.JpushLoginUtils;
import com.by.yuquan.app.model.UserInfoUtils;
import com.by.yuquan.app.myselft.AboutAgreementActivity;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.app.wxapi.WXEntryActivity;
import com.by.yuquan.base.ImageUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.xu.my_library.Tools;

import java.util.ArrayList;
import java.util.HashMap;

public class MyLoginSelectFragment extends BaseFragment {
    /**
     * Filled in by MyLoginSelectFragment_ViewBinding when onCreateView binds the layout and set
     * back to null by its unbind, so these views are only usable between those two calls.
     */
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.rl_phone_login)
    RelativeLayout rlPhoneLogin;
    @BindView(R.id.rl_wx_login)
    RelativeLayout rlWxLogin;
    @BindView(R.id.cb_login_check)
    CheckBox cbLoginCheck;
    @BindView(R.id.tv_login_check)
    TextView tvLoginCheck;
    @BindView(R.id.tv_yhxy)
    TextView tvYhxy;
    @BindView(R.id.tv_ysxy)
    TextView tvYsxy;
    @BindView(R.id.tv_login_bottom_text)
    TextView tvLoginBottomText;
    @BindView(R.id.other_login_layout)
    LinearLayout other_login_layout;
    @BindView(R.id.ll_login_bottom)
    LinearLayout ll_login_bottom;

    /**
     * Separate debounce timestamps for the phone button (mLastClickTime0) and the WeChat button
     * (mLastClickTime). A tap is accepted only if it comes more than 1000 ms after the last
     * accepted tap on the same button; the starting value 0 lets the first tap through.
     */
    private long mLastClickTime0 = 0, mLastClickTime = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so nothing is attached here; the fragment framework adds the
        // returned view to the container itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_my_login_select_layout_new,
                null);
        // Keeps the ButterKnife unbinder in the inherited field so the bindings can be released
        // later; the @BindView fields and the @OnClick handler work only after this call.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before initView, because initView may already call bindPhone_jpush on the same
        // singleton.
        JpushLoginUtils.getInstance(getContext()).resetContext(getContext());
        initView();
        dealData();
    }

    private void initView() {
        // Created on the main thread here, so runnables posted from the WeChat login callback in
        // onResume run on the main thread; onResume comes after onViewCreated, so the field is set
        // by then.
        handler = new Handler();
        // An IS_PHONE_LOGIN value of "0" hides the bottom switch row, and INVISIBLE keeps its
        // space in the layout; a null config leaves the row shown.
        if(AppApplication.USER_CONFIG != null && "0".equals(AppApplication.USER_CONFIG.get("IS_PHONE_LOGIN"))){
            ll_login_bottom.setVisibility(View.INVISIBLE);
        }
        // The saved agreement flag defaults to "0" and only a stored "1" pre-ticks the box;
        // nothing in this class writes the flag back when the box changes.
        if ("1".equals(String.valueOf(SharedPreferencesUtils.get(getContext(), "isAgree", "0")))) {
            cbLoginCheck.setChecked(true);
        }
        // Without WeChat installed this screen is skipped. One-click verification is used when the
        // SDK reports it usable and PHONE_LOGIN_MODE is "1" or "2"; otherwise
        // MyLoginMobileActivity opens and the host activity finishes. A null config always takes
        // the second route.
        if(!Tools.isAppAvilible(getContext(), "com.tencent.mm")){
//            手机没装微信，直接进入手机号登录
            if(JVerificationInterface.checkVerifyEnable(getActivity()) && AppApplication.USER_CONFIG != null && ("1".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")) || "2".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")))){
                // Called with an empty first argument and the currently saved token; on this route
                // the host activity is not finished.
                JpushLoginUtils.getInstance(getActivity()).bindPhone_jpush("",UserInfoUtils.getInstance(getContext()).getToken());
            }else{
                Intent intent = new Intent(getContext(), MyLoginMobileActivity.class);
                intent.putExtra("isAllowJump",false);//不允许跳转
                intent.putExtra("isBind",false);
                startActivity(intent);
                // getActivity returns null once the fragment is detached, so the activity is
                // finished only when it is present.
                if(getActivity() != null){
                    getActivity().finish();
                }
            }

        }

    }

    private void dealData() {
        // The bundled logo is set first so it stays in place whenever no DENGLU_LOGO is saved.
        ImageUtils.setBigImgBackground(getContext(), ivLogo, R.mipmap.logo);

        String denglu_logo = String.valueOf(SharedPreferencesUtils.get(getContext(), "DENGLU_LOGO", ""));
        if (!TextUtils.isEmpty(denglu_logo)) {
            ivLogo.setVisibility(View.GONE);

            // The background is made square at the full screen width: a screen 1080 px wide gives
            // a 1080 x 1080 image view.
            int width = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();// 屏幕宽度

            ViewGroup.LayoutParams params = ivBg.getLayoutParams();

            params.width = width;
            params.height = width;
            ivBg.setLayoutParams(params);

            // Values containing "http" are loaded as full URLs, and anything else is treated as a
            // path under BASEURL, e.g. "/img/a.png" becomes BASEURL + "/img/a.png". RESOURCE
            // caching keeps only the decoded, transformed image on disk.
            if (denglu_logo.contains("http")) {
                Glide.with(getContext()).load(denglu_logo).diskCacheStrategy(DiskCacheStrategy
                        .RESOURCE).into(ivBg);
            } else {
                Glide.with(getContext()).load(Url.getInstance().BASEURL + denglu_logo).diskCacheStrategy
                        (DiskCacheStrategy
                                .RESOURCE).into(ivBg);
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onResume() {
        // Goes ahead only for a successful WeChat SendAuth response with a non-empty code. The
        // code is cleared to "" as soon as the request starts, so a later resume with the same
        // stale response does not log in again.
        if (null != WXEntryActivity.resp && WXEntryActivity.resp.getType() == ConstantsAPI.COMMAND_SENDAUTH && WXEntryActivity.resp
                .errCode == BaseResp.ErrCode.ERR_OK && !"".equals(WXEntryActivity.code)) {
            LoginService.getInstance(getContext()).myWxLogin(WXEntryActivity.code, new
                    OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
                        @Override
                        public void success(final HashMap msg) {
                            // Only a response code of "0" is acted on; any other code, like the
                            // empty fail callback, leaves the screen as it is.
                            if ("0".equals(String.valueOf(msg.get("code")))) {
                                // The result is applied through the Handler, so the view, activity
                                // and preference work runs on the thread that created it in
                                // initView.
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            HashMap data = (HashMap) msg.get("data");
                                            final String mustBindMobile = String.valueOf(data.get("mustBindMobile"
                                            ));
                                            // When mustBindMobile is "1", token, user id, mobile
                                            // and business id are not saved. They are stored for
                                            // any other value, including a missing one, which
                                            // String.valueOf turns into "null".
                                            if(!"1".equals(mustBindMobile)){

                                                SharedPreferencesUtils.put(getContext(), "USERINFO",
                                                        new Gson().toJson(data));
                                                SharedPreferencesUtils.put(getContext(), "TOKEN", String
                                                        .valueOf(data
                                                                .get("token")));
                                                // The token is also written to the static
                                                // HttpUitl.TOKEN, not only to preferences.
                                                com.by.yuquan.base.HttpUitl.TOKEN = String.valueOf(data.get("token"));
                                                SharedPreferencesUtils.put(getContext(), "USERID", String
                                                        .valueOf(data
                                                                .get("uid")));
                                                SharedPreferencesUtils.put(getContext(), "MOBILE", String
                                                        .valueOf(data
                                                                .get("mobile")));
                                                try {
                                                    // String.valueOf turns a missing biz_id into "null",
                                                    // hence the check. A non-numeric value makes
                                                    // Integer.valueOf throw; the exception is swallowed,
                                                    // BIZID stays unchanged and setAttributeValue is not
                                                    // called.
                                                    String bizId = String.valueOf(data
                                                            .get("biz_id"));
                                                    if(!TextUtils.isEmpty(bizId) && !"null".equals(bizId)){
                                                        Url.getInstance().BIZID = Integer.valueOf(bizId);
                                                        Url.getInstance().setAttributeValue();
                                                    }
                                                } catch (Exception e) {
                                                }
                                            }
                                            try{
                                                // Push tags are applied whether or not a mobile must
                                                // be bound; a missing list or a value of the wrong
                                                // type is dropped by the empty catch.
                                                ArrayList<String> push_tags = (ArrayList<String>) data.get("push_tags");
                                                JpushLoginUtils.getInstance(getContext()).setJpushTags(push_tags);
                                            }catch (Exception e){
                                            }
                                            // REFERRER is saved in every case, even when the rest
                                            // of the user data was not.
                                            SharedPreferencesUtils.put(getContext(), "REFERRER", String
                                                    .valueOf(data.get("referrer")));
                                            final String mobile = String.valueOf(data
                                                    .get("mobile"));
                                            final String referrer = String.valueOf(data.get(
                                                    "referrer"));
                                            // A missing mobile arrives as "null". If verification
                                            // is usable and PHONE_LOGIN_MODE is "1" or "2",
                                            // binding goes through bindPhone_jpush and the method
                                            // returns, so neither the invitation call nor finish
                                            // below runs. Otherwise MyLoginMobileActivity opens
                                            // and the flow continues.
                                            if (TextUtils.isEmpty(mobile) || "null".equals(mobile)) {
                                                if(JVerificationInterface.checkVerifyEnable(getActivity()) && AppApplication.USER_CONFIG != null && ("1".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")) || "2".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")))){
                                                    JpushLoginUtils.getInstance(getContext()).bindPhone_jpush(mustBindMobile,String.valueOf(data
                                                            .get("token")));
                                                    return;
                                                }else{
//                                                    无手机号，引导绑定
                                                    Intent intent = new Intent(getContext(), MyLoginMobileActivity.class);
                                                    // When binding is optional the mobile screen may be
                                                    // left. When it is mandatory it may not, and the
                                                    // screen receives the token as WxIntoToken because
                                                    // the token was not saved above.
                                                    if(!"1".equals(mustBindMobile)) {
                                                        intent.putExtra("isAllowJump",true);//允许跳转
                                                    }else{
                                                        intent.putExtra("isAllowJump",false);//不允许跳转
                                                        intent.putExtra("WxIntoToken", String
                                                                .valueOf(data
                                                                        .get("token")));
                                                    }
                                                    intent.putExtra("isBind",true);
                                                    startActivity(intent);
                                                }
                                            }
                                            // The invitation relationship is posted only for
                                            // accounts whose data was saved, and both outcomes are
                                            // ignored.
                                            if(!"1".equals(mustBindMobile)){
                                                //调用入邀请关系
                                                MySelfService.getInstance(getContext())
                                                        .postInvitationData(new OnLoadListener<HashMap
                                                                >() {

                                                            @Override
                                                            public void success(HashMap map) {

                                                            }

                                                            @Override
                                                            public void fail(HashMap map) {

                                                            }
                                                        });
                                            }


                                            // Finishes the host activity after a successful login.
                                            // Any exception in this runnable, such as a cast
                                            // failure on data, is printed and the screen stays
                                            // open.
                                            getActivity().finish();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });

                            }
                        }

                        @Override
                        public void fail(HashMap msg) {
                            

                        }
                    }, this));
            // Cleared synchronously, before success or fail can arrive, so each code starts at
            // most one request.
            WXEntryActivity.code = "";
        }
        super.onResume();
    }

    /**
     * cb_login_check is bound here but has no case below, because the CheckBox toggles itself.
     */
    @OnClick({R.id.rl_phone_login, R.id.rl_wx_login, R.id.tv_login_check, R.id.tv_yhxy, R.id.tv_ysxy,
            R.id.iv_close, R.id.ll_login_bottom, R.id.cb_login_check})
    public void onViewClicked(View view) {
        long currentTime;
        switch (view.getId()) {
            case R.id.rl_wx_login:
                currentTime = System.currentTimeMillis();
                // Example: after a tap accepted at 5000 ms, a tap at 5600 ms is ignored because
                // 600 is not over 1000, and the timestamp stays 5000; a tap at 6100 ms passes.
                if (currentTime - mLastClickTime > 1000) {
                    mLastClickTime = currentTime;

                    // Both login buttons stop here until the agreement box is ticked, showing a
                    // centred toast instead.
                    if (!cbLoginCheck.isChecked()) {
                        Toast toast = Toast.makeText(getContext(), "请先查看和同意《用户服务协议》和《隐私政策》", Toast
                                .LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        return;
                    }

                    // This install check goes through ShareUtils, unlike the package lookup in
                    // initView.
                    if (!ShareUtils.getInstance(getContext()).isWeiXinAppInstall()) {
                        Toast toast = Toast.makeText(getContext(), "未安装微信", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        return;
                    }
                    // The auth request is only sent here; its answer is picked up from
                    // WXEntryActivity.resp and WXEntryActivity.code when this fragment resumes.
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_xb_live_state";
                    ShareUtils.getInstance(getContext()).getWxapi().sendReq(req);
                }
                break;
            case R.id.rl_phone_login:
                currentTime = System.currentTimeMillis();
                if (currentTime - mLastClickTime0 > 1000) {
                    mLastClickTime0 = currentTime;

                    if (!cbLoginCheck.isChecked()) {
                        Toast toast = Toast.makeText(getContext(), "请先查看和同意《用户服务协议》和《隐私政策》", Toast
                                .LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        return;
                    }
                    // PHONE_LOGIN_MODE "0", an unknown value or a null config opens
                    // MyLoginMobileActivity directly. Modes "1" and "2" try one-click login
                    // through login_jpush and fall back to that activity when the SDK reports
                    // verification unusable; the two branches differ only by the log line.
                    if(AppApplication.USER_CONFIG != null && "0".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE"))){
                        startActivity(new Intent(getContext(), MyLoginMobileActivity.class));
                    }else {
                        if(AppApplication.USER_CONFIG != null && "1".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE"))){
                            if (!JVerificationInterface.checkVerifyEnable(getActivity())) {
                                startActivity(new Intent(getContext(), MyLoginMobileActivity.class));
                                Log.d("jpush", "当前网络环境不支持认证");
                                return;
                            }
                            //调起sdk
                            JpushLoginUtils.getInstance(getContext()).login_jpush();
                        }else if(AppApplication.USER_CONFIG != null && "2".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE"))){

                            if (!JVerificationInterface.checkVerifyEnable(getActivity())) {
                                startActivity(new Intent(getContext(), MyLoginMobileActivity.class));
                                return;
                            }
                            //调起sdk
                            JpushLoginUtils.getInstance(getContext()).login_jpush();
                        }else{
                            startActivity(new Intent(getContext(), MyLoginMobileActivity.class));
                        }
                    }
                }
                break;
            case R.id.tv_login_check:
                // Tapping the label flips the box the same way tapping the box does.
                cbLoginCheck.setChecked(!cbLoginCheck.isChecked());
                break;
            // Both agreement links open AboutAgreementActivity, and the type extra selects the
            // document: "2" here and "1" for tv_ysxy.
            case R.id.tv_yhxy:
                Intent intent = new Intent(getContext(), AboutAgreementActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.tv_ysxy:
                Intent intent2 = new Intent(getContext(), AboutAgreementActivity.class);
                intent2.putExtra("type", "1");
                startActivity(intent2);
                break;
            case R.id.iv_close:
                // Closes the screen by finishing the host activity.
                getActivity().finish();
                break;
            case R.id.ll_login_bottom:
                phoneLogin();
                break;
        }
    }

    /**
     * Starts as true and flips on every tap of the bottom row; only phoneLogin reads it, to set
     * visibility, and the login code never does.
     */
    private boolean isWxLogin = true;
    private Handler handler;

    /**
     * Swaps the two buttons: true shows the WeChat row and hides the phone row, false does the
     * reverse, and the bottom label changes text to match. The first tap turns true into false and
     * so shows the phone row.
     */
    private void phoneLogin() {
        isWxLogin = !isWxLogin;
        tvLoginBottomText.setText(isWxLogin ? "其他登录方式" : "返回");
        if (isWxLogin) {
            rlPhoneLogin.setVisibility(View.GONE);
            rlWxLogin.setVisibility(View.VISIBLE);
        } else {
            rlWxLogin.setVisibility(View.GONE);
            rlPhoneLogin.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
