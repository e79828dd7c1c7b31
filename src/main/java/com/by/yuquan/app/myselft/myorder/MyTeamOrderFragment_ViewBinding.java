/*
 * Butter Knife view binding for MyTeamOrderFragment. It stores the tab strip, the pager and the
 * filter layout in the fragment and gives the filter layout a debounced listener that calls
 * shaixuanClickLister. unbind clears them and may run only once.
 */
package com.by.yuquan.app.myselft.myorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.tablayout.SlidingTabLayout;

public class MyTeamOrderFragment_ViewBinding implements Unbinder {
  private MyTeamOrderFragment target;

  /**
   * Kept so unbind can detach the filter layout's listener.
   */
  private View shaixuanLayoutView;

  @UiThread
  public MyTeamOrderFragment_ViewBinding(final MyTeamOrderFragment target, View source) {
    this.target = target;

    View view;
    target.myteamorder_tablayout = Utils.findRequiredViewAsType(source, R.id.myteamorder_tablayout, "field 'myteamorder_tablayout'", SlidingTabLayout.class);
    target.myteamorder_viewpager = Utils.findRequiredViewAsType(source, R.id.myteamorder_viewpager, "field 'myteamorder_viewpager'", ViewPager.class);
    // The same view is both stored as a LinearLayout field and given the click listener; a missing
    // id or a wrong type throws at bind time.
    view = Utils.findRequiredView(source, R.id.shaixuan_layout, "field 'shaixuan_layout' and method 'shaixuanClickLister'");
    target.shaixuan_layout = Utils.castView(view, R.id.shaixuan_layout, "field 'shaixuan_layout'", LinearLayout.class);
    shaixuanLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shaixuanClickLister(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTeamOrderFragment target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myteamorder_tablayout = null;
    target.myteamorder_viewpager = null;
    target.shaixuan_layout = null;

    // Removing the listener drops the view's reference to the fragment.
    shaixuanLayoutView.setOnClickListener(null);
    shaixuanLayoutView = null;
  }
}
