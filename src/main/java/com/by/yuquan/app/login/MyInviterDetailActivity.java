/*
 * Shows who invited the user, found by the invite code passed in, and then either logs the user in
 * by mobile and SMS code or binds that mobile to an existing account. onCreate binds the views,
 * and dealData copies the intent extras into fields and starts the inviter lookup. Network
 * callbacks post their UI work to the handler that dealData creates. Both success paths save the
 * returned profile, token, uid, mobile and referrer to SharedPreferences, register push tags and
 * open either the configured single tab or MainTabAcitivity.
 */
package com.by.yuquan.app.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.app.component.util.BottonTabUtils;
import com.by.yuquan.app.jpush.JpushLoginUtils;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.AppUtils;
import com.by.yuquan.base.PhoneUtil;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.HashMap;

public class MyInviterDetailActivity extends BaseActivity {

    @BindView(R.id.tv_return)
    TextView tvReturn;
    //邀请者的图片
    @BindView(R.id.riv_img)
    RoundImageView rivImg;
    //邀请者的昵称
    @BindView(R.id.tv_name)
    TextView tvName;
    //邀请者说明
    @BindView(R.id.tv_des)
    TextView tvDes;
    //下一步
    @BindView(R.id.rl_go_next)
    RelativeLayout rlGoNext;

