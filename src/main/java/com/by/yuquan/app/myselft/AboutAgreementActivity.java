/*
 * Works out an agreement type from the intent and shows a local title when the type is known. It
 * then loads the agreement from MySelfService and replaces the title and text with what the server
 * returns. On failure, the server's error message is shown in the text area instead.
 */
package com.by.yuquan.app.myselft;

import android.os.Bundle;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows one agreement as the server serves it: extra type "1" privacy policy, "2" user service
 * agreement, "3" trade agreement. The old sign-in screen names it by its title (extra text).
 */
public class AboutAgreementActivity extends BaseActivity {
    /**
     * Index 0 is empty so that each title's index equals its type code.
     */
    private static final String[] TITLES = {"", "隐私政策", "用户服务协议", "交易协议"};

    private TextView content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aboutagreementactivity_layout);
        content = findViewById(R.id.agreement_content);
        String type = getIntent().getStringExtra("type");
        String text = getIntent().getStringExtra("text");
        // Runs only when no type extra was given. For example, the text "用户服务协议" matches index 2,
        // which gives type "2".
        for (int i = 1; type == null && i < TITLES.length; i++) {
            if (TITLES[i].equals(text)) type = String.valueOf(i);
        }
        // The pattern check guards both parseInt and the array index. Any other type, or a null
        // one, keeps whatever title was already there until the server answers.
        if (type != null && type.matches("[123]")) setTitleName(TITLES[Integer.parseInt(type)]);
        MySelfService.getInstance(this).getAgreement(type, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                Map data = (Map) msg.get("data");
                setTitleName(String.valueOf(data.get("title")));
                content.setText(String.valueOf(data.get("content")));
            }

            @Override
            public void fail(HashMap msg) {
                content.setText(String.valueOf(msg.get("msg")));
            }
        }, this));
    }
}
