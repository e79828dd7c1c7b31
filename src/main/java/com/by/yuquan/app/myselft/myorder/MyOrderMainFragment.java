/*
 * Builds a two-page ViewPager and links it to a SlidingTabLayout. The first page is an
 * OrderListFragment of type 1 with status "all"; the second is a MyTeamOrderFragment. A calendar
 * panel, shown and hidden by the time-search row, writes the chosen year and month into two shared
 * fields. Its confirm button formats them and passes the month to whichever page is currently on
 * screen. onCreateView must bind the views through ButterKnife before onViewCreated uses them.
 */
package com.by.yuquan.app.myselft.myorder;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.LinearLayout;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.ViewPagerStateAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.tablayout.SlidingTabLayout;
import com.by.yuquan.base.ClickUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/** 我的订单: my orders and team orders, a search row and a month filter for the page shown. */
public class MyOrderMainFragment extends BaseFragment {
    @BindView(R.id.titleBar_back)
    public LinearLayout titleBar_back;
    @BindView(R.id.myorder_top_tablayout)
    public SlidingTabLayout myorder_top_tablayout;
    @BindView(R.id.myorder_top_viewpager)
    public ViewPager myorder_top_viewpager;
    @BindView(R.id.selectDate_layout)
    public LinearLayout selectDate_layout;
    @BindView(R.id.selectDate)
    public CalendarView selectDate;

    /**
     * Pages in the same order as the tab titles, so a ViewPager index also indexes this list.
     */
    private final ArrayList<BaseFragment> fragmentList = new ArrayList<>();
    private int year;
    /**
     * Held 1-based, unlike the 0-based months that Calendar and CalendarView report.
     */
    private int month;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.myordermainfragment_layout, container, false);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitleName("我的订单");
        // Starts at the current month, so pressing confirm without touching the calendar filters
        // by this month.
        Calendar now = Calendar.getInstance();
        year = now.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so March comes back as 2 and is stored as 3.
        month = now.get(Calendar.MONTH) + 1;
        selectDate.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(@NonNull CalendarView calendarView, int y, int m, int d) {
                year = y;
                // CalendarView also reports the month from 0, hence the +1 here.
                month = m + 1;
            }
        });
        mView.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDate_layout.setVisibility(View.GONE);
                // %02d pads the month, so month 3 becomes "03" and the text reads "yyyy-03".
                // Locale.US keeps the digits ASCII.
                searchFromTime(String.format(Locale.US, "%d-%02d", year, month));
            }
        });
        mView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDate_layout.setVisibility(View.GONE);
            }
        });
        // onViewCreated runs again whenever the view is recreated on the same instance; clearing
        // first stops a second pair of pages from being appended after the old ones.
        fragmentList.clear();
        fragmentList.add(new OrderListFragment(1, "all"));
        fragmentList.add(new MyTeamOrderFragment());
        ArrayList<String> titles = new ArrayList<>();
        titles.add("我的订单");
        titles.add("团队订单");
        // Uses the child fragment manager because the pages are nested inside this fragment.
        myorder_top_viewpager.setAdapter(new ViewPagerStateAdapter(getChildFragmentManager(), getContext(), fragmentList, titles));
        myorder_top_tablayout.setViewPager(myorder_top_viewpager);
    }

    private void searchFromTime(String time) {
        // Relies on fragmentList and the pager sharing indexes: 0 is own orders, 1 is team orders.
        BaseFragment page = fragmentList.get(myorder_top_viewpager.getCurrentItem());
        // The list only ever holds these two types, so the else branch always receives the team
        // page.
        if (page instanceof OrderListFragment) {
            ((OrderListFragment) page).searchFromTime(time);
        } else {
            ((MyTeamOrderFragment) page).searchFromTime(time);
        }
    }

    @OnClick(R.id.sousou_layout)
    public void onSeachOrderClick() {
        // Opens the lookup screen only when ClickUtils.isFastClick() returns true.
        if (ClickUtils.isFastClick()) {
            startActivity(new Intent(getContext(), FindOrderActivity.class));
        }
    }

    @OnClick(R.id.timeSearch_layout)
    public void selectDate() {
        // Toggles the calendar panel; cancel and confirm both hide it again.
        selectDate_layout.setVisibility(selectDate_layout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