    //用户手机号
    private String mobile;
    //用户填写
    private String sms_code;
    //用户 邀请码
    private String invite_code;
    /**
     * Created in dealData before any request is sent; every success callback posts its view and
     * navigation work through it.
     */
    private Handler handler;
    private String countryCode;
    /**
     * Chooses the action for the next button: true binds the mobile through requestBind, false
     * logs in through checkUserInfoToast.
     */
    private boolean isBind;
    /**
     * When non-empty, requestBind uses it as the token in place of the stored TOKEN preference.
     */
    private String WxIntoToken;


    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_inviter_detail);
        // Must follow setContentView so that ButterKnife finds the layout's ids.
        unbinder = ButterKnife.bind(this);
        dealData();
    }

    /**
     * A missing string extra leaves its field null, and a missing isBind defaults to false, which
     * selects the login path.
     */
    private void dealData() {
        handler = new Handler();
        mobile = getIntent().getStringExtra("mobile");
        sms_code = getIntent().getStringExtra("sms_code");
        invite_code = getIntent().getStringExtra("invite_code");
        countryCode = getIntent().getStringExtra("countryCode");
        isBind = getIntent().getBooleanExtra("isBind", false);
        WxIntoToken = getIntent().getStringExtra("WxIntoToken");
        requestInviterData();
    }

    /**
     * Sends invite_code to the server to fetch the inviter's nickname and avatar for the header.
     */
    private void requestInviterData() {
        LoginService.getInstance(this).getInviteInfo(invite_code, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {

            @Override
            public void success(final HashMap msg) {
                // The work is posted to the handler so the view and Glide calls run on the thread
                // that created it during onCreate.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A null or empty data map leaves the header views as laid out. A
                            // non-map value throws, and the catch below absorbs it.
                            HashMap map = (HashMap) msg.get("data");
                            if (map != null && map.size() > 0) {
                                // String.valueOf turns a missing key into the text "null" and does
                                // not skip it.
                                String name = String.valueOf(map.get("nickname"));
                                String headUrl = String.valueOf(map.get("avatar"));
                                tvName.setText(name);
                                tvDes.setText("邀请您加入" + AppUtils.getAppName(MyInviterDetailActivity.this));
                                // Decoded images are cached on disk and the memory cache stays
                                // enabled. The logo is shown for a null URL or a failed load. The
                                // image is sized to 200x200, and a 0.2 thumbnail shows a small
                                // preview first.
                                RequestOptions options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE).skipMemoryCache(false);
                                Glide.with(MyInviterDetailActivity.this).load(headUrl).apply(options).fallback(R.mipmap.logo).error(R.mipmap.logo).override(200, 200).thumbnail(0.2f).into(rivImg);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            }

            // A failed lookup does nothing, so the header keeps its layout defaults.
            @Override
            public void fail(HashMap msg) {

            }
        }, this));
    }



    /**
     * Checks the mobile number and SMS code from the intent before logging in, shows a toast and
     * stops at the first check that fails. The code is only checked for being non-empty.
     */
    private void checkUserInfoToast() {
        if (!PhoneUtil.isMobileNO(mobile)) {
            Toast.makeText(MyInviterDetailActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(sms_code)) {
            Toast.makeText(MyInviterDetailActivity.this, "验证码错误", Toast.LENGTH_SHORT).show();
            return;
        }

        //登陆
        LoginService.getInstance(this).myMobileLogin(mobile, sms_code, invite_code,countryCode, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap msg) {
                // Only a code whose string form is exactly "0" continues. Any other code ends the
                // callback with no message to the user.
                String codeData = String.valueOf(msg.get("code"));
                if ("0".equals(codeData)) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                HashMap map = (HashMap) msg.get("data");
                                // The whole data map is saved as JSON under USERINFO and selected
                                // fields are also saved under their own keys. A missing key is
                                // stored as the string "null".
                                SharedPreferencesUtils.put(MyInviterDetailActivity.this, "USERINFO", new Gson().toJson(map));
                                SharedPreferencesUtils.put(MyInviterDetailActivity.this, "TOKEN", String.valueOf(map.get("token")));
                                com.by.yuquan.base.HttpUitl.TOKEN = String.valueOf(map.get("token"));
                                SharedPreferencesUtils.put(MyInviterDetailActivity.this, "USERID", String.valueOf(map.get("uid")));
                                SharedPreferencesUtils.put(MyInviterDetailActivity.this, "MOBILE", String.valueOf(map.get("mobile")));
                                SharedPreferencesUtils.put(MyInviterDetailActivity.this, "REFERRER", String.valueOf(map.get("referrer")));
                                // A non-null result from isOneTab is handed to ActivityManager to
                                // open that tab; otherwise MainTabAcitivity is started.
                                LinkedTreeMap oneTab = BottonTabUtils.isOneTab();
                                if (oneTab != null) {
                                    ActivityManager.getInstance().startActivity(MyInviterDetailActivity.this, oneTab);

                                } else {
                                    Intent intent = new Intent(MyInviterDetailActivity.this, MainTabAcitivity.class);
                                    startActivity(intent);
                                }

                                // Wrapped separately so that a missing or non-list push_tags value
                                // cannot stop the finish call below.
                                try {
                                    ArrayList jpushTags = (ArrayList) map.get("push_tags");
                                    JpushLoginUtils.getInstance(MyInviterDetailActivity.this).setJpushTags(jpushTags);
                                } catch (Exception e) {
                                }

                                //用户登陆成功
                                MySelfService.getInstance(MyInviterDetailActivity.this).postInvitationData(new OnLoadListener<HashMap>() {
                                    @Override
                                    public void success(HashMap msg) {

                                    }

                                    @Override
                                    public void fail(HashMap msg) {
                                    }
                                });



                                // Runs after the next screen has been started, which removes this
                                // activity from the back stack on every successful login.
                                finish();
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

    }


    @OnClick({R.id.rl_go_next, R.id.tv_return})
    public void onViewClicked(View view) {
        // Both bound views share this handler, so the view id selects the action.
        switch (view.getId()) {
            case R.id.rl_go_next:
                // The bind path sends mobile and sms_code unchecked; only the login path goes
                // through the validation in checkUserInfoToast.
                if (isBind) {
                    requestBind(mobile, sms_code, invite_code);
                } else {
                    checkUserInfoToast();
                }

                break;
            case R.id.tv_return:
                finish();
                break;
        }
    }

    /**
     * 绑定信息
     *
     * @param mobile
     * @param sms_code
     * @param invite_code
     */
    public void requestBind(String mobile, String sms_code, String invite_code) {
        // WxIntoToken takes priority. Otherwise the stored TOKEN preference is read with "" as its
        // default, so a user with no saved token sends an empty token.
        String token = "";
        if (!TextUtils.isEmpty(WxIntoToken)) {
            token = WxIntoToken;
        } else {
            token = String.valueOf(SharedPreferencesUtils.get(MyInviterDetailActivity.this, "TOKEN", ""));
        }
        LoginService.getInstance(this).myBindMobile(token, mobile, sms_code, invite_code,countryCode, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap msg) {
                String codeData = String.valueOf(msg.get("code"));
                if ("0".equals(codeData)) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                //登陆成功
                                HashMap map = (HashMap) msg.get("data");
                                // Same saved keys as the login path, but here the push tags are
                                // registered before navigating.
                                SharedPreferencesUtils.put(MyInviterDetailActivity.this, "USERINFO", new Gson().toJson(map));
                                SharedPreferencesUtils.put(MyInviterDetailActivity.this, "TOKEN", String.valueOf(map.get("token")));
                                com.by.yuquan.base.HttpUitl.TOKEN = String.valueOf(map.get("token"));
                                SharedPreferencesUtils.put(MyInviterDetailActivity.this, "USERID", String.valueOf(map.get("uid")));
                                SharedPreferencesUtils.put(MyInviterDetailActivity.this, "MOBILE", String.valueOf(map.get("mobile")));
                                SharedPreferencesUtils.put(MyInviterDetailActivity.this, "REFERRER", String.valueOf(map.get("referrer")));
                                try {
                                    ArrayList jpushTags = (ArrayList) map.get("push_tags");
                                    JpushLoginUtils.getInstance(MyInviterDetailActivity.this).setJpushTags(jpushTags);
                                } catch (Exception e) {
                                }

                                // Either branch finishes, so this activity leaves the back stack.
                                LinkedTreeMap oneTab = BottonTabUtils.isOneTab();
                                if (oneTab != null) {
                                    ActivityManager.getInstance().startActivity(MyInviterDetailActivity.this, oneTab);
                                    finish();
                                } else {
                                    Intent intent = new Intent(MyInviterDetailActivity.this, MainTabAcitivity.class);
                                    startActivity(intent);
                                    finish();
                                }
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
        },MyInviterDetailActivity.this));


    }

    /**
     * Left empty because ButterKnife routes this screen's clicks to onViewClicked.
     */
    @Override
    public void onClick(View v) {

    }
}
