package com.by.yuquan.app.myselft;

import android.os.Bundle;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.BaseFragment;

/** A screen that shows one page (XActivity shows XFragment); the page's title bar back key closes it. */
public abstract class MyFragmentHostActivity extends BaseActivity {

    protected abstract BaseFragment createFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myhost_activity_layout);
        switchFragment(R.id.myhost_content, createFragment()).commitNow();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // the page's views, with its title bar, exist from onStart on
        onContentChanged();
    }
}
