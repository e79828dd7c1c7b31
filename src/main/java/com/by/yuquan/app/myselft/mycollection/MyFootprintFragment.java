/*
 * Supplies 我的足迹 as the page title through the title() hook it overrides from MyPlainFragment.
 */
package com.by.yuquan.app.myselft.mycollection;

import com.by.yuquan.app.myselft.MyPlainFragment;

/** 我的足迹 */
public class MyFootprintFragment extends MyPlainFragment {

    @Override
    protected String title() {
        return "我的足迹";
    }
}
