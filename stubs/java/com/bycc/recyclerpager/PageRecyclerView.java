// Stand-in for the maker's com.bycc.recyclerpager library: a horizontal RecyclerView that shows
// one page (one fragment) per item; its adapter names the pages for the tab strip.
package com.bycc.recyclerpager;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class PageRecyclerView extends RecyclerView {

    /** An adapter whose pages have titles. */
    public interface PageTitleAdapter {
        CharSequence getPageTitle(int position);
    }

    public PageRecyclerView(Context context) {
        super(context);
    }

    public PageRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PageRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** The page most in view. */
    public int getCurrentItem() {
        if (!(getLayoutManager() instanceof LinearLayoutManager)) return 0;
        LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
        int page = manager.findFirstCompletelyVisibleItemPosition();
        if (page == NO_POSITION) page = manager.findFirstVisibleItemPosition();
        return Math.max(page, 0);
    }

    public void setCurrentItem(int page) {
        scrollToPosition(page);
    }
}
