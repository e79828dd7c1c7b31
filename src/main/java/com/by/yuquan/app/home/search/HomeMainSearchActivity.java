/*
 * Runs a product search screen: a four-tab pager of record fragments sits under a search box, and
 * submitting a keyword swaps the pager for a results area. Typing asks the associate-word service
 * for suggestions and routes its reply through keywordHander, which shows or clears the suggestion
 * list on the main thread. Each submit path (button, keyboard search action, suggestion tap, tab
 * change with text present, launch keyword) ends in searchSousuozhilingCheck. That method saves
 * the keyword to the local history table and asks the server whether to open a link, an in-app
 * page or ordinary results. Ordinary results go through setResultIsShow, which adds the two result
 * fragments once and then shows one of them based on the current tab.
 */
package com.by.yuquan.app.home.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.SerachKeyWorkAdapter;
import com.by.yuquan.app.adapter.ViewPagerAdapter;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.base.share.sharewx.ShareUtils;
import com.by.yuquan.app.base.tablayout.SlidingTabLayout;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.app.view.MyPaddingDecoration;
import com.by.yuquan.app.webview.AutoTitleWebViewActivity1;
import com.by.yuquan.app.webview.AutoWebViewFragment1;
import com.by.yuquan.base.ColorUtil;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.greendao.entity.DbManager;
import com.by.yuquan.base.greendao.entity.HistoricalRecord;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.youquanyun.app.greendao.HistoricalRecordDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class HomeMainSearchActivity extends BaseActivity implements TextWatcher {
    /**
     * Clear button. Its visibility also serves as the flag for non-empty text: handler case 1
     * shows suggestions only while it is visible.
     */
    public LinearLayout edit_content_del;
    public EditText search_edit;
    /**
     * Submit button. onClick acts on it only while search_submit_text shows the search label.
     */
    public LinearLayout search_quxiao_btn;
    private AppBarLayout home_search_content_layout;
    private SlidingTabLayout home_search_tablayout;
    private ViewPager home_search_viewpager;
    private ViewPagerAdapter adapter;
    private LinearLayout titleBar_back;
    /**
     * fragmentList and list_Title are parallel lists indexed by pager position, and onPageSelected
     * indexes fragmentList by that position, so both must keep the same order and length.
     */
    private ArrayList<BaseFragment> fragmentList = new ArrayList<BaseFragment>();
    private ArrayList<String> list_Title = new ArrayList<String>();
    /**
     * Set to pager position + 1 in onPageSelected. For example, position 3 gives 4, which makes
     * setResultIsShow show weipinhui_web instead of searchResultFragment.
     */
    private int type = 1;//1淘宝，2京东，3pdd ，4 唯品会

    /**
     * True when the activity was launched with a keyword. onback then finishes from the results
     * view instead of returning to the pager.
     */
    private boolean isFromKeyWork = false;
    /**
     * Both result fragments are created once with the activity. The first setResultIsShow call
     * attaches them to the container, and later calls only show or hide them.
     */
    private SearchResultFragment searchResultFragment = new SearchResultFragment();
    private AutoWebViewFragment1 weipinhui_web = new AutoWebViewFragment1();

    private RecyclerView seachKeywordListView;
    private SerachKeyWorkAdapter serachKeyWorkAdapter;
    /**
     * Backing list of serachKeyWorkAdapter. It is cleared or refilled only inside the
     * keywordHander callback, and each change is followed by notifyDataSetChanged.
     */
    private ArrayList<HashMap<String, String>> keyword_list = new ArrayList<>();
    /**
     * Created in initHander on the UI thread, so messages and posted runnables run there. Service
     * callbacks use it to get back to the main thread.
     */
    private Handler keywordHander;
    /**
     * Raised when a suggestion is tapped, so the reply to the setText it causes clears the list
     * instead of reopening it. Reset in onResume and onback.
     */
    public boolean isClickKeyword = false;
    /**
     * Cleared in initView when the user config's ASSOCIATE entry is "0". While false, suggestion
     * replies only clear the list.
     */
    public boolean isOpenKeyWork = true;
    private TextView search_submit_text;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        setContentView(R.layout.homemainsearchactivity_layout);
        super.onCreate(savedInstanceState);
        // initView must run first because checkToSearchView selects a tab and fills search_edit,
        // and both views are bound there.
        initView();
        checkToSearchView();
        initHander();
    }

    /**
     * The callback switches on arg1, not what: 0 hides and empties the suggestion list, and 1
     * replaces its contents with the list carried in obj.
     */
    private void initHander() {
        keywordHander = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                switch (message.arg1) {
                    case 0:
                        seachKeywordListView.setVisibility(View.GONE);
                        keyword_list.clear();
                        serachKeyWorkAdapter.notifyDataSetChanged();
                        break;
                    case 1:
                        // A reply that arrives after the box was emptied finds the clear button
                        // gone and is dropped, so stale suggestions do not reappear.
                        if (edit_content_del != null && edit_content_del.getVisibility() != View.GONE) {
                            seachKeywordListView.setVisibility(View.VISIBLE);
                            keyword_list.clear();
                            ArrayList<HashMap<String, String>> list = (ArrayList<HashMap<String, String>>) message.obj;
                            keyword_list.addAll(list);
                            serachKeyWorkAdapter.notifyDataSetChanged();
                        }
                        break;
                }

                // Returning false lets the Handler's own handleMessage run afterwards; the base
                // Handler's version does nothing.
                return false;
            }
        });
    }

    /**
     * Applies launch extras. "type" picks the starting tab and defaults to 0. A non-empty
     * "keywork" is put into the box and submitted through the search button as if it had been
     * tapped.
     */
    private void checkToSearchView() {
        String keyWord = getIntent().getStringExtra("keywork");
        int tab = getIntent().getIntExtra("type", 0);
        if (!TextUtils.isEmpty(keyWord)) {
            home_search_tablayout.setCurrentTab(tab);
            search_edit.setText(keyWord);
            // Goes through onClick, so the search runs only if the submit label currently matches.
            search_quxiao_btn.performClick();
            // Set after the click, so later back presses in the results view finish the activity.
            isFromKeyWork = true;
        } else {
            home_search_tablayout.setCurrentTab(tab);
        }

    }

    @SuppressLint("ResourceAsColor")
    private void initView() {
        if (AppApplication.USER_CONFIG != null) {
            try {
                // String.valueOf turns a missing entry into "null", not "0", so suggestions stay
                // enabled. Any exception while reading the map also leaves them enabled.
                if ("0".equals(String.valueOf(AppApplication.USER_CONFIG.get("ASSOCIATE")))) {
                    isOpenKeyWork = false;
                }
            } catch (Exception e) {
            }
        }

        titleBar_back = findViewById(R.id.titleBar_back);
        titleBar_back.setOnClickListener(this);
        home_search_tablayout = findViewById(R.id.home_search_tablayout);
        home_search_viewpager = findViewById(R.id.home_search_viewpager);

        search_quxiao_btn = findViewById(R.id.search_quxiao_btn);
        edit_content_del = findViewById(R.id.edit_content_del);
        search_edit = findViewById(R.id.search_edit);
        search_submit_text = findViewById(R.id.search_submit_text);
        home_search_content_layout = findViewById(R.id.home_search_content_layout);
        seachKeywordListView = findViewById(R.id.seachKeywordListView);
        RecyclerViewNoBugLinearLayoutManager linearLayoutManager = new RecyclerViewNoBugLinearLayoutManager(this);
        linearLayoutManager.setItemPrefetchEnabled(true);
        MyPaddingDecoration decoration = new MyPaddingDecoration(this, LinearLayoutManager.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.list_line));
        seachKeywordListView.addItemDecoration(decoration);
        seachKeywordListView.setLayoutManager(linearLayoutManager);
        serachKeyWorkAdapter = new SerachKeyWorkAdapter(keyword_list, this);
        // A tap raises isClickKeyword before setText. The onTextChanged reply triggered by that
        // setText then takes the clear branch and the list closes. The search runs directly from
        // here.
        serachKeyWorkAdapter.setOnitemclickLister(new SerachKeyWorkAdapter.OnitemclickLister() {
            @Override
            public void onitemclick(String keyword, View v) {
                isClickKeyword = true;
                search_edit.setText(keyword);
                hideKeyboard(v);
                // Reads the text back from the box instead of using the argument, so an empty
                // suggestion shows the empty-input toast instead of searching.
                String keywork = search_edit.getText().toString();
                if (TextUtils.isEmpty(keywork)) {
                    ToastUtils.showCenter(HomeMainSearchActivity.this, "搜索内容不能为空");
                } else {
                    searchSousuozhilingCheck(keywork);
                }
            }
        });

        seachKeywordListView.setAdapter(serachKeyWorkAdapter);
        search_quxiao_btn.setOnClickListener(this);
        edit_content_del.setOnClickListener(this);
        search_edit.addTextChangedListener(this);
        showSoftInputFromWindow(search_edit);
        search_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action reuses the submit button path. Returning true
                // consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search_quxiao_btn.performClick();
                    return true;
                }
                return false;
            }
        });
        // Tab switches go through this listener. It updates type and repeats the current search so
        // results follow the selected tab.
        home_search_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Informs the selected fragment with what 1 and its position in arg1. The fragment
                // decides what to do with that.
                Message message = new Message();
                message.what = 1;
                message.arg1 = position;
                fragmentList.get(position).parentSendEventMessage(message);
                // For example, selecting position 2 gives type 3, which setResultIsShow then
                // passes to searchResultFragment.
                type = position + 1;
                if (!TextUtils.isEmpty(search_edit.getText().toString())) {
                    searchSousuozhilingCheck(search_edit.getText().toString());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        initViewPager();

    }

    /**
     * Builds four record fragments paired by index with four titles. Tab position, fragmentList
     * index and type - 1 all refer to the same platform.
     */
    private void initViewPager() {
        SearchMainRecordFragment taobao = new SearchMainRecordFragment();
        SearchMainRecordFragment jd = new SearchMainRecordFragment();
        SearchMainRecordFragment ppd = new SearchMainRecordFragment();
        SearchMainRecordFragment weipinhui_owm = new SearchMainRecordFragment();
        AutoWebViewFragment1 weipinhui = new AutoWebViewFragment1();
        // Seeds the "url" extra on the activity's own intent. setResultIsShow later rewrites the
        // same extra with a keyword query before reloading weipinhui_web.
        getIntent().putExtra("url", Url.getInstance().WEIPINHUI_HTML_URL);
        fragmentList.add(taobao);
        fragmentList.add(jd);
        fragmentList.add(ppd);
        fragmentList.add(weipinhui_owm);
        list_Title.add("淘宝");

        list_Title.add("京东");
        list_Title.add("拼多多");
        list_Title.add("唯品会");
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), this, fragmentList, list_Title);
        home_search_viewpager.setAdapter(adapter);
        home_search_tablayout.setViewPager(home_search_viewpager);
    }

    @Override
    public void onClick(View v) {
        // Back defers to onback, submit validates and searches, and clear empties the box.
        switch (v.getId()) {
            case R.id.titleBar_back:
                onback();
                break;
            case R.id.search_quxiao_btn:
                // When the label shows anything other than the search text, tapping does nothing.
                if ("搜索".equals(search_submit_text.getText().toString())) {
                    // The suggestion list and keyboard are hidden before the request so the result
                    // area is not covered.
                    seachKeywordListView.setVisibility(View.GONE);
                    hideKeyboard(v);
                    String keywork = search_edit.getText().toString();
                    if (TextUtils.isEmpty(keywork)) {
                        ToastUtils.showCenter(this, "搜索内容不能为空");
                    } else {
                        searchSousuozhilingCheck(keywork);
                    }
                }
                break;
            case R.id.edit_content_del:
                // Setting empty text fires onTextChanged with length 0, which hides this button
                // and schedules the list to clear.
                search_edit.setText("");
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the flag so suggestions work again after returning from a page opened by a tapped
        // suggestion.
        isClickKeyword = false;
    }

    /**
     * Saves the keyword to history, then asks search__word how to handle it. A reply with code "0"
     * and a data map is routed on data.type: "2" opens data.data as a link, "3" opens an in-app
     * target, "1" shows results with an empty keyword, and any other value shows results for the
     * keyword. No map, another code, or a failure also shows keyword results. All UI work is
     * posted to keywordHander.
     */
    private void searchSousuozhilingCheck(final String keyword) {
        if (!TextUtils.isEmpty(keyword)) {
            // The history lookup and insert run on a background thread. A row is added only when
            // no row already has this content, so a repeated search keeps the single existing
            // entry.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    HistoricalRecordDao historicalRecordDao = DbManager.getInstance(HomeMainSearchActivity.this).getDaoSession().getHistoricalRecordDao();
                    List<HistoricalRecord> hlist = historicalRecordDao.queryBuilder().where(HistoricalRecordDao.Properties.Content.eq(keyword))
                            .orderDesc(HistoricalRecordDao.Properties.CreateTime).list();
                    if (hlist.size() == 0) {
                        HistoricalRecord historicalRecord = new HistoricalRecord();
                        historicalRecord.setContent(keyword);
                        historicalRecord.setCreateTime(new Date().toString());
                        historicalRecordDao.insert(historicalRecord);
                    }

                }
            }.start();
        }
        GoodService.getInstance(this).search__word(keyword, new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap data) {
                // equals needs code to be the string "0". A numeric code, or any other value,
                // falls through to keyword results.
                if (data != null && "0".equals(data.get("code"))) {
                    final HashMap d = (HashMap) data.get("data");
                    if (d != null) {
                        // String.valueOf turns a missing type into "null", which reaches the final
                        // else and searches normally.
                        String dataType = String.valueOf(d.get("type"));
                        if ("2".equals(dataType)) {
                            final String url = String.valueOf(d.get("data"));//打开链接
                            keywordHander.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (!TextUtils.isEmpty(keyword)) {
                                        new Thread() {
                                            @Override
                                            public void run() {
                                                super.run();
                                                HistoricalRecordDao historicalRecordDao = DbManager.getInstance(HomeMainSearchActivity.this).getDaoSession().getHistoricalRecordDao();
                                                List<HistoricalRecord> hlist = historicalRecordDao.queryBuilder().where(HistoricalRecordDao.Properties.Content.eq(keyword))
                                                        .orderDesc(HistoricalRecordDao.Properties.CreateTime).list();
                                                if (hlist.size() == 0) {
                                                    HistoricalRecord historicalRecord = new HistoricalRecord();

                                                    historicalRecord.setContent(keyword);

                                                    historicalRecord.setCreateTime(new Date().toString());
                                                    historicalRecordDao.insert(historicalRecord);
                                                }

                                            }
                                        }.start();
                                    }
                                    // A non-empty value not starting with "http" is handled as an
                                    // app scheme. An http(s) value opens the in-app web page. An
                                    // empty value, or "null" from a missing entry, shows a failure
                                    // toast.
                                    if (!TextUtils.isEmpty(url) && !"null".equals(url) && !url.startsWith("http")) {
                                        try {
                                            if (url.contains("weixin://scanQRCode")) {
                                                openWeixinToQE_Code(HomeMainSearchActivity.this);
                                            } else if (url.startsWith("weixin://")) {
                                                ShareUtils.getInstance(HomeMainSearchActivity.this).openWeixin();
                                            } else {
                                                //打开第三方应用
                                                Intent action = new Intent();
                                                // Generic VIEW intent. If no installed app handles
                                                // the scheme, startActivity throws, and the catch
                                                // below opens the same URL in the in-app web page.
                                                action.setAction("android.intent.action.VIEW");
                                                action.addCategory("android.intent.category.DEFAULT");
                                                action.setData(Uri.parse(url));
                                                startActivity(action);
                                            }
                                        } catch (Exception e) {
                                            Intent intent = new Intent(HomeMainSearchActivity.this, AutoTitleWebViewActivity1.class);
                                            intent.putExtra("url", url);
                                            startActivity(intent);
                                        }
                                    } else if (!TextUtils.isEmpty(url) && !"null".equals(url)) {

                                        Intent intent = new Intent(HomeMainSearchActivity.this, AutoTitleWebViewActivity1.class);
                                        intent.putExtra("url", url);
                                        startActivity(intent);
                                    } else {
                                        ToastUtils.showCenter(HomeMainSearchActivity.this, "查询失败");

                                    }
                                }
                            });

                        } else if ("3".equals(dataType)) {//引导至应用内地址
                            // Type 3: data.data is round-tripped through Gson to get a
                            // LinkedTreeMap with label and url entries.
                            keywordHander.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        String json = new Gson().toJson(d.get("data"));
                                        Gson gson = new Gson();
                                        LinkedTreeMap linkedTreeMap = gson.fromJson(json, LinkedTreeMap.class);
                                        // Scans the footer items in key-set order. The first item
                                        // whose link label and url both equal the target opens
                                        // MainTabAcitivity at that tab index and returns. If none
                                        // matches, ActivityManager handles the map.
                                        if (AppApplication.FOOTERDATA != null) {
                                            try {
                                                LinkedTreeMap ditems = (LinkedTreeMap) AppApplication.FOOTERDATA.get("items");
                                                Set set = ditems.keySet();
                                                // i is incremented even when an item throws, so it
                                                // stays equal to the item's position. For example, a
                                                // match on the third key gives tab_index 2.
                                                int i = 0;
                                                for (Object o : set) {
                                                    try {
                                                        LinkedTreeMap footerItem = (LinkedTreeMap) ditems.get(o);
                                                        LinkedTreeMap link = (LinkedTreeMap) footerItem.get("link");
                                                        String label = String.valueOf(link.get("label"));
                                                        String url = String.valueOf(link.get("url"));
                                                        String label2 = String.valueOf(linkedTreeMap.get("label"));
                                                        String url2 = String.valueOf(linkedTreeMap.get("url"));
                                                        if (label.equals(label2)) {
                                                            if (url.equals(url2)) {
                                                                Intent intent = new Intent();
                                                                intent.setClass(HomeMainSearchActivity.this, MainTabAcitivity.class);
                                                                intent.putExtra("tab_index", i);
                                                                startActivity(intent);
                                                                return;
                                                            }
                                                        }
                                                    } catch (Exception e) {
                                                    }
                                                    i++;
                                                }
                                            } catch (Exception e) {
                                            }
                                        }
                                        ActivityManager.getInstance().startActivity(HomeMainSearchActivity.this, linkedTreeMap);
                                    } catch (Exception e) {
                                    }
                                }
                            });

                        } else if ("1".equals(dataType)) {//展示为全部搜索结果
                            // Type 1 shows results without a keyword, so the result fragment
                            // receives an empty query.
                            keywordHander.post(new Runnable() {
                                @Override
                                public void run() {
                                    setResultIsShow(true, "");
                                }
                            });

                        } else {
                            keywordHander.post(new Runnable() {
                                @Override
                                public void run() {
                                    setResultIsShow(true, keyword);
                                }
                            });
                        }
                    } else {
                        keywordHander.post(new Runnable() {
                            @Override
                            public void run() {
                                setResultIsShow(true, keyword);
                            }
                        });

                    }
                } else {
                    keywordHander.post(new Runnable() {
                        @Override
                        public void run() {
                            setResultIsShow(true, keyword);
                        }
                    });

                }

            }

            @Override
            public void fail(HashMap data) {
                // Request failures fall back to a normal keyword search, the same as an
                // unrecognised reply.
                keywordHander.post(new Runnable() {
                    @Override
                    public void run() {
                        setResultIsShow(true, keyword);
                    }
                });

            }
        });

    }

    //隐藏键盘
    public void hideKeyboard(View view) {
        // Uses the given view's window token, so any view in this window works, for example the
        // tapped button.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * edittext显示软键盘，焦点在自己身上
     *
     * @param mEditText
     */
    public void showSoftInputFromWindow(EditText mEditText) {
        // Makes the box focusable and takes focus, then asks the window to keep the soft keyboard
        // visible.
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);
        mEditText.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * true swaps the pager for the result container, and false brings the pager back. Every change
     * goes into one transaction that is committed at the end.
     */
    public void setResultIsShow(boolean is, String keyWord) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.search_result_fragment_layout);
        // The container lookup returns null until the result fragments are first added. Both are
        // then added hidden, with the url extra already holding a keyword query.
        if (fragment == null) {
            Intent intent = getIntent();
            intent.putExtra("immersive", true);
            getIntent().putExtra("url", Url.getInstance().WEIPINHUI_HTML_URL + "?keyWord=" + Uri.encode(keyWord));
            transaction.add(R.id.search_result_fragment_layout, searchResultFragment).hide(searchResultFragment);
            transaction.add(R.id.search_result_fragment_layout, weipinhui_web).hide(weipinhui_web);
        }
        if (is) {
            // A transparent indicator hides the active-tab marker while results are shown. The
            // false branch restores an opaque colour.
            home_search_tablayout.setIndicatorColor(ColorUtil.formtColor("#00000000"));
            home_search_viewpager.setVisibility(View.GONE);
            // The result fragment is configured for the current type and grid mode, then reset
            // before the new query.
            searchResultFragment.setType(type);
            searchResultFragment.setShaixuanVisibilty(true);
            try {
                searchResultFragment.setTabZonghe();
            } catch (Exception e) {
                e.printStackTrace();
            }
            searchResultFragment.setShowChangedGrideButton(View.GONE);//是否显示切换布局按钮（专题列表）
            searchResultFragment.setGride(true);
            searchResultFragment.reSet();
            // Type 4 has no native search. The url extra is rewritten with the keyword passed
            // through Uri.encode so spaces and symbols survive, and the web fragment reloads.
            // History is also saved here, and only the web fragment is shown.
            if (type == 4) {//weipinhui
                getIntent().putExtra("url", Url.getInstance().WEIPINHUI_HTML_URL + "?keyWord=" + Uri.encode(keyWord));
                weipinhui_web.reLoad();
                if (!TextUtils.isEmpty(keyWord)) {
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            HistoricalRecordDao historicalRecordDao = DbManager.getInstance(HomeMainSearchActivity.this).getDaoSession().getHistoricalRecordDao();
                            List<HistoricalRecord> hlist = historicalRecordDao.queryBuilder().where(HistoricalRecordDao.Properties.Content.eq(keyWord))
                                    .orderDesc(HistoricalRecordDao.Properties.CreateTime).list();
                            if (hlist.size() == 0) {
                                HistoricalRecord historicalRecord = new HistoricalRecord();

                                historicalRecord.setContent(keyWord);

                                historicalRecord.setCreateTime(new Date().toString());
                                historicalRecordDao.insert(historicalRecord);
                            }

                        }
                    }.start();
                }
                transaction.hide(searchResultFragment).show(weipinhui_web);
            } else {
                // Every other type queries searchResultFragment with the keyword, and only that
                // fragment is shown.
                searchResultFragment.searchData(type, 1, 0, keyWord, 0, "", "");
                transaction.hide(weipinhui_web).show(searchResultFragment);
            }

        } else {

            home_search_tablayout.setIndicatorColor(ColorUtil.formtColor("#FFFF5847"));
            home_search_viewpager.setVisibility(View.VISIBLE);
            transaction.hide(searchResultFragment);
            transaction.hide(weipinhui_web);

        }
        transaction.commit();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed to onback, which closes one layer at a time. Every key returns false.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            onback();
        }
        return false;
    }

    /**
     * Goes back one step. In results (pager gone), a search started from a launch keyword only
     * closes suggestions or finishes; otherwise the app bar expands and the pager returns. On the
     * pager, an open suggestion list is closed and the text cleared before a further back
     * finishes.
     */
    public void onback() {
        if (home_search_viewpager.getVisibility() == View.GONE) {//结果
            if (isFromKeyWork) {
                if (seachKeywordListView.getVisibility() == View.VISIBLE) {
                    seachKeywordListView.setVisibility(View.GONE);
                    search_edit.setText("");
                } else {
                    finish();
                }


            } else {
                home_search_content_layout.setExpanded(true, true);
                setResultIsShow(false, "");
                isClickKeyword = false;
            }
        } else {
            if (seachKeywordListView.getVisibility() == View.VISIBLE) {
                seachKeywordListView.setVisibility(View.GONE);
                search_edit.setText("");
            } else {
                finish();
            }
        }
    }

    public void openWeixinToQE_Code(Context context) {
        try {
            // getLaunchIntentForPackage gives null when the package is absent. putExtra then
            // throws, the catch ignores it, and nothing opens.
            Intent ffIntent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            ffIntent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
            context.startActivity(ffIntent);
        } catch (Exception ex) {

        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every change with text present shows the clear button and requests suggestions for the
        // whole current text.
        if (s.length() > 0) {
            edit_content_del.setVisibility(View.VISIBLE);
            GoodService.getInstance(this).associate_word(s.toString(), new OnLoadListener<HashMap>() {
                @Override
                public void success(HashMap data) {
                    // Only a string "0" code is handled. Any other code leaves the list as it is.
                    if ("0".equals(data.get("code"))) {
                        try {
                            ArrayList<HashMap<String, String>> list = (ArrayList<HashMap<String, String>>) data.get("data");
                            if (list != null && list.size() > 0) {
                                // The list opens only when the change was typed and the feature is
                                // on. Taps on a suggestion and a disabled config both clear it.
                                if (!isClickKeyword && isOpenKeyWork) {
                                    Message msg = new Message();
                                    msg.arg1 = 1;
                                    msg.obj = list;
                                    keywordHander.sendMessage(msg);
                                } else {
                                    keywordHander.sendEmptyMessage(0);
                                }
                            } else {
                                keywordHander.sendEmptyMessage(0);
                            }
                        } catch (Exception e) {
                            keywordHander.sendEmptyMessage(0);
                        }
                    }
                }

                @Override
                public void fail(HashMap data) {
                    keywordHander.sendEmptyMessage(0);
                }
            });
        } else {
            edit_content_del.setVisibility(View.GONE);
            // The clear is posted 200 ms later. The clear button is already gone, so case 1
            // ignores any suggestion reply that lands around then, and the list ends up empty.
            keywordHander.postDelayed(new Runnable() {
                @Override
                public void run() {
                    keywordHander.sendEmptyMessage(0);
                }
            }, 200);


        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }


}
