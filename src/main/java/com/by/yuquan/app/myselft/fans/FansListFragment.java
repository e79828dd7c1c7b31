/*
 * Supplies 粉丝列表 as the page title through the title() hook it overrides from MyPlainFragment.
 */
package com.by.yuquan.app.myselft.fans;

import com.by.yuquan.app.myselft.MyPlainFragment;

/** 粉丝列表 */
public class FansListFragment extends MyPlainFragment {

    @Override
    protected String title() {
        return "粉丝列表";
    }
}
