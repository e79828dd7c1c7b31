/*
 * Connects BindCodeActivity's annotated fields and its onSubmitClick handler to views in its
 * layout, and undoes that on unbind. The constructor finds each required view by id and assigns it
 * to the matching activity field. It also puts debouncing click listeners on the scan icon and the
 * next button. unbind clears the fields and listeners, and it may run only once.
 */
package com.by.yuquan.app.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class BindCodeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses the null value to detect a second call.
   */
  private BindCodeActivity target;

  /**
   * These two views are kept only so unbind can remove the listeners set in the constructor.
   */
  private View ivScanView;
  private View rlGoNextView;

  @UiThread
  public BindCodeActivity_ViewBinding(BindCodeActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    // onCreate does this before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindCodeActivity_ViewBinding(final BindCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description when an id is missing or the
    // view has the wrong type.
    target.right_text_layout = Utils.findRequiredViewAsType(source, R.id.right_text_layout, "field 'right_text_layout'", LinearLayout.class);
    target.right_text = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'right_text'", TextView.class);
    target.etInvitationCode = Utils.findRequiredViewAsType(source, R.id.et_invitation_code, "field 'etInvitationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'iv_scan' and method 'onSubmitClick'");
    target.iv_scan = Utils.castView(view, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
    ivScanView = view;
    // DebouncingOnClickListener drops clicks that come too soon after another, so rapid taps reach
    // onSubmitClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick(p0);
      }
    });
    target.invitecodeview_layout = Utils.findRequiredViewAsType(source, R.id.invitecodeview_layout, "field 'invitecodeview_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_go_next, "method 'onSubmitClick'");
    rlGoNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.right_text_layout = null;
    target.right_text = null;
    target.etInvitationCode = null;
    target.iv_scan = null;
    target.invitecodeview_layout = null;

    ivScanView.setOnClickListener(null);
    ivScanView = null;
    rlGoNextView.setOnClickListener(null);
    rlGoNextView = null;
  }
}
