/*
 * Shows a nav group as a white card: an optional title above rows of nav cells, built by
 * BaseCreateViewImp.addNavRows with four cells to a row and 40dp icons. updateView refreshes the
 * title, background and cells from the block's params, and calling it again replaces them.
 */
package com.by.yuquan.app.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.app.component.util.BaseCreateViewImp;
import com.by.yuquan.base.ColorUtil;
import com.by.yuquan.base.ScreenTools;
import com.google.gson.internal.LinkedTreeMap;

/** The nav-group block: a titled card of nav cells, four to a row. */
public class GridViewGroup extends LinearLayout {
    /**
     * Built once in the constructor; updateView only changes its text and visibility.
     */
    private final TextView titleView;
    private final LinearLayout cells;

    public GridViewGroup(Context context) {
        this(context, null);
    }

    public GridViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        int pad = ScreenTools.instance(context).dip2px(10);
        titleView = new TextView(context);
        titleView.setTextSize(15);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setPadding(pad, pad, pad, 0);
        cells = new LinearLayout(context);
        cells.setOrientation(VERTICAL);
        addView(titleView);
        addView(cells, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void updateView(LinkedTreeMap params) {
        String title = BaseCreateViewImp.text(params, "title");
        titleView.setText(title);
        // An empty title hides the title view, so no blank padded line appears above the cells.
        titleView.setVisibility(title.isEmpty() ? GONE : VISIBLE);
        String bg = BaseCreateViewImp.text(params, "bgColor");
        // When params has no bgColor the card stays white, or keeps the colour from an earlier
        // update.
        if (!bg.isEmpty()) setBackgroundColor(ColorUtil.formtColor(bg));
        // The old cells are removed before rebuilding, so cells from an earlier update do not
        // remain.
        cells.removeAllViews();
        BaseCreateViewImp.addNavRows(getContext(), cells, BaseCreateViewImp.items(params == null ? null : params.get("items")),
                4, 40, Color.parseColor("#333333"));
    }
}
