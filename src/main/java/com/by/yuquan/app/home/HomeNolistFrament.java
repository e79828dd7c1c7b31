package com.by.yuquan.app.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.component.adapter.AutoViewAdapter;

import java.util.ArrayList;

/** The home's first category tab ("精选") when the home has no goods list: its blocks in a list. */
public class HomeNolistFrament extends BaseFragment {
    public RecyclerView recyclerView;

    public HomeNolistFrament() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mView == null) {
            recyclerView = new RecyclerView(getContext());
            recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
            ArrayList blocks = HomeFrament.bodyBlocks();
            // keeps each block's holder for its own position: the adapter draws a block once per holder
            recyclerView.setItemViewCacheSize(blocks.size());
            AutoViewAdapter adapter = new AutoViewAdapter(getActivity(), blocks);
            adapter.setFrompage(1);
            recyclerView.setAdapter(adapter);
            mView = recyclerView;
        }
        return mView;
    }

    @Override
    public void scroLlToTop() {
        if (recyclerView != null) recyclerView.scrollToPosition(0);
    }
}
