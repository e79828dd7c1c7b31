/*
 * Hosts the points account page, ExtractCashFragment, as the only page in the shared fragment host
 * screen.
 */
package com.by.yuquan.app.myselft.extract.jifenbao;

import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.myselft.MyFragmentHostActivity;

/** Shows ExtractCashFragment. */
public class MyIntegralActivity extends MyFragmentHostActivity {

    @Override
    protected BaseFragment createFragment() {
        return new ExtractCashFragment();
    }
}
