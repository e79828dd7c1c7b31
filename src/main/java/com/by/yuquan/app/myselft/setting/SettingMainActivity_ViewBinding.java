/*
 * Connects SettingMainActivity to its layout. The constructor finds nineteen views and stores them
 * in the activity's fields, and it attaches debounced click listeners to eighteen views that call
 * the activity's handler methods. Four views are both stored and clicked, fourteen are only
 * clicked, and the rest are only stored. The listener views are also kept in this object's own
 * fields, because the activity has no reference to the click-only ones and unbind needs every one
 * to detach it. unbind must run once, after the constructor, and leaves the activity holding no
 * view references.
 */
package com.by.yuquan.app.myselft.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class SettingMainActivity_ViewBinding implements Unbinder {
  private SettingMainActivity target;

  /**
   * Each View field below holds one view that was given a click listener; they are assigned in the
   * constructor and exist so unbind can clear those listeners and drop the views.
   */
  private View view2131231662;

  private View view2131230825;

  private View view2131230874;

  private View view2131231852;

  private View view2131230881;

  private View view2131230873;

  private View view2131231851;

  private View view2131231009;

  private View view2131232390;

  private View view2131231446;

  private View view2131230828;

  private View view2131230827;

  private View view2131231469;

  private View view2131230871;

  private View view2131230870;

  private View view2131231717;

  private View view2131231585;

  private View view2131231980;

  @UiThread
  public SettingMainActivity_ViewBinding(SettingMainActivity target) {
    // Searches the whole window from its decor view, so this constructor must run after
    // setContentView has inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingMainActivity_ViewBinding(final SettingMainActivity target, View source) {
    this.target = target;

    // One local reused for every view that needs both a field and a listener, or only a listener.
    View view;
    // findRequiredView throws IllegalStateException if the id is absent; the description names
    // both the field and the method so the error points at each. castView then checks the type and
    // throws if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.right_text_layout, "field 'right_text_layout' and method 'onEditBtnClick'");
    target.right_text_layout = Utils.castView(view, R.id.right_text_layout, "field 'right_text_layout'", LinearLayout.class);
    view2131231662 = view;
    // The debounced listener drops a tap that comes before the main thread has re-enabled clicks
    // after the previous one, so a quick double tap calls onEditBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditBtnClick();
      }
    });
    // These lookups only fill fields and attach no listener; findRequiredViewAsType finds and
    // casts in one step and throws on a missing id or a wrong type.
    target.right_text = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'right_text'", TextView.class);
    target.userid = Utils.findRequiredViewAsType(source, R.id.userid, "field 'userid'", TextView.class);
    target.nicheng_text = Utils.findRequiredViewAsType(source, R.id.nicheng_text, "field 'nicheng_text'", TextView.class);
    target.wxNumber_text = Utils.findRequiredViewAsType(source, R.id.wxNumber_text, "field 'wxNumber_text'", TextView.class);
    target.user_logo = Utils.findRequiredViewAsType(source, R.id.user_logo, "field 'user_logo'", ImageView.class);
    target.totalcachesize = Utils.findRequiredViewAsType(source, R.id.totalcachesize, "field 'totalcachesize'", TextView.class);
    target.weixin_right_txt = Utils.findRequiredViewAsType(source, R.id.weixin_right_txt, "field 'weixin_right_txt'", TextView.class);
    // Same find, cast and listen pattern as right_text_layout, except that the required type is
    // RelativeLayout and the handler is setMobile.
    view = Utils.findRequiredView(source, R.id.bingding_mobile_layout, "field 'bingding_mobile_layout' and method 'setMobile'");
    target.bingding_mobile_layout = Utils.castView(view, R.id.bingding_mobile_layout, "field 'bingding_mobile_layout'", RelativeLayout.class);
    view2131230825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMobile();
      }
    });
    target.bingding_mobile_txt = Utils.findRequiredViewAsType(source, R.id.bingding_mobile_txt, "field 'bingding_mobile_txt'", TextView.class);
    target.bingding_zfb_txt = Utils.findRequiredViewAsType(source, R.id.bingding_zfb_txt, "field 'bingding_zfb_txt'", TextView.class);
    target.zfbNumber_text = Utils.findRequiredViewAsType(source, R.id.zfbNumber_text, "field 'zfbNumber_text'", TextView.class);
    target.weixin_binding_right_txt = Utils.findRequiredViewAsType(source, R.id.weixin_binding_right_txt, "field 'weixin_binding_right_txt'", TextView.class);
    target.versionName = Utils.findRequiredViewAsType(source, R.id.versionName, "field 'versionName'", TextView.class);
    target.taobao_shouquan = Utils.findRequiredViewAsType(source, R.id.taobao_shouquan, "field 'taobao_shouquan'", TextView.class);
    target.realname_label = Utils.findRequiredViewAsType(source, R.id.realname_label, "field 'realname_label'", TextView.class);
    target.realname_text = Utils.findRequiredViewAsType(source, R.id.realname_text, "field 'realname_text'", TextView.class);
    // changeRealname is both a TextView field and a click target whose handler has the same name.
    view = Utils.findRequiredView(source, R.id.changeRealname, "field 'changeRealname' and method 'changeRealname'");
    target.changeRealname = Utils.castView(view, R.id.changeRealname, "field 'changeRealname'", TextView.class);
    view2131230874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeRealname();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_ip, "field 'setting_ip' and method 'onSettingIPClcik'");
    target.setting_ip = Utils.castView(view, R.id.setting_ip, "field 'setting_ip'", RelativeLayout.class);
    view2131231852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike every other handler here, onSettingIPClcik receives the tapped view, passed
        // straight through as p0.
        target.onSettingIPClcik(p0);
      }
    });
    // From here on the views are click targets only: each description says only 'method', no
    // activity field is set, and the View field on this object is the sole reference kept.
    view = Utils.findRequiredView(source, R.id.checkappupdate, "method 'checkappupdate'");
    view2131230881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkappupdate();
      }
    });
    view = Utils.findRequiredView(source, R.id.changeNickname, "method 'changeNickname'");
    view2131230873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeNickname();
      }
    });
    // Ids and handler names don't always match, as with setting_clear calling clearMemory, so
    // trace a tap by its id rather than by the method name.
    view = Utils.findRequiredView(source, R.id.setting_clear, "method 'clearMemory'");
    view2131231851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearMemory();
      }
    });
    view = Utils.findRequiredView(source, R.id.exit_login, "method 'exitLoginClick'");
    view2131231009 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exitLoginClick();
      }
    });
    // The id weixNumber_layout is wired to addWeiNumber, and messageremind_layout below to
    // settingMsgRemid.
    view = Utils.findRequiredView(source, R.id.weixNumber_layout, "method 'addWeiNumber'");
    view2131232390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addWeiNumber();
      }
    });
    view = Utils.findRequiredView(source, R.id.messageremind_layout, "method 'settingMsgRemid'");
    view2131231446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingMsgRemid();
      }
    });
    view = Utils.findRequiredView(source, R.id.bingding_zfb_layout, "method 'bindingZFB'");
    view2131230828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindingZFB();
      }
    });
    view = Utils.findRequiredView(source, R.id.bingding_wx_layout, "method 'bindingWX'");
    view2131230827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindingWX();
      }
    });
    view = Utils.findRequiredView(source, R.id.myLabelLayout, "method 'myLabelClick'");
    view2131231469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myLabelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.chagedPhone, "method 'chagedPhone'");
    view2131230871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chagedPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.chagedPWD, "method 'chagedPWD'");
    view2131230870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chagedPWD();
      }
    });
    // The id rl_set_password calls setTransactionPWD; chagedPWD above has its own view and
    // handler.
    view = Utils.findRequiredView(source, R.id.rl_set_password, "method 'setTransactionPWD'");
    view2131231717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTransactionPWD();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_settings_layout, "method 'setPrivacy'");
    view2131231585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPrivacy();
      }
    });
    view = Utils.findRequiredView(source, R.id.taobaorenzheng, "method 'taobaorenzheng'");
    view2131231980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.taobaorenzheng();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingMainActivity target = this.target;
    // A repeated unbind fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so no later call through this object can reach the activity.
    this.target = null;

    // Only the nineteen stored fields are nulled, because the fourteen click-only views were never
    // written into the activity.
    target.right_text_layout = null;
    target.right_text = null;
    target.userid = null;
    target.nicheng_text = null;
    target.wxNumber_text = null;
    target.user_logo = null;
    target.totalcachesize = null;
    target.weixin_right_txt = null;
    target.bingding_mobile_layout = null;
    target.bingding_mobile_txt = null;
    target.bingding_zfb_txt = null;
    target.zfbNumber_text = null;
    target.weixin_binding_right_txt = null;
    target.versionName = null;
    target.taobao_shouquan = null;
    target.realname_label = null;
    target.realname_text = null;
    target.changeRealname = null;
    target.setting_ip = null;

    // Removing each listener drops the anonymous class that captures target, so a view that
    // outlives this binding no longer holds on to the activity.
    view2131231662.setOnClickListener(null);
    view2131231662 = null;
    view2131230825.setOnClickListener(null);
    view2131230825 = null;
    view2131230874.setOnClickListener(null);
    view2131230874 = null;
    view2131231852.setOnClickListener(null);
    view2131231852 = null;
    view2131230881.setOnClickListener(null);
    view2131230881 = null;
    view2131230873.setOnClickListener(null);
    view2131230873 = null;
    view2131231851.setOnClickListener(null);
    view2131231851 = null;
    view2131231009.setOnClickListener(null);
    view2131231009 = null;
    view2131232390.setOnClickListener(null);
    view2131232390 = null;
    view2131231446.setOnClickListener(null);
    view2131231446 = null;
    view2131230828.setOnClickListener(null);
    view2131230828 = null;
    view2131230827.setOnClickListener(null);
    view2131230827 = null;
    view2131231469.setOnClickListener(null);
    view2131231469 = null;
    view2131230871.setOnClickListener(null);
    view2131230871 = null;
    view2131230870.setOnClickListener(null);
    view2131230870 = null;
    view2131231717.setOnClickListener(null);
    view2131231717 = null;
    view2131231585.setOnClickListener(null);
    view2131231585 = null;
    view2131231980.setOnClickListener(null);
    view2131231980 = null;
  }
}
