/*
 * Builds a horizontal header row of title, rounded search box and right-hand button. The
 * constructor creates the views once with fixed styling. updateView then applies a block's params:
 * an optional background gradient, one text colour shared by the title and the right button, a
 * title hidden when empty, the search hint, and a right button shown only when a link is given.
 * The three views are public fields so that TitleBar_Super can restyle them after this constructor
 * runs.
 */
package com.by.yuquan.app.component;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.app.component.util.BaseCreateViewImp;
import com.by.yuquan.app.home.search.HomeMainSearchActivity;
import com.by.yuquan.base.ColorUtil;
import com.by.yuquan.base.ScreenTools;
import com.google.gson.internal.LinkedTreeMap;

/** The header block: the page title, a search box that opens the search screen, and a message button routing params.link. */
public class TitleBar_1 extends LinearLayout {
    public TextView titleView;
    public TextView searchView;
    public TextView rightView;

    public TitleBar_1(Context context) {
        this(context, null);
    }

    public TitleBar_1(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Kept in a local because several dp sizes below are converted with it.
        ScreenTools tools = ScreenTools.instance(context);
        int pad = tools.dip2px(10);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(pad, pad, pad, pad);
        titleView = new TextView(context);
        titleView.setTextSize(18);
        titleView.setPadding(0, 0, pad, 0);
        searchView = new TextView(context);
        searchView.setTextSize(13);
        searchView.setTextColor(Color.parseColor("#999999"));
        searchView.setGravity(Gravity.CENTER_VERTICAL);
        searchView.setPadding(pad, 0, pad, 0);
        searchView.setSingleLine(true);
        GradientDrawable box = new GradientDrawable();
        box.setColor(Color.WHITE);
        // A 16 dp radius on the 32 dp-high box set below makes both ends fully round.
        box.setCornerRadius(tools.dip2px(16));
        searchView.setBackground(box);
        searchView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the search screen from this view's context without extras; a tap on any
                // part of the box does this.
                getContext().startActivity(new Intent(getContext(), HomeMainSearchActivity.class));
            }
        });
        rightView = new TextView(context);
        rightView.setTextSize(13);
        rightView.setPadding(pad, 0, 0, 0);
        addView(titleView);
        // Zero width with weight 1 lets the search box fill the space between the title and the
        // right button, at a fixed height of 32 dp.
        addView(searchView, new LayoutParams(0, tools.dip2px(32), 1));
        addView(rightView);
    }

    public void updateView(LinkedTreeMap params) {
        String bg = BaseCreateViewImp.text(params, "bgColor");
        String second = BaseCreateViewImp.text(params, "bgSecondColor");
        // Without bgColor the background is left unchanged, and a bgSecondColor given alone is
        // ignored. Example: bgColor "#FF0000" with no second colour passes a one-element array,
        // which CreateGradientDrawable doubles into a plain red fill.
        if (!bg.isEmpty()) {
            setBackground(BaseCreateViewImp.CreateGradientDrawable(second.isEmpty()
                    ? new int[]{ColorUtil.formtColor(bg)} : new int[]{ColorUtil.formtColor(bg), ColorUtil.formtColor(second)}));
        }
        // A missing or empty color falls back to dark grey, and the result is applied to both the
        // title and the right button.
        int color = BaseCreateViewImp.text(params, "color").isEmpty() ? Color.parseColor("#333333")
                : ColorUtil.formtColor(BaseCreateViewImp.text(params, "color"));
        String title = BaseCreateViewImp.text(params, "text");
        titleView.setText(title);
        titleView.setTextColor(color);
        // GONE takes the empty title out of the layout, so the weighted search box grows into its
        // space.
        titleView.setVisibility(title.isEmpty() ? GONE : VISIBLE);
        String hint = BaseCreateViewImp.text(params, "placeholder");
        searchView.setText(hint.isEmpty() ? "搜索商品" : hint);
        Object link = params == null ? null : params.get("link");
        // Only whether link is present decides visibility; the label and the tap handling are set
        // up below.
        rightView.setVisibility(link == null ? GONE : VISIBLE);
        rightView.setTextColor(color);
        if (link != null) {
            // The link is read as a map for its label; a missing label shows "消息".
            Object label = ((java.util.Map) link).get("label");
            rightView.setText(label == null ? "消息" : String.valueOf(label));
            // routeOnClick attaches a listener only when the link is a map.
            BaseCreateViewImp.routeOnClick(rightView, link);
        }
    }
}
