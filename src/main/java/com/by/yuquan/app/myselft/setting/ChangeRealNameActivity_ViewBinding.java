/*
 * Connects ChangeRealNameActivity's name field and clear control to views from a root view. It
 * installs debounced click listeners that call clearEdit and submit. Binding needs the layout in
 * place; unbind nulls the fields, removes both listeners and throws if called again.
 */
package com.by.yuquan.app.myselft.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class ChangeRealNameActivity_ViewBinding implements Unbinder {
  private ChangeRealNameActivity target;

  /**
   * Holds the clear control so its listener can be removed in unbind.
   */
  private View view2131230894;

  /**
   * Holds the submit view for listener removal in unbind.
   */
  private View view2131231958;

  @UiThread
  public ChangeRealNameActivity_ViewBinding(ChangeRealNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeRealNameActivity_ViewBinding(final ChangeRealNameActivity target, View source) {
    this.target = target;

    View view;
    target.userRealName = Utils.findRequiredViewAsType(source, R.id.userRealName, "field 'userRealName'", EditText.class);
    // A single lookup gives both the clearEdit field and its click handler, and the view is cast
    // to LinearLayout.
    view = Utils.findRequiredView(source, R.id.clearEdit, "field 'clearEdit' and method 'clearEdit'");
    target.clearEdit = Utils.castView(view, R.id.clearEdit, "field 'clearEdit'", LinearLayout.class);
    view2131230894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    view2131231958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeRealNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.userRealName = null;
    target.clearEdit = null;

    // Removing listeners breaks the views' reference to the activity.
    view2131230894.setOnClickListener(null);
    view2131230894 = null;
    view2131231958.setOnClickListener(null);
    view2131231958 = null;
  }
}
