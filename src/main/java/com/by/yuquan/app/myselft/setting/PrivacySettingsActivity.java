/*
 * Shows two privacy switches and keeps them in step with the server. On create, it fetches the
 * current settings and sets each switch from the returned data map. A tap reads the switch's state
 * and sends it to the server; if the reply code is not "0", the switch and its flag are flipped
 * back. Server values and switch states are inverted: a stored "1" leaves the switch unchecked,
 * and a checked switch is sent as false. All UI updates are posted through handler, so initView
 * must run before any request starts.
 */
package com.by.yuquan.app.myselft.setting;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.HashMap;

/**
 * 隐私设置
 */

public class PrivacySettingsActivity extends BaseActivity {


    @BindView(R.id.sb_ios_grxxyc)
    SwitchButton sbIosGrxxyc;
    @BindView(R.id.sb_ios_ddyc)
    SwitchButton sbIosDdyc;
    /**
     * Created in initView. Both callbacks post to it, so no request may start before it exists.
     */
    private Handler handler;
    /**
     * Mirrors each switch's checked state and is used to restore the previous state when a save is
     * rejected.
     */
    private boolean orderIsTrue;
    private boolean userIsTrue;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_settings);
        unbinder = ButterKnife.bind(this);
        initView();
        dealData();
    }

    private void initView() {
        setTitleName("隐私设置");
        handler = new Handler();
    }

    private void dealData() {
        requestResult();
    }


    private void requestResult() {
        MySelfService.getInstance(this).getPrivacySettings(
                new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
                    @Override
                    public void success(final HashMap msg) {
                        // Posted through handler so the switches are changed on the looper handler
                        // was created on, which is the one onCreate runs on.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (msg != null && msg.size() > 0) {
                                        // A missing "data" entry makes the next lookup throw. The
                                        // catch below swallows that, so the switches keep their
                                        // layout defaults.
                                        HashMap dataMsg = (HashMap) msg.get("data");
                                        // String.valueOf turns an absent key into "null", which is
                                        // not equal to "1" and therefore checks the switch.
                                        String if_show_user = String.valueOf(dataMsg.get("if_show_user")) ;
                                        String if_show_order = String.valueOf(dataMsg.get("if_show_order")) ;
                                        // Example: if_show_user "1" gives userIsTrue false and an
                                        // unchecked switch, while "0" gives a checked switch.
                                        userIsTrue = !if_show_user.equals("1");
                                        sbIosGrxxyc.setChecked(userIsTrue);
                                        orderIsTrue = !if_show_order.equals("1");
                                        sbIosDdyc.setChecked(orderIsTrue);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }

                    @Override
                    public void fail(HashMap msg) {

                    }
                },this));
    }
    /**
     * type selects which switch a failed save rolls back: "user" for sbIosGrxxyc, anything else
     * for sbIosDdyc.
     */
    private void requestSetResult(final String type,boolean is_on) {
        MySelfService.getInstance(this).setPrivacySettings( type,is_on,
                new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
                    @Override
                    public void success(final HashMap msg) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // A null or empty reply is neither confirmed nor rolled back, so
                                // the switch stays as the user set it.
                                if (msg != null && msg.size() > 0) {
                                    String code = String.valueOf(msg.get("code"));
                                    // Any code other than "0" counts as failure, including a
                                    // missing code, which reads as "null".
                                    if (TextUtils.isEmpty(code) || !"0".equals(code)) {

                                        ToastUtils.showCenter(PrivacySettingsActivity.this, "设置失败,请重试");
                                        // Rollback example: a tap checks the user switch, so
                                        // userIsTrue is true and false is sent. On a failed code,
                                        // userIsTrue flips back to false and the switch is
                                        // unchecked again.
                                        if(type.equals("user")){
                                            userIsTrue = !userIsTrue;
                                            sbIosGrxxyc.setChecked(userIsTrue);
                                        }else{
                                            orderIsTrue = !orderIsTrue;
                                            sbIosDdyc.setChecked(orderIsTrue);
                                        }
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void fail(HashMap msg) {
                        success(msg);// a refused code arrives here: switch back
                    }
                },this));
    }


    /**
     * Reads the switch state at click time into its flag and sends the inverse, matching the
     * inversion applied when loading.
     */
    @OnClick({R.id.sb_ios_grxxyc, R.id.sb_ios_ddyc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sb_ios_grxxyc:
                userIsTrue = sbIosGrxxyc.isChecked();
                requestSetResult("user",!userIsTrue);
                break;
            case R.id.sb_ios_ddyc:
                orderIsTrue = sbIosDdyc.isChecked();
                requestSetResult("order",!orderIsTrue);
                break;
        }
    }


    @Override
    public void onClick(View v) {

    }
}
