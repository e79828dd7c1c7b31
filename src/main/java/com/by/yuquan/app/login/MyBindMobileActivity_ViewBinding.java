/*
 * Binds MyBindMobileActivity's layout views to its fields and sends clicks on the
 * verification-code text and the go-login row to the activity's onViewClicked. The constructor
 * looks up every required view under one root view. It keeps the two clickable views so that
 * unbind can detach their listeners later, and unbind clears the activity's fields. Unbinding is
 * allowed once; a second call throws.
 */
package com.by.yuquan.app.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class MyBindMobileActivity_ViewBinding implements Unbinder {
  private MyBindMobileActivity target;

  /**
   * Held here and not read back from target.tvVerificationCode, so unbind can still reach the view
   * after the activity's field has been nulled.
   */
  private View tvVerificationCodeView;

  private View rlGoLoginView;

  @UiThread
  public MyBindMobileActivity_ViewBinding(MyBindMobileActivity target) {
    // The window's decor view is the lookup root, so the activity must call setContentView before
    // binding or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBindMobileActivity_ViewBinding(final MyBindMobileActivity target, View source) {
    this.target = target;

    View view;
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.rightTextLayout = Utils.findRequiredViewAsType(source, R.id.right_text_layout, "field 'rightTextLayout'", LinearLayout.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    // findRequiredView throws if the id is absent, and the quoted description names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_verification_code, "field 'tvVerificationCode' and method 'onViewClicked'");
    target.tvVerificationCode = Utils.castView(view, R.id.tv_verification_code, "field 'tvVerificationCode'", TextView.class);
    tvVerificationCodeView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The go-login row is bound only for its click, so the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.rl_go_login, "method 'onViewClicked'");
    rlGoLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBindMobileActivity target = this.target;
    // The target is nulled before any work is done, so any later call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightText = null;
    target.rightTextLayout = null;
    target.etAccount = null;
    target.etVerificationCode = null;
    target.tvVerificationCode = null;

    // Removing the listeners drops the anonymous classes that still reference the activity.
    tvVerificationCodeView.setOnClickListener(null);
    tvVerificationCodeView = null;
    rlGoLoginView.setOnClickListener(null);
    rlGoLoginView = null;
  }
}
