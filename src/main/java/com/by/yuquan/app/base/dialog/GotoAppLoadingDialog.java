/*
 * Holds the six display values in fields and copies them into the layout's views through fill().
 * Values may be set before or after the dialog is shown. onCreate fills the views from whatever
 * the fields hold, and a later setDialogViewVaule refills them once the layout exists.
 */
package com.by.yuquan.app.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.by.yuquan.app.R;

/** Shown while a goods link opens in the shop's app: the shop's logo, the rebate, the coupon and the saving. */
public class GotoAppLoadingDialog extends Dialog {
    /**
     * Empty defaults keep fill() from showing null when no values were set before the dialog is
     * created.
     */
    private String title = "", fanli = "", quanLabel = "", quan = "", kesheng = "";
    private int logoRes;

    public GotoAppLoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setDialogViewVaule(String title, String fanli, String quanLabel, String quan, String kesheng, int logoRes) {
        this.title = title;
        this.fanli = fanli;
        this.quanLabel = quanLabel;
        this.quan = quan;
        this.kesheng = kesheng;
        this.logoRes = logoRes;
        // Before onCreate no layout is set, so this lookup finds nothing and the values wait in
        // the fields for onCreate to apply them.
        if (findViewById(R.id.goto_title) != null) fill();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gotoapp_loading_dialog_layout);
        fill();
    }

    /**
     * Prefixes the rebate with a fixed label and joins the coupon label and amount with a space.
     * For example, label "A" and amount "5" show as "A 5".
     */
    private void fill() {
        ((ImageView) findViewById(R.id.goto_logo)).setImageResource(logoRes);
        ((TextView) findViewById(R.id.goto_title)).setText(title);
        ((TextView) findViewById(R.id.goto_fanli)).setText("返利 " + fanli);
        ((TextView) findViewById(R.id.goto_quan)).setText(quanLabel + " " + quan);
        ((TextView) findViewById(R.id.goto_kesheng)).setText(kesheng);
    }
}
