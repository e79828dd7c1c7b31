/*
 * Butter Knife view binding for MyOrderMenuFragment. Four layouts are each looked up once, cast to
 * RelativeLayout, stored in the fragment and given a debounced listener that calls
 * onItemClickLister. Three TextViews are only looked up. unbind clears the fields and listeners
 * and may run only once.
 */
package com.by.yuquan.app.myselft.myorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class MyOrderMenuFragment_ViewBinding implements Unbinder {
  private MyOrderMenuFragment target;

  /**
   * References to the four clickable views, kept so unbind can detach their listeners.
   */
  private View taokeLayoutView;

  private View shangchengLayoutView;

  private View otoLayoutView;

  private View xingyongkaLayoutView;

  @UiThread
  public MyOrderMenuFragment_ViewBinding(final MyOrderMenuFragment target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an error naming both the field and the method when the id is missing.
    view = Utils.findRequiredView(source, R.id.taoke_layout, "field 'taoke_layout' and method 'onItemClickLister'");
    // castView throws if the found view is not a RelativeLayout, so a layout change is caught at
    // bind time.
    target.taoke_layout = Utils.castView(view, R.id.taoke_layout, "field 'taoke_layout'", RelativeLayout.class);
    taokeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onItemClickLister can tell the four layouts apart by id.
        target.onItemClickLister(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shangcheng_layout, "field 'shangcheng_layout' and method 'onItemClickLister'");
    target.shangcheng_layout = Utils.castView(view, R.id.shangcheng_layout, "field 'shangcheng_layout'", RelativeLayout.class);
    shangchengLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClickLister(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.oto_layout, "field 'oto_layout' and method 'onItemClickLister'");
    target.oto_layout = Utils.castView(view, R.id.oto_layout, "field 'oto_layout'", RelativeLayout.class);
    otoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClickLister(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xingyongka_layout, "field 'xingyongka_layout' and method 'onItemClickLister'");
    target.xingyongka_layout = Utils.castView(view, R.id.xingyongka_layout, "field 'xingyongka_layout'", RelativeLayout.class);
    xingyongkaLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClickLister(p0);
      }
    });
    // These TextViews carry labels only and get no listener.
    target.otoName = Utils.findRequiredViewAsType(source, R.id.otoName, "field 'otoName'", TextView.class);
    target.shangchengName = Utils.findRequiredViewAsType(source, R.id.shangchengName, "field 'shangchengName'", TextView.class);
    target.taokeName = Utils.findRequiredViewAsType(source, R.id.taokeName, "field 'taokeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderMenuFragment target = this.target;
    // Guards against a double unbind; target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields stops it from holding views after its view is destroyed.
    target.taoke_layout = null;
    target.shangcheng_layout = null;
    target.oto_layout = null;
    target.xingyongka_layout = null;
    target.otoName = null;
    target.shangchengName = null;
    target.taokeName = null;

    // Detaching each listener releases its reference to the fragment.
    taokeLayoutView.setOnClickListener(null);
    taokeLayoutView = null;
    shangchengLayoutView.setOnClickListener(null);
    shangchengLayoutView = null;
    otoLayoutView.setOnClickListener(null);
    otoLayoutView = null;
    xingyongkaLayoutView.setOnClickListener(null);
    xingyongkaLayoutView = null;
  }
}
