/*
 * Reads three string extras from the starting intent into the title, body and button texts of its
 * layout, and finishes the activity when the button is tapped.
 */
package com.by.yuquan.app.base.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.R;

/** A notice shown as its own screen: extras title, content and the word on its one button (confirm). */
public class DialogActivity_1 extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialogactivity_1_layout);
        ((TextView) findViewById(R.id.dialog_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.dialog_content)).setText(getIntent().getStringExtra("content"));
        TextView confirm = findViewById(R.id.dialog_confirm);
        // A missing "confirm" extra gives null from getStringExtra, so the button then shows no
        // text.
        confirm.setText(getIntent().getStringExtra("confirm"));
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing returns to the screen that started this one, and no result is set.
                finish();
            }
        });
    }
}
