/*
 * Shows a blocking agreement prompt with agree and disagree buttons, using the shared dialog
 * layout. The prompt text is rendered as HTML. Either button closes the dialog and then tells the
 * listener whether the agree button was the one tapped.
 */
package com.by.yuquan.app.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.R;

/** The user agreement and privacy prompt: the listener hears whether the user agreed. */
public class AgreenMentDialog extends Dialog implements View.OnClickListener {
    private final String tips;
    private final OnJumpListener listener;

    public interface OnJumpListener {
        void onClick(boolean isOk);
    }

    public AgreenMentDialog(Context context, int themeResId, String tips, OnJumpListener listener) {
        // A theme of 0 falls back to R.style.dialog.
        super(context, themeResId == 0 ? R.style.dialog : themeResId);
        this.tips = tips;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commom_dialog_layout);
        // With cancelling turned off, back or an outside tap cannot close the prompt, so the
        // listener always receives an answer.
        setCancelable(false);
        ((TextView) findViewById(R.id.dialog_title)).setText("用户协议与隐私政策");
        ((TextView) findViewById(R.id.dialog_content)).setText(Html.fromHtml(tips));
        TextView submit = findViewById(R.id.dialog_submit);
        TextView cancel = findViewById(R.id.dialog_cancel);
        submit.setText("同意");
        cancel.setText("不同意");
        submit.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // The dialog is dismissed before the listener runs, so the listener can open another
        // screen or dialog without this one on top. Only the submit id counts as agreeing.
        if (listener != null) listener.onClick(v.getId() == R.id.dialog_submit);
    }
}
