package com.by.yuquan.app.webview.google;

import android.os.Bundle;
import android.widget.ProgressBar;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;

import butterknife.ButterKnife;

/** A web page with a title bar showing the page's title: the "url" extra (with injection_js, isopenapp); back goes back in the page first. */
public class AutoTitleWeb_googel_ViewActiuvity extends BaseActivity {
    public DWebView1 webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.autowebview_fragment_layout);
        unbinder = ButterKnife.bind(this);
        webView.open(getIntent().getStringExtra("url"), getIntent().getStringExtra("injection_js"),
                getIntent().getStringExtra("isopenapp"), (ProgressBar) findViewById(R.id.web_progress),
                new DWebView1.TitleListener() {
                    @Override
                    public void onTitle(String title) {
                        setTitleName(title);
                    }
                });
    }

    public void back() {
        if (webView == null || !webView.back()) finish();
    }

    @Override
    public void onBackPressed() {
        back();
    }
}
