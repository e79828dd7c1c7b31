package com.by.yuquan.app.home.search;

import android.os.Bundle;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;

/** A category or list page (HomeSearchFragment) as a screen; extras type, key, name, cid, CenterTitle. */
public class HomeSearchActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_host_layout);
        switchFragment(R.id.host_content, new HomeSearchFragment()).commitNow();
    }
}
