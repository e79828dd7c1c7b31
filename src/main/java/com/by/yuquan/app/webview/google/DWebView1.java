/*
 * The WebView is configured once in its constructor. open then supplies, for each load, the
 * script, the app-opening flag, the progress bar and the title listener, which the two clients
 * read on later page events. Calling loadUrl directly afterwards, as a reload does, reuses
 * whatever the last open set.
 */
package com.by.yuquan.app.webview.google;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * The app's web view: JavaScript and storage on; http(s) links stay inside, other schemes open
 * their app when allowed (isopenapp "1"); after each page it runs the page's injection_js and
 * reports the page title.
 */
public class DWebView1 extends WebView {
    /**
     * These stay null or false until open runs, and every client callback checks them before use.
     */
    private String injectionJs;
    private boolean openApp;
    private ProgressBar progressBar;
    private TitleListener titleListener;

    public interface TitleListener {
        void onTitle(String title);
    }

    public DWebView1(Context context) {
        this(context, null);
    }

    public DWebView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The prefix test also lets https through, and returning false keeps such links
                // loading in this view.
                if (url.startsWith("http")) return false;
                if (openApp) {
                    try {
                        getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        // no app for it
                    }
                }
                // Any other scheme is kept out of the web view whether or not an app was started.
                // When no app can handle the link, startActivity throws and the exception is
                // swallowed.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (progressBar != null) progressBar.setVisibility(View.GONE);
                // The comparison with the text "null" skips a script that arrived as that word
                // instead of as real code.
                if (!TextUtils.isEmpty(injectionJs) && !"null".equals(injectionJs)) {
                    view.evaluateJavascript(injectionJs, null);
                }
                // The title can arrive both here and in onReceivedTitle, so a listener may get the
                // same title twice.
                if (titleListener != null && !TextUtils.isEmpty(view.getTitle())) titleListener.onTitle(view.getTitle());
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (titleListener != null && !TextUtils.isEmpty(title)) titleListener.onTitle(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar != null) progressBar.setProgress(newProgress);
            }
        });
    }

    /** Loads url with the link's extras: injection_js, isopenapp. */
    public void open(String url, String injectionJs, String isopenapp, ProgressBar progressBar, TitleListener titleListener) {
        this.injectionJs = injectionJs;
        // The text "1.0" counts too, since a number 1 written out as a double reads that way.
        this.openApp = "1".equals(isopenapp) || "1.0".equals(isopenapp);
        this.progressBar = progressBar;
        this.titleListener = titleListener;
        loadUrl(url);
    }

    /** Goes one page back when it can. */
    public boolean back() {
        // Returns true only when a step back was taken, so callers close their screen on false.
        if (canGoBack()) {
            goBack();
            return true;
        }
        return false;
    }
}
