/*
 * Builds a tab row with one equal-width tab per COLUMNS entry, plus a content area for the
 * columns. Each column gets its own DailyGoodsFragment on first selection; after that the fragment
 * is only hidden and shown, so the column keeps what it has loaded. The current index and the
 * columns array together track which child fragment is visible. A handler message makes the retry
 * line visible. Tapping that line discards the visible column's fragment and builds a fresh one,
 * which loads its first page again.
 */
package com.by.yuquan.app.material;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;

/**
 * The /materials1 tab (发圈素材): one column of share materials per tab, each a DailyGoodsFragment;
 * a column whose first page fails (message 400 on handler) shows a retry line.
 */
public class MaterialFragment1 extends BaseFragment {
    /**
     * Each row is {pid passed to the column fragment, tab label}, and the row's index is the tab
     * index.
     */
    private static final String[][] COLUMNS = {{"1", "每日爆款"}, {"2", "宣传素材"}};
    public LinearLayout material_tabs;
    public TextView material_fail;
    private final DailyGoodsFragment[] columns = new DailyGoodsFragment[COLUMNS.length];
    /**
     * Index of the visible column, or -1 before the first showColumn. showColumn returns early
     * when asked for this same index.
     */
    private int current = -1;

    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 400 && material_fail != null) {
                material_fail.setVisibility(View.VISIBLE);
            }
            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    });

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated and the tabs are added only once. A later call returns the same
        // view, so the tabs are never added twice.
        if (mView == null) {
            mView = inflater.inflate(R.layout.materialfragment1_layout, container, false);
            material_tabs = mView.findViewById(R.id.material_tabs);
            material_fail = mView.findViewById(R.id.material_fail);
            for (int i = 0; i < COLUMNS.length; i++) {
                TextView tab = new TextView(getContext());
                tab.setText(COLUMNS[i][1]);
                tab.setGravity(Gravity.CENTER);
                tab.setTextSize(15);
                final int index = i;
                tab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showColumn(index);
                    }
                });
                // A width of 0 with weight 1 splits the row evenly; with two columns, each tab
                // takes half.
                material_tabs.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            material_fail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    material_fail.setVisibility(View.GONE);
                    int shown = current;
                    getChildFragmentManager().beginTransaction().remove(columns[shown]).commitNowAllowingStateLoss();
                    columns[shown] = null;
                    // Resetting current to -1 keeps showColumn from returning early on the same
                    // index, and from trying to hide the fragment just removed.
                    current = -1;
                    showColumn(shown);
                }
            });
        }
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Column 0 is opened only the first time the view is created; after that the previous
        // selection is kept.
        if (current < 0) showColumn(0);
    }

    /** Shows the column at index, making its fragment the first time. */
    public void showColumn(int index) {
        if (index == current) return;
        android.support.v4.app.FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (current >= 0 && columns[current] != null) transaction.hide(columns[current]);
        if (columns[index] == null) {
            columns[index] = new DailyGoodsFragment();
            columns[index].setPid(COLUMNS[index][0]);
            transaction.add(R.id.material_content, columns[index]);
        } else {
            transaction.show(columns[index]);
        }
        // Applies hide, add and show synchronously, without throwing if the state was already
        // saved.
        transaction.commitNowAllowingStateLoss();
        current = index;
        material_fail.setVisibility(View.GONE);
        // Recolors every tab so that only the selected one gets the highlight color.
        for (int i = 0; i < material_tabs.getChildCount(); i++) {
            ((TextView) material_tabs.getChildAt(i)).setTextColor(i == index ? Color.parseColor("#FF5A3C") : Color.parseColor("#333333"));
        }
    }
}
