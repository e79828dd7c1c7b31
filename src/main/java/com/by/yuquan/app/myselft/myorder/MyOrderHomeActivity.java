package com.by.yuquan.app.myselft.myorder;

import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.myselft.MyFragmentHostActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** 我的订单: the order-type menu when the link brings one (extra obj: [{type, url, text}]), else my orders. */
public class MyOrderHomeActivity extends MyFragmentHostActivity {

    @Override
    protected BaseFragment createFragment() {
        Object menu = getIntent().getSerializableExtra("obj");
        if (menu instanceof ArrayList && !((ArrayList) menu).isEmpty()) {
            // the link's items are LinkedTreeMaps; the menu reads HashMaps
            ArrayList<HashMap> items = new ArrayList<>();
            for (Object item : (ArrayList) menu) items.add(new HashMap((Map) item));
            return new MyOrderMenuFragment(items);
        }
        return new MyOrderHomeFragment();
    }
}
