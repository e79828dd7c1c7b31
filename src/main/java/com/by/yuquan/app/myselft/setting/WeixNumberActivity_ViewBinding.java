/*
 * Fills WeixNumberActivity's weixNumber and clearEdit fields from its view tree when
 * ButterKnife.bind creates this object. It sends taps on clearEdit and submit to the activity
 * methods of the same names through debounced listeners. unbind clears the fields and listeners
 * once and throws if called again.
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

public class WeixNumberActivity_ViewBinding implements Unbinder {
  private WeixNumberActivity target;

  /**
   * Both View fields exist only so unbind can remove their listeners; the submit view is not
   * stored anywhere else.
   */
  private View view2131230894;

  private View view2131231958;

  @UiThread
  public WeixNumberActivity_ViewBinding(WeixNumberActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeixNumberActivity_ViewBinding(final WeixNumberActivity target, View source) {
    this.target = target;

    View view;
    target.weixNumber = Utils.findRequiredViewAsType(source, R.id.weixNumber, "field 'weixNumber'", EditText.class);
    // clearEdit is stored as a LinearLayout and is also the click target; castView throws if the
    // view has another type.
    view = Utils.findRequiredView(source, R.id.clearEdit, "field 'clearEdit' and method 'clearEdit'");
    target.clearEdit = Utils.castView(view, R.id.clearEdit, "field 'clearEdit'", LinearLayout.class);
    view2131230894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    view2131231958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WeixNumberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so a repeated unbind fails at the check above instead of clearing stale views.
    this.target = null;

    target.weixNumber = null;
    target.clearEdit = null;

    view2131230894.setOnClickListener(null);
    view2131230894 = null;
    view2131231958.setOnClickListener(null);
    view2131231958 = null;
  }
}
