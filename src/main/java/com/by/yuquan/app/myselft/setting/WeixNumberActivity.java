/*
 * Lets the user edit the wx_number entry of the USERINFO JSON kept in shared preferences. initView
 * reads that JSON, pre-fills the text field and shows or hides the clear button as text changes.
 * submit sends the value through MySelfService. On success the handler rewrites and saves the
 * JSON, then finishes. finish always returns result code 2 carrying the saved value, or an empty
 * string when nothing was saved.
 */
package com.by.yuquan.app.myselft.setting;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;

/**
 * 修改微信号
 */
public class WeixNumberActivity extends BaseActivity {
    @BindView(R.id.weixNumber)
    public EditText weixNumber;
    @BindView(R.id.clearEdit)
    public LinearLayout clearEdit;
    private JsonObject USERINFO;
    private Handler handler;
    /**
     * Stays empty until the success message is handled; finish returns whatever it holds at that
     * moment.
     */
    private String backWeiXinNumber="";

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weixnumberactivity_layout);
        // ButterKnife.bind fills the annotated fields through WeixNumberActivity_ViewBinding, so
        // initView, which uses weixNumber and clearEdit, must come after it.
        unbinder = ButterKnife.bind(this);
        initView();
        // Created on the main thread, so the success callback's message is handled there; its obj
        // is the number that was sent.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                ToastUtils.showCenter(WeixNumberActivity.this, "微信号修改成功");
                // Remove then add replaces the key. The number sent is saved back as JSON and
                // copied to backWeiXinNumber before finish reads it.
                USERINFO.remove("wx_number");
                USERINFO.addProperty("wx_number", (String) msg.obj);
                SharedPreferencesUtils.put(WeixNumberActivity.this, "USERINFO", new Gson().toJson(USERINFO));
                backWeiXinNumber=(String) msg.obj;
                finish();
                return false;
            }
        });
    }

    private void initView() {
        // Appending an empty string turns whatever the preference lookup returns into a String.
        String userInfoJson = SharedPreferencesUtils.get(this, "USERINFO", "") + "";
        try {
            USERINFO = new Gson().fromJson(userInfoJson, JsonObject.class);
        } catch (Exception e) {
            // If parsing throws, the title, pre-fill and text watcher are all skipped.
            return;
        }
        // No user stored: Gson gives null for the empty default, which is skipped the same way.
        if (USERINFO == null) return;
        setTitleName("微信号");
        // A JsonElement's string form keeps JSON quotes: a stored abc123 comes out wrapped in
        // quote marks, which the next line strips. A missing key yields the text null, which is
        // skipped below.
        String wxNumber = USERINFO.get("wx_number") + "";
        wxNumber = wxNumber.replace("\"", "");
        if (!"null".equals(wxNumber)) {
            weixNumber.setText(wxNumber);
        }
        // Attached after the pre-fill, so that setText does not change clearEdit's visibility.
        weixNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (charSequence.length() > 0) {
                    clearEdit.setVisibility(View.VISIBLE);
                } else {
                    clearEdit.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick(R.id.clearEdit)
    public void clearEdit() {
        weixNumber.setText("");
    }

    @OnClick(R.id.submit)
    public void submit() {
        String weixNumber_str = weixNumber.getText().toString().trim();
        // The trimmed text is checked, sent, and saved by the handler once the reply comes.
        if (TextUtils.isEmpty(weixNumber_str)) {
            Toast.makeText(this, "微信号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the sixth argument carries the new value, and the other five are empty strings. A
        // failure response leaves the screen as it is.
        MySelfService.getInstance(this).changeUserInfo("", "", "", "", "", weixNumber_str, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap response) {
                handler.sendMessage(handler.obtainMessage(0, weixNumber_str));
            }

            @Override
            public void fail(HashMap response) {

            }
        }, this));
    }

    @Override
    public void onClick(View v) {

    }
    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("wx_number", backWeiXinNumber);
        // Runs on every finish, including leaving without saving, so the caller receives code 2
        // either way, with an empty wx_number when no save succeeded; setResult has to come before
        // super.finish for the result to be delivered.
        setResult(2, intent);
        super.finish();
    }
}
