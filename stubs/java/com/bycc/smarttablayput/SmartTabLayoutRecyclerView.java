// Stand-in for the maker's com.bycc.smarttablayput library: a scrolling strip of page titles with
// an indicator under the selected one, kept in step with a PageRecyclerView.
package com.bycc.smarttablayput;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bycc.recyclerpager.PageRecyclerView;

public class SmartTabLayoutRecyclerView extends HorizontalScrollView {
    private final LinearLayout strip;
    private final Paint indicator = new Paint();
    private ColorStateList textColor;
    private PageRecyclerView pager;
    private int current = 0;

    public SmartTabLayoutRecyclerView(Context context) {
        this(context, null);
    }

    public SmartTabLayoutRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        setWillNotDraw(false);
    }

    public void setDefaultTabTextColor(ColorStateList colors) {
        this.textColor = colors;
        for (int i = 0; i < strip.getChildCount(); i++) {
            ((TextView) strip.getChildAt(i)).setTextColor(colors);
        }
    }

    public void setSelectedIndicatorColors(int... colors) {
        indicator.setColor(colors.length > 0 ? colors[0] : 0);
        invalidate();
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int position) {
        select(position);
        if (pager != null) pager.setCurrentItem(position);
    }

    public void attachToRecyclerView(PageRecyclerView recyclerView) {
        this.pager = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) select(pager.getCurrentItem());
            }
        });
        buildTabs();
    }

    public RecyclerView.AdapterDataObserver getAdapterDataObserver() {
        return new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                buildTabs();
            }
        };
    }

    private void buildTabs() {
        strip.removeAllViews();
        RecyclerView.Adapter adapter = pager == null ? null : pager.getAdapter();
        if (adapter == null) return;
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (int i = 0; i < adapter.getItemCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, 0, pad, 0);
            tab.setTextSize(15);
            if (adapter instanceof PageRecyclerView.PageTitleAdapter) {
                tab.setText(((PageRecyclerView.PageTitleAdapter) adapter).getPageTitle(i));
            }
            if (textColor != null) tab.setTextColor(textColor);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentItem(position);
                }
            });
            strip.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        select(Math.min(current, Math.max(0, strip.getChildCount() - 1)));
    }

    private void select(int position) {
        current = position;
        for (int i = 0; i < strip.getChildCount(); i++) {
            strip.getChildAt(i).setSelected(i == position);
        }
        View tab = strip.getChildAt(position);
        if (tab != null) smoothScrollTo(Math.max(0, tab.getLeft() - getWidth() / 2 + tab.getWidth() / 2), 0);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = strip.getChildAt(current);
        if (tab == null) return;
        float h = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        float inset = tab.getWidth() / 4f;
        canvas.drawRect(tab.getLeft() + inset, getHeight() - h, tab.getRight() - inset, getHeight(), indicator);
    }
}
