/*
 * Builds a drop-down list of sort options in code and reports the sort code of the tapped option.
 * The constructor creates a dimmed root that dismisses on tap and a white list inside it, then
 * fills the list from showItemsIds, capped at rows entries. The sort code is looked up at click
 * time from the item index and the current type. setType can therefore change between builds
 * without a rebuild, while setShowItemsIds rebuilds at once. The selected item is kept across
 * rebuilds and drawn in the "on" color.
 */
package com.by.yuquan.app.home.search;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.by.yuquan.app.R;

/** The "综合" drop-down of the sort bar: picks one sort order (its code depends on the platform type). */
public class TopMiddlePopup extends PopupWindow {
    /**
     * Indexed by item number 0–4. showItemsIds and selected hold these indices, not sort codes.
     */
    private static final String[] ITEMS = {"综合排序", "佣金比例从高到低", "佣金比例从低到高", "价格从低到高", "价格从高到低"};
    // sort codes of the items: platforms 1-3 (淘宝, 京东, 拼多多), then every other list
    private static final int[] SORTS_PLATFORM = {0, 6, 7, 4, 5};
    /**
     * Same order as ITEMS. For example, item 3 (价格从低到高) maps to 4 for platform types 1–3 and to 1
     * for any other type.
     */
    private static final int[] SORTS_OTHER = {0, 5, 8, 1, 2};

    private final Context context;
    private final LinearLayout itemsLayout;
    /**
     * The maximum number of rows shown. Entries of showItemsIds past this count are dropped.
     */
    private final int rows;
    private OnpopupWindowClick clickListener;
    /**
     * Defaults to items 0, 3 and 4 (综合排序 and the two price orders). Each entry must be a valid
     * index into ITEMS.
     */
    private int[] showItemsIds = {0, 3, 4};
    /**
     * Defaults to 0, which falls in the SORTS_OTHER branch until setType changes it.
     */
    private int type;
    /**
     * Starts at 0, so 综合排序 is highlighted before any tap. It is compared against item indices, so
     * it persists when setShowItemsIds swaps the list.
     */
    private int selected = 0;

    public interface OnpopupWindowClick {
        void click(int sort);
    }

    public TopMiddlePopup(Context context, int width, int height, int rows) {
        super(width, height);
        this.context = context;
        this.rows = rows;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // A translucent black root dims the content below the list. A tap on it outside the rows
        // dismisses the window, while the rows handle their own taps.
        root.setBackgroundColor(0x66000000);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        itemsLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        root.addView(itemsLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        // Called last, after itemsLayout exists and the fields above are set.
        buildItems();
    }

    public void setClickListener(OnpopupWindowClick clickListener) {
        this.clickListener = clickListener;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Rebuilds right away, so the new list is shown the next time the window opens.
     */
    public void setShowItemsIds(int[] showItemsIds) {
        this.showItemsIds = showItemsIds;
        buildItems();
    }

    /**
     * The type is read at tap time. For example, type 2 with item 1 gives SORTS_PLATFORM[1] = 6,
     * and type 0 gives SORTS_OTHER[1] = 5.
     */
    private int sortOf(int item) {
        return (type >= 1 && type <= 3 ? SORTS_PLATFORM : SORTS_OTHER)[item];
    }

    private void buildItems() {
        // Clearing first keeps repeated builds from stacking rows.
        itemsLayout.removeAllViews();
        // Rows are 44dp tall. At density 2.0 that is 88 px, with a left padding of 88 / 3 = 29 px.
        int height = (int) (44 * context.getResources().getDisplayMetrics().density);
        // Stops at whichever runs out first, the id list or the row cap. With rows 2 and ids {0,
        // 3, 4}, only 综合排序 and 价格从低到高 appear.
        for (int i = 0; i < showItemsIds.length && i < rows; i++) {
            final int item = showItemsIds[i];
            TextView textView = new TextView(context);
            textView.setText(ITEMS[item]);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setPadding(height / 3, 0, 0, 0);
            textView.setTextColor(context.getResources().getColor(item == selected ? R.color.searchResultTabColor_on : R.color.searchResultTabColor_off));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The list is rebuilt to move the highlight to the tapped row before the
                    // listener hears the new sort code.
                    selected = item;
                    buildItems();
                    if (clickListener != null) clickListener.click(sortOf(item));
                }
            });
            itemsLayout.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
    }
}
