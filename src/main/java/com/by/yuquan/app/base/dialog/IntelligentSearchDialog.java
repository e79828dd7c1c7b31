/*
 * Shows the given text with four platform buttons and a close button, all routed to one click
 * handler. Every tap first dismisses the dialog. A platform tap then maps the button id to a code
 * and passes the dialog, the current text and that code to the listener, while close only
 * dismisses. The text can be replaced after creation through updateContentValue, and the listener
 * receives the latest value.
 */
package com.by.yuquan.app.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.R;

/**
 * Offers the copied text as a search: the user picks the platform (TB, JD, PDD, WPH), and the
 * listener hears the text and that choice.
 */
public class IntelligentSearchDialog extends Dialog implements View.OnClickListener {
    private String content;
    private OnJumpListener listener;
    /**
     * Null until onCreate runs, which is why updateContentValue checks it.
     */
    private TextView contentView;

    public interface OnJumpListener {
        void onClick(Dialog dialog, String content, String byType);
    }

    public IntelligentSearchDialog(Context context, int themeResId, String content, OnJumpListener listener) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.intelligent_search_dialog);
        contentView = findViewById(R.id.content);
        contentView.setText(content);
        findViewById(R.id.search_tb).setOnClickListener(this);
        findViewById(R.id.search_jd).setOnClickListener(this);
        findViewById(R.id.search_pdd).setOnClickListener(this);
        findViewById(R.id.search_wph).setOnClickListener(this);
        findViewById(R.id.close).setOnClickListener(this);
    }

    public void updateContentValue(String content) {
        this.content = content;
        // Before the dialog is created only the field changes, and onCreate shows the new text
        // later.
        if (contentView != null) contentView.setText(content);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // Stays null for the close button or any other id, so no callback fires for those.
        String byType = null;
        int id = v.getId();
        if (id == R.id.search_tb) byType = "TB";
        else if (id == R.id.search_jd) byType = "JD";
        else if (id == R.id.search_pdd) byType = "PDD";
        else if (id == R.id.search_wph) byType = "WPH";
        if (byType != null && listener != null) listener.onClick(this, content, byType);
    }
}
