/*
 * Binds the recommendation fragment's single ListView field by id and clears it in unbind(); there
 * are no click bindings.
 */
package com.by.yuquan.app.shopinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class ShopTuijianFrafment_ViewBinding implements Unbinder {
  private ShopTuijianFrafment target;

  /**
   * Throws during construction if source has no shop_tuijian_listview view of type ListView.
   */
  @UiThread
  public ShopTuijianFrafment_ViewBinding(ShopTuijianFrafment target, View source) {
    this.target = target;

    target.shop_tuijian_listview = Utils.findRequiredViewAsType(source, R.id.shop_tuijian_listview, "field 'shop_tuijian_listview'", ListView.class);
  }

  /**
   * Nulls target before clearing the field, so a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShopTuijianFrafment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shop_tuijian_listview = null;
  }
}
