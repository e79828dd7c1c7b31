/*
 * Sets a fixed loading text in its layout and turns off closing by a tap outside, so it stays
 * until the caller dismisses it or it is cancelled.
 */
package com.by.yuquan.app.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.by.yuquan.app.R;

/** "加载中..." shown while a request runs. */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading_dialog_layout);
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.loading_text)).setText("加载中...");
    }
}
