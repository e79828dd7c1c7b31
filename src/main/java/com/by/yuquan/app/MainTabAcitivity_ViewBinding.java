/*
 * Looks up the eight views of MainTabAcitivity by id under one root view and stores each in the
 * matching field; unbind clears the fields again. The one-argument constructor uses the window's
 * decor view as the root, so it has to be called after setContentView. A binder serves one target:
 * after unbind it holds none, and any later unbind throws.
 */
package com.by.yuquan.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.by.yuquan.app.component.BottomTab_1;
import com.felipecsl.gifimageview.library.GifImageView;

/** ButterKnife binder of MainTabAcitivity's @BindView fields (the build runs no annotation processor). */
public class MainTabAcitivity_ViewBinding implements Unbinder {
    private MainTabAcitivity target;

    @UiThread
    public MainTabAcitivity_ViewBinding(MainTabAcitivity target) {
        // The decor view holds the whole window, so every id in the content layout can be found
        // from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainTabAcitivity_ViewBinding(MainTabAcitivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is
        // missing or the view is of another class, so a layout mismatch fails here rather than
        // later.
        target.bottom_tab = Utils.findRequiredViewAsType(source, R.id.bottom_tab, "field 'bottom_tab'", BottomTab_1.class);
        target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", FrameLayout.class);
        target.welcome_logo_img = Utils.findRequiredViewAsType(source, R.id.welcome_logo_img, "field 'welcome_logo_img'", ImageView.class);
        target.img_top_layout = Utils.findRequiredViewAsType(source, R.id.img_top_layout, "field 'img_top_layout'", LinearLayout.class);
        target.rl_splash_ad_layout = Utils.findRequiredViewAsType(source, R.id.rl_splash_ad_layout, "field 'rl_splash_ad_layout'", RelativeLayout.class);
        target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", GifImageView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.ll_jump = Utils.findRequiredViewAsType(source, R.id.ll_jump, "field 'll_jump'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainTabAcitivity target = this.target;
        // Guards a second unbind: the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Dropping the view references lets the destroyed activity's views be collected.
        target.bottom_tab = null;
        target.content_layout = null;
        target.welcome_logo_img = null;
        target.img_top_layout = null;
        target.rl_splash_ad_layout = null;
        target.iv_bg = null;
        target.tv_time = null;
        target.ll_jump = null;
    }
}
