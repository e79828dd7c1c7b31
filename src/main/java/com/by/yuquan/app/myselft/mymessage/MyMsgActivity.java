/*
 * Hosts the message page: createFragment gives MyFragmentHostActivity a new MyMsgFragment on every
 * call and keeps no reference to it.
 */
package com.by.yuquan.app.myselft.mymessage;

import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.myselft.MyFragmentHostActivity;

/** Shows MyMsgFragment. */
public class MyMsgActivity extends MyFragmentHostActivity {

    @Override
    protected BaseFragment createFragment() {
        return new MyMsgFragment();
    }
}
