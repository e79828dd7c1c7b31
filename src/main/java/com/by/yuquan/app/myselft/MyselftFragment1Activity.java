/*
 * Puts MyselftFragment1 into the page-host layout as a standalone screen. The fragment is added
 * only when there is no saved state, since a recreated activity already has it back.
 */
package com.by.yuquan.app.myselft;

import android.os.Bundle;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;

/** The /my page on its own screen. */
public class MyselftFragment1Activity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pages_host_layout);
        if (savedInstanceState == null) {
            switchFragment(R.id.pages_host_content, new MyselftFragment1()).commitAllowingStateLoss();
        }
    }
}
