/*
 * Takes its message, button text and listener at construction and applies them in onCreate, and a
 * tap outside does not close it. The button is the only path to the listener, and it always
 * reports true. A cancel by the back key closes the dialog without any callback.
 */
package com.by.yuquan.app.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.R;

/** A message with one button; the button closes it and tells the listener (confirm = true). */
public class NoTransactionPwdDialog extends Dialog {
    private final String content;
    private final String confirmText;
    private final OnCloseListener listener;

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    public NoTransactionPwdDialog(Context context, int themeResId, String content, String confirmText, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.confirmText = confirmText;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notransactionpwddialog_layout);
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.dialog_content)).setText(content);
        TextView confirm = findViewById(R.id.dialog_confirm);
        confirm.setText(confirmText);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs. With a null listener the tap
                // only closes it.
                dismiss();
                if (listener != null) listener.onClick(NoTransactionPwdDialog.this, true);
            }
        });
    }
}
