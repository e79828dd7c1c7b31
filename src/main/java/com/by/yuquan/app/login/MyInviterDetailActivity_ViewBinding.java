/*
 * Binds MyInviterDetailActivity's avatar, name, description, next row and return text to its
 * fields and sends clicks on the next row and the return text to onViewClicked. The constructor
 * resolves every view under one root and keeps the two clickable views, and unbind nulls the
 * fields and detaches their listeners. Unbinding a second time throws.
 */
package com.by.yuquan.app.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.RoundImageView;

public class MyInviterDetailActivity_ViewBinding implements Unbinder {
  private MyInviterDetailActivity target;

  private View rlGoNextView;

  private View tvReturnView;

  @UiThread
  public MyInviterDetailActivity_ViewBinding(MyInviterDetailActivity target) {
    // Uses the decor view as root, so binding must happen after setContentView, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInviterDetailActivity_ViewBinding(final MyInviterDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or the view has another type, and the quoted text
    // names the field in the error.
    target.rivImg = Utils.findRequiredViewAsType(source, R.id.riv_img, "field 'rivImg'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_go_next, "field 'rlGoNext' and method 'onViewClicked'");
    target.rlGoNext = Utils.castView(view, R.id.rl_go_next, "field 'rlGoNext'", RelativeLayout.class);
    rlGoNextView = view;
    // The debounced listener stops a double tap from running login or bind twice through
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_return, "field 'tvReturn' and method 'onViewClicked'");
    target.tvReturn = Utils.castView(view, R.id.tv_return, "field 'tvReturn'", TextView.class);
    tvReturnView = view;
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
    MyInviterDetailActivity target = this.target;
    // The target is cleared before the views are released, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivImg = null;
    target.tvName = null;
    target.tvDes = null;
    target.rlGoNext = null;
    target.tvReturn = null;

    // Detaching the listeners drops their references to the activity.
    rlGoNextView.setOnClickListener(null);
    rlGoNextView = null;
    tvReturnView.setOnClickListener(null);
    tvReturnView = null;
  }
}
