/*
 * Supplies CustomerServiceFragment as the single page placed in the shared host screen's content
 * area.
 */
package com.by.yuquan.app.myselft;

import com.by.yuquan.app.base.BaseFragment;

/** Shows CustomerServiceFragment. */
public class CustomerServiceActivity extends MyFragmentHostActivity {

    @Override
    protected BaseFragment createFragment() {
        return new CustomerServiceFragment();
    }
}
