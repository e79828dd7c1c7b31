/*
 * Hosts MaterialFragment1 alone in the shared page-host layout. The fragment is added only on
 * first creation, because after recreation the fragment manager restores the existing one.
 */
package com.by.yuquan.app.material;

import android.os.Bundle;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;

/** The /materials1 page on its own screen. */
public class MaterialFragment1Activity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pages_host_layout);
        if (savedInstanceState == null) {
            switchFragment(R.id.pages_host_content, new MaterialFragment1()).commitAllowingStateLoss();
        }
    }
}
