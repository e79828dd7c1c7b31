/*
 * Looks up three check boxes, a linear layout and two text fields in SettingIpActivity's view tree
 * and writes them into the activity's fields. It also routes taps on the submit view to
 * onSubmitClick, and unbind later reverses all of it. Every lookup is required, so a missing id
 * throws. The constructor can therefore only run once the activity's content view is in place.
 */
package com.by.yuquan.app.myselft.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class SettingIpActivity_ViewBinding implements Unbinder {
  private SettingIpActivity target;

  /**
   * Kept only so unbind can detach the submit listener, which captures the activity; the activity
   * itself holds no field for this view.
   */
  private View view2131231958;

  @UiThread
  public SettingIpActivity_ViewBinding(SettingIpActivity target) {
    // Uses the window's decor view as the search root, so any view anywhere in the activity's
    // hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingIpActivity_ViewBinding(final SettingIpActivity target, View source) {
    this.target = target;

    target.zhengshi = Utils.findRequiredViewAsType(source, R.id.zhengshi, "field 'zhengshi'", CheckBox.class);
    target.ceshi = Utils.findRequiredViewAsType(source, R.id.ceshi, "field 'ceshi'", CheckBox.class);
    target.zidingyi = Utils.findRequiredViewAsType(source, R.id.zidingyi, "field 'zidingyi'", CheckBox.class);
    target.zidingyi_layout = Utils.findRequiredViewAsType(source, R.id.zidingyi_layout, "field 'zidingyi_layout'", LinearLayout.class);
    target.h5Url = Utils.findRequiredViewAsType(source, R.id.h5Url, "field 'h5Url'", EditText.class);
    target.serviceUrl = Utils.findRequiredViewAsType(source, R.id.serviceUrl, "field 'serviceUrl'", EditText.class);
    view2131231958 = Utils.findRequiredView(source, R.id.submit, "method 'onSubmitClick'");
    // The debounced listener ignores a tap that comes before the main thread has re-enabled clicks
    // after the previous one, so a quick double tap calls onSubmitClick once.
    view2131231958.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingIpActivity target = this.target;
    // Because target is nulled before the fields are cleared, a second unbind throws here instead
    // of touching stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zhengshi = null;
    target.ceshi = null;
    target.zidingyi = null;
    target.zidingyi_layout = null;
    target.h5Url = null;
    target.serviceUrl = null;

    view2131231958.setOnClickListener(null);
    view2131231958 = null;
  }
}
