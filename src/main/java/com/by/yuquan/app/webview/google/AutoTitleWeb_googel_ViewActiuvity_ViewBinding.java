/*
 * Wires AutoTitleWeb_googel_ViewActiuvity to its layout: it looks up the web view and the back
 * button under a root view, stores the web view on the activity and sends back-button clicks to
 * target.back(). unbind() undoes both once, clearing the activity's field and the button's
 * listener so the views no longer point at the activity.
 */
package com.by.yuquan.app.webview.google;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class AutoTitleWeb_googel_ViewActiuvity_ViewBinding implements Unbinder {

    private AutoTitleWeb_googel_ViewActiuvity target;

    private View titleBarBackView;


    @UiThread
    public AutoTitleWeb_googel_ViewActiuvity_ViewBinding(AutoTitleWeb_googel_ViewActiuvity target) {
        // The decor view is the search root, so the activity must have called setContentView
        // before this runs or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AutoTitleWeb_googel_ViewActiuvity_ViewBinding(final AutoTitleWeb_googel_ViewActiuvity target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", DWebView1.class);
        View view;
        view = Utils.findRequiredView(source, R.id.titleBar_back, "method 'back'");
        titleBarBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AutoTitleWeb_googel_ViewActiuvity target = this.target;
        // The first unbind() nulls target, so any second call fails here instead of clearing
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;

        titleBarBackView.setOnClickListener(null);
        titleBarBackView = null;

    }
}
