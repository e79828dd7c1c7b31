/*
 * Supplies 我的收藏 as the page title through the title() hook it overrides from MyPlainFragment.
 */
package com.by.yuquan.app.myselft.mycollection;

import com.by.yuquan.app.myselft.MyPlainFragment;

/** 我的收藏 */
public class MyCollectionMainFragment extends MyPlainFragment {

    @Override
    protected String title() {
        return "我的收藏";
    }
}
