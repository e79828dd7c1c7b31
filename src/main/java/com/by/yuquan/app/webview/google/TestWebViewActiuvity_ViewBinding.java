/*
 * Binder for TestWebViewActiuvity: it finds the EditText and the submit button under a root view,
 * assigns the EditText to the activity's weburl field and forwards submit clicks to
 * onSubmitClick(). unbind() reverses both and may run only once.
 */
package com.by.yuquan.app.webview.google;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class TestWebViewActiuvity_ViewBinding implements Unbinder {

    private TestWebViewActiuvity target;

    private View submitView;

    @UiThread
    public TestWebViewActiuvity_ViewBinding(TestWebViewActiuvity target) {
        // Defaults the root to the decor view, which holds the content the activity set with
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TestWebViewActiuvity_ViewBinding(final TestWebViewActiuvity target, View source) {
        this.target = target;

        target.weburl = Utils.findRequiredViewAsType(source, R.id.weburl, "field 'weburl'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.submit, "method 'onSubmitClick'");
        submitView = view;
        // DebouncingOnClickListener ignores further clicks until the main loop re-enables it, so a
        // double tap within one frame reaches onSubmitClick() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSubmitClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TestWebViewActiuvity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing the views makes a repeat call fail at the check above.
        this.target = null;

        target.weburl = null;

        submitView.setOnClickListener(null);
        submitView = null;

    }
}
