/*
 * Hosts a SuperSearchFragment in its own activity, using the shared pages host layout.
 */
package com.by.yuquan.app.superSearch;

import android.os.Bundle;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;

/** The /super page on its own screen. */
public class SuperSearchFragmentActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pages_host_layout);
        // Adds the fragment only on first creation; after recreation the restored fragment is
        // already there, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            switchFragment(R.id.pages_host_content, new SuperSearchFragment()).commitAllowingStateLoss();
        }
    }
}
