package com.by.yuquan.app.home.search;

import android.os.Bundle;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;

/** A platform's goods by category tabs (HomeTabLayoutSearchFragment) as a screen; extras type, name. */
public class HomeTabLayoutSearchActivity extends BaseActivity {
    public boolean isGrideGlobal = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_host_layout);
        switchFragment(R.id.host_content, new HomeTabLayoutSearchFragment()).commitNow();
    }
}
