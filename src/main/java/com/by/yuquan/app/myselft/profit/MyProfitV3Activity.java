/*
 * MyFragmentHostActivity commits this page into its content area during onCreate.
 */
package com.by.yuquan.app.myselft.profit;

import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.myselft.MyFragmentHostActivity;

/** Shows MyProfitV3Fragment. */
public class MyProfitV3Activity extends MyFragmentHostActivity {

    @Override
    protected BaseFragment createFragment() {
        // Each onCreate gets a new page instance.
        return new MyProfitV3Fragment();
    }
}
