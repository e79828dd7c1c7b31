package com.by.yuquan.app.myselft.myorder;

import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.myselft.MyFragmentHostActivity;

import java.util.ArrayList;
import java.util.HashMap;

/** 我的订单: shows MyOrderMainFragment. ORDER_TYPES are the platforms to filter by (id, name), ORDER_TYPE_INTO the one picked. */
public class MyOrderMainActivity extends MyFragmentHostActivity {
    public static ArrayList<HashMap> ORDER_TYPES;
    public static String ORDER_TYPE_INTO = "";

    @Override
    protected BaseFragment createFragment() {
        return new MyOrderMainFragment();
    }
}
