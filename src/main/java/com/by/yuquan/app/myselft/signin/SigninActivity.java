/*
 * Supplies a new SigninFragment to the MyFragmentHostActivity base through its createFragment
 * hook.
 */
package com.by.yuquan.app.myselft.signin;

import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.myselft.MyFragmentHostActivity;

/** Shows SigninFragment. */
public class SigninActivity extends MyFragmentHostActivity {

    @Override
    protected BaseFragment createFragment() {
        return new SigninFragment();
    }
}
