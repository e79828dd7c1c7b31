/*
 * Hosts the collection page: createFragment gives MyFragmentHostActivity a new
 * MyCollectionMainFragment on every call and keeps no reference to it.
 */
package com.by.yuquan.app.myselft.mycollection;

import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.myselft.MyFragmentHostActivity;

/** Shows MyCollectionMainFragment. */
public class MyCollectionMainActivity extends MyFragmentHostActivity {

    @Override
    protected BaseFragment createFragment() {
        return new MyCollectionMainFragment();
    }
}
