/*
 * Keeps an inner vertical container that updateView clears and refills with rows of nav cells
 * built by BaseCreateViewImp.addNavRows, five cells to a row. The block's bgColor and text color
 * come from params, and the text defaults to dark grey. setItemImageWH must be called before
 * updateView for its icon size to apply.
 */
package com.by.yuquan.app.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.by.yuquan.app.component.util.BaseCreateViewImp;
import com.by.yuquan.base.ColorUtil;
import com.google.gson.internal.LinkedTreeMap;

import java.util.List;
import java.util.Map;

/** The nav block: icon-and-name cells, five to a row; a tap routes the cell's link. */
public class GridView extends LinearLayout {
    public LinearLayout gridview_layout;
    /**
     * Icon size in dp, 40 by default, passed to addNavRows as it is.
     */
    private int itemImageWH = 40;

    public GridView(Context context) {
        this(context, null);
    }

    public GridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        gridview_layout = new LinearLayout(context);
        gridview_layout.setOrientation(VERTICAL);
        gridview_layout.setGravity(Gravity.CENTER_VERTICAL);
        addView(gridview_layout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Icon size in dp. */
    public void setItemImageWH(int dp) {
        this.itemImageWH = dp;
    }

    public void updateView(LinkedTreeMap params) {
        // The old rows are cleared so a repeated update replaces them rather than adding to them.
        gridview_layout.removeAllViews();
        List<Map> items = BaseCreateViewImp.items(params == null ? null : params.get("items"));
        String bg = BaseCreateViewImp.text(params, "bgColor");
        // Without a bgColor the previous background stays.
        if (!bg.isEmpty()) setBackgroundColor(ColorUtil.formtColor(bg));
        String color = BaseCreateViewImp.text(params, "color");
        // The 5 is the number of cells per row. The colour falls back to #333333 when the block
        // gives none.
        BaseCreateViewImp.addNavRows(getContext(), gridview_layout, items, 5, itemImageWH,
                color.isEmpty() ? Color.parseColor("#333333") : ColorUtil.formtColor(color));
    }
}
