/*
 * Supplies 消息 as the page title through the title() hook it overrides from MyPlainFragment.
 */
package com.by.yuquan.app.myselft.mymessage;

import com.by.yuquan.app.myselft.MyPlainFragment;

/** 消息 */
public class MyMsgFragment extends MyPlainFragment {

    @Override
    protected String title() {
        return "消息";
    }
}
