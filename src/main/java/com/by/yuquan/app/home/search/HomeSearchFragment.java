/*
 * Shows one category's goods as a paged list that can be re-sorted, refreshed by pulling down, and
 * switched between list and grid. onCreateView reads the intent into type, cid and the title bar,
 * wires up the list, refresh header, sort tabs and layout toggle, then loads page 1. Every fresh
 * load (start, pull refresh, sort change) resets the endless-scroll listener and calls
 * loadData(1); scrolling near the end calls loadData(page + 1). Each response goes through
 * showPage, which replaces the list on page 1, appends on later pages, and tells the listener
 * whether to keep paging.
 */
package com.by.yuquan.app.home.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.SearchRsultListAdapter1;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.app.view.EndlessRecyclerOnScrollListener;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.by.yuquan.base.view.SuperSwipeRefreshLayout;
import com.by.yuquan.base.view.SwipeRefreshLayoutHorizontal;

import java.util.ArrayList;
import java.util.HashMap;

import butterknife.ButterKnife;

/**
 * A category or list page (routes /classify and /list): the goods of one category (extra cid, or
 * the first part of key) on one platform (extra type), with the sort bar, list/grid, refresh and paging.
 */
public class HomeSearchFragment extends BaseFragment {
    /**
     * View fields that readExtras and initView use straight after the bind in onCreateView, so
     * they must hold their views by then.
     */
    LinearLayout titleBar_back;
    TextView title_left;
    EditText search_edit;
    LinearLayout search_quxiao_btn;
    TextView search_submit_text;
    TextView title_center;
    RelativeLayout search_layout;
    TextView search_result_zh_text, search_result_yjbl_txt, search_result_qhj_txt, search_result_xl_txt;
    ImageView search_result_zh_img, search_result_chenged_img;
    ImageView yongjin_1, yongjin_2, youhuiquan_1, youhuiquan_2, xiaoliang_1, xiaoliang_2;
    LinearLayout search_result_chenged_layout, paixu_layout_2;
    LinearLayout search_result_zh_layout, search_result_yjbl_layout, search_result_qhj_layout, search_result_xl_layout;
    SwipeRefreshLayoutHorizontal swiperefreshlayout;
    LinearLayout nomessage_layout;
    TextView nomessage_txt;
    ImageView nomessage_logo;
    CoordinatorLayout coordinatorLayout;
    LinearLayout search_content;
    View top_bg_layout;
    ImageView iv_title_back;
    ImageView right_search_img;
    RecyclerView search_result_listview;

