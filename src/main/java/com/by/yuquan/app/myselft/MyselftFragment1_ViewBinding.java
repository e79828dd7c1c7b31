/*
 * Wires a MyselftFragment1 to views found under a given root view, and undoes that wiring in
 * unbind. The constructor assigns four required views to the target's fields. It then gives two
 * more views debouncing click listeners that both call the target's onViewClicked. unbind may run
 * only once: it nulls the four fields and removes both listeners.
 */
package com.by.yuquan.app.myselft;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class MyselftFragment1_ViewBinding implements Unbinder {
  private MyselftFragment1 target;

  /**
   * Keeps a reference to the setting row only so that unbind can remove its listener; the target
   * has no field for it.
   */
  private View view2131231366;

  private View view2131231696;

  @UiThread
  public MyselftFragment1_ViewBinding(final MyselftFragment1 target, View source) {
    this.target = target;

    View view;
    target.nsvScrollview = Utils.findRequiredViewAsType(source, R.id.nsv_scrollview, "field 'nsvScrollview'", NestedScrollView.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", LinearLayout.class);
    target.ivImgBg = Utils.findRequiredViewAsType(source, R.id.iv_img_bg, "field 'ivImgBg'", ImageView.class);
    target.ivHaveMessage = Utils.findRequiredViewAsType(source, R.id.iv_have_message, "field 'ivHaveMessage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_myselft_setting, "method 'onViewClicked'");
    view2131231366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so a single target method receives clicks from both rows
        // and can tell them apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_myselft_message, "method 'onViewClicked'");
    view2131231696 = view;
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
    MyselftFragment1 target = this.target;
    // The first call sets target to null, so any later call fails here instead of clearing views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nsvScrollview = null;
    target.group = null;
    target.ivImgBg = null;
    target.ivHaveMessage = null;

    view2131231366.setOnClickListener(null);
    view2131231366 = null;
    view2131231696.setOnClickListener(null);
    view2131231696 = null;
  }
}
