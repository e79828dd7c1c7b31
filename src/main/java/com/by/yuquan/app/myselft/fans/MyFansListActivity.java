/*
 * Hosts the fan list: createFragment gives MyFragmentHostActivity a new FansListFragment on every
 * call and keeps no reference to it.
 */
package com.by.yuquan.app.myselft.fans;

import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.myselft.MyFragmentHostActivity;

/** Shows FansListFragment. */
public class MyFansListActivity extends MyFragmentHostActivity {

    @Override
    protected BaseFragment createFragment() {
        return new FansListFragment();
    }
}
