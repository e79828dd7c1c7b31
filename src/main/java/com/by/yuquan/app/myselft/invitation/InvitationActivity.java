/*
 * Hosts the invite page: createFragment gives MyFragmentHostActivity a new InvitationFragment on
 * every call and keeps no reference to it.
 */
package com.by.yuquan.app.myselft.invitation;

import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.myselft.MyFragmentHostActivity;

/** Shows InvitationFragment. */
public class InvitationActivity extends MyFragmentHostActivity {

    @Override
    protected BaseFragment createFragment() {
        return new InvitationFragment();
    }
}
