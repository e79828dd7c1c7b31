/*
 * Collects an invitation code after sign-up and finishes account binding with it. onCreate binds
 * the views and reads the intent extras. When the iscode extra is "0", it also shows a right-hand
 * action that goes on without a code. The scan icon asks for camera permission and opens a QR
 * scanner; InvitecodeView turns the scan result into text for the code field, and the next button
 * reads that field. Depending on the islogin extra, each path ends either in bindPhone or in
 * JpushLoginUtils.oneLoginJpush. bindPhone calls LoginService, stores the returned user data in
 * shared preferences and opens the main screen.
 */
package com.by.yuquan.app.login;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.base.zxing.android.CaptureActivity;
import com.by.yuquan.app.component.util.BottonTabUtils;
import com.by.yuquan.app.jpush.JpushLoginUtils;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.app.view.InvitecodeView;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.HashMap;

public class BindCodeActivity extends BaseActivity {

    @BindView(R.id.right_text_layout)
    LinearLayout right_text_layout;
    @BindView(R.id.right_text)
    TextView right_text;
    /**
     * Read from the intent in initView. Only the exact value "0" turns on the skip action; any
     * other value, or null, leaves it hidden.
     */
    private String iscode = "";
    /**
     * These three extras are passed on unchanged to JpushLoginUtils or bindPhone. Each is null
     * when the launching intent omits it.
     */
    private String jpushtoken = "";
    private String mobile = "";
    private String phonetoken = "";

    @BindView(R.id.et_invitation_code)
    EditText etInvitationCode;
    @BindView(R.id.iv_scan)
    ImageView iv_scan;
    /**
     * Created in onCreate and placed in invitecodeview_layout. onActivityResult also uses it to
     * turn scanned text into an invitation code.
     */
    private InvitecodeView invitecodeView;
    @BindView(R.id.invitecodeview_layout)
    LinearLayout invitecodeview_layout;

