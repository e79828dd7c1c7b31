/*
 * Team order screen: four order-list pages in a ViewPager, linked to a sliding tab strip, plus a
 * popup that picks an order source type. onCreateView binds the views, and then onActivityCreated
 * builds the pager, so the pager exists before any page is created. Choosing a type in the popup
 * sets order_type, writes it to the shared MyOrderMainActivity.ORDER_TYPE_INTO and reloads every
 * page. searchFromTime forwards a time filter to the page currently showing.
 */
package com.by.yuquan.app.myselft.myorder;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.ViewPagerStateAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.base.tablayout.SlidingTabLayout;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.ColorUtil;
import com.by.yuquan.base.ScreenTools;

import java.util.ArrayList;
import java.util.HashMap;

public class MyTeamOrderFragment extends BaseFragment {
    @BindView(R.id.myteamorder_tablayout)
    public SlidingTabLayout myteamorder_tablayout;
    @BindView(R.id.myteamorder_viewpager)
    public ViewPager myteamorder_viewpager;

    /**
     * Pages and titles are paired by index and both are rebuilt in initViewPager.
     */
    private ArrayList<BaseFragment> fragmentList = new ArrayList();
    private ArrayList<String> list_Title = new ArrayList<>();

    @BindView(R.id.shaixuan_layout)
    public LinearLayout shaixuan_layout;

    /**
     * The popup content is inflated on the first tap and reused afterwards, together with its
     * adapter and data list.
     */
    private View shopTypeView;
    private OrderTypeAdapter adapter;
    private PopupWindow popupWindow;
    /**
     * Currently selected type id; it starts at 1 and is replaced by the type chosen in the popup.
     */
    public int order_type = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.myteamorderfragment_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        // The superclass result is ignored; the view bound above is what gets returned.
        super.onCreateView(inflater, container, savedInstanceState);
        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViewPager();
    }

    /**
     * Index of the last page chosen, updated by onPageSelected.
     */
    private int currutPage = 0;

    private void initViewPager() {
        fragmentList = new ArrayList();
        list_Title = new ArrayList<>();
        // Each page gets 2 and a status key; a key's index matches the title added below, so "all"
        // pairs with 全部 (All).
        fragmentList.add(0, new OrderListFragment(2, "all"));
        fragmentList.add(1, new OrderListFragment(2, "1"));
        fragmentList.add(2, new OrderListFragment(2, "0"));
        fragmentList.add(3, new OrderListFragment(2, "2"));
        list_Title.add(0, "全部");
        list_Title.add(1, "已结算");
        list_Title.add(2, "已付款");
        list_Title.add(3, "已失效");
        // Uses the child fragment manager because the pages are nested inside this fragment.
        myteamorder_viewpager.setAdapter(new ViewPagerStateAdapter(getChildFragmentManager(), getContext(), fragmentList, list_Title));
        myteamorder_tablayout.setViewPager(myteamorder_viewpager);
        myteamorder_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currutPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    //根据时间搜索获取数据
    public void searchFromTime(String time) {
        try {
            // Reads the pager's current item and assumes every page is an OrderListFragment. Any
            // exception, such as an empty list before initViewPager, is swallowed.
            OrderListFragment orderListFragment = (OrderListFragment) fragmentList.get(myteamorder_viewpager.getCurrentItem());
            orderListFragment.searchFromTime(time);
        } catch (Exception e) {

        }


    }

    @OnClick({R.id.shaixuan_layout})
    public void shaixuanClickLister(View view) {
        // The popup opens only when ClickUtils.isFastClick() returns true.
        if (ClickUtils.isFastClick()) {
            showShoppingType();
        }
    }

    private ArrayList<HashMap> getOrderTypsData() {
        // When the shared ORDER_TYPES is null or empty, a fixed list of three types with ids 1, 2
        // and 3 is returned. Otherwise the shared list itself is returned, so the ischecked flags
        // set later are written into it.
        if (!(MyOrderMainActivity.ORDER_TYPES != null && MyOrderMainActivity.ORDER_TYPES.size() > 0)) {
            ArrayList<HashMap> order = new ArrayList<>();
            HashMap tianmao = new HashMap();
            tianmao.put("id", 1);
            tianmao.put("name", "天猫");
            HashMap jd = new HashMap();
            jd.put("id", 2);
            jd.put("name", "京东");
            HashMap pdd = new HashMap();
            pdd.put("id", 3);
            pdd.put("name", "拼多多");
            order.add(tianmao);
            order.add(jd);
            order.add(pdd);
            return order;
        } else {
            return MyOrderMainActivity.ORDER_TYPES;
        }

    }

    private void showShoppingType() {
        if (shopTypeView == null) {
            shopTypeView = View.inflate(getContext(), R.layout.popupwindow_shop_type_layout, null);
            LinearLayout order_layout = shopTypeView.findViewById(R.id.order_layout);
            RecyclerView oredtype_listview = shopTypeView.findViewById(R.id.oredtype_listview);
            oredtype_listview.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
            ArrayList<HashMap> data = getOrderTypsData();
            adapter = new OrderTypeAdapter(getContext(), data);
            oredtype_listview.setAdapter(adapter);
            // Width is 120dp and height is 60dp per type; three types give a 120dp by 180dp box.
            order_layout.setLayoutParams(new LinearLayout.LayoutParams(ScreenTools.instance(getContext()).dip2px(120), ScreenTools.instance(getContext()).dip2px(data.size() * 60)));
            adapter.setOnorderTypeItemCliclLister(new OrderTypeAdapter.OnorderTypeItemCliclLister() {
                @Override
                public void onItemsClick(int position, int type, TextView nameView) {
                    // Marks only the tapped row with ischecked 1 and clears every other row, so a
                    // single type stays checked.
                    for (int i = 0; i < data.size(); i++) {
                        if (i == position) {
                            data.get(i).put("ischecked", 1);
                        } else {
                            data.get(i).put("ischecked", 0);
                        }
                    }
                    nameView.setTextColor(ColorUtil.formtColor("#FFFF5847"));
                    // Dismisses whichever PopupWindow is in the field, which is the one created on
                    // the latest tap.
                    popupWindow.dismiss();
                    order_type = type;
                    MyOrderMainActivity.ORDER_TYPE_INTO = String.valueOf(type);
                    // Reloads every page with 1, an empty string, the new type and true, so all
                    // tabs follow the new type.
                    for (int i = 0; i < fragmentList.size(); i++) {
                        ((OrderListFragment) fragmentList.get(i)).initData(1, "", order_type, true);
                    }
                    // Refreshes the list so the updated ischecked flags redraw the next time the
                    // popup is shown.
                    adapter.notifyDataSetChanged();
                }
            });
        }
        // measure(0, 0) passes UNSPECIFIED specs, so the content takes its natural size, and the
        // window is then sized to match.
        shopTypeView.measure(0, 0);
        // A new PopupWindow is made on each tap around the same reused content view.
        popupWindow = new PopupWindow(shopTypeView);
        popupWindow.setWidth(popupWindow.getContentView().getMeasuredWidth());
        popupWindow.setHeight(popupWindow.getContentView().getMeasuredHeight());
        popupWindow.setFocusable(true);
        // Focusable plus outside-touchable lets a tap outside the window dismiss it.
        popupWindow.setOutsideTouchable(true);
        // 显示PopupWindow
        popupWindow.showAsDropDown(shaixuan_layout);
    }
}
