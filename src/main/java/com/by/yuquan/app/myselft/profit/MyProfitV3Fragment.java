/*
 * A MyPlainFragment page whose only own behaviour is its title text.
 */
package com.by.yuquan.app.myselft.profit;

import com.by.yuquan.app.myselft.MyPlainFragment;

/** 我的收益 */
public class MyProfitV3Fragment extends MyPlainFragment {

    @Override
    protected String title() {
        return "我的收益";
    }
}
