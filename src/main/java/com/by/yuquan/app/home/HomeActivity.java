package com.by.yuquan.app.home;

import android.os.Bundle;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;

/** The home page (HomeFrament) as a screen of its own, for a /home link outside the tabs. */
public class HomeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_host_layout);
        switchFragment(R.id.host_content, new HomeFrament()).commitNow();
    }
}
