/*
 * Supplies AboutFragment as the one page the shared host screen places in its content area.
 */
package com.by.yuquan.app.myselft;

import com.by.yuquan.app.base.BaseFragment;

/** Shows AboutFragment. */
public class AboutActivity extends MyFragmentHostActivity {

    @Override
    protected BaseFragment createFragment() {
        return new AboutFragment();
    }
}
