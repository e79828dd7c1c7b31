/*
 * Builds a vertical list card from a nav-group2 block: an optional title, then one row per item
 * with a 22dp icon, the item's name and a ">" arrow. updataView checks the items before it changes
 * the view, then rebuilds every row. Each whole row, not just its icon, routes the item's link on
 * tap.
 */
package com.by.yuquan.app.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.app.component.util.BaseCreateViewImp;
import com.by.yuquan.base.ScreenTools;
import com.google.gson.internal.LinkedTreeMap;

import java.util.List;
import java.util.Map;

/** The nav-group2 block: a titled list, one row (icon, name, arrow) per item; a tap routes its link. */
public class ListNavGroup extends LinearLayout {

    public ListNavGroup(Context context) {
        this(context, null);
    }

    public ListNavGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
    }

    /** Throws when the block has no items. */
    public void updataView(LinkedTreeMap params) throws Exception {
        List<Map> items = BaseCreateViewImp.items(params == null ? null : params.get("items"));
        // This check runs before removeAllViews, so a failed update leaves the earlier rows on
        // screen. Callers must catch the exception.
        if (items.isEmpty()) throw new Exception("nav-group2 without items");
        // The old title and rows are cleared so that repeated updates replace them.
        removeAllViews();
        ScreenTools tools = ScreenTools.instance(getContext());
        int pad = tools.dip2px(12);
        String title = BaseCreateViewImp.text(params, "title");
        // Without a title the rows start at the top of the card.
        if (!title.isEmpty()) {
            TextView titleView = new TextView(getContext());
            titleView.setText(title);
            titleView.setTextSize(15);
            titleView.setTextColor(Color.parseColor("#333333"));
            titleView.setPadding(pad, pad, pad, pad / 2);
            addView(titleView);
        }
        for (Map item : items) {
            LinearLayout row = new LinearLayout(getContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            ImageView icon = new ImageView(getContext());
            int size = tools.dip2px(22);
            BaseCreateViewImp.loadImage(getContext(), BaseCreateViewImp.text(item, "image"), icon);
            row.addView(icon, new LayoutParams(size, size));
            TextView name = new TextView(getContext());
            name.setText(BaseCreateViewImp.text(item, "name"));
            name.setTextSize(14);
            name.setTextColor(Color.parseColor("#333333"));
            name.setPadding(pad, 0, 0, 0);
            // Width 0 with weight 1 lets the name take all the space between the icon and the
            // arrow, which pushes the arrow to the right edge.
            row.addView(name, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView arrow = new TextView(getContext());
            arrow.setText(">");
            arrow.setTextColor(Color.parseColor("#999999"));
            row.addView(arrow);
            // The route is set on the whole row, so a tap anywhere in it opens the link.
            BaseCreateViewImp.routeOnClick(row, item.get("link"));
            addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
