/*
 * Hosts a tab strip, a horizontally paging RecyclerView of fragments and a drop-down grid menu of
 * the same channels. updateView must run first: it looks up the child views, styles the tabs from
 * a config map, registers with EventBus and then calls initData. initData takes the channel list
 * from the cached static list or from GoodService, and always posts it as a what=0 Message to the
 * handler. The handler calls initViewPager, which builds one leading fragment plus one
 * SearchResultFragment per channel and wires the pager, snap helper and tab strip together.
 * EventBus messages can recolour the tab background or scroll back to the top.
 */
package com.by.yuquan.app.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.GridViewAdapter;
import com.by.yuquan.app.adapter.PageRecyclerViewAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.component.util.BaseCreateViewImp;
import com.by.yuquan.app.home.HomeIndex_listFrament;
import com.by.yuquan.app.home.HomeIndex_miaoshaFrament;
import com.by.yuquan.app.home.HomeNolistFrament;
import com.by.yuquan.app.home.search.SearchResultFragment;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.base.ColorUtil;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.bycc.recyclerpager.PageRecyclerView;
import com.bycc.smarttablayput.SmartTabLayoutRecyclerView;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("AppCompatCustomView")
public class TopViewPager extends LinearLayout implements View.OnClickListener {
    /**
     * Null until updateView runs, which is why onUserEvent checks it before recolouring.
     */
    private RelativeLayout home_tablayout_layout;
    public GridViewAdapter gridViewAdapter;
    /**
     * Backs gridViewAdapter and stays empty until initViewPager appends the channel list, so grid
     * item i is the channel shown on tab i+1.
     */
    public ArrayList grideList = new ArrayList();
    public SmartTabLayoutRecyclerView home_tablayout;
    public PageRecyclerView home_viewpager;
    /**
     * fragmentList and list_Title are parallel lists: the fragment at index i is shown under title
     * i, and initViewPager replaces both together.
     */
    private ArrayList<BaseFragment> fragmentList = new ArrayList<BaseFragment>();
    private ArrayList<String> list_Title = new ArrayList<String>();
    /**
     * The override below stores the listener instead of handing it to View, so the listener runs
     * only when this object's onClick is called.
     */
    private View.OnClickListener clickListener;
    /**
     * When this is set before the channel data arrives, its child fragment manager hosts the
     * pages; otherwise the context must be a FragmentActivity.
     */
    private BaseFragment baseFragment;

    public void setBaseFragment(BaseFragment baseFragment) {
        this.baseFragment = baseFragment;
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        this.clickListener = l;
    }

