/*
 * Builds a scrolling page with the home blocks (when showBlocks is set) above a goods list, and
 * fills the list one page at a time from GoodService.getGoodsList. loadMore is the only place that
 * fetches. It runs once when the view is first built, again when list_scroll nears its bottom, and
 * whenever list_more is tapped. The loading and hasMore flags stop these triggers from overlapping
 * or running past the last page. The server's min_id sets the next page number and whether another
 * page exists.
 */
package com.by.yuquan.app.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.SearchRsultListAdapter1;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.component.util.AutoCreateView;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.bycc.recyclerpager.PageRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The home's first category tab ("精选") for a home with a goods list (edit-goods-list): the home
 * blocks, then the goods of list type `type` (a channel id, "0" for all), a page more each time
 * the bottom is reached.
 */
public class HomeIndex_listFrament extends BaseFragment {
    /**
     * type, sort and heading are protected so a subclass can set them in its constructor before
     * onCreateView reads them; heading becomes the list title.
     */
    protected String type = "0";
    protected int sort = 0;
    protected String heading = "为你推荐";
    private PageRecyclerView pager;
    private boolean showBlocks = true;
    public LinearLayout list_group;
    public TextView list_title;
    public TextView list_more;
    public RecyclerView list_goods;
    public NestedScrollView list_scroll;
    private final ArrayList goods = new ArrayList();
    private SearchRsultListAdapter1 adapter;
    /**
     * The page number the next request asks for; it starts at 1 and moves to the server's min_id
     * after each success.
     */
    private int page = 1;
    private boolean loading = false;
    private boolean hasMore = true;

    public HomeIndex_listFrament() {
    }

    public HomeIndex_listFrament(String type, PageRecyclerView pager, boolean showBlocks) {
        this.type = type;
        this.pager = pager;
        this.showBlocks = showBlocks;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built once and reused when onCreateView runs again, so the blocks are not
        // recreated and the first page is not fetched twice.
        if (mView == null) {
            mView = inflater.inflate(R.layout.homeindex_list_layout, container, false);
            list_scroll = mView.findViewById(R.id.list_scroll);
            list_group = mView.findViewById(R.id.list_group);
            list_title = mView.findViewById(R.id.list_title);
            list_more = mView.findViewById(R.id.list_more);
            list_goods = mView.findViewById(R.id.list_goods);
            list_title.setText(heading);
            if (showBlocks) {
                AutoCreateView autoCreateView = new AutoCreateView(getActivity(), list_group);
                autoCreateView.setBaseFragment(this);
                autoCreateView.setFrompage(1);
                autoCreateView.createView(HomeFrament.bodyBlocks());
            }
            // An empty list is the adapter's first item, ahead of the goods maps, the same layout
            // the search page gives this adapter.
            goods.add(new ArrayList());
            adapter = new SearchRsultListAdapter1(getActivity(), goods);
            list_goods.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
            // With nested scrolling off, the outer list_scroll does all the scrolling, so paging
            // watches list_scroll rather than the RecyclerView.
            list_goods.setNestedScrollingEnabled(false);
            list_goods.setAdapter(adapter);
            list_scroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    View content = v.getChildAt(0);
                    // Fires when the viewport's bottom edge comes within 10 px of the content's
                    // end; repeat events while a request is out are dropped by loadMore's guard.
                    if (content != null && scrollY + v.getHeight() >= content.getHeight() - 10) loadMore();
                }
            });
            list_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadMore();
                }
            });
            loadMore();
        }
        return mView;
    }

    /** Fetches the next page of goods, unless one is on its way or the last came. */
    public void loadMore() {
        if (loading || !hasMore) return;
        loading = true;
        list_more.setText("加载中…");
        GoodService.getInstance(getContext()).getGoodsList(page, type, sort, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap content) {
                // Cleared before the response is read, so a later trigger can request again.
                loading = false;
                Object data = content.get("data");
                Object list = data instanceof Map ? ((Map) data).get("goodsList") : null;
                if (list instanceof List) {
                    for (Object good : (List) list) {
                        goods.add(good instanceof HashMap ? good : new HashMap((Map) good));
                    }
                }
                // min_id is parsed as a double and truncated, so "3" and "3.0" both give 3; a
                // missing or non-numeric value, or data that is not a map, throws and leaves next
                // at 0. hasMore holds only when next passes the current page: page 1 with min_id 2
                // moves page to 2, while min_id 0 or 1 ends paging and shows the no-more text.
                int next = 0;
                try {
                    next = (int) Double.parseDouble(String.valueOf(((Map) data).get("min_id")));
                } catch (Exception e) {
                }
                hasMore = next > page;
                if (hasMore) page = next;
                adapter.notifyDataSetChanged();
                list_more.setText(hasMore ? "加载更多" : "没有更多了");
            }

            @Override
            public void fail(HashMap content) {
                loading = false;
                list_more.setText(String.valueOf(content.get("msg")) + "，点击重试");
            }
        }, this));
    }

    @Override
    public void scroLlToTop() {
        if (list_scroll != null) list_scroll.scrollTo(0, 0);
    }
}
