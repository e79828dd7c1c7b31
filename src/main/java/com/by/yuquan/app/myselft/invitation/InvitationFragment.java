/*
 * Supplies 邀请好友 as the page title through the title() hook it overrides from MyPlainFragment.
 */
package com.by.yuquan.app.myselft.invitation;

import com.by.yuquan.app.myselft.MyPlainFragment;

/** 邀请好友 */
public class InvitationFragment extends MyPlainFragment {

    @Override
    protected String title() {
        return "邀请好友";
    }
}
