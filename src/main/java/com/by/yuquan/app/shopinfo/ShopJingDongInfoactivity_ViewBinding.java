/*
 * Connects a ShopJingDongInfoactivity to its inflated layout. The two-argument constructor looks
 * up each view by resource id under a root view, stores it in a field of the activity, and
 * attaches click handlers that forward to activity methods. unbind later undoes all of that. The
 * one-argument constructor uses the window's decor view as the root, so it must run after the
 * activity's content view is set. Eight clickable views are also kept in fields of this object so
 * unbind can detach their listeners, and a null target marks the binding as cleared.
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
import com.tencent.smtt.sdk.WebView;

/**
 * Ties one activity instance to one set of views; each instance is meant to be unbound at most
 * once, and both constructors are marked to run on the UI thread.
 */
public class ShopJingDongInfoactivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It stays set from construction until unbind, and unbind treats null as
     * proof that the bindings were already cleared.
     */
    private ShopJingDongInfoactivity target;

    /**
     * Each of these eight fields holds a view that got a click listener in the constructor, kept
     * only so unbind can remove that listener. The last three (collection, home, back) have no
     * matching field on the activity, so this object holds the only reference to them.
     */
    private View copyBuView;
    private View onGetYhqLayoutView;
    private View gotoShopView;
    private View shegnjiyunyingshangView;
    private View shareLayoutView;
    private View collectionLayoutView;
    private View homeLayoutView;
    private View backLayoutView;

    @UiThread
    public ShopJingDongInfoactivity_ViewBinding(ShopJingDongInfoactivity target) {
        // Uses the decor view as the search root, so every id looked up below must exist somewhere
        // in the window's view tree. Calling this before the layout is set makes the first
        // required lookup throw IllegalStateException.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopJingDongInfoactivity_ViewBinding(final ShopJingDongInfoactivity target, View source) {
        // Stored before any lookup so that unbind can later reach the activity and clear the
        // fields filled below.
        this.target = target;

        // Reused for every view that also gets a click listener; it holds the uncast View so the
        // same object can be stored in one of the listener fields.
        View view;
        // findRequiredViewAsType finds the view by id under source and casts it to the given
        // class. A missing id or a widget of another type throws, and the quoted text names the
        // field in that error message.
        target.good_from_logo = Utils.findRequiredViewAsType(source, R.id.good_from_logo, "field 'good_from_logo'", ImageView.class);
        target.shopinfo_tablayout = Utils.findRequiredViewAsType(source, R.id.shopinfo_tablayout, "field 'shopinfo_tablayout'", TabLayout.class);
        target.back_icon = Utils.findRequiredViewAsType(source, R.id.back_icon, "field 'back_icon'", ImageView.class);
        target.shopinfo_banner = Utils.findRequiredViewAsType(source, R.id.shopinfo_banner, "field 'shopinfo_banner'", Banner.class);
        target.superTitleLayout = Utils.findRequiredViewAsType(source, R.id.superTitleLayout, "field 'superTitleLayout'", RelativeLayout.class);
        target.shopinfo_scrollView = Utils.findRequiredViewAsType(source, R.id.shopinfo_scrollView, "field 'shopinfo_scrollView'", NestedScrollView.class);
        target.gotoTop_btn = Utils.findRequiredViewAsType(source, R.id.gotoTop_btn, "field 'gotoTop_btn'", FloatingActionButton.class);
        target.volume = Utils.findRequiredViewAsType(source, R.id.volume, "field 'volume'", TextView.class);
        target.shopinfo_jiage_x = Utils.findRequiredViewAsType(source, R.id.shopinfo_jiage_x, "field 'shopinfo_jiage_x'", TextView.class);
        target.yujishouyi = Utils.findRequiredViewAsType(source, R.id.yujishouyi, "field 'yujishouyi'", TextView.class);
        target.shopinfo_jiage_y = Utils.findRequiredViewAsType(source, R.id.shopinfo_jiage_y, "field 'shopinfo_jiage_y'", TextView.class);
        target.shopinfo_yhq_num = Utils.findRequiredViewAsType(source, R.id.shopinfo_yhq_num, "field 'shopinfo_yhq_num'", TextView.class);
        target.coupon_at_time = Utils.findRequiredViewAsType(source, R.id.coupon_at_time, "field 'coupon_at_time'", TextView.class);
        target.noquna_txt = Utils.findRequiredViewAsType(source, R.id.noquna_txt, "field 'noquna_txt'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
        // A view with both a field and a click handler takes three steps: a plain lookup, a
        // castView that type-checks it for the activity field, and a save in copyBuView so unbind
        // can reach it.
        view = Utils.findRequiredView(source, R.id.copy_bu, "field 'copy_bu' and method 'copyDes'");
        target.copy_bu = Utils.castView(view, R.id.copy_bu, "field 'copy_bu'", TextView.class);
        copyBuView = view;
        // DebouncingOnClickListener drops a click that arrives before its reset from the previous
        // handled click has run, so a quick double tap on any bound control calls the activity
        // method once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.copyDes();
            }
        });
        target.shengjizhuan = Utils.findRequiredViewAsType(source, R.id.shengjizhuan, "field 'shengjizhuan'", TextView.class);
        target.shengjizhuan_zhuan = Utils.findRequiredViewAsType(source, R.id.shengjizhuan_zhuan, "field 'shengjizhuan_zhuan'", TextView.class);
        target.share_zhuan = Utils.findRequiredViewAsType(source, R.id.share_zhuan, "field 'share_zhuan'", TextView.class);
        target.zigou_zhuan = Utils.findRequiredViewAsType(source, R.id.zigou_zhuan, "field 'zigou_zhuan'", TextView.class);
        target.shops_down_layout = Utils.findRequiredViewAsType(source, R.id.shops_down_layout, "field 'shops_down_layout'", LinearLayout.class);
        target.shopName_layout = Utils.findRequiredViewAsType(source, R.id.shopName_layout, "field 'shopName_layout'", RelativeLayout.class);
        target.shopLogo = Utils.findRequiredViewAsType(source, R.id.shopLogo, "field 'shopLogo'", ImageView.class);
        // The id and the field name differ here: the view with id shopName is stored in
        // shopName_txt, so the id and the field must be renamed separately.
        target.shopName_txt = Utils.findRequiredViewAsType(source, R.id.shopName, "field 'shopName_txt'", TextView.class);
        target.goodName = Utils.findRequiredViewAsType(source, R.id.goodName, "field 'goodName'", TextView.class);
        target._colletion_img = Utils.findRequiredViewAsType(source, R.id._colletion_img, "field '_colletion_img'", ImageView.class);
        target._colletion_txt = Utils.findRequiredViewAsType(source, R.id._colletion_txt, "field '_colletion_txt'", TextView.class);
        target.purchase_btn = Utils.findRequiredViewAsType(source, R.id.purchase_btn, "field 'purchase_btn'", LinearLayout.class);
        // The id onGetYhqLayout binds to the field ongetyhqlayout, which differs in case; a click
        // on it calls startApp on the activity.
        view = Utils.findRequiredView(source, R.id.onGetYhqLayout, "field 'ongetyhqlayout' and method 'startApp'");
        target.ongetyhqlayout = Utils.castView(view, R.id.onGetYhqLayout, "field 'ongetyhqlayout'", LinearLayout.class);
        onGetYhqLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.startApp();
            }
        });
        // The field and the click method share the name gotoShop; the field holds the TextView and
        // the method runs on each click.
        view = Utils.findRequiredView(source, R.id.gotoShop, "field 'gotoShop' and method 'gotoShop'");
        target.gotoShop = Utils.castView(view, R.id.gotoShop, "field 'gotoShop'", TextView.class);
        gotoShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoShop();
            }
        });
        target.rl_shengji = Utils.findRequiredViewAsType(source, R.id.rl_shengji, "field 'rl_shengji'", RelativeLayout.class);
        target.yugushouyi_layout = Utils.findRequiredViewAsType(source, R.id.yugushouyi_layout, "field 'yugushouyi_layout'", LinearLayout.class);
        // The id, the field and the click method all use the same spelling, shegnjiyunyingshang,
        // so a rename must change all three and the layout id together.
        view = Utils.findRequiredView(source, R.id.shegnjiyunyingshang, "field 'shegnjiyunyingshang' and method 'shegnjiyunyingshang'");
        target.shegnjiyunyingshang = Utils.castView(view, R.id.shegnjiyunyingshang, "field 'shegnjiyunyingshang'", TextView.class);
        shegnjiyunyingshangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.shegnjiyunyingshang();
            }
        });
        // The id shopdetailsfragment_layout must refer to a com.tencent.smtt.sdk.WebView in the
        // layout; a platform WebView or a layout container under that id fails the cast.
        target.shopdetailsfragment_webveiw = Utils.findRequiredViewAsType(source, R.id.shopdetailsfragment_layout, "field 'shopdetailsfragment_webveiw'", WebView.class);
        target.tv_detail_more = Utils.findRequiredViewAsType(source, R.id.tv_detail_more, "field 'tv_detail_more'", TextView.class);
        target.tv_detail_more_layout = Utils.findRequiredViewAsType(source, R.id.tv_detail_more_layout, "field 'tv_detail_more_layout'", LinearLayout.class);
        target.open_icon = Utils.findRequiredViewAsType(source, R.id.open_icon, "field 'open_icon'", ImageView.class);
        // v_line is stored as a plain View with no cast, so any widget type under that id is
        // accepted.
        target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
        target.form_shop_icon_img = Utils.findRequiredViewAsType(source, R.id.form_shop_icon_img, "field 'form_shop_icon_img'", ImageView.class);
        target.youhuaquan_layout_1 = Utils.findRequiredViewAsType(source, R.id.youhuaquan_layout_1, "field 'youhuaquan_layout_1'", LinearLayout.class);
        target.youhuaquan_layout = Utils.findRequiredViewAsType(source, R.id.youhuaquan_layout, "field 'youhuaquan_layout'", LinearLayout.class);
        target.shopinfo_jiage_x_yang = Utils.findRequiredViewAsType(source, R.id.shopinfo_jiage_x_yang, "field 'shopinfo_jiage_x_yang'", TextView.class);
        target.shengjizhuan_icon_img = Utils.findRequiredViewAsType(source, R.id.shengjizhuan_icon_img, "field 'shengjizhuan_icon_img'", ImageView.class);
        target.righ_row_shengji = Utils.findRequiredViewAsType(source, R.id.righ_row_shengji, "field 'righ_row_shengji'", ImageView.class);
        // A click on share_layout calls shareOnClick; the view is also stored in the activity
        // field share_layout and in shareLayoutView for unbind.
        view = Utils.findRequiredView(source, R.id.share_layout, "field 'share_layout' and method 'shareOnClick'");
        target.share_layout = Utils.castView(view, R.id.share_layout, "field 'share_layout'", LinearLayout.class);
        shareLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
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
        // From here on the views get only a click listener and no activity field, so the error
        // description names just the method.
        view = Utils.findRequiredView(source, R.id._colletion_layout, "method '_colletion_layout'");
        collectionLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target._colletion_layout();
            }
        });
        // A click on home_layout calls gohome on the activity.
        view = Utils.findRequiredView(source, R.id.home_layout, "method 'gohome'");
        homeLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gohome();
            }
        });
        // The back row is bound only for clicks: onBackClick runs on each one, while the back_icon
        // image inside it was bound as a field above.
        view = Utils.findRequiredView(source, R.id.back_layout, "method 'onBackClick'");
        backLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
    }

    /**
     * Reverses the constructor: the activity's view fields become null and every listener this
     * object attached is removed. A second call throws IllegalStateException because target is
     * already null. CallSuper requires any override to call this method.
     */
    @Override
    @CallSuper
    public void unbind() {
        ShopJingDongInfoactivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared at once while the local copy serves the resets below, so any later
        // call to unbind reaches the already-cleared check.
        this.target = null;

        // Every field set in the constructor is reset here in the same order. A field added to the
        // constructor needs a matching reset, or the activity keeps holding that view after
        // unbind.
        target.good_from_logo = null;
        target.shopinfo_tablayout = null;
        target.back_icon = null;
        target.shopinfo_banner = null;
        target.superTitleLayout = null;
        target.shopinfo_scrollView = null;
        target.gotoTop_btn = null;
        target.volume = null;
        target.shopinfo_jiage_x = null;
        target.yujishouyi = null;
        target.shopinfo_jiage_y = null;
        target.shopinfo_yhq_num = null;
        target.coupon_at_time = null;
        target.noquna_txt = null;
        target.description = null;
        target.copy_bu = null;
        target.shengjizhuan = null;
        target.shengjizhuan_zhuan = null;
        target.share_zhuan = null;
        target.zigou_zhuan = null;
        target.shops_down_layout = null;
        target.shopName_layout = null;
        target.shopLogo = null;
        target.shopName_txt = null;
        target.goodName = null;
        target._colletion_img = null;
        target._colletion_txt = null;
        target.purchase_btn = null;
        target.ongetyhqlayout = null;
        target.gotoShop = null;
        target.rl_shengji = null;
        target.yugushouyi_layout = null;
        target.shegnjiyunyingshang = null;
        target.shopdetailsfragment_webveiw = null;
        target.tv_detail_more = null;
        target.tv_detail_more_layout = null;
        target.open_icon = null;
        target.v_line = null;
        target.form_shop_icon_img = null;
        target.youhuaquan_layout_1 = null;
        target.youhuaquan_layout = null;
        target.shopinfo_jiage_x_yang = null;
        target.shengjizhuan_icon_img = null;
        target.righ_row_shengji = null;
        target.share_layout = null;
        target.new_share_zhuan_layout = null;
        target.share_zhuan_new = null;
        target.momeny_txt_1_yang = null;
        target.momeny_txt_1 = null;
        target.momeny_jia = null;
        target.momeny_txt_2_yang = null;
        target.momeny_txt_2 = null;

        // Removing each listener drops the anonymous class's reference to target, so a view that
        // outlives the activity no longer keeps it in memory or calls into it.
        copyBuView.setOnClickListener(null);
        copyBuView = null;
        onGetYhqLayoutView.setOnClickListener(null);
        onGetYhqLayoutView = null;
        gotoShopView.setOnClickListener(null);
        gotoShopView = null;
        shegnjiyunyingshangView.setOnClickListener(null);
        shegnjiyunyingshangView = null;
        shareLayoutView.setOnClickListener(null);
        shareLayoutView = null;
        collectionLayoutView.setOnClickListener(null);
        collectionLayoutView = null;
        homeLayoutView.setOnClickListener(null);
        homeLayoutView = null;
        // The back view is the last one that got a listener; after this line the object holds no
        // views and no activity.
        backLayoutView.setOnClickListener(null);
        backLayoutView = null;
    }
}