    /**
     * Each constructor only inflates the layout, so every view field stays null until updateView
     * looks the views up.
     */
    public TopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.viewpager_layout1, this);
    }

    public TopViewPager(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.viewpager_layout1, this);
    }

    public TopViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.viewpager_layout1, this);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TopViewPager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        LayoutInflater.from(context).inflate(R.layout.viewpager_layout1, this);
    }

    /**
     * Expects pzMap to hold the keys bgColor, bgSecondColor, color and activeColor. initData is
     * called last because the handler path it starts uses home_viewpager, home_tablayout and
     * gridViewAdapter, which are assigned here.
     */
    public void updateView(LinkedTreeMap pzMap) {
        home_tablayout = (SmartTabLayoutRecyclerView) findViewById(R.id.home_tablayout);
        home_viewpager = (PageRecyclerView) findViewById(R.id.home_viewpager);
        home_tablayout_layout = (RelativeLayout) findViewById(R.id.home_tablayout_layout);
        LinearLayout home_menu_layout = (LinearLayout) findViewById(R.id.home_menu_layout);
        LinearLayout down_bg = (LinearLayout) findViewById(R.id.down_bg);
        GridView gridview = (GridView) findViewById(R.id.menu_gridview);
        gridViewAdapter = new GridViewAdapter(getContext(), grideList);
        gridview.setNumColumns(4);
        LinearLayout menu_layout = (LinearLayout) findViewById(R.id.menu_layout);
        LinearLayout menu_grid_layout = (LinearLayout) findViewById(R.id.menu_grid_layout);
        gridview.setAdapter(gridViewAdapter);
        home_menu_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu header toggles the grid between shown and gone.
                if (menu_grid_layout.getVisibility() == View.VISIBLE) {
                    menu_grid_layout.setVisibility(View.GONE);
                } else {
                    menu_grid_layout.setVisibility(View.VISIBLE);
                }
            }
        });
        // tapping the expanded menu closes it
        menu_grid_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                menu_grid_layout.setVisibility(View.GONE);
            }
        });
        // EventBus throws if the same subscriber registers twice, and updateView or
        // onAttachedToWindow may already have registered this view.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                menu_grid_layout.setVisibility(View.GONE);
                // Tab 0 is the leading fragment from initViewPager, so grid item 0 selects tab 1,
                // grid item 1 selects tab 2, and so on.
                home_tablayout.setCurrentItem(position + 1);
            }
        });
        int bgColor = ColorUtil.formtColor(String.valueOf(pzMap.get("bgColor")));
        int bgSecondColor = ColorUtil.formtColor(String.valueOf(pzMap.get("bgSecondColor")));
        int color = ColorUtil.formtColor(String.valueOf(pzMap.get("color")));// unselected
        int activeColor = ColorUtil.formtColor(String.valueOf(pzMap.get("activeColor")));// selected
        // The arguments map to normal = color, selected = activeColor, pressed = activeColor and
        // unable = color.
        home_tablayout.setDefaultTabTextColor(createColorStateList(color, activeColor, activeColor, color));
        home_tablayout.setSelectedIndicatorColors(0);
        home_tablayout.setSelectedIndicatorColors(activeColor);
        // gradient background
        int[] gradientColors = new int[]{bgColor, bgSecondColor};
        // The tab bar gets a two-stop gradient from bgColor to bgSecondColor.
        home_tablayout_layout.setBackground(BaseCreateViewImp.CreateGradientDrawable(gradientColors));
        initData();
    }

    /**
     * Builds the color state list for the tab titles.
     *
     * @param normal
     * @param selected
     * @param pressed
     * @param unable
     * @return
     */
    private ColorStateList createColorStateList(int normal, int selected, int pressed, int unable) {
        // A ColorStateList returns the colour of the first state set that matches. A selected tab
        // matches states[0] and gets `selected`. Any other tab fails every set that needs
        // state_selected and reaches the empty set, getting `normal`.
        int[] colors = new int[]{selected, pressed, normal, pressed, unable, normal};
        int[][] states = new int[6][];
        states[0] = new int[]{android.R.attr.state_selected, android.R.attr.state_selected};
        states[1] = new int[]{android.R.attr.state_selected, android.R.attr.state_selected};
        states[2] = new int[]{android.R.attr.state_selected};
        states[3] = new int[]{android.R.attr.state_selected};
        states[4] = new int[]{android.R.attr.state_selected};
        states[5] = new int[]{};
        return new ColorStateList(states, colors);
    }

    /**
     * A Handler made without a Looper binds to the looper of the thread that builds the view.
     * Whichever thread calls sendMessage, initViewPager therefore runs on that thread, never
     * inside the service callback itself.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                ArrayList channerList = (ArrayList) msg.obj;
                initViewPager(channerList);
            }
            return false;
        }
    });


    /**
     * EventBus delivers posted android.os.Message objects here on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Message eventMessage) {
        switch (eventMessage.what) {
            case 0:// home tab background color
                if (home_tablayout_layout != null) {
                    // obj must be the colour as a decimal string. For example, "-1" parses to
                    // 0xFFFFFFFF, which is opaque white.
                    home_tablayout_layout.setBackgroundColor(Integer.valueOf(String.valueOf(eventMessage.obj)));
                }
                break;
            case 11:// scroll to top
                // The first press returns to the first tab, and a press while already on it asks
                // the first fragment to scroll to its top.
                if (home_tablayout.getCurrentItem() != 0) {
                    home_tablayout.setCurrentItem(0);
                } else {
                    fragmentList.get(0).scroLlToTop();
                }
                break;
        }
    }


    /**
     * Rebuilds both lists from scratch. The leading tab comes from the first HOMEN_CHILD_CONTENT
     * entry whose name is either goods entry, and the loop breaks at that match, so later entries
     * are ignored.
     */
    private void initViewPager(ArrayList list) {
        fragmentList = new ArrayList<BaseFragment>();
        list_Title = new ArrayList<String>();
        // the first tab is taken from the first matching home content entry
        if (AppApplication.HOMEN_CHILD_CONTENT != null) {
            for (int i = 0; i < AppApplication.HOMEN_CHILD_CONTENT.size(); i++) {
                LinkedTreeMap p = (LinkedTreeMap) AppApplication.HOMEN_CHILD_CONTENT.get(i);
                String name = String.valueOf(p.get("name"));
                String type = "0";
                if ("edit-goods-miaosha".equals(name)) {
                    fragmentList.add(new HomeIndex_miaoshaFrament("0", home_viewpager));
                    list_Title.add("\u7cbe\u9009");
                    break;
                } else if ("edit-goods-list".equals(name)) {
                    try {
                        // The type is the part after the first underscore in the link's type query
                        // parameter: "?type=goods_3" splits into ["goods","3"], giving "3". If
                        // there is no underscore, no parameter or a missing link (whose exception
                        // is swallowed), the type stays "0".
                        LinkedTreeMap params = (LinkedTreeMap) p.get("params");
                        if (params != null) {
                            LinkedTreeMap link = (LinkedTreeMap) params.get("link");
                            String url = String.valueOf(link.get("url"));
                            Uri uri = Uri.parse(url);
                            String types = uri.getQueryParameter("type");
                            if (!TextUtils.isEmpty(types)) {
                                String[] sp = types.split("_");
                                if (sp.length > 1) {
                                    type = sp[1];
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                    fragmentList.add(new HomeIndex_listFrament(type, home_viewpager, true));
                    list_Title.add("\u7cbe\u9009");
                    break;
                }
            }
        }
        // Used when no entry matched or the content list is null, so tab 0 always exists.
        if (fragmentList.size() == 0) {
            fragmentList.add(new HomeNolistFrament());
            list_Title.add("\u7cbe\u9009");
        }
        Log.i("FFF", "-----3-----" + list.size());
        // Channel entries may be HashMap or Gson LinkedTreeMap and are handled the same way. Any
        // other entry gets no tab, and an exception for one entry skips only that entry.
        for (int i = 0; i < list.size(); i++) {
            try {
                if (list.get(i) instanceof HashMap) {
                    HashMap map = (HashMap) list.get(i);
                    SearchResultFragment fragment = new SearchResultFragment(String.valueOf(map.get("from_cid")), false);
                    fragment.setShowYongjin(true);
                    fragment.setShowPaixu(false);
                    fragmentList.add(fragment);
                    list_Title.add(String.valueOf(map.get("title")));
                }
                if (list.get(i) instanceof LinkedTreeMap) {
                    LinkedTreeMap map = (LinkedTreeMap) list.get(i);
                    SearchResultFragment fragment = new SearchResultFragment(String.valueOf(map.get("from_cid")), false);
                    fragment.setShowYongjin(true);
                    fragment.setShowPaixu(false);
                    fragmentList.add(fragment);
                    list_Title.add(String.valueOf(map.get("title")));
                }
            } catch (Exception e) {
                Log.i("FFF", "-----aaa-----" + e.getMessage());
            }
        }
        Log.i("FFF", "----4------" + list_Title.size());
        // The grid lists the channels in the same order as tabs 1..n.
        grideList.addAll(list);
        gridViewAdapter.notifyDataSetChanged();
        LinearLayoutManager mLayoutManager;
        // Both overrides only call super, so this behaves as a plain horizontal
        // LinearLayoutManager.
        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public void stopIgnoringView(@NonNull View view) {
                super.stopIgnoringView(view);
            }

            @Override
            public void ignoreView(@NonNull View view) {
                super.ignoreView(view);
            }
        };
        mLayoutManager.setItemPrefetchEnabled(true);
        mLayoutManager.setInitialPrefetchItemCount(4);
        home_viewpager.setLayoutManager(mLayoutManager);
        PageRecyclerViewAdapter mPageRecyclerViewAdapter = null;
        if (baseFragment != null) {
            mPageRecyclerViewAdapter = new PageRecyclerViewAdapter(baseFragment.getChildFragmentManager(), getContext(), fragmentList, list_Title);
        } else {
            // Without baseFragment, the cast requires the context to be a FragmentActivity.
            mPageRecyclerViewAdapter = new PageRecyclerViewAdapter(((FragmentActivity) getContext()).getSupportFragmentManager(), getContext(), fragmentList, list_Title);
        }
        if (home_viewpager != null) {
            home_viewpager.setAdapter(mPageRecyclerViewAdapter);
            // The snap helper makes each fling settle on a single page, giving pager-like paging.
            // The tab strip follows the scroll position, and the registered observer lets the
            // strip refresh when adapter data changes.
            new PagerSnapHelper().attachToRecyclerView(home_viewpager);
            home_tablayout.attachToRecyclerView(home_viewpager);
            mPageRecyclerViewAdapter.registerAdapterDataObserver(home_tablayout.getAdapterDataObserver());
        }
    }

    /**
     * Loads the home channel tabs, from the cached list or from the server.
     */
    private void initData() {
        // Every path posts a what=0 message carrying a list: the cached list, the server data, or
        // an empty list on failure. The pager is therefore built in every case, at minimum with
        // the leading tab.
        if (AppApplication.HOME_CHANNER != null && AppApplication.HOME_CHANNER.size() > 0) {
            Message msg = new Message();
            msg.obj = AppApplication.HOME_CHANNER;
            msg.what = 0;
            handler.sendMessage(msg);
        } else {
            GoodService.getInstance(getContext()).getGoodChannel("1", new OnLoadListener<HashMap>() {
                @Override
                public void success(HashMap content) {
                    ArrayList channerList = new ArrayList();
                    try {
                        // The received list is also saved as JSON under "home_channer". Any
                        // exception here leaves whatever list was assigned and still posts it.
                        if (content.get("data") != null) channerList = (ArrayList) content.get("data");
                        SharedPreferencesUtils.put(getContext(), "home_channer", new Gson().toJson(channerList));
                    } catch (Exception e) {

                    }

                    Message msg = new Message();
                    msg.obj = channerList;
                    msg.what = 0;
                    handler.sendMessage(msg);
                }

                @Override
                public void fail(HashMap content) {
                    ArrayList channerList = new ArrayList();
                    Message msg = new Message();
                    msg.obj = channerList;
                    msg.what = 0;
                    handler.sendMessage(msg);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers again only after updateView has found the views, because case 11 of
        // onUserEvent uses home_tablayout. Detaching unregisters, so an off-screen view receives
        // no events until it is attached again.
        if (home_tablayout != null && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }
}
