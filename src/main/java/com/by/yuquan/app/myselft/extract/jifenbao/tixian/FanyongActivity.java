/*
 * Opens the 运营商返佣 screen: onCreate runs the base setup first, then inflates the shared plain
 * layout and sets the title text.
 */
package com.by.yuquan.app.myselft.extract.jifenbao.tixian;

import android.os.Bundle;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;

/** 运营商返佣 */
public class FanyongActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myplain_fragment_layout);
        setTitleName("运营商返佣");
    }
}
