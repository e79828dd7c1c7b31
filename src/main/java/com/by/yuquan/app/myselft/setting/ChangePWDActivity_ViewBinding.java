/*
 * Connects ChangePWDActivity's annotated fields and click methods to views in a root view. The
 * constructor looks up each required view and assigns the EditText and TextView fields. It then
 * installs debouncing click listeners that call getYzmBtn and submit. unbind clears the fields and
 * listeners and works once; a second call throws.
 */
package com.by.yuquan.app.myselft.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class ChangePWDActivity_ViewBinding implements Unbinder {
  private ChangePWDActivity target;

  /**
   * Keeps the code button so unbind can detach its listener.
   */
  private View view2131231059;

  /**
   * Keeps the submit view only for unbind; the activity has no field for it.
   */
  private View view2131231958;

  @UiThread
  public ChangePWDActivity_ViewBinding(ChangePWDActivity target) {
    // The default root is the window's decor view, so the layout must already be set when binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePWDActivity_ViewBinding(final ChangePWDActivity target, View source) {
    this.target = target;

    View view;
    // The layout's userPhone view is bound to the field userOldPhone. A missing view or wrong type
    // fails with the quoted description.
    target.userOldPhone = Utils.findRequiredViewAsType(source, R.id.userPhone, "field 'userOldPhone'", EditText.class);
    target.userYZM = Utils.findRequiredViewAsType(source, R.id.userYZM, "field 'userYZM'", EditText.class);
    target.userNewPWD = Utils.findRequiredViewAsType(source, R.id.userNewPWD, "field 'userNewPWD'", EditText.class);
    // One lookup serves both the getYzmBtn field and its click method.
    view = Utils.findRequiredView(source, R.id.getYzmBtn, "field 'getYzmBtn' and method 'getYzmBtn'");
    target.getYzmBtn = Utils.castView(view, R.id.getYzmBtn, "field 'getYzmBtn'", TextView.class);
    view2131231059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getYzmBtn(v);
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
    ChangePWDActivity target = this.target;
    // A null target marks a binding that has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userOldPhone = null;
    target.userYZM = null;
    target.userNewPWD = null;
    target.getYzmBtn = null;

    // Removing the listeners drops their reference to the activity.
    view2131231059.setOnClickListener(null);
    view2131231059 = null;
    view2131231958.setOnClickListener(null);
    view2131231958 = null;
  }
}
