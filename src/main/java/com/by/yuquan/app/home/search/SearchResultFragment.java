/*
 * Shows goods for either a keyword search or a numbered channel, with sort tabs, a price filter,
 * pull-to-refresh and paged load-more. The channel id picks the path: "-1" and "-2" go through
 * searchData, which also records the keyword in the local history table, and any other id goes
 * through initData plus initClassificationData, which serve a cached copy first and then ask
 * GoodService. Every loader stores its page in searchDataObj and posts message 0 or 400 to one
 * Handler, which updates list, the adapter, the paging footer and the empty or error views. The
 * shared counter netTimes gates that handler: nothing is drawn until it reaches 2, so the category
 * answer and the first goods page must both have arrived, and reload sets it back to 1.
 */
package com.by.yuquan.app.home.search;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.SearchRsultListAdapter1;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.LoadViewFailFragment;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.base.utils.CacheUtils;
import com.by.yuquan.app.base.utils.NetworkUtils;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.app.shopinfo.YouLoveFrafment;
import com.by.yuquan.app.view.EndlessRecyclerOnScrollListener;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.ColorUtil;
import com.by.yuquan.base.ImageUtils;
import com.by.yuquan.base.JsonUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.greendao.entity.DbManager;
import com.by.yuquan.base.greendao.entity.HistoricalRecord;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.by.yuquan.base.view.SuperSwipeRefreshLayout;
import com.by.yuquan.base.view.SwipeRefreshLayoutHorizontal;
import com.bycc.loadmorewrapper.LoadMoreAdapter;
import com.bycc.loadmorewrapper.LoadMoreWrapper;
import com.felipecsl.gifimageview.library.GifImageView;
import com.youquanyun.app.greendao.HistoricalRecordDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 搜索结果页Fragment
 */
@SuppressLint("ValidFragment")
public class SearchResultFragment extends BaseFragment {
    private final String TAG = "SearchResultFragment";
    /**
     * Channel id given by the constructors. "-1" and "-2" select keyword search through searchData
     * and any other value selects initData; only "-1" gets the outside coupon checkbox and the
     * recommendation list on empty results.
     */
    private String channelID = "-1";
    /**
     * Rows handed to the adapter. After a first-page load, index 0 is a two-element list holding
     * the category and image lists themselves, not copies, followed by goods maps in arrival
     * order; later pages are appended after them.
     */
    public ArrayList list = new ArrayList<HashMap<String, String>>();
    /**
     * Created in initView and set to null in onDestroy; the handler notifies it after every drawn
     * page.
     */
    private SearchRsultListAdapter1 adapter_list;
    @BindView(R.id.search_result_listview)
    public RecyclerView search_result_listview;
    @BindView(R.id.search_result_zh_layout)
    public LinearLayout search_result_zh_layout;//综合布局
    @BindView(R.id.search_result_zh_text)
    public TextView search_result_zh_text;
    @BindView(R.id.search_result_zh_img)
    public ImageView search_result_zh_img;
    @BindView(R.id.search_result_yjbl_layout)
    public LinearLayout search_result_yjbl_layout;// 佣金比例布局
    @BindView(R.id.search_result_yjbl_txt)
    public TextView search_result_yjbl_txt;
    @BindView(R.id.quanwang_search_layout)
    public LinearLayout quanwang_search_layout;// 全网搜索布局
    @BindView(R.id.quanwang_search_txt)
    public TextView quanwang_search_txt;

    @BindView(R.id.search_result_qhj_layout)
    public LinearLayout search_result_qhj_layout;// 券后价布局
    @BindView(R.id.search_result_qhj_txt)
    public TextView search_result_qhj_txt;
    @BindView(R.id.search_result_xl_layout)
    public LinearLayout search_result_xl_layout;//销量布局
    @BindView(R.id.search_result_xl_txt)
    public TextView search_result_xl_txt;
    @BindView(R.id.search_result_chenged_layout)
    public LinearLayout search_result_chenged_layout;//变化样式布局
    @BindView(R.id.search_result_chenged_img)
    public ImageView search_result_chenged_img;
    @BindView(R.id.search_result_shaixuan_layout)
    public LinearLayout search_result_shaixuan_layout;//筛选布局
    @BindView(R.id.search_result_shaixuan_txt)
    public TextView search_result_shaixuan_txt;//筛选文字

    @BindView(R.id.yongjin_1)
    public ImageView yongjin_1;
    @BindView(R.id.yongjin_2)
    public ImageView yongjin_2;
    @BindView(R.id.youhuiquan_1)
    public ImageView youhuiquan_1;
    @BindView(R.id.youhuiquan_2)
    public ImageView youhuiquan_2;
    @BindView(R.id.xiaoliang_1)
    public ImageView xiaoliang_1;
    @BindView(R.id.xiaoliang_2)
    public ImageView xiaoliang_2;
    /*提示布局*/
    @BindView(R.id.no_msg_layout)
    public RelativeLayout no_msg_layout;
    @BindView(R.id.nomessage_logo)
    ImageView nomessage_logo;//logo
    @BindView(R.id.nomessage_txt)
    public TextView nomessage_txt;//提示文本
    @BindView(R.id.nomessage_layout)
    public LinearLayout nomessage_layout;//提示logo与文字布局
    /**
     * Child fragment looked up in initView; message 400 shows it for numbered channels, and its
     * own reload button hides it again.
     */
    private LoadViewFailFragment loadViewFailFragment;

    /* -----------全局变量------------------*/
    private SwipeRefreshLayoutHorizontal swiperefreshlayout;// 下拉刷新控件
    /**
     * Holds a View visibility constant that initView applies to the list/grid switch button, so it
     * only takes effect when set before the view is created.
     */
    private int isShowChangedGrideButton = View.GONE;//是否隐藏布局
    /**
     * Built in initView; each sort tab resolves a sort code from its arrow tag and the current
     * type and hands it here, which restarts the query from page 1.
     */
    private OnSortLister onSortLister;// 点击排序后的回调
    private LoadMoreAdapter loadMoreAdapter;
    /**
     * Only assigned by the load-more callback while isLoadMoreing is true, so it stays null until
     * the first load-more has started.
     */
    private LoadMoreAdapter.Enabled loadMoreEnabled;
    /**
     * Grid flag copied into the adapter in initView; after that the switch button flips both
     * together.
     */
    private boolean isGride = false;
    private boolean showPaixu = true;//是否显示排序布局
    /**
     * Passed as the first argument of the type 1 request and flipped by the quanwang_search_layout
     * button.
     */
    private boolean isQuanWangSearch = true;//是否开启全网搜索功能
    private boolean isShowShaixuan = false;//是否显示筛选布局
    private SearchShaixuanPopup searchShaixuanPopup;
    /**
     * Set by initData and setCid; the item click handler parses it as an Integer for the next
     * search screen.
     */
    private String cid;
    private boolean isShowYongjin = false;//是否显示佣金
    private boolean isZongheCanClickShowDialog = true;
    /**
     * Read once in initView; afterwards the scroll listeners enable or disable the pull from the
     * list position.
     */
    private boolean swiperefreshlayout_enabled = true;
    public TopMiddlePopup topMiddlePopup;
    /**
     * Mirror of the coupon checkbox for channel "-1", seeded from the "showyouhuiquan" preference
     * in onViewCreated.
     */
    private boolean checkState = false;
    /**
     * Counts arrived answers; handler message 0 draws only when it is at least 2. Example for
     * channel "12" on first open: the cached or fetched categories raise it to 1 and the goods
     * page to 2, so that message draws. Negative channels get their first count from
     * initClassificationData returning early. reload sets it to 1 so one fresh answer suffices,
     * and nothing else lowers it, so once past 2 every message 0 draws.
     */
    private int netTimes = 0;
    /**
     * Filled by initClassificationData and placed by reference into row 0 of list, so clearing
     * them also empties the header row the adapter sees.
     */
    private ArrayList category = new ArrayList<String>();
    private ArrayList imgs = new ArrayList<String>();
    /**
     * Created by initHandler; every loader, cached or networked, posts to it, and its callback
     * runs on the thread that created it, the main thread when called from onCreateView.
     */
    private Handler handler;
    /**
     * Latest page of goods and next page id, written by the loaders and read by the handler.
     */
    private SerarchData searchDataObj = new SerarchData();
    /**
     * True from the moment onLoadMore sends a request until the handler gets 0 or 400; the
     * load-more footer shows its spinner only while it is set.
     */
    private boolean isLoadMoreing = false;
    /**
     * Set by reload and cleared when the handler draws. While set, initData still fetches over the
     * network after a cache hit, whereas initClassificationData stops after one.
     */
    private boolean isReload = false;
    /**
     * Set once cached categories were used; from then on network category results are only written
     * to the cache, never added to the lists again.
     */
    private boolean isPreLoadClassificationData = false;
    /**
     * Paging trigger created in initView; setHasMore decides whether it fires again, and reload
     * and reSet rewind it.
     */
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    @BindView(R.id.gotoTop_btn)
    public FloatingActionButton floatingactionbutton;

