/*
 * Works out the platform type, sets the title and back button, then asks GoodService for that
 * platform's channels. It builds one pager tab per channel, behind a leading 全部 tab. Every tab is
 * a SearchResultFragment for that type, differing only in cid, and starts in the grid or list mode
 * stored on the host activity's isGrideGlobal.
 */
package com.by.yuquan.app.home.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.ViewPagerAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** One platform's goods (extra type, or key "cid_type": 2 京东, 3 拼多多), a tab per goods channel. */
public class HomeTabLayoutSearchFragment extends BaseFragment {
    private int type;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.hometablayoutsearchfragment_layout, container, false);
        Intent intent = getActivity().getIntent();
        String key = intent.getStringExtra("key");
        // A key containing an underscore wins, and its second part is the type, so "12_3" gives 3;
        // otherwise the type extra is used, defaulting to 0.
        type = key != null && key.contains("_") ? Integer.valueOf(key.split("_")[1]) : intent.getIntExtra("type", 0);
        setTitleName(intent.getStringExtra("name"));
        View back = mView.findViewById(R.id.titleBar_back);
        // No back button when shown inside the main tab screen; elsewhere it closes the activity.
        if (getActivity() instanceof MainTabAcitivity) {
            back.setVisibility(View.GONE);
        } else {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
        }
        GoodService.getInstance(getContext()).getGoodChannel(String.valueOf(type), new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap data) {
                initTabs(data.get("data") instanceof List ? (List) data.get("data") : new ArrayList());
            }

            @Override
            public void fail(HashMap data) {
                // On failure the pager gets just the 全部 tab.
                initTabs(new ArrayList());
            }
        }, this));
        return mView;
    }

    private void initTabs(List channels) {
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        titles.add("全部");
        // 全部 passes an empty cid; each channel map adds its title and from_cid, and entries that
        // are not maps are skipped.
        fragments.add(newPage(""));
        for (Object o : channels) {
            if (!(o instanceof Map)) continue;
            titles.add(String.valueOf(((Map) o).get("title")));
            fragments.add(newPage(String.valueOf(((Map) o).get("from_cid"))));
        }
        ViewPager viewPager = mView.findViewById(R.id.search_viewpager);
        // The child fragment manager is used because the pages live inside this fragment.
        viewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), getContext(), fragments, titles));
        ((TabLayout) mView.findViewById(R.id.search_tablayout)).setupWithViewPager(viewPager);
    }

    private SearchResultFragment newPage(String cid) {
        SearchResultFragment fragment = new SearchResultFragment("-2");
        fragment.setType(type);
        fragment.setCid(cid);
        fragment.setShowChangedGrideButton(View.VISIBLE);
        // Grid state is copied only from a HomeTabLayoutSearchActivity host; under any other host
        // the page keeps its own default.
        if (getActivity() instanceof HomeTabLayoutSearchActivity) {
            fragment.setGride(((HomeTabLayoutSearchActivity) getActivity()).isGrideGlobal);
        }
        return fragment;
    }
}
