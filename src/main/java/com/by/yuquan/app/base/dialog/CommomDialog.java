/*
 * Shows a dialog with a title, a message and confirm and cancel buttons. Callers can chain setters
 * before or after the dialog is shown. Values set before show are stored and applied in onCreate,
 * and the title and button text are updated live afterwards. A tap on either button dismisses the
 * dialog and then tells the listener whether confirm was tapped.
 */
package com.by.yuquan.app.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.R;

/** A message with a confirm button and an optional cancel button; a tap closes it and the listener hears which was tapped. */
public class CommomDialog extends Dialog implements View.OnClickListener {
    private String title = "提示";
    private String content;
    private String positiveName = "确定";
    private int cancelVisibility = View.VISIBLE;
    private OnCloseListener listener;
    private TextView titleTxt;
    private TextView submitTxt;

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    public CommomDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
    }

    public CommomDialog setTitle(String title) {
        this.title = title;
        // Before onCreate the view is still null, so only the field is stored and onCreate applies
        // it.
        if (titleTxt != null) showTitle();
        return this;
    }

    public CommomDialog setPositiveButton(String name) {
        this.positiveName = name;
        // This lets a caller relabel the button while the dialog is open, as the update download
        // does with "正在下载...".
        if (submitTxt != null) submitTxt.setText(name);
        return this;
    }

    public CommomDialog isShowCancel(int visibility) {
        // The value is only read in onCreate, so it applies when set before the first show.
        this.cancelVisibility = visibility;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commom_dialog_layout);
        // Outside taps cannot close the dialog, so it closes through the buttons or, if still
        // cancellable, the back key.
        setCanceledOnTouchOutside(false);
        titleTxt = findViewById(R.id.dialog_title);
        submitTxt = findViewById(R.id.dialog_submit);
        TextView cancelTxt = findViewById(R.id.dialog_cancel);
        ((TextView) findViewById(R.id.dialog_content)).setText(content);
        showTitle();
        submitTxt.setText(positiveName);
        cancelTxt.setVisibility(cancelVisibility);
        submitTxt.setOnClickListener(this);
        cancelTxt.setOnClickListener(this);
    }

    private void showTitle() {
        titleTxt.setText(title);
        // An empty or null title hides the title row instead of leaving a blank line.
        titleTxt.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // The dialog passes itself to the listener, which can call show() on it again after the
        // dismiss above.
        if (listener != null) listener.onClick(this, v.getId() == R.id.dialog_submit);
    }
}
