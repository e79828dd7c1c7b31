package com.by.yuquan.app.webview;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.webview.google.DWebView1;

/**
 * A web page inside a screen or a tab: it loads the host Intent's "url" extra (with
 * injection_js, isopenapp). The title bar shows the page's title; it is hidden for
 * ishidetitle "1" and for an immersive page.
 */
public class AutoWebViewFragment1 extends BaseFragment {
    public DWebView1 webView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.autowebview_fragment_layout, container, false);
        webView = mView.findViewById(R.id.webView);
        Intent intent = getActivity().getIntent();
        if (!showTitleBar(intent)) mView.findViewById(R.id.title_layout).setVisibility(View.GONE);
        if (getActivity() instanceof MainTabAcitivity) mView.findViewById(R.id.titleBar_back).setVisibility(View.GONE);
        mView.findViewById(R.id.titleBar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!goBack()) getActivity().onBackPressed();
            }
        });
        webView.open(intent.getStringExtra("url"), intent.getStringExtra("injection_js"), intent.getStringExtra("isopenapp"),
                (ProgressBar) mView.findViewById(R.id.web_progress), new DWebView1.TitleListener() {
                    @Override
                    public void onTitle(String title) {
                        setTitleName(title);
                    }
                });
        return mView;
    }

    protected boolean showTitleBar(Intent intent) {
        return !"1".equals(intent.getStringExtra("ishidetitle")) && !intent.getBooleanExtra("immersive", false);
    }

    /** Loads the host's "url" extra again, after the host changed it. */
    public void reLoad() {
        if (webView != null && getActivity() != null) webView.loadUrl(getActivity().getIntent().getStringExtra("url"));
    }

    /** Goes one page back in the web view when it can. */
    public boolean goBack() {
        return webView != null && webView.back();
    }
}