    /**
     * Adapter data: an empty ArrayList at index 0, then the goods of every page shown so far;
     * showPage rebuilds it on page 1.
     */
    private final ArrayList list = new ArrayList();
    private SearchRsultListAdapter1 adapter;
    private EndlessRecyclerOnScrollListener endlessListener;
    /**
     * Platform code sent to searchGoods; values 1 to 3 also select the first set of sort codes in
     * onSortTab.
     */
    private int type;
    /**
     * Stays empty when neither the cid extra nor key supplies a category.
     */
    private String cid = "";
    /**
     * Number of the last page shown; the endless listener asks for the one after it.
     */
    private int page = 1;
    /**
     * Sort code, sent as a string; 0 is the 综合 default, and other values come from onSortTab's
     * code pairs.
     */
    private int sort = 0;
    private boolean isGride = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.homesearchfragment_layout, container, false);
        unbinder = ButterKnife.bind(this, mView);
        // readExtras must run before the first load because the requests and sort codes use the
        // type it sets; initView must run before reset because it creates endlessListener.
        readExtras();
        initView();
        endlessListener.reset(0, true);
        loadData(1);
        return mView;
    }

    private void readExtras() {
        Intent intent = getActivity().getIntent();
        type = intent.getIntExtra("type", 0);
        String name = intent.getStringExtra("name");
        String key = intent.getStringExtra("key");
        // The cid extra wins when present (-1 means absent). Otherwise key is split on "_" and its
        // first part is used only if it is all digits, so "123_2" gives cid "123" while "hot_2"
        // leaves cid empty.
        int cidExtra = intent.getIntExtra("cid", -1);
        if (cidExtra >= 0) {
            cid = String.valueOf(cidExtra);
        } else if (key != null && key.split("_")[0].matches("\\d+")) {
            cid = key.split("_")[0];
        }
        // A null, empty or literal "null" name shows as an empty title.
        name = TextUtils.isEmpty(name) || "null".equals(name) ? "" : name;
        // CenterTitle mode centres the name, hides the left title and search box, and shows a
        // search icon that opens the search screen instead.
        if (intent.getBooleanExtra("CenterTitle", false)) {
            title_center.setText(name);
            title_center.setVisibility(View.VISIBLE);
            title_left.setVisibility(View.GONE);
            search_layout.setVisibility(View.GONE);
            search_quxiao_btn.setVisibility(View.GONE);
            right_search_img.setVisibility(View.VISIBLE);
            right_search_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSearchClick();
                }
            });
        } else {
            title_left.setText(name);
        }
        if (getActivity() instanceof MainTabAcitivity) titleBar_back.setVisibility(View.GONE);
        search_result_chenged_layout.setVisibility(View.VISIBLE);
        search_result_yjbl_layout.setVisibility(View.VISIBLE);
    }

    private void initView() {
        adapter = new SearchRsultListAdapter1(getActivity(), list);
        RecyclerViewNoBugLinearLayoutManager layoutManager = new RecyclerViewNoBugLinearLayoutManager(getActivity());
        search_result_listview.setLayoutManager(layoutManager);
        search_result_listview.setAdapter(adapter);
        // The listener's own page count is ignored; the next page comes from the page field, which
        // showPage updates and fresh loads set back to 1.
        endlessListener = new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                loadData(page + 1);
            }
        };
        search_result_listview.addOnScrollListener(endlessListener);

        swiperefreshlayout.setHeaderView(createHeaderView(swiperefreshlayout));
        swiperefreshlayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // refresh_textview and progressBar belong to the header from createHeaderView;
                // showPage hides the progress bar again.
                refresh_textview.setText("正在刷新");
                progressBar.setVisibility(View.VISIBLE);
                endlessListener.reset(0, true);
                loadData(1);
            }

            @Override
            public void onPullDistance(int distance) {
            }

            @Override
            public void onPullEnable(boolean enable) {
                refresh_textview.setText(enable ? "松开刷新" : "下拉刷新");
            }
        });

        View.OnClickListener sortClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSortTab(v);
            }
        };
        search_result_zh_layout.setOnClickListener(sortClick);
        search_result_yjbl_layout.setOnClickListener(sortClick);
        search_result_qhj_layout.setOnClickListener(sortClick);
        search_result_xl_layout.setOnClickListener(sortClick);
        search_result_chenged_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isGride = !isGride;
                adapter.setGride(isGride);
                search_result_chenged_img.setBackgroundResource(isGride ? R.mipmap.searchresultctrl_shubtn : R.mipmap.searchresultctrl_hengbtn);
                // The list returns to the top after the switch so the new layout starts from the
                // first item.
                search_result_listview.scrollToPosition(0);
            }
        });
        search_result_chenged_img.setBackgroundResource(R.mipmap.searchresultctrl_hengbtn);
    }

    /** A sort tab: 综合 sorts by default; the others sort one way first and turn round on the next tap. */
    private void onSortTab(View tab) {
        int on = getResources().getColor(R.color.searchResultTabColor_on);
        int off = getResources().getColor(R.color.searchResultTabColor_off);
        for (TextView text : new TextView[]{search_result_zh_text, search_result_yjbl_txt, search_result_qhj_txt, search_result_xl_txt}) {
            text.setTextColor(off);
        }
        search_result_zh_img.setBackgroundResource(R.mipmap.searchresultctrl_downgray);
        for (ImageView up : new ImageView[]{yongjin_1, youhuiquan_1, xiaoliang_1}) up.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
        for (ImageView down : new ImageView[]{yongjin_2, youhuiquan_2, xiaoliang_2}) down.setBackgroundResource(R.mipmap.searchresultctrl_downgray);
        // Each sort has one code pair for platforms 1 to 3 and another for the rest. Within each
        // group no code is shared between tabs, so tapping a new tab always starts it in its first
        // direction.
        boolean platform = type >= 1 && type <= 3;
        if (tab == search_result_zh_layout) {
            sort = 0;
            search_result_zh_text.setTextColor(on);
            search_result_zh_img.setBackgroundResource(R.mipmap.searchresultctrl_downorange);
        } else {
            int[] codes; // {ascending, descending}
            ImageView up, down;
            boolean ascFirst = false;
            if (tab == search_result_yjbl_layout) {
                codes = platform ? new int[]{7, 6} : new int[]{8, 5};
                up = yongjin_1;
                down = yongjin_2;
                search_result_yjbl_txt.setTextColor(on);
            } else if (tab == search_result_qhj_layout) {
                codes = platform ? new int[]{4, 5} : new int[]{1, 2};
                up = youhuiquan_1;
                down = youhuiquan_2;
                ascFirst = true;
                search_result_qhj_txt.setTextColor(on);
            } else {
                codes = platform ? new int[]{3, 2} : new int[]{7, 4};
                up = xiaoliang_1;
                down = xiaoliang_2;
                search_result_xl_txt.setTextColor(on);
            }
            // Worked example for commission with a non-platform type, codes {8, 5}: the first tap
            // from another tab gives 5 (down arrow), the next gives 8 (up arrow), then 5 again.
            // Coupon price starts ascending: platform codes {4, 5} give 4, then 5.
            int first = ascFirst ? codes[0] : codes[1];
            sort = sort == first ? (ascFirst ? codes[1] : codes[0]) : first;
            if (sort == codes[0]) {
                up.setBackgroundResource(R.mipmap.searchresultctrl_uporange);
            } else {
                down.setBackgroundResource(R.mipmap.searchresultctrl_downorange);
            }
        }
        // A new sort starts over at page 1 and turns endless loading back on.
        endlessListener.reset(0, true);
        loadData(1);
    }

    private void loadData(final int page) {
        // The page parameter shadows the field; the field changes only in showPage, once the
        // response arrives.
        GoodService.getInstance(getContext()).searchGoods(type, page, String.valueOf(sort), cid, "", "0",
                new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap result) {
                        // A missing or non-list data field counts as an empty page.
                        ArrayList data = result.get("data") instanceof ArrayList ? (ArrayList) result.get("data") : new ArrayList();
                        showPage(page, data);
                    }

                    @Override
                    public void fail(HashMap result) {
                        // A failure is shown as an empty page: on page 1 the no-data view appears;
                        // on a later page, paging stops and page still moves to the failed number.
                        showPage(page, new ArrayList());
                    }
                }, this));
    }

    private void showPage(int page, ArrayList data) {
        // Ends any pull-refresh animation and hides the header's progress bar, whichever load this
        // was.
        swiperefreshlayout.setRefreshing(false);
        if (progressBar != null) progressBar.setVisibility(View.GONE);
        this.page = page;
        // Page 1 clears old results and puts back the leading empty entry; the no-data view and
        // the list swap visibility depending on whether this page is empty.
        if (page == 1) {
            list.clear();
            list.add(new ArrayList());
            boolean empty = data.isEmpty();
            nomessage_layout.setVisibility(empty ? View.VISIBLE : View.GONE);
            nomessage_txt.setText(AppApplication.NODATA_TEXT);
            search_result_listview.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
        list.addAll(data);
        adapter.notifyDataSetChanged();
        // An empty page stops endless loading until the next reset.
        endlessListener.setHasMore(!data.isEmpty());
    }

    /** The search box and the search button open the search screen on this page's platform. */
    public void onSearchClick() {
        Intent intent = new Intent(getContext(), HomeMainSearchActivity.class);
        // Maps the platform code to the search screen's tab: 2 gives 1, 3 gives 2, and any other
        // type gives 0.
        intent.putExtra("type", type == 2 || type == 3 ? type - 1 : 0);
        startActivity(intent);
    }

    public void back() {
        getActivity().finish();
    }
}
