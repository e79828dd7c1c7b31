/*
 * Shows a paged list of material rows for the current pid and cid, fetched from MateridlService
 * and delivered to the UI through a Handler, where message 0 carries a page of rows and 400
 * signals failure. Pull-to-refresh resets paging to page 1. The endless scroll listener requests
 * the stored next page, and the LoadMoreWrapper footer shows loading, no-more and failed states.
 * onActivityCreated must run before any load, because it creates the handler, the adapter and all
 * listeners. Parent fragments switch pull-to-refresh on and off through parentSendEventMessage.
 */
package com.by.yuquan.app.material;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.MyDailyGoodsContentlAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.service.MateridlService;
import com.by.yuquan.app.view.EndlessRecyclerOnScrollListener;
import com.by.yuquan.base.ImageUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.by.yuquan.base.view.NoPreloadViewPager;
import com.by.yuquan.base.view.SuperSwipeRefreshLayout;
import com.by.yuquan.base.view.SwipeRefreshLayoutHorizontal;
import com.bycc.loadmorewrapper.LoadMoreAdapter;
import com.bycc.loadmorewrapper.LoadMoreWrapper;
import com.felipecsl.gifimageview.library.GifImageView;

import java.util.ArrayList;
import java.util.HashMap;

@SuppressLint("ValidFragment")
public class MyDailyGoodsContentFragment extends BaseFragment {
    /**
     * Both ids are sent with the page number to getMaterialList; cid is set only through setCid,
     * so it stays null unless a caller sets it.
     */
    private String cid;
    private String pid;

    @BindView(R.id.dailgoods_content_list)
    public RecyclerView dailgoods_content_list;

    @BindView(R.id.nomessage_layout)
    public LinearLayout nomessage_layout;

    @BindView(R.id.nomessage_txt)
    public TextView nomessage_txt;


    @BindView(R.id.nomessage_logo)
    ImageView nomessage_logo;

    private MyDailyGoodsContentlAdapter adapter;
    private String TAG = "MyDailyGoodsContentFragment";
    private LoadMoreAdapter loadMoreAdapter;

    private SwipeRefreshLayoutHorizontal swiperefreshlayout;
    /**
     * When true, pull-to-refresh is disabled while scrolling and re-enabled only once the list is
     * back at its top.
     */
    private boolean isOnlyListScroll = false;
    /**
     * Set by the endless scroll listener before a fetch and cleared when message 0 or 400 arrives;
     * the footer callback animates only while it is true.
     */
    private boolean isLoadMoreing = false;
    /**
     * Next page to request; after each appended batch it takes the first row's "page" value, or is
     * incremented when that value is missing or not a number.
     */
    private int page = 1;

    /**
     * Reset to false at the start of every initData; a success result is posted only while it is
     * false.
     */
    private boolean materiallist_cache = false;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    /**
     * Captured from the footer's onLoadMore callback, so it stays null until that callback has
     * fired once with a scroll-triggered load in progress.
     */
    private LoadMoreAdapter.Enabled loadMoreEnabled;



    /**
     * Created in onActivityCreated with the creating thread's looper, so service callbacks posting
     * here have their list updates run on that thread.
     */
    public Handler handler;

    public MyDailyGoodsContentFragment(){}

