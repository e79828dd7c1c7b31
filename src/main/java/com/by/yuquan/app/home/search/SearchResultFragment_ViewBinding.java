/*
 * Binds the views of the search-result fragment's layout to its fields and wires the back-to-top
 * button, then clears them all again. The constructor looks up each required view by id in the
 * source view and casts it to the field's type. Only the button also gets a click listener, which
 * calls the fragment's gotoTop_btn method. unbind must run once, after the binding is made: it
 * nulls every field it set and removes the button's listener. A second call throws.
 */
package com.by.yuquan.app.home.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.by.yuquan.app.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds the fragment between the constructor and unbind. The field doubles as the "still bound"
 * flag that unbind checks.
 */
public class SearchResultFragment_ViewBinding implements Unbinder {
    private SearchResultFragment target;
    /**
     * Kept apart from the fragment's floatingactionbutton field so unbind can detach the click
     * listener even after the fragment's fields are nulled.
     */
    private View viewGotoTop;

    /**
     * Must run on the main thread. Each lookup goes through ButterKnife's Utils, which throws when
     * an id is absent or its view has a different type. The quoted description names the field, so
     * that error points at the missing view.
     */
    @UiThread
    public SearchResultFragment_ViewBinding(final SearchResultFragment target, View source) {
        this.target = target;

        // Scratch reference for the one view that needs both a field and a listener.
        View view;
        // Sorting tabs, their labels and arrow images, the empty-result block and the filter
        // controls are all looked up the same way. Adding a field means adding a line here and a
        // matching null line in unbind.
        target.search_result_listview = Utils.findRequiredViewAsType(source, R.id.search_result_listview, "field 'search_result_listview'", RecyclerView.class);
        target.search_result_zh_layout = Utils.findRequiredViewAsType(source, R.id.search_result_zh_layout, "field 'search_result_zh_layout'", LinearLayout.class);
        target.search_result_zh_text = Utils.findRequiredViewAsType(source, R.id.search_result_zh_text, "field 'search_result_zh_text'", TextView.class);
        target.search_result_zh_img = Utils.findRequiredViewAsType(source, R.id.search_result_zh_img, "field 'search_result_zh_img'", ImageView.class);
        target.search_result_yjbl_layout = Utils.findRequiredViewAsType(source, R.id.search_result_yjbl_layout, "field 'search_result_yjbl_layout'", LinearLayout.class);
        target.search_result_yjbl_txt = Utils.findRequiredViewAsType(source, R.id.search_result_yjbl_txt, "field 'search_result_yjbl_txt'", TextView.class);
        target.quanwang_search_layout = Utils.findRequiredViewAsType(source, R.id.quanwang_search_layout, "field 'quanwang_search_layout'", LinearLayout.class);
        target.quanwang_search_txt = Utils.findRequiredViewAsType(source, R.id.quanwang_search_txt, "field 'quanwang_search_txt'", TextView.class);
        target.search_result_qhj_layout = Utils.findRequiredViewAsType(source, R.id.search_result_qhj_layout, "field 'search_result_qhj_layout'", LinearLayout.class);
        target.search_result_qhj_txt = Utils.findRequiredViewAsType(source, R.id.search_result_qhj_txt, "field 'search_result_qhj_txt'", TextView.class);
        target.search_result_xl_layout = Utils.findRequiredViewAsType(source, R.id.search_result_xl_layout, "field 'search_result_xl_layout'", LinearLayout.class);
        target.search_result_xl_txt = Utils.findRequiredViewAsType(source, R.id.search_result_xl_txt, "field 'search_result_xl_txt'", TextView.class);
        target.search_result_chenged_layout = Utils.findRequiredViewAsType(source, R.id.search_result_chenged_layout, "field 'search_result_chenged_layout'", LinearLayout.class);
        target.search_result_chenged_img = Utils.findRequiredViewAsType(source, R.id.search_result_chenged_img, "field 'search_result_chenged_img'", ImageView.class);
        target.search_result_shaixuan_layout = Utils.findRequiredViewAsType(source, R.id.search_result_shaixuan_layout, "field 'search_result_shaixuan_layout'", LinearLayout.class);
        target.search_result_shaixuan_txt = Utils.findRequiredViewAsType(source, R.id.search_result_shaixuan_txt, "field 'search_result_shaixuan_txt'", TextView.class);
        target.yongjin_1 = Utils.findRequiredViewAsType(source, R.id.yongjin_1, "field 'yongjin_1'", ImageView.class);
        target.yongjin_2 = Utils.findRequiredViewAsType(source, R.id.yongjin_2, "field 'yongjin_2'", ImageView.class);
        target.youhuiquan_1 = Utils.findRequiredViewAsType(source, R.id.youhuiquan_1, "field 'youhuiquan_1'", ImageView.class);
        target.youhuiquan_2 = Utils.findRequiredViewAsType(source, R.id.youhuiquan_2, "field 'youhuiquan_2'", ImageView.class);
        target.xiaoliang_1 = Utils.findRequiredViewAsType(source, R.id.xiaoliang_1, "field 'xiaoliang_1'", ImageView.class);
        target.xiaoliang_2 = Utils.findRequiredViewAsType(source, R.id.xiaoliang_2, "field 'xiaoliang_2'", ImageView.class);
        target.no_msg_layout = Utils.findRequiredViewAsType(source, R.id.no_msg_layout, "field 'no_msg_layout'", RelativeLayout.class);
        target.nomessage_logo = Utils.findRequiredViewAsType(source, R.id.nomessage_logo, "field 'nomessage_logo'", ImageView.class);
        target.nomessage_txt = Utils.findRequiredViewAsType(source, R.id.nomessage_txt, "field 'nomessage_txt'", TextView.class);
        target.nomessage_layout = Utils.findRequiredViewAsType(source, R.id.nomessage_layout, "field 'nomessage_layout'", LinearLayout.class);
        target.youlove_layout = Utils.findRequiredViewAsType(source, R.id.youlove_layout, "field 'youlove_layout'", LinearLayout.class);
        target.rl_check_layout = Utils.findRequiredViewAsType(source, R.id.rl_check_layout, "field 'rl_check_layout'", RelativeLayout.class);
        target.isshow_coupon_outside = Utils.findRequiredViewAsType(source, R.id.isshow_coupon_outside, "field 'isshow_coupon_outside'", CheckBox.class);
        target.shaixuan_layout_outside = Utils.findRequiredViewAsType(source, R.id.shaixuan_layout_outside, "field 'shaixuan_layout_outside'", RelativeLayout.class);
        target.paixu_layout_2 = Utils.findRequiredViewAsType(source, R.id.paixu_layout_2, "field 'paixu_layout_2'", LinearLayout.class);
        // Fetched as a plain View first, because the same view gets both a cast field and a
        // listener. Its description names both uses, so a missing id reports each of them.
        view = Utils.findRequiredView(source, R.id.gotoTop_btn, "field 'floatingactionbutton' and method 'gotoTop_btn'");
        // castView checks the type separately, so a non-FloatingActionButton with this id fails
        // here rather than at the cast.
        target.floatingactionbutton = Utils.castView(view, R.id.gotoTop_btn, "field 'floatingactionbutton'", FloatingActionButton.class);
        // Stored before the listener is set, so unbind can always reach the exact view that
        // carries it.
        viewGotoTop = view;
        // DebouncingOnClickListener from ButterKnife drops a second click that arrives before the
        // first has been handled. A fast double tap therefore scrolls once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The final constructor parameter is captured here, not the field, so the listener
                // keeps the fragment alive until unbind removes it.
                target.gotoTop_btn();
            }
        });
    }

    /**
     * Subclasses that override unbind must call this one, so the fields are still cleared.
     */
    @CallSuper
    @Override
    public void unbind() {
        // Copied to a local because the field is nulled next, yet the fragment's fields still need
        // clearing below.
        SearchResultFragment target = this.target;
        // A second unbind lands here, since the first one set the field to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the view fields, so even if a later line throws, the binding already
        // counts as released.
        this.target = null;

        // Dropping each view reference lets the fragment outlive its view hierarchy without
        // holding on to it.
        target.search_result_listview = null;
        target.search_result_zh_layout = null;
        target.search_result_zh_text = null;
        target.search_result_zh_img = null;
        target.search_result_yjbl_layout = null;
        target.search_result_yjbl_txt = null;
        target.quanwang_search_layout = null;
        target.quanwang_search_txt = null;
        target.search_result_qhj_layout = null;
        target.search_result_qhj_txt = null;
        target.search_result_xl_layout = null;
        target.search_result_xl_txt = null;
        target.search_result_chenged_layout = null;
        target.search_result_chenged_img = null;
        target.search_result_shaixuan_layout = null;
        target.search_result_shaixuan_txt = null;
        target.yongjin_1 = null;
        target.yongjin_2 = null;
        target.youhuiquan_1 = null;
        target.youhuiquan_2 = null;
        target.xiaoliang_1 = null;
        target.xiaoliang_2 = null;
        target.no_msg_layout = null;
        target.nomessage_logo = null;
        target.nomessage_txt = null;
        target.nomessage_layout = null;
        target.youlove_layout = null;
        target.rl_check_layout = null;
        target.isshow_coupon_outside = null;
        target.shaixuan_layout_outside = null;
        target.paixu_layout_2 = null;
        target.floatingactionbutton = null;

        // Removes the listener that captured the fragment. Without it, the button's view would
        // keep calling gotoTop_btn on a fragment whose fields are already null.
        viewGotoTop.setOnClickListener(null);
        // The saved view reference is dropped last, after its listener is detached.
        viewGotoTop = null;
    }
}
