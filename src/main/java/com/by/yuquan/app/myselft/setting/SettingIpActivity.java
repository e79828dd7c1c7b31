/*
 * Lets a user pick which server base address the app talks to: one of two fixed addresses, or a
 * custom one typed in, each chosen by a checkbox. The three checkboxes act as a radio group
 * through their listeners, and each one sets service_utl and IPSTATE. initView restores the last
 * choice from SharedPreferences. The submit button writes the chosen addresses into the Url
 * singleton and saves the choice for the next visit.
 */
package com.by.yuquan.app.myselft.setting;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;

public class SettingIpActivity extends BaseActivity {
    @BindView(R.id.zhengshi)
    public CheckBox zhengshi;
    @BindView(R.id.ceshi)
    public CheckBox ceshi;
    @BindView(R.id.zidingyi)
    public CheckBox zidingyi;
    @BindView(R.id.zidingyi_layout)
    public LinearLayout zidingyi_layout;
    @BindView(R.id.serviceUrl)
    public EditText serviceUrl;
    @BindView(R.id.h5Url)
    public EditText h5Url;
    /**
     * Starts from the Url singleton's current value, so if no checkbox ends up checked, submit
     * keeps the current base address.
     */
    private String service_utl = Url.getInstance().BASEURL;
    private String h5_url = Url.getInstance().BASE_HTML_URL;
    /**
     * The values 1, 2 and 3 mark zhengshi, ceshi and zidingyi. This is the value saved under
     * "ip_state".
     */
    private int IPSTATE = 2;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settingipactivity_layout);
        unbinder = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTitleName("服务IP设置");
        zhengshi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the checking side acts. Unchecking the other two fires their listeners with
                // false, which do nothing, so the listeners never loop.
                if (isChecked) {
                    service_utl = "http://api.prod.example";
                    zidingyi_layout.setVisibility(View.GONE);
                    IPSTATE = 1;
                    ceshi.setChecked(false);
                    zidingyi.setChecked(false);
                }
            }
        });
        ceshi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    service_utl = "http://api.test.example";
                    zidingyi_layout.setVisibility(View.GONE);
                    IPSTATE = 2;
                    zhengshi.setChecked(false);
                    zidingyi.setChecked(false);
                }
            }
        });
        zidingyi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    zidingyi_layout.setVisibility(View.VISIBLE);
                    // Loads the last saved custom address, falling back to the same value the
                    // ceshi box uses, and shows it for editing.
                    String zudingyi_url = String.valueOf(SharedPreferencesUtils.get(SettingIpActivity.this,"ip_zdy_url","http://api.test.example"));
                    serviceUrl.setText(zudingyi_url);
                    service_utl = zudingyi_url;
                    IPSTATE = 3;
                    zhengshi.setChecked(false);
                    ceshi.setChecked(false);
                }
            }
        });
        // The H5 address box is always filled from preferences, whichever checkbox is restored
        // below.
        String h5_url = String.valueOf(SharedPreferencesUtils.get(SettingIpActivity.this,"ip_h5_url","http://api.test.example/dist/#"));
        h5Url.setText(h5_url);
        // The restored state drives the boxes below. Checking one fires its listener, which sets
        // service_utl and IPSTATE again, so restoring 3 also reloads the custom address into
        // serviceUrl. A saved value outside 1 to 3 checks nothing.
        IPSTATE = (int)SharedPreferencesUtils.get(SettingIpActivity.this,"ip_state",2);
        switch(IPSTATE){
            case 2:
                zhengshi.setChecked(false);
                ceshi.setChecked(true);
                zidingyi.setChecked(false);
                break;
            case 1:
                zhengshi.setChecked(true);
                ceshi.setChecked(false);
                zidingyi.setChecked(false);
                break;
            case 3:
                zhengshi.setChecked(false);
                ceshi.setChecked(false);
                zidingyi.setChecked(true);
                break;
        }
    }

    @OnClick(R.id.submit)
    public void onSubmitClick(){
        // Returns at once when ClickUtils.isFastClick() reports false, so nothing is written for
        // that tap.
        if (!ClickUtils.isFastClick())
            return;
        // The H5 address always comes from its text box. The service address comes from the chosen
        // box unless the custom one is active.
        Url.getInstance().BASEURL = service_utl;
        Url.getInstance().BASE_HTML_URL = ""+h5Url.getText();
        SharedPreferencesUtils.put(SettingIpActivity.this,"ip_state",IPSTATE);
        SharedPreferencesUtils.put(SettingIpActivity.this,"ip_h5_url",Url.getInstance().BASE_HTML_URL);
        // For the custom choice, the typed text replaces service_utl, so edits made after checking
        // zidingyi are used and saved as the new custom address.
        if(IPSTATE == 3){
            Url.getInstance().BASEURL = ""+serviceUrl.getText();
            SharedPreferencesUtils.put(SettingIpActivity.this,"ip_zdy_url",Url.getInstance().BASEURL);
        }
        // Called only after both base addresses have been assigned, so it sees the updated values.
        Url.getInstance().setAttributeValue();
        Toast.makeText(SettingIpActivity.this,"修改成功",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {

    }
}
