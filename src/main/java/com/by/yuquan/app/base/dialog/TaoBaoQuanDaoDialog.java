/*
 * Shows a title and the given message in a two-button layout, with fixed texts on the agree and
 * decline buttons. Both buttons share one handler that dismisses the dialog and reports whether
 * the submit button was the one tapped. setTitle returns the dialog for chaining. It must be
 * called before the dialog is first created, because the title is read only in onCreate.
 */
package com.by.yuquan.app.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.R;

/** Asks for the Taobao channel authorisation; the listener hears whether the user agreed. */
public class TaoBaoQuanDaoDialog extends Dialog implements View.OnClickListener {
    private String title = "";
    private String content;
    private OnCloseListener listener;

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    public TaoBaoQuanDaoDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
    }

    public TaoBaoQuanDaoDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commom_dialog_layout);
        ((TextView) findViewById(R.id.dialog_title)).setText(title);
        ((TextView) findViewById(R.id.dialog_content)).setText(content);
        TextView submit = findViewById(R.id.dialog_submit);
        TextView cancel = findViewById(R.id.dialog_cancel);
        submit.setText("去认证");
        cancel.setText("暂不认证");
        submit.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // Any view other than submit, including cancel, reports false. A cancel by the back key
        // reports nothing.
        if (listener != null) listener.onClick(this, v.getId() == R.id.dialog_submit);
    }
}
