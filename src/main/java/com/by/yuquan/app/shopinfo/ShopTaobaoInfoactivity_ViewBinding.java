/*
 * Wires the goods-detail activity's views into its fields and hooks six clickable views to its
 * handler methods, following ButterKnife's Unbinder contract. Construction searches either the
 * activity's whole window (single-argument form) or a root the caller supplies, and each view is
 * looked up by id, type-checked and stored on the activity. Three clickable views
 * (shegnjiyunyingshang, onGetYhqLayout, share_layout) are also stored as activity fields; the
 * other three are click targets only. All six are kept here so unbind() can detach their
 * listeners. unbind() undoes all of this and may run only once.
 */
package com.by.yuquan.app.shopinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.banner.Banner;

public class ShopTaobaoInfoactivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind() sets this to null, and a null here makes a second unbind()
   * throw.
   */
  private ShopTaobaoInfoactivity target;

  /**
   * The six View fields exist only for unbind(). Each holds a view whose click listener captures
   * the activity and must be removed.
   */
  private View shegnjiyunyingshangView;

  private View onGetYhqLayoutView;

  private View shareLayoutView;

  private View collectionLayoutView;

  private View homeLayoutView;

  private View backLayoutView;

  /**
   * Searches from the window's decor view, so any view in the activity's full window hierarchy can
   * be found. Call it after the content view is set, or the required lookups will not find their
   * ids.
   */
  @UiThread
  public ShopTaobaoInfoactivity_ViewBinding(ShopTaobaoInfoactivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing under source or the view is not of the
   * requested type. The exception carries the description string, which names the field or handler
   * the view was meant for.
   */
  @UiThread
  public ShopTaobaoInfoactivity_ViewBinding(final ShopTaobaoInfoactivity target, View source) {
    this.target = target;

    View view;
    target.good_from_logo = Utils.findRequiredViewAsType(source, R.id.good_from_logo, "field 'good_from_logo'", ImageView.class);
    target.shopinfo_tablayout = Utils.findRequiredViewAsType(source, R.id.shopinfo_tablayout, "field 'shopinfo_tablayout'", TabLayout.class);
    target.shopinfo_banner = Utils.findRequiredViewAsType(source, R.id.shopinfo_banner, "field 'shopinfo_banner'", Banner.class);
    target.superTitleLayout = Utils.findRequiredViewAsType(source, R.id.superTitleLayout, "field 'superTitleLayout'", RelativeLayout.class);
    target.shopinfo_scrollView = Utils.findRequiredViewAsType(source, R.id.shopinfo_scrollView, "field 'shopinfo_scrollView'", NestedScrollView.class);
    target.gotoTop_btn = Utils.findRequiredViewAsType(source, R.id.gotoTop_btn, "field 'gotoTop_btn'", FloatingActionButton.class);
    target.volume = Utils.findRequiredViewAsType(source, R.id.volume, "field 'volume'", TextView.class);
    target.shopinfo_jiage_x = Utils.findRequiredViewAsType(source, R.id.shopinfo_jiage_x, "field 'shopinfo_jiage_x'", TextView.class);
    target.shopinfo_jiage_x_yang = Utils.findRequiredViewAsType(source, R.id.shopinfo_jiage_x_yang, "field 'shopinfo_jiage_x_yang'", TextView.class);
    target.yujishouyi = Utils.findRequiredViewAsType(source, R.id.yujishouyi, "field 'yujishouyi'", TextView.class);
    target.shopinfo_jiage_y = Utils.findRequiredViewAsType(source, R.id.shopinfo_jiage_y, "field 'shopinfo_jiage_y'", TextView.class);
    target.shopinfo_yhq_num = Utils.findRequiredViewAsType(source, R.id.shopinfo_yhq_num, "field 'shopinfo_yhq_num'", TextView.class);
    target.shopinfo_yhq_num_1 = Utils.findRequiredViewAsType(source, R.id.shopinfo_yhq_num_1, "field 'shopinfo_yhq_num_1'", TextView.class);
    target.coupon_at_time = Utils.findRequiredViewAsType(source, R.id.coupon_at_time, "field 'coupon_at_time'", TextView.class);
    target.coupon_at_time_1 = Utils.findRequiredViewAsType(source, R.id.coupon_at_time_1, "field 'coupon_at_time_1'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.shengjizhuan = Utils.findRequiredViewAsType(source, R.id.shengjizhuan, "field 'shengjizhuan'", TextView.class);
    target.shengjizhuan_zhuan = Utils.findRequiredViewAsType(source, R.id.shengjizhuan_zhuan, "field 'shengjizhuan_zhuan'", TextView.class);
    target.rl_shengji = Utils.findRequiredViewAsType(source, R.id.rl_shengji, "field 'rl_shengji'", RelativeLayout.class);
    target.share_zhuan = Utils.findRequiredViewAsType(source, R.id.share_zhuan, "field 'share_zhuan'", TextView.class);
    target.zigou_zhuan = Utils.findRequiredViewAsType(source, R.id.zigou_zhuan, "field 'zigou_zhuan'", TextView.class);
    target.shops_down_layout = Utils.findRequiredViewAsType(source, R.id.shops_down_layout, "field 'shops_down_layout'", LinearLayout.class);
    target.goodName = Utils.findRequiredViewAsType(source, R.id.goodName, "field 'goodName'", TextView.class);
    target.purchase_btn = Utils.findRequiredViewAsType(source, R.id.purchase_btn, "field 'purchase_btn'", LinearLayout.class);
    target.back_icon = Utils.findRequiredViewAsType(source, R.id.back_icon, "field 'back_icon'", ImageView.class);
    target.copy_bu = Utils.findRequiredViewAsType(source, R.id.copy_bu, "field 'copy_bu'", TextView.class);
    target.yugushouyi_layout = Utils.findRequiredViewAsType(source, R.id.yugushouyi_layout, "field 'yugushouyi_layout'", LinearLayout.class);
    // One lookup serves both the field and the click handler. The description names both uses, so
    // a missing view reports each of them.
    view = Utils.findRequiredView(source, R.id.shegnjiyunyingshang, "field 'shegnjiyunyingshang' and method 'shegnjiyunyingshang'");
    target.shegnjiyunyingshang = Utils.castView(view, R.id.shegnjiyunyingshang, "field 'shegnjiyunyingshang'", TextView.class);
    shegnjiyunyingshangView = view;
    // The anonymous listener holds the final target parameter, so it keeps the activity reachable
    // from the view until unbind() removes it. The debouncing base drops a tap that comes before
    // the previous one has been re-enabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shegnjiyunyingshang();
      }
    });
    target._colletion_img = Utils.findRequiredViewAsType(source, R.id._colletion_img, "field '_colletion_img'", ImageView.class);
    target._colletion_txt = Utils.findRequiredViewAsType(source, R.id._colletion_txt, "field '_colletion_txt'", TextView.class);
    target.baobei_content = Utils.findRequiredViewAsType(source, R.id.baobei_content, "field 'baobei_content'", LinearLayout.class);
    // The field ongetyhqlayout differs in case from the id onGetYhqLayout, and the click handler
    // is startApp. Both the field and the handler are bound from this one view.
    view = Utils.findRequiredView(source, R.id.onGetYhqLayout, "field 'ongetyhqlayout' and method 'startApp'");
    target.ongetyhqlayout = Utils.castView(view, R.id.onGetYhqLayout, "field 'ongetyhqlayout'", LinearLayout.class);
    onGetYhqLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startApp();
      }
    });
    target.noquna_txt = Utils.findRequiredViewAsType(source, R.id.noquna_txt, "field 'noquna_txt'", TextView.class);
    target.noquna_txt_1 = Utils.findRequiredViewAsType(source, R.id.noquna_txt_1, "field 'noquna_txt_1'", TextView.class);
    target.pl_webView_layout = Utils.findRequiredViewAsType(source, R.id.pl_webView_layout, "field 'pl_webView_layout'", LinearLayout.class);
    target.titleBar_back = Utils.findRequiredViewAsType(source, R.id.titleBar_back, "field 'titleBar_back'", LinearLayout.class);
    target.titleBar_title = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBar_title'", TextView.class);
    target.shengjizhuan_icon_img = Utils.findRequiredViewAsType(source, R.id.shengjizhuan_icon_img, "field 'shengjizhuan_icon_img'", ImageView.class);
    target.righ_row_shengji = Utils.findRequiredViewAsType(source, R.id.righ_row_shengji, "field 'righ_row_shengji'", ImageView.class);
    target.youhuaquan_layout_1 = Utils.findRequiredViewAsType(source, R.id.youhuaquan_layout_1, "field 'youhuaquan_layout_1'", LinearLayout.class);
    target.youhuaquan_layout = Utils.findRequiredViewAsType(source, R.id.youhuaquan_layout, "field 'youhuaquan_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.share_layout, "field 'share_layout' and method 'shareOnClick'");
    target.share_layout = Utils.castView(view, R.id.share_layout, "field 'share_layout'", LinearLayout.class);
    shareLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareOnClick();
      }
    });
    target.new_share_zhuan_layout = Utils.findRequiredViewAsType(source, R.id.new_share_zhuan_layout, "field 'new_share_zhuan_layout'", LinearLayout.class);
    target.share_zhuan_new = Utils.findRequiredViewAsType(source, R.id.share_zhuan_new, "field 'share_zhuan_new'", TextView.class);
    target.momeny_txt_1_yang = Utils.findRequiredViewAsType(source, R.id.momeny_txt_1_yang, "field 'momeny_txt_1_yang'", TextView.class);
    target.momeny_txt_1 = Utils.findRequiredViewAsType(source, R.id.momeny_txt_1, "field 'momeny_txt_1'", TextView.class);
    target.momeny_jia = Utils.findRequiredViewAsType(source, R.id.momeny_jia, "field 'momeny_jia'", TextView.class);
    target.momeny_txt_2_yang = Utils.findRequiredViewAsType(source, R.id.momeny_txt_2_yang, "field 'momeny_txt_2_yang'", TextView.class);
    target.momeny_txt_2 = Utils.findRequiredViewAsType(source, R.id.momeny_txt_2, "field 'momeny_txt_2'", TextView.class);
    // Click-only binding to the activity method _colletion_layout; the view reference is held
    // solely in collectionLayoutView.
    view = Utils.findRequiredView(source, R.id._colletion_layout, "method '_colletion_layout'");
    collectionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target._colletion_layout();
      }
    });
    // home_layout and back_layout are also click-only bindings, calling gohome and onBackClick
    // respectively.
    view = Utils.findRequiredView(source, R.id.home_layout, "method 'gohome'");
    homeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gohome();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'onBackClick'");
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  /**
   * Reads target and nulls it first, so a second call hits the null check and throws
   * IllegalStateException instead of touching cleared fields. It then nulls each activity field
   * the constructor set and removes all six listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShopTaobaoInfoactivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.good_from_logo = null;
    target.shopinfo_tablayout = null;
    target.shopinfo_banner = null;
    target.superTitleLayout = null;
    target.shopinfo_scrollView = null;
    target.gotoTop_btn = null;
    target.volume = null;
    target.shopinfo_jiage_x = null;
    target.shopinfo_jiage_x_yang = null;
    target.yujishouyi = null;
    target.shopinfo_jiage_y = null;
    target.shopinfo_yhq_num = null;
    target.shopinfo_yhq_num_1 = null;
    target.coupon_at_time = null;
    target.coupon_at_time_1 = null;
    target.description = null;
    target.shengjizhuan = null;
    target.shengjizhuan_zhuan = null;
    target.rl_shengji = null;
    target.share_zhuan = null;
    target.zigou_zhuan = null;
    target.shops_down_layout = null;
    target.goodName = null;
    target.purchase_btn = null;
    target.back_icon = null;
    target.copy_bu = null;
    target.yugushouyi_layout = null;
    // After this the view is still reachable through shegnjiyunyingshangView, which is needed to
    // remove its listener below.
    target.shegnjiyunyingshang = null;
    target._colletion_img = null;
    target._colletion_txt = null;
    target.baobei_content = null;
    target.ongetyhqlayout = null;
    target.noquna_txt = null;
    target.noquna_txt_1 = null;
    target.pl_webView_layout = null;
    target.titleBar_back = null;
    target.titleBar_title = null;
    target.shengjizhuan_icon_img = null;
    target.righ_row_shengji = null;
    target.youhuaquan_layout_1 = null;
    target.youhuaquan_layout = null;
    target.share_layout = null;
    target.new_share_zhuan_layout = null;
    target.share_zhuan_new = null;
    target.momeny_txt_1_yang = null;
    target.momeny_txt_1 = null;
    target.momeny_jia = null;
    target.momeny_txt_2_yang = null;
    target.momeny_txt_2 = null;

    // Each listener is removed from its view before the reference here is dropped. Reversing that
    // order would lose the only handle to the view and leave the activity captured by its
    // listener.
    shegnjiyunyingshangView.setOnClickListener(null);
    shegnjiyunyingshangView = null;
    onGetYhqLayoutView.setOnClickListener(null);
    onGetYhqLayoutView = null;
    shareLayoutView.setOnClickListener(null);
    shareLayoutView = null;
    collectionLayoutView.setOnClickListener(null);
    collectionLayoutView = null;
    homeLayoutView.setOnClickListener(null);
    homeLayoutView = null;
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
  }
}
