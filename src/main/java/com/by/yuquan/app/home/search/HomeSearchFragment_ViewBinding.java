/*
 * Connects a search fragment's inflated layout to that fragment's view fields and click handlers,
 * through the Butter Knife Unbinder contract. The constructor looks up every required view under
 * the given root, stores each one (cast to its declared type) on the fragment, and attaches
 * debounced click listeners to three views. It keeps those three clickable views in its own fields
 * so that unbind can later detach their listeners. unbind is the only exit: it clears every
 * fragment field and listener, and it may run only once per binding.
 */
package com.by.yuquan.app.home.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;
import com.by.yuquan.base.view.SwipeRefreshLayoutHorizontal;

/**
 * One instance serves one fragment and one view hierarchy, so rebinding a new layout needs a new
 * instance.
 */
public class HomeSearchFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind also uses it as the flag that tells whether
     * bindings are still live.
     */
    private HomeSearchFragment target;
    /**
     * This and the next two fields hold the only views that get click listeners, so unbind can
     * call setOnClickListener(null) on them without searching again.
     */
    private View view7f08050f;
    private View view7f08042c;
    private View view7f080438;

    /**
     * Must run on the UI thread. Each lookup throws if its id is missing under source or the view
     * has the wrong type, so a layout lacking any one of these views fails here rather than later
     * with a null field.
     */
    @UiThread
    public HomeSearchFragment_ViewBinding(final HomeSearchFragment target, View source) {
        this.target = target;

        View view;
        // The description string only feeds the exception message when the lookup or cast fails.
        // It names both the field and the handler method that depend on this view.
        view = Utils.findRequiredView(source, R.id.titleBar_back, "field 'titleBar_back' and method 'back'");
        target.titleBar_back = Utils.castView(view, R.id.titleBar_back, "field 'titleBar_back'", LinearLayout.class);
        view7f08050f = view;
        // The debouncing base class drops extra clicks that arrive before it re-enables itself, so
        // a rapid double tap calls back() once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        target.title_left = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'title_left'", TextView.class);
        // The edit text is bound as a clickable view, so tapping the field itself runs
        // onSearchClick in addition to accepting text.
        view = Utils.findRequiredView(source, R.id.search_edit, "field 'search_edit' and method 'onSearchClick'");
        target.search_edit = Utils.castView(view, R.id.search_edit, "field 'search_edit'", EditText.class);
        view7f08042c = view;
        // Taps on the edit text run the same handler as the button bound just below. onSearchClick
        // therefore cannot tell from its arguments which of the two views was tapped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchClick();
            }
        });
        // Second view wired to onSearchClick. Its listener is a separate debounced instance, so
        // rapid taps on both views are not merged into one call.
        view = Utils.findRequiredView(source, R.id.search_quxiao_btn, "field 'search_quxiao_btn' and method 'onSearchClick'");
        target.search_quxiao_btn = Utils.castView(view, R.id.search_quxiao_btn, "field 'search_quxiao_btn'", LinearLayout.class);
        view7f080438 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchClick();
            }
        });
        // The remaining views only get fields and no listeners, so unbind nulls them but never
        // touches their listener state.
        target.search_submit_text = Utils.findRequiredViewAsType(source, R.id.search_submit_text, "field 'search_submit_text'", TextView.class);
        target.title_center = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'title_center'", TextView.class);
        target.search_layout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'search_layout'", RelativeLayout.class);
        target.search_result_zh_text = Utils.findRequiredViewAsType(source, R.id.search_result_zh_text, "field 'search_result_zh_text'", TextView.class);
        target.search_result_yjbl_txt = Utils.findRequiredViewAsType(source, R.id.search_result_yjbl_txt, "field 'search_result_yjbl_txt'", TextView.class);
        target.search_result_qhj_txt = Utils.findRequiredViewAsType(source, R.id.search_result_qhj_txt, "field 'search_result_qhj_txt'", TextView.class);
        target.search_result_xl_txt = Utils.findRequiredViewAsType(source, R.id.search_result_xl_txt, "field 'search_result_xl_txt'", TextView.class);
        target.search_result_zh_img = Utils.findRequiredViewAsType(source, R.id.search_result_zh_img, "field 'search_result_zh_img'", ImageView.class);
        target.search_result_chenged_img = Utils.findRequiredViewAsType(source, R.id.search_result_chenged_img, "field 'search_result_chenged_img'", ImageView.class);
        target.yongjin_1 = Utils.findRequiredViewAsType(source, R.id.yongjin_1, "field 'yongjin_1'", ImageView.class);
        target.yongjin_2 = Utils.findRequiredViewAsType(source, R.id.yongjin_2, "field 'yongjin_2'", ImageView.class);
        target.youhuiquan_1 = Utils.findRequiredViewAsType(source, R.id.youhuiquan_1, "field 'youhuiquan_1'", ImageView.class);
        target.youhuiquan_2 = Utils.findRequiredViewAsType(source, R.id.youhuiquan_2, "field 'youhuiquan_2'", ImageView.class);
        target.xiaoliang_1 = Utils.findRequiredViewAsType(source, R.id.xiaoliang_1, "field 'xiaoliang_1'", ImageView.class);
        target.xiaoliang_2 = Utils.findRequiredViewAsType(source, R.id.xiaoliang_2, "field 'xiaoliang_2'", ImageView.class);
        target.search_result_chenged_layout = Utils.findRequiredViewAsType(source, R.id.search_result_chenged_layout, "field 'search_result_chenged_layout'", LinearLayout.class);
        target.paixu_layout_2 = Utils.findRequiredViewAsType(source, R.id.paixu_layout_2, "field 'paixu_layout_2'", LinearLayout.class);
        target.search_result_zh_layout = Utils.findRequiredViewAsType(source, R.id.search_result_zh_layout, "field 'search_result_zh_layout'", LinearLayout.class);
        target.search_result_yjbl_layout = Utils.findRequiredViewAsType(source, R.id.search_result_yjbl_layout, "field 'search_result_yjbl_layout'", LinearLayout.class);
        target.search_result_qhj_layout = Utils.findRequiredViewAsType(source, R.id.search_result_qhj_layout, "field 'search_result_qhj_layout'", LinearLayout.class);
        target.search_result_xl_layout = Utils.findRequiredViewAsType(source, R.id.search_result_xl_layout, "field 'search_result_xl_layout'", LinearLayout.class);
        target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayoutHorizontal.class);
        target.nomessage_layout = Utils.findRequiredViewAsType(source, R.id.nomessage_layout, "field 'nomessage_layout'", LinearLayout.class);
        target.nomessage_txt = Utils.findRequiredViewAsType(source, R.id.nomessage_txt, "field 'nomessage_txt'", TextView.class);
        target.nomessage_logo = Utils.findRequiredViewAsType(source, R.id.nomessage_logo, "field 'nomessage_logo'", ImageView.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorlayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.search_content = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'search_content'", LinearLayout.class);
        // Looked up without a cast, so the field takes any View type, and changing the layout
        // element type here cannot cause a ClassCastException.
        target.top_bg_layout = Utils.findRequiredView(source, R.id.top_bg_layout, "field 'top_bg_layout'");
        target.iv_title_back = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'iv_title_back'", ImageView.class);
        target.right_search_img = Utils.findRequiredViewAsType(source, R.id.right_search_img, "field 'right_search_img'", ImageView.class);
        target.search_result_listview = Utils.findRequiredViewAsType(source, R.id.search_result_listview, "field 'search_result_listview'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HomeSearchFragment target = this.target;
        // A second call, or a call after a failed clear, throws instead of passing silently, so
        // double unbinding shows up as an error.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are nulled, so this binding drops its reference to the
        // fragment even if a later step fails.
        this.target = null;

        // Nulling each field lets the fragment outlive its views without holding them, but any
        // fragment code that reads these fields after unbind gets null.
        target.titleBar_back = null;
        target.title_left = null;
        target.search_edit = null;
        target.search_quxiao_btn = null;
        target.search_submit_text = null;
        target.title_center = null;
        target.search_layout = null;
        target.search_result_zh_text = null;
        target.search_result_yjbl_txt = null;
        target.search_result_qhj_txt = null;
        target.search_result_xl_txt = null;
        target.search_result_zh_img = null;
        target.search_result_chenged_img = null;
        target.yongjin_1 = null;
        target.yongjin_2 = null;
        target.youhuiquan_1 = null;
        target.youhuiquan_2 = null;
        target.xiaoliang_1 = null;
        target.xiaoliang_2 = null;
        target.search_result_chenged_layout = null;
        target.paixu_layout_2 = null;
        target.search_result_zh_layout = null;
        target.search_result_yjbl_layout = null;
        target.search_result_qhj_layout = null;
        target.search_result_xl_layout = null;
        target.swiperefreshlayout = null;
        target.nomessage_layout = null;
        target.nomessage_txt = null;
        target.nomessage_logo = null;
        target.coordinatorLayout = null;
        target.search_content = null;
        target.top_bg_layout = null;
        target.iv_title_back = null;
        target.right_search_img = null;
        target.search_result_listview = null;

        // Detaching the listeners breaks the link from each view back to the fragment through the
        // anonymous listener classes, which capture target. The stored view references are then
        // dropped as well.
        view7f08050f.setOnClickListener(null);
        view7f08050f = null;
        view7f08042c.setOnClickListener(null);
        view7f08042c = null;
        view7f080438.setOnClickListener(null);
        view7f080438 = null;
    }
}
