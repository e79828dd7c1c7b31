package com.by.yuquan.app.home;

import android.os.Bundle;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;

/** The "精选" page (GoodGoodsFragment) as a screen (extra name = the link's label). */
public class GoodGoodsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_host_layout);
        switchFragment(R.id.host_content, new GoodGoodsFragment()).commitNow();
    }
}
