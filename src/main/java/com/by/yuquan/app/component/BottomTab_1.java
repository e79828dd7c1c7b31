/*
 * Builds a horizontal bar of equally weighted tabs, each an icon above a label, from a footer
 * config map. setItems rebuilds the bar, takes its colours from the config and selects the first
 * tab. performClickTab restyles every tab and tells the listener. The tabs list mirrors the order
 * of the child views, and each tab's tag holds its item map, which showTab reads to choose the
 * colour and the icon.
 */
package com.by.yuquan.app.component;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.component.util.BottonTabUtils;
import com.by.yuquan.base.ColorUtil;
import com.by.yuquan.base.ScreenTools;
import com.by.yuquan.base.Url;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.List;

/**
 * The bottom tab bar built from the config's FOOTERDATA {bgColor, color, activeColor, items:
 * [{text, icon, activeIcon, link}]}: each tab's tag is its item; a tap selects it and tells the
 * listener, which opens the item's link.
 */
public class BottomTab_1 extends LinearLayout {
    /**
     * Tabs in position order, so an index here is the position that performClickTab takes.
     */
    private final List<View> tabs = new ArrayList<>();
    private onSelectChangedLister lister;
    /**
     * These defaults apply when the footer has no color or activeColor. A colour set by an earlier
     * setItems call stays for later calls that leave it out.
     */
    private int color = Color.parseColor("#666666");
    private int activeColor = Color.parseColor("#FF5722");

    public interface onSelectChangedLister {
        void onchanged(int position, View v);
    }

    public BottomTab_1(Context context) {
        super(context);
    }

    public BottomTab_1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSelectChangedLister(onSelectChangedLister lister) {
        this.lister = lister;
    }

    public void setItems(LinkedTreeMap footer) {
        removeAllViews();
        tabs.clear();
        // A null footer leaves an empty bar: no tab is selected and the listener is not called.
        if (footer == null) return;
        setOrientation(HORIZONTAL);
        if (footer.get("bgColor") != null) setBackgroundColor(ColorUtil.formtColor(String.valueOf(footer.get("bgColor"))));
        if (footer.get("color") != null) color = ColorUtil.formtColor(String.valueOf(footer.get("color")));
        if (footer.get("activeColor") != null) activeColor = ColorUtil.formtColor(String.valueOf(footer.get("activeColor")));
        int iconSize = ScreenTools.instance(getContext()).dip2px(24);
        // Each item gets layout weight 1, so with four tabs each one takes a quarter of the width.
        for (LinkedTreeMap item : BottonTabUtils.getItems(footer)) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setTag(item);
            ImageView icon = new ImageView(getContext());
            tab.addView(icon, new LayoutParams(iconSize, iconSize));
            TextView text = new TextView(getContext());
            text.setText(String.valueOf(item.get("text")));
            text.setTextSize(11);
            text.setGravity(Gravity.CENTER);
            tab.addView(text);
            // The position is read before the tab is added, so the first tab gets 0, the second 1,
            // and so on.
            final int position = tabs.size();
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    performClickTab(position);
                }
            });
            tabs.add(tab);
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Selecting the first tab also calls the listener, so the listener must be set before
        // setItems to hear about the first selection.
        if (!tabs.isEmpty()) performClickTab(0);
    }

    public void performClickTab(int position) {
        // A position out of range is ignored without any error, and on an empty bar every position
        // is out of range.
        if (position < 0 || position >= tabs.size()) return;
        for (int i = 0; i < tabs.size(); i++) showTab(tabs.get(i), i == position);
        if (lister != null) lister.onchanged(position, tabs.get(position));
    }

    private void showTab(View tab, boolean selected) {
        LinkedTreeMap item = (LinkedTreeMap) tab.getTag();
        LinearLayout layout = (LinearLayout) tab;
        ((TextView) layout.getChildAt(1)).setTextColor(selected ? activeColor : color);
        // A selected tab uses activeIcon when the item has one, otherwise icon. A missing key
        // becomes the string "null".
        String icon = String.valueOf(item.get(selected && item.get("activeIcon") != null ? "activeIcon" : "icon"));
        // An empty value or "null" hides the icon, and loading is skipped.
        layout.getChildAt(0).setVisibility(TextUtils.isEmpty(icon) || "null".equals(icon) ? GONE : VISIBLE);
        if (layout.getChildAt(0).getVisibility() == GONE) return;
        // A value starting with "/" gets BASEURL put in front, so "/img/a.png" becomes BASEURL +
        // "/img/a.png"; other values are loaded as they are.
        Glide.with(getContext()).load(icon.startsWith("/") ? Url.getInstance().BASEURL + icon : icon)
                .placeholder(R.mipmap.default_img).into((ImageView) layout.getChildAt(0));
    }
}
