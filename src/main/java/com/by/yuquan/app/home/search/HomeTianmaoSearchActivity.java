package com.by.yuquan.app.home.search;

import android.os.Bundle;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;

/** The Tmall goods page (HomeTianmaoSearchFragment) as a screen; extras type, key, name. */
public class HomeTianmaoSearchActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_host_layout);
        switchFragment(R.id.host_content, new HomeTianmaoSearchFragment()).commitNow();
    }
}