    /**
     * 默认排序 页码 筛选条件 综合
     **/
    private int page = 0, sort = 0, isCoupon = 0, type = 0;
    /**
     * Together with page, sort, isCoupon and type above, these hold the current query, so refresh,
     * load-more and the tabs can repeat it. page starts at 0 and becomes 1 on each fresh query;
     * empty price bounds mean no price filter.
     */
    private String keyword, price_min = "", price_max = "";

    /*添加显示商品数组*/
    @BindView(R.id.youlove_layout)
    public LinearLayout youlove_layout;

    /**
     * Child fragment shown instead of the list when a "-1" search finds nothing or fails; initView
     * sets its empty-state text.
     */
    private YouLoveFrafment youLoveFrafment;
    @BindView(R.id.rl_check_layout)
    public RelativeLayout rl_check_layout;
    @BindView(R.id.isshow_coupon_outside)
    public CheckBox isshow_coupon_outside;
    @BindView(R.id.shaixuan_layout_outside)
    public RelativeLayout shaixuan_layout_outside;// 筛选布局
    @BindView(R.id.paixu_layout_2)
    public LinearLayout paixu_layout_2;//排序布局
    //本地数据缓存
    private boolean goodlist_cache = false;

    /**
     * channelID keeps "-1", so this instance runs keyword search.
     */
    public SearchResultFragment() {

    }

    /**
     * Stores the channel only; loading starts when the view is created or the host calls a loader.
     */
    @SuppressLint("ValidFragment")
    public SearchResultFragment(String channelID) {

        this.channelID = channelID;
    }

    /**
     * @param channelID
     * @param isLoad    是否立即加载数据
     */
    @SuppressLint("ValidFragment")
    public SearchResultFragment(String channelID, boolean isLoad) {
        this.channelID = channelID;

        // With isLoad true, the category request and page 0 of the goods list start here, ahead of
        // onCreateView, which requests the categories again.
        if (isLoad) {
            initClassificationData(channelID);
            initData(page, channelID, sort);
        }
    }

    /**
     * Read in initView to show or hide paixu_layout_2, so it must be called before the view is
     * created.
     */
    public void setShowPaixu(boolean showPaixu) {
        this.showPaixu = showPaixu;
    }

    /**
     * Read by setType, which shows the commission tab and gives the sort popup items {0,1,2} when
     * true, {0,3,4} when false.
     */
    public void setShowYongjin(boolean isShowYongjin) {
        this.isShowYongjin = isShowYongjin;
    }

    public void setRefreshLayoutEnabled(boolean swiperefreshlayout_enabled) {
        this.swiperefreshlayout_enabled = swiperefreshlayout_enabled;
    }

    /**
     * 设置点击综合时是否弹出排序popup
     *
     * @param isZongheCanClickShowDialog
     */
    public void setZongheCanClickShowDialog(boolean isZongheCanClickShowDialog) {
        this.isZongheCanClickShowDialog = isZongheCanClickShowDialog;
    }

    /**
     * Scroll errors are swallowed so that calling this on a list without a layout does not throw.
     */
    @Override
    public void scroLlToTop() {
        super.scroLlToTop();
        if (search_result_listview != null) {
            try {
                search_result_listview.scrollToPosition(0);
            } catch (Exception e) {

            }
        }
    }

    public void setShowChangedGrideButton(int isShowChangedGrideButton) {
        this.isShowChangedGrideButton = isShowChangedGrideButton;
    }

    public void setGride(boolean isGride) {
        this.isGride = isGride;
    }