    /**
     * The pager argument is not kept; only pid is stored.
     */
    @SuppressLint("ValidFragment")
    public MyDailyGoodsContentFragment(NoPreloadViewPager pager, String pid) {
        this.pid = pid;
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Views are bound before super.onCreateView runs, so the base class already sees populated
        // fields.
        mView = inflater.inflate(
                R.layout.dailygoodscontentfragment_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        super.onCreateView(inflater, container, savedInstanceState);
        return mView;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    @TargetApi(Build.VERSION_CODES.M)
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The handler comes first because the listeners built in initView call initData, which
        // posts to it.
        initHandler();
        initErrorView();
        initView();
    }


    public void setOnlyListScroll(boolean isOnlyListScroll) {
        this.isOnlyListScroll = isOnlyListScroll;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onResume() {
        super.onResume();
        // The adapter is created in initView, so this relies on onActivityCreated having run
        // first.
        adapter.shareBack();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shown rows and drops the adapter reference when the fragment is destroyed.
        adapter.getData().clear();
        adapter = null;
        System.gc();

    }

    private void initErrorView() {
        nomessage_logo.setImageDrawable(ImageUtils.getNodata_img(getContext(), R.mipmap.no_msg_bg));
        // The shared no-data text replaces the layout's default only when it is non-empty and not
        // the literal string "null".
        if (!TextUtils.isEmpty(AppApplication.NODATA_TEXT) && !"null".equals(AppApplication.NODATA_TEXT)) {
            nomessage_txt.setText(AppApplication.NODATA_TEXT);
        }
    }

    private void initHandler() {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        isLoadMoreing = false;
                        try {
                            swiperefreshlayout.setRefreshing(false);
                            progressBar.setVisibility(View.GONE);
                        } catch (Exception ex) {

                        }
                        ArrayList<HashMap<String, Object>> arrayList = (ArrayList<HashMap<String, Object>>) msg.obj;
                        // Page 1 or 0 is treated as a fresh load: old rows are cleared, and an
                        // empty result shows the no-data view and returns before anything is
                        // appended.
                        if (page == 1 || page == 0) {
                            adapter.getData().clear();
                            if (arrayList.size() == 0) {
                                nomessage_layout.setVisibility(View.VISIBLE);
                                dailgoods_content_list.setVisibility(View.GONE);
                                return false;
                            } else {
                                nomessage_layout.setVisibility(View.GONE);
                                dailgoods_content_list.setVisibility(View.VISIBLE);
                            }
                        }
                        // On any page other than 1, an empty batch or fewer than 5 rows held turns
                        // off load-more, shows the no-more footer and drops the batch. For
                        // example, on page 2 an empty batch stops paging, while 10 new rows with
                        // 20 already held are appended. On page 0 the list was just cleared, so it
                        // holds 0 rows and this branch is taken too.
                        if (arrayList.size() == 0  || adapter.getData().size()<5 ) {
                            if (page != 1) {
                                loadMoreEnabled.setLoadMoreEnabled(false);
                                loadMoreAdapter.setShowNoMoreEnabled(true);
                                adapter.notifyDataSetChanged();
                                break;
                            }
                        }
                        // The size before appending is where the new rows start: with 20 held and
                        // 10 new, rows 20 to 29 are reported as inserted instead of redrawing the
                        // whole list.
                        int before = adapter.getData().size();
                        adapter.addData(arrayList);
                        if (page == 1) {
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter.notifyItemRangeInserted(before, arrayList.size());
                        }
                        try {
                            // A row without "page" yields the string "null", which fails to parse
                            // and falls back to page++.
                            page = Integer.valueOf(String.valueOf(arrayList.get(0).get("page")));
                        } catch (Exception e) {
                            page++;
                        }
                        break;
                    // Failure stops both spinners like a success does, so another load can start.
                    case 400:
                        isLoadMoreing = false;
                        try {
                            swiperefreshlayout.setRefreshing(false);
                            progressBar.setVisibility(View.GONE);
                        } catch (Exception ex) {

                        }
                        // a failed first page is passed on to the enclosing material fragment
                        if (getParentFragment() instanceof DailyGoodsFragment && (page == 1 || page == 0)) {
                            DailyGoodsFragment parentFragment = (DailyGoodsFragment) getParentFragment();
                            if (parentFragment != null && parentFragment.getParentFragment() instanceof MaterialFragment1) {
                                MaterialFragment1 materialFragment = (MaterialFragment1) parentFragment.getParentFragment();
                                if (materialFragment != null && materialFragment.handler != null) {
                                    materialFragment.handler.sendEmptyMessage(400);
                                }
                            }
                        }
                        break;
                }
                return false;
            }
        });
    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initView() {
        if (null != nomessage_layout) {
            nomessage_layout.setGravity(Gravity.CENTER_HORIZONTAL);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // setMargins takes pixels, so the 150 top margin is not scaled for screen density.
            layoutParams.setMargins(0, 150, 0, 0);
            nomessage_layout.setLayoutParams(layoutParams);
            nomessage_txt.setVisibility(View.VISIBLE);
        }
        ArrayList<HashMap<String, Object>> arrayList = new ArrayList<HashMap<String, Object>>();
        adapter = new MyDailyGoodsContentlAdapter(getContext(), R.layout.dailygoodscontent_layout_item_new, arrayList);
        RecyclerViewNoBugLinearLayoutManager manager = new RecyclerViewNoBugLinearLayoutManager(getActivity());
        dailgoods_content_list.setLayoutManager(manager);
        dailgoods_content_list.setAdapter(adapter);
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(manager) {
            @Override
            public void onLoadMore(int current_page) {
                isLoadMoreing = true;
                Log.i("SSS", "==========="+current_page);
                // The stored page field is requested, not the listener's own current_page count,
                // which is only logged.
                initData(page);
            }
        };
        dailgoods_content_list.addOnScrollListener(endlessRecyclerOnScrollListener);
//这个是用来解决recyclerview中itemview刷新时的闪动问题
        ((SimpleItemAnimator) dailgoods_content_list.getItemAnimator()).setSupportsChangeAnimations(false);

        swiperefreshlayout = mView.findViewById(R.id.swiperefreshlayout);
        swiperefreshlayout.setHeaderView(createHeaderView(swiperefreshlayout));
        swiperefreshlayout.setTargetScrollWithLayout(true);
        swiperefreshlayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // Hides the footer and resets both the page and the endless listener before
                // fetching, so the result arrives as page 1 and replaces the list.
                hideLoadMoreDialog();
                refresh_textview.setText("正在刷新");
                refresh_imageview.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                page = 1;
                endlessRecyclerOnScrollListener.reset(0, true);
                initData(page);

            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {
                // The header shows "release to refresh" once the pull is far enough and "pull down
                // to refresh" before that.
                refresh_textview.setText(enable ? "松开刷新" : "下拉刷新");
                refresh_imageview.setVisibility(View.VISIBLE);
            }

        });

        // Wraps the row adapter with footer, no-more and load-failed views and attaches it to the
        // list; no-more display is then toggled in the handler and in hideLoadMoreDialog.
        loadMoreAdapter = LoadMoreWrapper.with(adapter)
                .setFooterView(R.layout.more_items_layout)
                .setNoMoreView(R.layout.item_load_complete)
                .setLoadFailedView(R.layout.item_load_failed)
                .setShowNoMoreEnabled(true)

                .setListener(new LoadMoreAdapter.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(LoadMoreAdapter.Enabled enabled) {
                        // Acts only during a scroll-triggered load; it keeps the enabled handle so
                        // the handler can later end paging, and animates the footer with the
                        // configured loading image bytes or, if there are none, with the built-in
                        // loading drawable.
                        if (isLoadMoreing) {
                            loadMoreEnabled = enabled;
                            GifImageView moreProgressBar = loadMoreAdapter.mFooterView.findViewById(R.id.more_img);
                            byte[] loading_img = ImageUtils.getLoading_img(getContext());
                            if (loading_img != null) {
                                Glide.with(MyDailyGoodsContentFragment.this.getContext()).load(loading_img).into(moreProgressBar);
                            } else {
                                Glide.with(MyDailyGoodsContentFragment.this.getContext()).load(R.drawable.loading_dialog).into(moreProgressBar);
                            }
                            if (moreProgressBar != null) {
                                moreProgressBar.startAnimation();
                            }
                        }
                    }
                })
                .into(dailgoods_content_list);

        dailgoods_content_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Disabling on every scroll and re-enabling only when the list cannot scroll up
                // means a pull can start a refresh only from the top of the list.
                if (isOnlyListScroll) {
                    swiperefreshlayout.setEnabled(false);
                }
                dailgoods_content_list.canScrollVertically(1);
                if (!dailgoods_content_list.canScrollVertically(-1) && isOnlyListScroll) {
                    swiperefreshlayout.setEnabled(true);
                }
            }
        });
    }


    private void hideLoadMoreDialog() {
        // The try covers loadMoreEnabled still being null before the footer callback has fired;
        // position data.size() is the slot just after the last row, where the footer sits.
        try {
            loadMoreAdapter.setShowNoMoreEnabled(false);
            loadMoreEnabled.setLoadMoreEnabled(false);
            adapter.notifyItemChanged(adapter.getData().size());
        } catch (Exception e) {

        }

    }

    /**
     * Sets page and requests that page; on success the "data" list is copied into a new list and
     * posted as message 0. A missing or wrongly typed "data" throws, and that exception, like a
     * service failure, posts 400. The fragment itself is passed to OnLoadLifefulListener together
     * with the callbacks.
     */
    private void initData(int p) {
        page = p;
        materiallist_cache = false;
        {

            MateridlService.getInstance(getContext()).getMaterialList(page,pid,cid,
                    new OnLoadLifefulListener<HashMap>(
                            new OnLoadListener<HashMap>() {

                                @Override
                                public void success(HashMap hashMap) {
                                    try {
                                        ArrayList<HashMap<String, Object>> arrayList = new ArrayList<HashMap<String, Object>>();
                                        if (!materiallist_cache) {
                                            Message message = new Message();
                                            message.what = 0;
                                            arrayList.addAll((ArrayList) hashMap.get("data"));
                                            message.obj = arrayList;
                                            handler.sendMessage(message);
                                        }
                                    } catch (Exception e) {
                                        Log.i("ERROR", "=====ERROR========");
                                        handler.sendEmptyMessage(400);
                                    }
                                }

                                @Override
                                public void fail(HashMap hashMap) {
                                    handler.sendEmptyMessage(400);
                                }
                            }, this));

        }
    }

    @Override
    public void parentSendEventMessage(Message msg) {
        super.parentSendEventMessage(msg);
        switch (msg.what) {
            case -1:
                setOnlyListScroll(true);
                break;
            case 0:
                if (!isOnlyListScroll) {
                    swiperefreshlayout.setEnabled(true);
                }
                break;
            case 1:
                swiperefreshlayout.setEnabled(false);
                break;
        }
    }
}
