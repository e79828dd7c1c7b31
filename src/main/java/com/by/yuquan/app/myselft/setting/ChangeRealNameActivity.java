/*
 * Edits the user's real name. onCreate loads the cached USERINFO JSON, and initView fills the name
 * field and shows the clear control only while there is text. A handler is created after initView.
 * Submit sends only the trimmed name through MySelfService.changeUserInfo; on success the handler
 * shows a toast, writes the name back into the cached USERINFO and finishes. finish always returns
 * result code 3 with a "realname" extra, which stays empty unless a save succeeded.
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

public class ChangeRealNameActivity extends BaseActivity {
    @BindView(R.id.clearEdit)
    public LinearLayout clearEdit;
    @BindView(R.id.userRealName)
    public EditText userRealName;

    /**
     * The parsed cache. It is updated and written back to preferences after a successful save.
     */
    private JsonObject USERINFO=null;//用户数据
    private Handler handler;
    /**
     * Value returned to the caller in finish; it stays "" unless the success path sets it.
     */
    private String backRealName="";

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.changerealnameactivity_layout);
        unbinder= ButterKnife.bind(this);
        String USERINFOS=String.valueOf(SharedPreferencesUtils.get(this, "USERINFO",""));
        try {
            USERINFO=new Gson().fromJson(USERINFOS,JsonObject.class);
        }catch (Exception e){
            // Invalid JSON returns before both initView and the handler are set up.
            return;
        }
        // No user stored: Gson gives null for the empty default, which returns the same way.
        if (USERINFO == null) return;
        initView();
        // The callback ignores msg.what, so any message runs the success steps.
        handler=new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                ToastUtils.showCenter(ChangeRealNameActivity.this,"修改成功");
                //更新USERINFO对象 ;
                USERINFO.remove("realname");
                USERINFO.addProperty("realname",userRealName.getText().toString().trim());
                //更新USERINFO
                SharedPreferencesUtils.put(ChangeRealNameActivity.this,"USERINFO", new Gson().toJson(USERINFO));
                backRealName=userRealName.getText().toString().trim();
                finish();
                return false;
            }
        });
    }


    @Override
    public void onClick(View v) {
    }

    private void initView() {
        setTitleName("真实姓名");
        //把真实姓名放到填写界面
        String realname=String.valueOf(USERINFO.get("realname")).replaceAll("\"","");
        if(TextUtils.isEmpty(realname)||"null".equals(realname)){
            userRealName.setText("");
        }else{
            userRealName.setText(realname);
        }
        userRealName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear control is visible only while the field has text.
                if (s.length() > 0){
                    clearEdit.setVisibility(View.VISIBLE);
                }else{
                    clearEdit.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }
    @OnClick(R.id.clearEdit)
    public void clearEdit(){
        // Setting empty text fires onTextChanged, which hides the clear control.
        userRealName.setText("");
    }
    @OnClick(R.id.submit)
    public void submit(){
        String realName = userRealName.getText().toString().trim();
        // Only the real name is filled in; the other five arguments are passed as "". fail is
        // empty, so the screen stays open on failure.
        MySelfService.getInstance(this).changeUserInfo("","",realName,"","","",new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                // What is 0 here, but the handler does not check it.
                handler.sendEmptyMessage(0);
            }

            @Override
            public void fail(HashMap map) {

            }
        },this));
    }
    /**
     * Every close path goes through here, including the one after a save, so the caller always
     * receives code 3.
     */
    @Override
    public void finish() {
        Intent data = new Intent();
        data.putExtra("realname",backRealName);
        setResult(3,data);
        super.finish();
    }
}
