/*
 * Ties the settings screen's layout to its activity in one pass. It stores seven display views and
 * two row views in the activity's fields, and attaches debounced click listeners to twelve views,
 * all of which forward to the activity's onViewClicked. Only rl_setting_ip is both a stored field
 * and a click source; the other clickable views are held privately here just so unbind can detach
 * them. unbind reverses both kinds of binding and may be called only once, because the cleared
 * target marks the binding as finished.
 */
package com.by.yuquan.app.myselft.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class MySettingMainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value is the marker that the bindings were already
   * cleared.
   */
  private MySettingMainActivity target;

  /**
   * Private references to every clicked view are needed because most of them have no matching
   * field on the activity that unbind could reach them through.
   */
  private View rlSettingIpView;
  private View rlNicknameView;
  private View rlRealnameView;
  private View rlAddressView;
  private View rlAccountnumberView;
  private View rlWeixinView;
  private View rlNoticeView;
  private View rlPrivacyView;
  private View rlFeedbackView;
  private View rlVersionView;
  private View tvClearView;
  private View exitLoginView;

  /**
   * Searches from the window's decor view, so the activity must already have set its content view
   * or the required lookups throw.
   */
  @UiThread
  public MySettingMainActivity_ViewBinding(MySettingMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed sequence, and the first missing or mistyped view throws. The activity
   * is then left with only the fields assigned before that point.
   */
  @UiThread
  public MySettingMainActivity_ViewBinding(final MySettingMainActivity target, View source) {
    this.target = target;

    View view;
    target.ivUserLogo = Utils.findRequiredViewAsType(source, R.id.iv_user_logo, "field 'ivUserLogo'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvUserid = Utils.findRequiredViewAsType(source, R.id.tv_userid, "field 'tvUserid'", TextView.class);
    target.tvRealname = Utils.findRequiredViewAsType(source, R.id.tv_realname, "field 'tvRealname'", TextView.class);
    target.tvWeixinNumber = Utils.findRequiredViewAsType(source, R.id.tv_weixin_number, "field 'tvWeixinNumber'", TextView.class);
    target.tvVersionValue = Utils.findRequiredViewAsType(source, R.id.tv_version_value, "field 'tvVersionValue'", TextView.class);
    target.tvCacheValue = Utils.findRequiredViewAsType(source, R.id.tv_cache_value, "field 'tvCacheValue'", TextView.class);
    // One lookup serves both bindings: the view is cast to RelativeLayout for the field and also
    // kept for its listener. The layout therefore needs a RelativeLayout under this id, or
    // castView throws.
    view = Utils.findRequiredView(source, R.id.rl_setting_ip, "field 'rlSettingIp' and method 'onViewClicked'");
    target.rlSettingIp = Utils.castView(view, R.id.rl_setting_ip, "field 'rlSettingIp'", RelativeLayout.class);
    rlSettingIpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_userid = Utils.findRequiredViewAsType(source, R.id.rl_userid, "field 'rl_userid'", RelativeLayout.class);
    // Kept as a plain View, so any view type under this id satisfies the lookup.
    target.rl_userid_line = Utils.findRequiredView(source, R.id.rl_userid_line, "field 'rl_userid_line'");
    // From here on, each view is only a click source with no field. All of them forward to the
    // same onViewClicked, which has to branch on the view id to know which one was tapped.
    view = Utils.findRequiredView(source, R.id.rl_nickname, "method 'onViewClicked'");
    rlNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_realname, "method 'onViewClicked'");
    rlRealnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onViewClicked'");
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_accountnumber, "method 'onViewClicked'");
    rlAccountnumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_weixin, "method 'onViewClicked'");
    rlWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_notice, "method 'onViewClicked'");
    rlNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privacy, "method 'onViewClicked'");
    rlPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'onViewClicked'");
    rlFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_version, "method 'onViewClicked'");
    rlVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_clear and exit_login are bound exactly like the rows: no field, only a listener
    // forwarding to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onViewClicked'");
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit_login, "method 'onViewClicked'");
    exitLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the activity's fields first and then the listeners. Calling it a second time throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    MySettingMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the rest of the cleanup, so any repeat call is rejected by the check
    // above.
    this.target = null;

    target.ivUserLogo = null;
    target.tvNickname = null;
    target.tvUserid = null;
    target.tvRealname = null;
    target.tvWeixinNumber = null;
    target.tvVersionValue = null;
    target.tvCacheValue = null;
    target.rlSettingIp = null;
    target.rl_userid = null;
    target.rl_userid_line = null;

    // Each listener is detached before its reference is dropped, since the listener holds the
    // activity and would otherwise keep forwarding clicks to it.
    rlSettingIpView.setOnClickListener(null);
    rlSettingIpView = null;
    rlNicknameView.setOnClickListener(null);
    rlNicknameView = null;
    rlRealnameView.setOnClickListener(null);
    rlRealnameView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    rlAccountnumberView.setOnClickListener(null);
    rlAccountnumberView = null;
    rlWeixinView.setOnClickListener(null);
    rlWeixinView = null;
    rlNoticeView.setOnClickListener(null);
    rlNoticeView = null;
    rlPrivacyView.setOnClickListener(null);
    rlPrivacyView = null;
    rlFeedbackView.setOnClickListener(null);
    rlFeedbackView = null;
    rlVersionView.setOnClickListener(null);
    rlVersionView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
    exitLoginView.setOnClickListener(null);
    exitLoginView = null;
  }
}
