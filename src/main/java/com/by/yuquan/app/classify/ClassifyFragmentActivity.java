/*
 * Puts the classify page on a screen of its own by placing a ClassifyFragment in the
 * pages_host_content container of the shared host layout.
 */
package com.by.yuquan.app.classify;

import android.os.Bundle;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;

/** The /newIndex page on its own screen. */
public class ClassifyFragmentActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pages_host_layout);
        // The fragment is added only on first creation, because after a recreation the fragment
        // manager restores the fragment it already had.
        if (savedInstanceState == null) {
            switchFragment(R.id.pages_host_content, new ClassifyFragment()).commitAllowingStateLoss();
        }
    }
}