    /**
     * Used both as the camera permission request code and as the request code for the scanner
     * activity. onActivityResult acts only on this value.
     */
    private final int REQUEST_CODE_SCAN = 1;
    private final int REQUEST_CODE_REGION = 2;
    /**
     * Extra key read from the scanner's result intent to get the decoded text.
     */
    private final String DECODED_CONTENT_KEY = "codedContent";
    private final String DECODED_BITMAP_KEY = "codedBitmap";
    /**
     * Taken from the "islogin" extra and false when it is absent. When true, both the skip and
     * submit paths call bindPhone with the WxIntoToken extra. When false, they call oneLoginJpush.
     */
    private boolean islogin = false;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bindcodeactivity_layout);
        // ButterKnife fills the view fields here. invitecodeview_layout must therefore be bound
        // before InvitecodeView can be added to it.
        unbinder = ButterKnife.bind(this);
        invitecodeView = new InvitecodeView(this);
        invitecodeview_layout.addView(invitecodeView);
        // This Handler is created on the main thread. bindPhone's success callback posts its
        // preference writes and navigation through it, so that work runs on this thread.
        handler = new Handler();
        islogin = getIntent().getBooleanExtra("islogin", false);
        // Passes this activity to the shared JpushLoginUtils instance before initView sets up the
        // clicks that call it.
        JpushLoginUtils.getInstance(this).resetContext(this);
        initView();
    }

    /**
     * Assigned in onCreate. bindPhone needs it to be non-null when the network callback arrives.
     */
    private Handler handler;

    /**
     * Reads the remaining extras. Only when iscode equals "0" does it show the right-hand text as
     * a skip action. Writing "0".equals(iscode) means a null iscode does not throw.
     */
    private void initView() {
        jpushtoken = getIntent().getStringExtra("jpushtoken");
        mobile = getIntent().getStringExtra("mobile");
        phonetoken = getIntent().getStringExtra("phonetoken");
        iscode = getIntent().getStringExtra("iscode");
        if ("0".equals(iscode)) {
            right_text.setText("跳过");
            right_text.setTextColor(ContextCompat.getColor(this, R.color.color_ff666666));
            right_text.setVisibility(View.VISIBLE);
            right_text_layout.setVisibility(View.VISIBLE);
            // The skip action sends an empty invitation code down the same paths as submit:
            // bindPhone and oneLoginJpush get "" as the code.
            right_text.setOnClickListener(v -> {
                if (islogin) {
                    //微信第一次登录获取手机号，绑定手机号、邀请码等
                    bindPhone(getIntent().getStringExtra("WxIntoToken"), mobile, "", phonetoken);
                } else {
                    JpushLoginUtils.getInstance(BindCodeActivity.this).oneLoginJpush(jpushtoken, "", "register", mobile);
                }
            });
        }
        setTitleName("");
    }

    /**
     * Both views reach this method through the debouncing listeners set up in
     * BindCodeActivity_ViewBinding.
     */
    @OnClick({R.id.rl_go_next, R.id.iv_scan})
    public void onSubmitClick(View view) {
        switch (view.getId()) {
            case R.id.iv_scan:
                // Scanning starts at once only if camera permission is already granted. Otherwise
                // a permission request goes out with REQUEST_CODE_SCAN, and
                // onRequestPermissionsResult calls goScan once it is granted.
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // 申请一个（或多个）权限，并提供用于回调返回的获取码（用户定义）
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_SCAN);
                } else {
                    goScan();
                }
                break;
            case R.id.rl_go_next:
                //获取邀请码
                String inviteCode = String.valueOf(etInvitationCode.getText());
                if (!TextUtils.isEmpty(inviteCode)) {
                    if (islogin) {
                        //微信第一次登录获取手机号，绑定手机号、邀请码等
                        bindPhone(getIntent().getStringExtra("WxIntoToken"), mobile, inviteCode.trim(), phonetoken);
                    } else {
                        JpushLoginUtils.getInstance(this).oneLoginJpush(jpushtoken, inviteCode.trim(), "register", mobile);
                    }
                } else {
                    ToastUtils.showCenter(BindCodeActivity.this, "邀请码不能为空");
                }
                break;
        }
    }

    /**
     * A null token or mobile shows a failure toast and no request is made. On success, the
     * response's "data" map is saved and the next screen is opened. The fail callback has an empty
     * body, so the user stays on this screen.
     */
    private void bindPhone(String token, String mobile, String code, String phonetoken) {
        if (token == null || mobile == null) {
            ToastUtils.showCenter(this, "绑定失败");
            return;
        }
        LoginService.getInstance(this).bindMobileJpush(token, mobile, code, phonetoken, new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A missing or non-map "data" value throws here. The outer catch
                            // absorbs it, so nothing is stored and no navigation happens.
                            HashMap data = (HashMap) map.get("data");
                            // String.valueOf turns an absent key into the text "null". That text
                            // is what gets stored for a missing token, uid, mobile or referrer.
                            String referrer = String.valueOf(data.get("referrer"));
                            SharedPreferencesUtils.put(BindCodeActivity.this, "USERINFO", new Gson().toJson(data));
                            SharedPreferencesUtils.put(BindCodeActivity.this, "TOKEN", String.valueOf(data.get("token")));
                            com.by.yuquan.base.HttpUitl.TOKEN = String.valueOf(data.get("token"));
                            SharedPreferencesUtils.put(BindCodeActivity.this, "USERID", String.valueOf(data.get("uid")));
                            SharedPreferencesUtils.put(BindCodeActivity.this, "MOBILE", String.valueOf(data.get("mobile")));
                            SharedPreferencesUtils.put(BindCodeActivity.this, "REFERRER", referrer);
                            try {
                                // biz_id is applied only when it is non-empty and not "null". For
                                // example, "12" sets BIZID to 12 and refreshes the Url attributes.
                                // A non-numeric value throws inside this inner try and is ignored.
                                String bizId = String.valueOf(data.get("biz_id"));
                                if (!TextUtils.isEmpty(bizId) && !"null".equals(bizId)) {
                                    Url.getInstance().BIZID = Integer.valueOf(bizId);
                                    Url.getInstance().setAttributeValue();
                                }
                            } catch (Exception e) {
                            }
                            try {
                                // If the cast fails or setJpushTags throws, the inner catch
                                // swallows the error so the login still completes.
                                ArrayList jpushTags = (ArrayList) data.get("push_tags");
                                JpushLoginUtils.getInstance(BindCodeActivity.this).setJpushTags(jpushTags);
                            } catch (Exception e) {
                            }
                            // If BottonTabUtils.isOneTab returns a non-null map, ActivityManager
                            // uses it to open the target. Otherwise MainTabAcitivity is started.
                            // This activity is not finished in either case.
                            LinkedTreeMap oneTab = BottonTabUtils.isOneTab();
                            if (oneTab != null) {
                                ActivityManager.getInstance().startActivity(BindCodeActivity.this, oneTab);
                            } else {
                                Intent intent = new Intent(BindCodeActivity.this, MainTabAcitivity.class);
                                startActivity(intent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void fail(HashMap map) {
            }
        });
    }

    /**
     * Opens CaptureActivity for a result, so onActivityResult receives the decoded content under
     * REQUEST_CODE_SCAN.
     */
    private void goScan() {
        Intent intent = new Intent(BindCodeActivity.this, CaptureActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_SCAN && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            goScan();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan with a non-null intent is handled. A cancelled scan leaves the
        // field as it was.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK) {
            if (data != null) {
                try {
                    // The field is cleared before the lookup. A failed lookup therefore leaves it
                    // empty instead of keeping the previous code.
                    etInvitationCode.setText("");
                    final String content = data.getStringExtra(DECODED_CONTENT_KEY);
                    if (!TextUtils.isEmpty(content)) {
                        // InvitecodeView resolves the scanned text into the code shown in the
                        // field. An empty or "null" result shows a failure toast instead.
                        invitecodeView.getLongUrlFormShort(content, new InvitecodeView.OnUrlChangedLister() {
                            @Override
                            public void onChanged(String url) {
                                if (TextUtils.isEmpty(url) || "null".equals(url)) {
                                    Toast.makeText(BindCodeActivity.this, "获取邀请码失败", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                etInvitationCode.setText(url);
                            }
                        });

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Overridden with an empty body. This screen's clicks go through onSubmitClick and the skip
     * lambda.
     */
    @Override
    public void onClick(View v) {

    }
}
