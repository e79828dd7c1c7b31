/*
 * Screen with one text box and a submit button; a submit click passes whatever was typed, as the
 * "url" extra, to TestWebViewActiuvity1.
 */
package com.by.yuquan.app.webview.google;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.base.ClickUtils;

public class TestWebViewActiuvity extends BaseActivity {

    @BindView(R.id.weburl)
    public EditText weburl;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.testwebviewactiuvity_layout);
        // Binding must follow setContentView, because the binding searches the decor view for
        // R.id.weburl and R.id.submit; the returned Unbinder is kept in the inherited unbinder
        // field.
        unbinder = ButterKnife.bind(this);


    }

    @OnClick(R.id.submit)
    public void onSubmitClick() {
        // The click goes ahead only when ClickUtils.isFastClick() returns true.
        if (!ClickUtils.isFastClick())
            return;

        // The text is passed on exactly as typed, including an empty string, with no format check.
        String url = weburl.getText().toString();
        Intent intent = new Intent(TestWebViewActiuvity.this,
                TestWebViewActiuvity1.class);
        intent.putExtra("url", url);

        startActivity(intent);
    }


    @Override
    public void onClick(View view) {

    }


}