    @Nullable
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mView is kept across view creations, so binding, handler, listeners and the category
        // request run once; later calls return the same view.
        if (mView == null) {
            mView = inflater.inflate(R.layout.searchresultfragment_layout, null);
            unbinder = ButterKnife.bind(this, mView);
            // page 0 means no page was loaded yet; the first load-more for a numbered channel
            // turns it into 1.
            page = 0;
            try {

                // Must precede initView, because setNomsgPostion, called from initView, posts to
                // handler.
                initHandler();

            } catch (Exception e) {
            }
            initView();
            initErrorView();
            // Requests categories for a numbered channel; for a negative one it only raises
            // netTimes, which lets the first goods page draw.
            initClassificationData(channelID);

        }
        Log.i("===" , "------------" +channelID);
        return mView;
    }

    /**
     * For numbered channels the recommendation list is hidden and the empty view takes the
     * configured no-data image and AppApplication.NODATA_TEXT, unless that text is empty or the
     * string "null"; channel "-1" keeps the layout's defaults.
     */
    private void initErrorView() {
        if (!"-1".equals(channelID)) {

            youlove_layout.setVisibility(View.GONE);
            nomessage_logo.setImageDrawable(ImageUtils.getNodata_img(getContext(), R.mipmap.no_msg_bg));
            if (!TextUtils.isEmpty(AppApplication.NODATA_TEXT) && !"null".equals(AppApplication.NODATA_TEXT)) {
                nomessage_txt.setText(AppApplication.NODATA_TEXT);
            }
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


    }

    /**
     * Only channel "-1" gets the outside coupon filter: the checkbox starts from the
     * "showyouhuiquan" preference, which is only read here, and each click reruns the search from
     * page 1 with isCoupon 1 or 0.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if ("-1".equals(channelID)) {
            shaixuan_layout_outside.setVisibility(View.VISIBLE);
            Boolean flag = (Boolean) SharedPreferencesUtils.get(getContext(), "showyouhuiquan", false);
            if (flag) {
                isshow_coupon_outside.setChecked(true);
                checkState = true;
            } else {
                isshow_coupon_outside.setChecked(false);
                checkState = false;
            }
            rl_check_layout.setOnClickListener(v -> {
                // Clicks for which ClickUtils.isFastClick returns false are ignored.
                if (!ClickUtils.isFastClick()) return;
                checkState = !checkState;
                isshow_coupon_outside.setChecked(checkState);
                if (checkState) {
                    isCoupon = 1;
                } else {
                    isCoupon = 0;
                }
                page = 1;
                // Inside this block channelID is "-1", so the first branch is the one taken.
                if ("-1".equals(channelID)) {
                    searchData(type, page, sort, keyword, isCoupon, price_min, price_max);
                } else if ("-2".equals(channelID)) {
                    searchData(type, page, sort, keyword, isCoupon, price_min, price_max);
                } else {

                    initData(page, channelID, sort);
                }

            });
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies tab and popup visibility for the current type, since setType calls made before
        // the views existed skipped the null views.
        setType(type);
    }

    /**
     * Builds the one callback that turns loader results into UI: what 0 draws a page, what 400
     * handles failure. Exceptions inside are swallowed, so a view not yet bound leaves the screen
     * as it was.
     */
    private void initHandler() throws Exception {
        handler = new Handler(new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                try {
                    switch (msg.what) {
                        case 0://加载数据成功

                            isLoadMoreing = false;
                            // Tells the handler passed to refreshFragment, when one is set, that
                            // loading ended, even if netTimes is still below 2.
                            if (refreshFragmentHandler != null) refreshFragmentHandler.sendEmptyMessage(200);
                            try {
                                swiperefreshlayout.setRefreshing(false);
                                progressBar.setVisibility(View.GONE);
                            } catch (Exception e) {
                            }

                            // Below 2 only the spinners stop; the page waits for the second
                            // answer, which posts its own message 0.
                            if (netTimes >= 2) {
                                handler.removeMessages(0); // both answers are in: one showing is enough
                                isReload = false;
                                // A first page rebuilds list as a single header row holding the
                                // category and image lists, then asks the adapter to rebind row 0.
                                if (page == 1) {
                                    ArrayList data = new ArrayList<ArrayList>();
                                    data.add(category);
                                    data.add(imgs);
                                    list.clear();
                                    list.add(data);

                                    if (adapter_list != null)
                                        adapter_list.notifyItemChanged(0);
                                }
                                // arrayList is the page the last loader stored. On page 1 an empty
                                // page shows the channel's empty view and returns before any
                                // paging state changes.
                                ArrayList arrayList = searchDataObj.getArrayList();
                                if (page == 1) {
                                    if (arrayList.size() == 0) {
                                        // Channel "-1" swaps in the recommendation list; numbered
                                        // channels show the no-message view and hide the reload
                                        // view.
                                        if ("-1".equals(channelID)) {
                                            youlove_layout.setVisibility(View.VISIBLE);
                                            nomessage_layout.setVisibility(View.GONE);
                                        } else {
                                            nomessage_layout.setVisibility(View.VISIBLE);
                                            loadViewFailFragment.setVisibility(View.GONE);
                                        }

                                        search_result_listview.setVisibility(View.GONE);
                                        return false;
                                    } else {
                                        if ("-1".equals(channelID)) {
                                            youlove_layout.setVisibility(View.GONE);
                                        } else {
                                            nomessage_layout.setVisibility(View.GONE);
                                        }

                                        search_result_listview.setVisibility(View.VISIBLE);
                                        if (list.size() != 1) list.clear();

                                    }


                                }
                                // An empty later page is the end: loading is switched off and the
                                // no-more footer is refreshed at position list.size(), just after
                                // the last row.
                                if (arrayList.size() == 0 && page != 1) {
                                    loadMoreEnabled.setLoadMoreEnabled(false);
                                    loadMoreAdapter.setShowNoMoreEnabled(true);
                                    endlessRecyclerOnScrollListener.setHasMore(false);
                                    adapter_list.notifyItemChanged(list.size());
                                    return false;
                                }
                                // Start index of the new rows. Example: header plus 20 goods gives
                                // 21, so a 20-item second page is announced as inserted at 21 to
                                // 40.
                                int prePageListSize = list.size();

                                list.addAll(arrayList);
                                search_result_listview.refreshDrawableState();
                                if (page == 1) {
                                    adapter_list.notifyDataSetChanged();
                                } else
                                    adapter_list.notifyItemRangeInserted(prePageListSize, arrayList.size());  //只刷新加载更多加载出来的数据

                                // Only numbered channels page by the server's min_id; search
                                // channels keep counting page up by one in onLoadMore.
                                if (searchDataObj.getNextPageNum() != 0 && !"-1".equals(channelID)&&!"-2".equals(channelID)) {
                                    page = searchDataObj.getNextPageNum();
                                }
                                // A page with at most one item is taken as the last. Otherwise the
                                // stored page is cleared after its items were copied into list,
                                // leaving searchDataObj empty until the next load.
                                if (arrayList.size() == 0 || arrayList.size() == 1) {
                                    if (loadMoreEnabled != null) loadMoreEnabled.setLoadMoreEnabled(false);
                                    loadMoreAdapter.setShowNoMoreEnabled(true);
                                    endlessRecyclerOnScrollListener.setHasMore(false);
                                    adapter_list.notifyItemChanged(list.size());

                                } else {
                                    arrayList.clear();
                                    endlessRecyclerOnScrollListener.setHasMore(true);
                                }

                            }


                            break;
                        case 400://加载数据 失败
                            isLoadMoreing = false;
                            try {
                                swiperefreshlayout.setRefreshing(false);
                                if (progressBar != null) progressBar.setVisibility(View.GONE);
                            } catch (Exception e) {
                            }
                            if (refreshFragmentHandler != null) refreshFragmentHandler.sendEmptyMessage(200);
                            // Only a failed first page with nothing stored hides the list, showing
                            // the recommendation list for "-1" or the reload view otherwise; a
                            // failed later page only stops the spinners.
                            if ((page == 0 || page == 1)&&searchDataObj.getArrayList().size()==0) {
                                search_result_listview.setVisibility(View.GONE);
                                if ("-1".equals(channelID)) {
                                    youlove_layout.setVisibility(View.VISIBLE);
                                } else {
                                    loadViewFailFragment.setVisibility(View.VISIBLE);
                                    nomessage_layout.setVisibility(View.GONE);
                                }

                            }
                            break;
                    }
                } catch (Exception e) {
                }

                return false;
            }
        });

    }


    /**
     * 重写刷新逻辑
     **/
    @Override
    public void refreshFragment(Handler handler) {
        // Rebuilds the handler, then repeats the current query from page 1 with the stored sort,
        // keyword, coupon and price values. netTimes is not reset here, so the answer draws only
        // if the counter already is, or now becomes, at least 2.
        try {

            initHandler();
        } catch (Exception e) {
        }
        super.refreshFragment(handler);
        page = 1;
        if ("-1".equals(channelID)) {

            searchData(type, page, sort, keyword, isCoupon, price_min, price_max);
        } else if ("-2".equals(channelID)) {

            searchData(type, page, sort, keyword, isCoupon, price_min, price_max);

        } else {

            initData(page, channelID, sort);
        }
    }


    /**
     * Wires every view after binding: error fragment, pull-to-refresh, tab clicks, the two popups,
     * the paging and scroll listeners, the load-more wrapper and the recommendation fragment.
     * Later steps read earlier results: adapter_list exists before LoadMoreWrapper wraps it, and
     * the layout manager before the scroll listeners use it.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initView() {

        // isNomsgCenter comes from the base class; when it is false the empty view is moved to the
        // top.
        if (!isNomsgCenter())
            setNomsgPostion();

        try {
            if( search_result_chenged_layout!=null)
            search_result_chenged_layout.setVisibility(isShowChangedGrideButton);

            // The reload button only shows a centered toast when the network is down; otherwise it
            // shows the list again, hides itself and calls reload.
            loadViewFailFragment = (LoadViewFailFragment) getChildFragmentManager().findFragmentById(R.id.loadviewfailfragment);
            if (loadViewFailFragment != null) {
                loadViewFailFragment.setTitleBarVisibility(View.GONE);
                loadViewFailFragment.setOnReloadLister(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (!ClickUtils.isFastClick()) return;
                        if (!NetworkUtils.isNetWorkAvailable(getContext())) {
                            Toast toast = Toast.makeText(getContext(), "网络异常，请检查网络连接", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            return;
                        }

                        search_result_listview.setVisibility(View.VISIBLE);
                        loadViewFailFragment.setVisibility(View.GONE);

                        try {

                            reload();
                        } catch (Exception e) {
                        }
                    }
                });
            }
        } catch (Exception e) {
        }

        // Pull-to-refresh starts in the state from setRefreshLayoutEnabled; pulling calls reload,
        // and the header text follows whether releasing would refresh.
        swiperefreshlayout = mView.findViewById(R.id.swiperefreshlayout);
        swiperefreshlayout.setHeaderView(createHeaderView(swiperefreshlayout));
        swiperefreshlayout.setTargetScrollWithLayout(true);
        swiperefreshlayout.setRefreshing(false);
        swiperefreshlayout.setEnabled(swiperefreshlayout_enabled);
        swiperefreshlayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {

            @Override
            public void onRefresh() {
                try {

                    reload();
                } catch (Exception e) {
                }
            }

            @Override
            public void onPullEnable(boolean enable) {
                refresh_textview.setText(enable ? "松开刷新" : "下拉刷新");
                refresh_imageview.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPullDistance(int distance) {

            }
        });
        //综合布局
        search_result_zh_layout.setOnClickListener(new OnSearchClick());
        //佣金比例
        search_result_yjbl_layout.setOnClickListener(new OnSearchClick());
        //券后价
        search_result_qhj_layout.setOnClickListener(new OnSearchClick());
        //销量布局
        search_result_xl_layout.setOnClickListener(new OnSearchClick());
        //切换布局
        search_result_chenged_layout.setOnClickListener(new OnSearchClick());
        //筛选布局
        search_result_shaixuan_layout.setOnClickListener(new OnSearchClick());
        //全网搜素
        quanwang_search_layout.setOnClickListener(new OnSearchClick());

        // The adapter reads list directly, so each change the handler makes to list is followed by
        // a notify call.
        adapter_list = new SearchRsultListAdapter1(getActivity(), list);

        adapter_list.setGride(isGride);
        if (showPaixu) {
            paixu_layout_2.setVisibility(View.VISIBLE);
        } else {
            paixu_layout_2.setVisibility(View.GONE);
        }

        // The screen size in pixels sizes both popups.
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        //初始化综合popup
        topMiddlePopup = new TopMiddlePopup(getContext(), metrics.widthPixels, metrics.heightPixels, 3);

        // The popup's chosen sort shadows the field and goes straight to the loader, which stores
        // it as the new sort.
        topMiddlePopup.setClickListener(new TopMiddlePopup.OnpopupWindowClick() {

            @Override
            public void click(int sort) {
                topMiddlePopup.dismiss();

                page = 1;
                if ("-1".equals(channelID)) {
                    searchData(type, page, sort, keyword, isCoupon, price_min, price_max);
                } else if ("-2".equals(channelID)) {
                    searchData(type, page, sort, keyword, isCoupon, price_min, price_max);
                } else
                    initData(page, channelID, sort);
            }
        });

        //初始化筛选popup
        searchShaixuanPopup = new SearchShaixuanPopup(getContext(), metrics.widthPixels, metrics.heightPixels);

        // Both bounds non-negative sets the filter and closes the popup; any negative bound clears
        // it, and the popup then closes only when minPrice is -2. Either way the search restarts
        // at page 1 with coupon 0 rather than isCoupon; numbered channels do not send the prices.
        searchShaixuanPopup.setClickListener(new SearchShaixuanPopup.OnpopupWindowClick() {

            @Override
            public void click(int minPrice, int maxPrice) {

                if (minPrice >= 0 && maxPrice >= 0) {
                    price_min = String.valueOf(minPrice);
                    price_max = String.valueOf(maxPrice);
                    searchShaixuanPopup.dismiss();
                } else {
                    price_min = "";
                    price_max = "";
                    if (minPrice == -2)
                        searchShaixuanPopup.dismiss();
                }
                page = 1;
                if ("-1".equals(channelID)) {
                    searchData(type, page, sort, keyword, 0, price_min, price_max);
                } else if ("-2".equals(channelID)) {
                    searchData(type, page, sort, keyword, 0, price_min, price_max);
                } else
                    initData(page, channelID, sort);
            }
        });
        // Every sort tab goes through this listener, which restarts the current query at page 1
        // with the new sort.
        onSortLister = new OnSortLister() {

            @Override
            public void onsortclick(int sort) {
                page = 1;
                if ("-1".equals(channelID)) {
                    searchData(type, page, sort, keyword, isCoupon, price_min, price_max);
                } else if ("-2".equals(channelID)) {
                    searchData(type, page, sort, keyword, isCoupon, price_min, price_max);
                } else {

                    initData(page, channelID, sort);
                    Log.d(TAG, "page=" + page + "==cid=" + channelID + "=sort==" + sort);
                }
            }
        };
        //防止刷新图片闪烁
        adapter_list.setHasStableIds(true);
        // Kept in a local that the go-to-top scroll listener below also reads.
        RecyclerViewNoBugLinearLayoutManager  layoutManager=new RecyclerViewNoBugLinearLayoutManager(getActivity());
        //防止刷新图片闪烁
        layoutManager.setItemPrefetchEnabled(true);
        search_result_listview.setLayoutManager(layoutManager);
        // Search channels ask for page plus one. Numbered channels ask for page 1 when nothing was
        // loaded (page 0), otherwise for page as the handler last set it from min_id. Example:
        // after a page with min_id 37 the handler set page to 37, so this requests 37.
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                Log.i("ASDASDA", "==============" + current_page);
                if ("-1".equals(channelID)) {
                    searchData(type, ++page, sort, keyword, isCoupon, price_min, price_max);
                } else if ("-2".equals(channelID)) {
                    searchData(type, ++page, sort, keyword, isCoupon, price_min, price_max);
                } else {
                    if (page == 0) {
                        initData(++page, channelID, sort);
                    } else {
                        initData(page, channelID, sort);
                    }
                }
                // After requesting page 1 the listener is told there is no more until the handler
                // decides; later pages keep it armed.
                if (page == 1) {
                    endlessRecyclerOnScrollListener.setHasMore(false);
                } else {
                    endlessRecyclerOnScrollListener.setHasMore(true);
                }
                // Set after the request is sent; the handler clears it when the answer arrives,
                // and the load-more callback checks it.
                isLoadMoreing = true;
            }
        };
        //添加滑动监听
        search_result_listview.addOnScrollListener(endlessRecyclerOnScrollListener);
        search_result_listview.setAdapter(adapter_list);
        Log.i("===========", "setAdapter时Rv：" + adapter_list.hashCode());
        // Opens a new search for the tapped product's name, read from the row's proName view; cid
        // is added as an Integer only if it parses, and CenterTitle is set true.
        adapter_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CharSequence text = ((TextView) view.findViewById(R.id.proName)).getText();
                String s = String.valueOf(text);
                Intent intent = new Intent(getContext(), HomeSearchActivity.class);
                intent.putExtra("name", s);
                try {

                    intent.putExtra("cid", Integer.valueOf(cid));
                } catch (Exception e) {
                }
                intent.putExtra("CenterTitle", true);
                startActivity(intent);
            }
        });

        // Estimates the scrolled distance as first visible position times that row's height minus
        // its top, which assumes equal row heights. Example: position 10, height 400, top -50
        // gives 4050, above 4000, so the go-to-top button shows.
        search_result_listview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {

                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    View firstVisibleItem = layoutManager.findViewByPosition(firstVisibleItemPosition);
                    int top = firstVisibleItem.getTop();
                    int i = firstVisibleItemPosition * firstVisibleItem.getHeight() - top;
                    if (i > 4000) {
                        floatingactionbutton.setVisibility(View.VISIBLE);
                    } else {
                        floatingactionbutton.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }
            }
        });
        // Wraps adapter_list with footer, no-more and failed views and installs the wrapper into
        // the list. Its callback acts only while a load-more is in flight: it puts the configured
        // loading image, or the default gif, on the footer and keeps the Enabled handle for the
        // handler and reload.
        loadMoreAdapter = LoadMoreWrapper.with(adapter_list)//
                .setFooterView(R.layout.more_items_layout)//
                .setNoMoreView(R.layout.item_load_complete)//
                .setLoadFailedView(R.layout.item_load_failed)//
                .setShowNoMoreEnabled(true)//
                .setListener(new LoadMoreAdapter.OnLoadMoreListener() {

                    @Override
                    public void onLoadMore(LoadMoreAdapter.Enabled enabled) {

                        try {
                            if (isLoadMoreing) {
                                GifImageView more_img = loadMoreAdapter.mFooterView.findViewById(R.id.more_img);
                                byte[] imgBytes = ImageUtils.getLoading_img(getContext());
                                if (imgBytes != null) {
                                    Glide.with(getContext()).load(imgBytes).into(more_img);
                                } else
                                    Glide.with(getContext()).load(R.drawable.loading_dialog).into(more_img);
                                if (more_img != null) more_img.startAnimation();
                                loadMoreEnabled = enabled;
                            }
                        } catch (Exception e) {
                        }


                    }

                }).into(search_result_listview);

        // setOnScrollListener sets the single legacy listener, separate from the two added above,
        // which keep running. Pull-to-refresh is allowed only while the first row's top is at or
        // below the list's top edge.
        search_result_listview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int top = (recyclerView == null || recyclerView.getChildCount() == 0) ?
                        0 : recyclerView.getChildAt(0).getTop();
                swiperefreshlayout.setEnabled(top >= 0);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

//添加商铺列表
        youLoveFrafment = (YouLoveFrafment) getChildFragmentManager().findFragmentById(R.id.shoptuijianfrafment_layout);

        // Empty text for the recommendation fragment: with usable NODATA_TEXT and a keyword
        // already set, its layout is stretched to the full parent and a fixed not-found text is
        // used; with usable text and no keyword, NODATA_TEXT; otherwise the fixed text.
        if (!TextUtils.isEmpty(AppApplication.NODATA_TEXT) && !"null".equals(AppApplication.NODATA_TEXT)) {
            //设置没找人数据样式
            if (!TextUtils.isEmpty(keyword)) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
                layoutParams.setMargins(0, 0, 0, 0);
                youlove_layout.setLayoutParams(layoutParams);
                youLoveFrafment.setShowNoMsgLayout("暂无您想找的商品~");
            } else {
                youLoveFrafment.setShowNoMsgLayout(AppApplication.NODATA_TEXT);
            }
        } else {
            youLoveFrafment.setShowNoMsgLayout("暂无您想找的商品~");
        }
        // The same top-edge rule governs pull-to-refresh while the recommendation list is showing.
        youLoveFrafment.shop_tuijian_listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                int top = (view == null || view.getChildCount() == 0) ?
                        0 : view.getChildAt(0).getTop();
                swiperefreshlayout.setEnabled(top >= 0);
            }
        });

    }

    /**
     * Turns off the no-more footer and further loading before a reload; any exception, such as
     * loadMoreEnabled still being null, is swallowed so reload goes on.
     */
    private void hideLoadMoreDialog() {
        try {

            loadMoreAdapter.setShowNoMoreEnabled(false);
            loadMoreEnabled.setLoadMoreEnabled(false);
            adapter_list.notifyItemChanged(list.size());
        } catch (Exception e) {
        }
    }

    /**
     * Restarts the current query from page 1 for pull-to-refresh and the reload button. It marks
     * isReload, rewinds the paging listener, shows the refreshing header and sets netTimes to 1 so
     * the next answer draws. Categories are not requested again, so row 0 keeps the existing
     * lists.
     */
    private void reload() throws Exception {
        hideLoadMoreDialog();
        isReload = true;
        if (endlessRecyclerOnScrollListener != null)
            endlessRecyclerOnScrollListener.reset(0, true);
        refresh_textview.setText("正在刷新");
        refresh_imageview.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        page = 1;
        netTimes = 1;
        if ("-1".equals(channelID)) {
            searchData(type, page, sort, keyword, isCoupon, price_min, price_max);
        } else if ("-2".equals(channelID)) {
            searchData(type, page, sort, keyword, isCoupon, price_min, price_max);
        } else {

            initData(page, channelID, sort);
        }
        // Re-enables loading once the request is sent, through the handle saved during an earlier
        // load-more.
        loadMoreEnabled.setLoadMoreEnabled(true);
    }

    /**
     * Posted through handler, so it needs initHandler to have run and applies after the current
     * message; the 20 margin is in pixels.
     */
    public void setNomsgPostion() {
        handler.post(new Runnable() {

            @Override
            public void run() {
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams1.gravity = Gravity.NO_GRAVITY;
                layoutParams1.setMargins(0, 20, 0, 0);
                no_msg_layout.setGravity(Gravity.NO_GRAVITY);
                no_msg_layout.setLayoutParams(layoutParams1);
            }
        });

    }

    /**
     * Fills category and imgs for a numbered channel: a cached copy under "getGoodCategory" plus
     * the channel id is used first and posts message 0; the network answer is added only when no
     * cache was used, and is always written back to the cache. Negative channels only count toward
     * netTimes; a non-numeric id falls through to the cache and network with that text in the key.
     */
    public void initClassificationData(String channelID) {
        // Clearing first also empties the header row already in list, since that row holds these
        // same lists.
        category.clear();
        imgs.clear();
        try {
            if (Integer.valueOf(channelID) < 0) {
                netTimes++;
                return;
            }

        } catch (Exception e) {
            Log.i("initClassificationData" , "===error==channelID=转换数字失败=======");
        }
        String key="getGoodCategory"+channelID;
        String json = CacheUtils.getInstance().getData(getContext(), key);
        if (!TextUtils.isEmpty(json)) {
            try {
                HashMap jsonMap = (HashMap) JsonUtils.stringToJsonObject(json);
                if (jsonMap != null) {
                    netTimes++;
                    HashMap data = (HashMap) jsonMap.get("data");
                    ArrayList category = (ArrayList) data.get("category");
                    ArrayList img = (ArrayList) data.get("img");
                    if (category.size() > 0) {
                        this.category.addAll(category);
                    }
                    if (img.size() > 0) {
                        this.imgs.addAll(img);
                    }
                    Message message = new Message();
                    message.what = 0;
                    handler.sendMessage(message);
                    isPreLoadClassificationData = true;
                    // During a reload a cache hit ends here; otherwise the network request still
                    // runs to refresh the cache.
                    if (isReload) {

                        Log.i("SearchResultFragment", "===========走缓存==");
                        return;
                    }


                }
            } catch (Exception e) {
            }
        }
        GoodService.getInstance(getContext()).getGoodCategory(channelID, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {

            @Override
            public void success(HashMap result) {
                // Raised even when cached categories were already shown, so a cache hit plus a
                // network answer counts twice.
                netTimes++;
                if (!isPreLoadClassificationData) {
                    try {
                        HashMap data = (HashMap) result.get("data");
                        ArrayList category = (ArrayList) data.get("category");
                        ArrayList img = (ArrayList) data.get("img");
                        if (category.size() > 0) {
                            SearchResultFragment.this.category.addAll(category);
                        }
                        if (img.size() > 0) {
                            SearchResultFragment.this.imgs.addAll(img);
                        }
                        Log.i("SearchResultFragment", "===========预加载数据==");
                        Message message = new Message();
                        message.what = 0;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        Log.i("---", "===========ERROR====initClassificationData======");
                    }

                }

                CacheUtils.getInstance().setData(getContext(), key, result);


            }

            @Override
            public void fail(HashMap result) {
                Log.i("SearchResultFragment","==========fail==");
                handler.sendEmptyMessage(400);

            }

        }, this));
    }

    //唯一标识
    public void setCid(String cid) {
        this.cid = cid;
    }

    /**
     * 是否显示筛选布局
     *
     * @param visibilty
     */
    public void setShaixuanVisibilty(boolean visibilty) {

        this.isShowShaixuan = visibilty;

    }

    public void setType(int type) {
        this.type = type;
        if (search_result_shaixuan_layout != null) {
            if (isShowShaixuan) {

                search_result_shaixuan_layout.setVisibility(View.GONE);
            } else {

                search_result_shaixuan_layout.setVisibility(View.GONE);
            }
        }
        if (quanwang_search_layout != null) {
            switch (type) {
                case 1:
                    quanwang_search_layout.setVisibility(View.GONE);
                    break;
                default:
                    quanwang_search_layout.setVisibility(View.GONE);
                    break;
            }

        }
        if (search_result_yjbl_layout != null) {
            if (isShowYongjin) {
                search_result_yjbl_layout.setVisibility(View.VISIBLE);
                if (topMiddlePopup != null)
                    topMiddlePopup.setShowItemsIds(new int[]{0, 1, 2});
            } else {
                search_result_yjbl_layout.setVisibility(View.GONE);
                if (topMiddlePopup != null)
                    topMiddlePopup.setShowItemsIds(new int[]{0, 3, 4});
            }
        }
        if (searchShaixuanPopup != null) {
            switch (type) {
                case 1:
                    searchShaixuanPopup.setPrice_searchIsshow(View.VISIBLE);
                    break;
                default:
                    searchShaixuanPopup.setPrice_searchIsshow(View.GONE);
                    break;
            }
        }

    }

    /**
     * 官方渠道chanciId=-1、-2 和其他推荐
     *
     * @param page
     * @param cid
     * @param sort
     */
    public void initData(final int page, String cid, final int sort) {

        // Forces type 0, so tab and popup settings match numbered channels.
        setType(0);
        this.sort = sort;
        this.cid = cid;
        this.page = page;
        goodlist_cache=false;
        // Example: page 1, cid "12", sort 0 gives "getGoodsList1120"; the parts are joined without
        // separators.
        String key = "getGoodsList" + page + cid + String.valueOf(sort);
        String json = CacheUtils.getInstance().getData(getContext(), key);
        // A non-empty cached page is posted at once and goodlist_cache set; outside a reload that
        // ends the call. An empty cached list falls through to the network.
        if (!TextUtils.isEmpty(json)) {
            try {
                HashMap jsonMap = (HashMap) JsonUtils.stringToJsonObject(json);
                if (jsonMap != null) {
                    netTimes++;
                    ArrayList goodsList = (ArrayList) jsonMap.get("goodsList");
                    if (goodsList.size() > 0) {
                        Message message = new Message();
                        message.what = 0;
                        searchDataObj.setArrayList(goodsList);
                        try {
                            // min_id from the cache becomes the next page number; a missing or
                            // non-numeric value leaves the previous one in place.
                            searchDataObj.setNextPageNum(Integer.valueOf(String.valueOf(jsonMap.get("min_id"))));
                        } catch (Exception e) {

                        }
                        handler.sendMessage(message);
                        goodlist_cache = true;
                        if (!isReload) {
                            Log.i("SearchResultFragment", "===========走缓存==");
                            return;
                        }


                    }
                }
            } catch (Exception e) {

            }
        }

        GoodService.getInstance(getContext()).getGoodsList(page, cid, sort, new OnLoadLifefulListener(new OnLoadListener<HashMap>() {

            @Override
            public void success(HashMap result) {
                // A non-null data map counts as an answer; a missing goods list is stored as an
                // empty page, which the handler shows as empty.
                if (result.get("data") != null) {
                    netTimes++;

                    ArrayList goodsList = null;
                    try {
                        HashMap data = (HashMap) result.get("data");
                        goodsList = (ArrayList) data.get("goodsList");
                    } catch (Exception e) {
                        Log.i("ERROR", "===SearchResultFragment======error===========");
                    }
                    Message message = new Message();
                    message.what = 0;
                    searchDataObj.setArrayList(goodsList==null?new ArrayList<>():goodsList);
                    try {
                        searchDataObj.setNextPageNum(Integer.valueOf(String.valueOf(((HashMap) result.get("data")).get("min_id"))));
                    } catch (Exception e) {

                    }
                    // Only non-empty pages are cached, under the same key the cache check used.
                    if (goodsList != null && goodsList.size() > 0) {
                        CacheUtils.getInstance().setData(getContext(), key, result.get("data"));
                        Log.i("SearchResultFragment", "===========预加载数据==");

                    }
                    // When the cached copy was already shown, this fresh answer only updates the
                    // cache and netTimes.
                    if (!goodlist_cache)
                        handler.sendMessage(message);
                } else {
                    handler.sendEmptyMessage(400);
                }
            }

            @Override
            public void fail(HashMap result) {
                handler.sendEmptyMessage(400);
            }

        }, this));
    }

    /**
     * Rewinds the paging listener to count from 0 again; page itself is unchanged.
     */
    public void reSet() {
        if (endlessRecyclerOnScrollListener != null)
            endlessRecyclerOnScrollListener.reset(0, true);

    }

    /**
     * @param type
     * @param page
     * @param sort
     * @param keyword
     * @param coupon
     * @param min
     * @param max
     */
    public void searchData(final int type, final int page, final int sort, final String keyword, final int coupon,
                           final String min, final String max) {

        // Stores every argument as the current query first, so refresh, load-more and the tabs
        // repeat it.
        setType(type);
        Log.i("SearchResultFragment", "=========page=" + page);
        this.page = page;
        this.sort = sort;
        this.keyword = keyword;
        this.isCoupon = coupon;
        this.price_max = max;
        this.price_min = min;
        // For channel "-1" a null keyword, or the text "null", is reported as a failure without
        // any request.
        if ((keyword == null || "null".equals(keyword)) && "-1".equals(channelID)) {
            if (handler != null)
                handler.sendEmptyMessage(400);
            return;
        }
        // The keyword is written to the history table on a new thread, only if no row with the
        // same content exists; the creation time is stored as Date.toString() text.
        if (!TextUtils.isEmpty(keyword))
            new Thread() {

                @Override
                public void run() {
                    super.run();
                    HistoricalRecordDao historicalRecordDao = DbManager.getInstance(getContext()).getDaoSession().getHistoricalRecordDao();
                    List<HistoricalRecord> list = historicalRecordDao.queryBuilder().where(HistoricalRecordDao.Properties.Content.eq(keyword))
                            .orderDesc(HistoricalRecordDao.Properties.CreateTime).list();
                    if (list.size() == 0) {//添加历史记录
                        HistoricalRecord historicalRecord = new HistoricalRecord();
                        historicalRecord.setContent(keyword);
                        historicalRecord.setCreateTime(new Date().toString());
                        historicalRecordDao.insert(historicalRecord);

                    }

                }
            }.start();
        if (mView == null) return; // not shown yet: its list asks for the first page once laid out
        switch (type) {


            // Type 1 sends the isQuanWangSearch switch, the price bounds and the coupon flag as
            // text.
            case 1:

                GoodService.getInstance(getContext()).getTaobaoDataForm_znOrqw(isQuanWangSearch, page, keyword, sort, min, max, String.valueOf(coupon), new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {

                    @Override
                    public void success(HashMap result) {
                        // netTimes rises for any answer here, before data is checked.
                        netTimes++;
                        if (result.get("data") != null) {

                            ArrayList info = new ArrayList<>();
                            try {
                                ArrayList data = (ArrayList) result.get("data");
                                searchDataObj.setArrayList(data);

                            } catch (Exception e) {

                            }
                            Message message = new Message();
                            message.what = 0;
                            // message.obj is an empty list; the handler reads the page from
                            // searchDataObj instead.
                            message.obj = info;
                            handler.sendMessage(message);
                        } else {
                            handler.sendEmptyMessage(400);
                        }
                    }

                    @Override
                    public void fail(HashMap result) {
                        handler.sendEmptyMessage(400);
                    }

                }, this));

                break;

            // Other types send sort and coupon as text plus the cid field, without price bounds;
            // netTimes only rises when data is present.
            default://其他渠道
                GoodService.getInstance(getContext()).searchGoods(type, page, String.valueOf(sort), cid, keyword, String.valueOf(coupon), new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {

                    @Override
                    public void success(HashMap result) {

                        if (result.get("data") != null) {
                            netTimes++;
                            ArrayList data = new ArrayList<HashMap<String, String>>();
                            try {
                                data = (ArrayList) result.get("data");
                                searchDataObj.setArrayList(data);

                            } catch (Exception e) {

                            }
                            try {
                                Message message = new Message();
                                message.what = 0;
                                handler.sendMessage(message);
                            } catch (Exception e) {
                                handler.sendEmptyMessage(400);
                            }


                        } else {
                            handler.sendEmptyMessage(400);
                        }
                    }

                    @Override
                    public void fail(HashMap result) {
                        handler.sendEmptyMessage(400);
                    }

                }, this));

        }
    }

    /**
     * 设置滑动条默认样式
     */
    public void setTabBgDef() {
        // Resets every tab text and arrow image to the inactive style; the filter text keeps its
        // active color while both price bounds are set.
        if (getResources() == null) return;
        search_result_zh_text.setTextColor(getResources().getColor(R.color.searchResultTabColor_off));
        search_result_yjbl_txt.setTextColor(getResources().getColor(R.color.searchResultTabColor_off));
        search_result_qhj_txt.setTextColor(getResources().getColor(R.color.searchResultTabColor_off));
        search_result_xl_txt.setTextColor(getResources().getColor(R.color.searchResultTabColor_off));
        search_result_zh_img.setBackgroundResource(R.mipmap.searchresultctrl_downgray);
        if (TextUtils.isEmpty(price_max) || TextUtils.isEmpty(price_min)) {
            search_result_shaixuan_txt.setTextColor(getResources().getColor(R.color.searchResultTabColor_off));
        }
        yongjin_1.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
        yongjin_2.setBackgroundResource(R.mipmap.searchresultctrl_downgray);
        youhuiquan_1.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
        youhuiquan_2.setBackgroundResource(R.mipmap.searchresultctrl_downgray);
        xiaoliang_1.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
        xiaoliang_2.setBackgroundResource(R.mipmap.searchresultctrl_downgray);
    }

    /**
     * 设置综合
     */
    public void setTabZonghe() throws Exception {
        // Applies the inactive style to all tabs, then marks the default tab active.
        if (getResources() == null) return;
        setTabBgDef();
        search_result_zh_text.setTextColor(getResources().getColor(R.color.searchResultTabColor_on));
        search_result_zh_img.setBackgroundResource(R.mipmap.searchresultctrl_downorange);
    }

    /**
     * scrollToPosition jumps at once rather than animating.
     */
    @OnClick(R.id.gotoTop_btn)
    public void gotoTop_btn() {
        search_result_listview.scrollToPosition(0);
    }

    @Override
    public void onDestroy() {
        // page goes back to 0 so a later first load-more asks for page 1, and the popup is
        // dismissed so its window does not outlive the fragment.
        page = 0;
        adapter_list = null;
        //综合条件popup 是否显示
        if (topMiddlePopup != null && topMiddlePopup.isShowing()) {
            topMiddlePopup.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onStop() {
        // Dismisses the sort popup whenever the fragment leaves the screen.
        if (topMiddlePopup != null && topMiddlePopup.isShowing()) {
            topMiddlePopup.dismiss();
        }
        super.onStop();
    }

    /**
     * 点击排序的回调
     */
    public interface OnSortLister {

        /**
         * Receives the sort code a tab resolved; the instance built in initView restarts the query
         * from page 1.
         */
        void onsortclick(int sort);
    }

    /**
     * One listener shared by every tab view, switching on the clicked view's id. Each sort tab
     * first resets all tabs through setTabBgDef, then alternates direction with a "0"/"1" tag on
     * its first arrow, choosing the sort code from that tag and type.
     */
    class OnSearchClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                //综合
                case R.id.search_result_zh_layout:
                    setTabBgDef();
                    search_result_zh_text.setTextColor(getContext().getResources().getColor(R.color.searchResultTabColor_on));
                    search_result_zh_img.setBackgroundResource(R.mipmap.searchresultctrl_downorange);
                    InputMethodManager inputManager = (InputMethodManager) getContext().
                            getSystemService(Context.INPUT_METHOD_SERVICE);

                    //隐藏键盘
                    View peekDecorView = ((Activity) getContext()).getWindow().peekDecorView();
                    // The keyboard is hidden only when the window's decor view exists.
                    if (null != peekDecorView) {
                        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                    topMiddlePopup.setType(type);
                    // With the popup allowed, a click toggles it under the sort bar; otherwise the
                    // click resets to sort 0 unless that already is the sort.
                    if (isZongheCanClickShowDialog) {
                        if (topMiddlePopup.isShowing())
                            topMiddlePopup.dismiss();
                        else
                            topMiddlePopup.show(paixu_layout_2);

                    } else {
                        if (sort != 0)
                            onSortLister.onsortclick(0);
                    }


                    break;
                //佣金比例
                case R.id.search_result_yjbl_layout:
                    setTabBgDef();

                    if (onSortLister != null) {
                        int sort = 0;

                        // Any tag other than "0", including none, takes the second branch.
                        // Example: type 1 with tag "0" sends 6 and stores "1", so the next click
                        // sends 7; type 0 alternates 5 and 8.
                        if ("0".equals(yongjin_1.getTag())) {
                            switch (type) {
                                case 1:
                                case 2:
                                case 3:
                                    sort = 6;
                                    break;
                                default:
                                    sort = 5;

                            }
                            yongjin_1.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
                            yongjin_2.setBackgroundResource(R.mipmap.searchresultctrl_downorange);
                            onSortLister.onsortclick(sort);
                            yongjin_1.setTag("1");
                        } else {
                            switch (type) {
                                case 1:
                                case 2:
                                case 3:
                                    sort = 7;
                                    break;
                                default:
                                    sort = 8;

                            }
                            yongjin_1.setBackgroundResource(R.mipmap.searchresultctrl_uporange);
                            yongjin_2.setBackgroundResource(R.mipmap.searchresultctrl_downgray);
                            onSortLister.onsortclick(sort);
                            yongjin_1.setTag("0");
                        }
                    }

                    search_result_yjbl_txt.setTextColor(getContext().getResources().getColor(R.color.searchResultTabColor_on));

                    break;
                //券后价
                case R.id.search_result_qhj_layout:
                    setTabBgDef();

                    if (onSortLister != null) {
                        int sort = 0;

                        // Example for type 0: tag "0" sends 1 and stores "1", and the next click
                        // sends 2; types 1 to 3 alternate 4 and 5.
                        if ("0".equals(youhuiquan_1.getTag())) {
                            switch (type) {
                                case 1:
                                case 2:
                                case 3:
                                    sort = 4;
                                    break;
                                default:
                                    sort = 1;

                            }
                            youhuiquan_1.setBackgroundResource(R.mipmap.searchresultctrl_uporange);
                            youhuiquan_2.setBackgroundResource(R.mipmap.searchresultctrl_downgray);
                            onSortLister.onsortclick(sort);
                            youhuiquan_1.setTag("1");
                        } else {
                            switch (type) {
                                case 1:
                                case 2:
                                case 3:
                                    sort = 5;
                                    break;
                                default:
                                    sort = 2;

                            }
                            youhuiquan_1.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
                            youhuiquan_2.setBackgroundResource(R.mipmap.searchresultctrl_downorange);
                            onSortLister.onsortclick(sort);
                            youhuiquan_1.setTag("0");
                        }
                    }


                    search_result_qhj_txt.setTextColor(getContext().getResources().getColor(R.color.searchResultTabColor_on));
                    break;
                //全网搜索
                case R.id.quanwang_search_layout:
                    // Flips between the two search modes, restyles the button and restarts the
                    // search from page 1 with coupon 0; the flag only reaches type 1 requests.
                    if (isQuanWangSearch) {
                        quanwang_search_layout.setBackgroundResource(R.drawable.search_quanwang_2);
                        quanwang_search_txt.setTextColor(ColorUtil.formtColor("#FFFFFF"));
                        quanwang_search_txt.setText("切换全网搜");
                        quanwang_search_layout.setTag("1");
                        isQuanWangSearch = false;
                    } else {
                        quanwang_search_layout.setBackgroundResource(R.drawable.search_quanwang_1);
                        quanwang_search_txt.setTextColor(ColorUtil.formtColor("#FF0036"));
                        quanwang_search_txt.setText("切换站内搜");
                        quanwang_search_layout.setTag("0");
                        isQuanWangSearch = true;
                    }

                    //重新获取数据
                    page = 1;
                    searchData(type, page, sort, keyword, 0, price_min, price_max);

                    break;
                //销量
                case R.id.search_result_xl_layout:

                    setTabBgDef();
                    if (onSortLister != null) {
                        int sort = 0;

                        // Example for type 2: tag "0" sends 3 and stores "1", then the next click
                        // sends 2; type 0 alternates 7 and 4.
                        if ("0".equals(xiaoliang_1.getTag())) {
                            switch (type) {
                                case 1:
                                case 2:
                                case 3:
                                    sort = 3;
                                    break;
                                default:
                                    sort = 7;

                            }
                            xiaoliang_1.setBackgroundResource(R.mipmap.searchresultctrl_uporange);
                            xiaoliang_2.setBackgroundResource(R.mipmap.searchresultctrl_downgray);
                            xiaoliang_1.setTag("1");
                            onSortLister.onsortclick(sort);
                        } else {
                            switch (type) {
                                case 1:
                                case 2:
                                case 3:
                                    sort = 2;
                                    break;
                                default:
                                    sort = 4;

                            }
                            xiaoliang_1.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
                            xiaoliang_2.setBackgroundResource(R.mipmap.searchresultctrl_downorange);
                            xiaoliang_1.setTag("0");
                            onSortLister.onsortclick(sort);
                        }
                    }

                    search_result_xl_txt.setTextColor(getContext().getResources().getColor(R.color.searchResultTabColor_on));
                    break;
                // Opens the price popup under the sort bar and highlights the filter text; the
                // search itself runs from the popup's callback.
                case R.id.search_result_shaixuan_layout: //筛选按钮
                    setTabBgDef();
                    if (onSortLister != null) {
                        if ("0".equals(search_result_shaixuan_txt.getTag())){
                            search_result_shaixuan_txt.setTag("1");
                        } else {
                            search_result_shaixuan_txt.setTag("0");
                        }
                    }
                    searchShaixuanPopup.show( paixu_layout_2);
                    search_result_shaixuan_txt.setTextColor(getContext().getResources().getColor(R.color.searchResultTabColor_on));
                    break;
                //变化样式
                case R.id.search_result_chenged_layout:

                    // Switches the adapter between list and grid, swaps the icon and copies the
                    // choice to isGrideGlobal on either host activity; for any other host the
                    // return skips the scroll to top.
                    if (isGride) {
                        adapter_list.setGride(false);
                        isGride = false;
                        search_result_chenged_img.setBackgroundResource(R.mipmap.searchresultctrl_hengbtn);
                        try {

                            if (getActivity() instanceof MainTabAcitivity) {
                                ((MainTabAcitivity) getActivity()).isGrideGlobal = false;
                            } else if (getActivity() instanceof HomeTabLayoutSearchActivity) {
                                ((HomeTabLayoutSearchActivity) getActivity()).isGrideGlobal = false;
                            } else return;
                        } catch (Exception e) {
                        }
                    } else {
                        isGride = true;
                        adapter_list.setGride(true);
                        search_result_chenged_img.setBackgroundResource(R.mipmap.searchresultctrl_shubtn);
                        try {

                            if (getActivity() instanceof MainTabAcitivity) {
                                ((MainTabAcitivity) getActivity()).isGrideGlobal = true;
                            } else if (getActivity() instanceof HomeTabLayoutSearchActivity) {
                                ((HomeTabLayoutSearchActivity) getActivity()).isGrideGlobal = true;
                            } else return;
                        } catch (Exception e) {
                        }
                    }
                    try {

                        search_result_listview.scrollToPosition(0);
                    } catch (Exception e) {
                    }
                    break;
            }

        }
    }


    /**
     * Holds the last page handed from a loader to the handler and the next page id from min_id.
     * setArrayList keeps the given list object, so the handler's clear empties that same list.
     */
    class SerarchData {
        /**
         * 0 means no server page id; the handler then leaves page as it is.
         */
        private int nextPageNum = 0;
        private ArrayList arrayList = new ArrayList();

        public SerarchData() {
            super();

        }

        public int getNextPageNum() {
            return nextPageNum;
        }

        public void setNextPageNum(int nextPageNum) {
            this.nextPageNum = nextPageNum;
        }

        public ArrayList getArrayList() {
            return arrayList;
        }

        public void setArrayList(ArrayList arrayList) {
            this.arrayList = arrayList;
        }


    }
}
