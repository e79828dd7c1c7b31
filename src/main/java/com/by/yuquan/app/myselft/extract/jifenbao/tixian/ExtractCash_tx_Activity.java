/*
 * Hosts the withdrawal page, ExtractCash_tx_Fragment, as the only page in the shared fragment host
 * screen, which takes its title from that page.
 */
package com.by.yuquan.app.myselft.extract.jifenbao.tixian;

import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.myselft.MyFragmentHostActivity;

/** Shows ExtractCash_tx_Fragment. */
public class ExtractCash_tx_Activity extends MyFragmentHostActivity {

    @Override
    protected BaseFragment createFragment() {
        return new ExtractCash_tx_Fragment();
    }
}
