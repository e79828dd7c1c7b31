/*
 * Hosts order lookup: createFragment gives MyFragmentHostActivity a new FindOrderFragment on every
 * call and keeps no reference to it.
 */
package com.by.yuquan.app.myselft.myorder;

import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.myselft.MyFragmentHostActivity;

/** Shows FindOrderFragment. */
public class FindOrderActivity extends MyFragmentHostActivity {

    @Override
    protected BaseFragment createFragment() {
        return new FindOrderFragment();
    }
}
