/*
 * Shows nav items in a RecyclerView that scrolls sideways. updateView groups the model's items
 * into columns of one or two and gives the columns to a HorizontalNavAdapter, which draws them.
 * The block's bgColor, when present, replaces the default white.
 */
package com.by.yuquan.app.component;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.by.yuquan.app.adapter.HorizontalNavAdapter;
import com.by.yuquan.app.component.model.GridViewNavModel;
import com.by.yuquan.base.ColorUtil;

import java.util.ArrayList;

/** The nav-slide block: a sideways-scrolling nav, two cells to a column when there are more than five. */
public class HorizontalNavSlideView extends LinearLayout {
    public RecyclerView recyclerView;

    public HorizontalNavSlideView(Context context) {
        this(context, null);
    }

    public HorizontalNavSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void updateView(GridViewNavModel model) {
        ArrayList<GridViewNavModel.GridMode> items = model.getItems();
        // More than five items switch to two rows; five or fewer stay in one row.
        int rows = items.size() > 5 ? 2 : 1;
        ArrayList<ArrayList<GridViewNavModel.GridMode>> columns = new ArrayList<>();
        // The loop steps by the row count. With seven items and two rows the columns are [0,1],
        // [2,3], [4,5] and [6], so the last column holds a single item.
        for (int i = 0; i < items.size(); i += rows) {
            ArrayList<GridViewNavModel.GridMode> column = new ArrayList<>();
            column.add(items.get(i));
            if (rows == 2 && i + 1 < items.size()) column.add(items.get(i + 1));
            columns.add(column);
        }
        if (!model.getBgColor().isEmpty()) setBackgroundColor(ColorUtil.formtColor(model.getBgColor()));
        // A new adapter is made on each update, so the list always shows the latest model.
        recyclerView.setAdapter(new HorizontalNavAdapter(getContext(), columns));
    }
}
