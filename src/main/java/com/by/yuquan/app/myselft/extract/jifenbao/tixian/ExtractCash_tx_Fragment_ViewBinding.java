/*
 * Connects a withdrawal fragment's views to its fields and click handlers, and later undoes those
 * links. The constructor looks up each view under the given root, stores typed references in the
 * fragment, and installs a debouncing click listener on six views, each calling one fragment
 * method. Four of those six are also stored as fragment fields; the rule-display and take-all
 * layouts only get listeners. Every view that gets a listener is also kept in a private field so
 * unbind can detach it. unbind must follow the constructor and may run only once per binding.
 */
package com.by.yuquan.app.myselft.extract.jifenbao.tixian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class ExtractCash_tx_Fragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ExtractCash_tx_Fragment target;

  /**
   * These views are kept only so unbind can remove the click listeners installed here; the
   * fragment's own fields are cleared separately.
   */
  private View view2131231662;

  private View view2131231069;

  private View view2131231070;

  private View view2131231958;

  private View view2131231926;

  private View view2131232007;

  @UiThread
  public ExtractCash_tx_Fragment_ViewBinding(final ExtractCash_tx_Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView plus castView is used instead of findRequiredViewAsType because the untyped
    // view is needed for the listener and the typed one for the field.
    view = Utils.findRequiredView(source, R.id.right_text_layout, "field 'right_text_layout' and method 'right_text_layout'");
    target.right_text_layout = Utils.castView(view, R.id.right_text_layout, "field 'right_text_layout'", LinearLayout.class);
    view2131231662 = view;
    // The debouncing listener collapses rapid repeat taps, so a quick double tap calls the
    // fragment method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.right_text_layout();
      }
    });
    target.right_text = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'right_text'", TextView.class);
    target.ketixian = Utils.findRequiredViewAsType(source, R.id.ketixian, "field 'ketixian'", TextView.class);
    target.tixian_guize = Utils.findRequiredViewAsType(source, R.id.tixian_guize, "field 'tixian_guize'", TextView.class);
    target.cash_number = Utils.findRequiredViewAsType(source, R.id.cash_number, "field 'cash_number'", EditText.class);
    target.zhifubao_num_txt = Utils.findRequiredViewAsType(source, R.id.zhifubao_num_txt, "field 'zhifubao_num_txt'", TextView.class);
    target.zhifubao_layout = Utils.findRequiredViewAsType(source, R.id.zhifubao_layout, "field 'zhifubao_layout'", RelativeLayout.class);
    target.weixin_layout = Utils.findRequiredViewAsType(source, R.id.weixin_layout, "field 'weixin_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.gobing_wx, "field 'gobing_wx' and method 'gobing_wxClick'");
    target.gobing_wx = Utils.castView(view, R.id.gobing_wx, "field 'gobing_wx'", TextView.class);
    view2131231069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gobing_wxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.gobing_zfb, "field 'gobing_zfb' and method 'gobing_zfbClick'");
    target.gobing_zfb = Utils.castView(view, R.id.gobing_zfb, "field 'gobing_zfb'", TextView.class);
    view2131231070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gobing_zfbClick();
      }
    });
    target.check_zfb = Utils.findRequiredViewAsType(source, R.id.check_zfb, "field 'check_zfb'", CheckBox.class);
    target.check_wx = Utils.findRequiredViewAsType(source, R.id.check_wx, "field 'check_wx'", CheckBox.class);
    target.weixin_num_txt = Utils.findRequiredViewAsType(source, R.id.weixin_num_txt, "field 'weixin_num_txt'", TextView.class);
    target.tixian_name = Utils.findRequiredViewAsType(source, R.id.tixian_name, "field 'tixian_name'", TextView.class);
    // The submit button calls the fragment's tixian method through the same debouncing listener,
    // so a fast double tap does not submit twice.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'tixian'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    view2131231958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tixian();
      }
    });
    // Only a listener is bound here, with no field, so unbind has just a listener to remove for
    // this layout.
    view = Utils.findRequiredView(source, R.id.show_guize_layout, "method 'showGuizeClick'");
    view2131231926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showGuizeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tiquAll_layout, "method 'tiquAll_layout'");
    view2131232007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tiquAll_layout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtractCash_tx_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.right_text_layout = null;
    target.right_text = null;
    target.ketixian = null;
    target.tixian_guize = null;
    target.cash_number = null;
    target.zhifubao_num_txt = null;
    target.zhifubao_layout = null;
    target.weixin_layout = null;
    target.gobing_wx = null;
    target.gobing_zfb = null;
    target.check_zfb = null;
    target.check_wx = null;
    target.weixin_num_txt = null;
    target.tixian_name = null;
    target.submit = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer keep it reachable through their click handlers.
    view2131231662.setOnClickListener(null);
    view2131231662 = null;
    view2131231069.setOnClickListener(null);
    view2131231069 = null;
    view2131231070.setOnClickListener(null);
    view2131231070 = null;
    view2131231958.setOnClickListener(null);
    view2131231958 = null;
    view2131231926.setOnClickListener(null);
    view2131231926 = null;
    view2131232007.setOnClickListener(null);
    view2131232007 = null;
  }
}
