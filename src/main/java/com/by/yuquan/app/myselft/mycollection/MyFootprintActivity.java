/*
 * Hosts the footprint page: createFragment gives MyFragmentHostActivity a new MyFootprintFragment
 * on every call and keeps no reference to it.
 */
package com.by.yuquan.app.myselft.mycollection;

import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.myselft.MyFragmentHostActivity;

/** Shows MyFootprintFragment. */
public class MyFootprintActivity extends MyFragmentHostActivity {

    @Override
    protected BaseFragment createFragment() {
        return new MyFootprintFragment();
    }
}
