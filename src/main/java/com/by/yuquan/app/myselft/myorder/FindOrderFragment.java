/*
 * Supplies 订单查询 as the page title through the title() hook it overrides from MyPlainFragment.
 */
package com.by.yuquan.app.myselft.myorder;

import com.by.yuquan.app.myselft.MyPlainFragment;

/** 订单查询 */
public class FindOrderFragment extends MyPlainFragment {

    @Override
    protected String title() {
        return "订单查询";
    }
}
