/*
 * Binds AddAccountNumberActivity's four view fields and two click handlers. getYzmBtn is both a
 * field and the click source for getYzmClick, and submit has only a listener that calls
 * onSubmitClick. Lookups run on the given root view, or on the window's decor view when only the
 * activity is passed. unbind works only once: it nulls the fields and removes both listeners.
 */
package com.by.yuquan.app.myselft.extract.jifenbao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class AddAccountNumberActivity_ViewBinding implements Unbinder {
  private AddAccountNumberActivity target;

  private View view2131231059;

  private View view2131231958;

  @UiThread
  public AddAccountNumberActivity_ViewBinding(AddAccountNumberActivity target) {
    // Uses the window's decor view as the root, so every id must be in the activity's content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAccountNumberActivity_ViewBinding(final AddAccountNumberActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once and then cast, so the same view fills the typed field and takes the click
    // listener.
    view = Utils.findRequiredView(source, R.id.getYzmBtn, "field 'getYzmBtn' and method 'getYzmClick'");
    target.getYzmBtn = Utils.castView(view, R.id.getYzmBtn, "field 'getYzmBtn'", TextView.class);
    view2131231059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getYzmClick();
      }
    });
    target.zfb_username = Utils.findRequiredViewAsType(source, R.id.zfb_username, "field 'zfb_username'", EditText.class);
    target.zfb_number = Utils.findRequiredViewAsType(source, R.id.zfb_number, "field 'zfb_number'", EditText.class);
    target.userYZM = Utils.findRequiredViewAsType(source, R.id.userYZM, "field 'userYZM'", EditText.class);
    // submit has no field on the target, so view2131231958 is the only reference unbind can use to
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.submit, "method 'onSubmitClick'");
    view2131231958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAccountNumberActivity target = this.target;
    // The first unbind sets target to null, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.getYzmBtn = null;
    target.zfb_username = null;
    target.zfb_number = null;
    target.userYZM = null;

    view2131231059.setOnClickListener(null);
    view2131231059 = null;
    view2131231958.setOnClickListener(null);
    view2131231958 = null;
  }
}
