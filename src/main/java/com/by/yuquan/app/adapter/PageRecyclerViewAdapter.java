/*
 * A RecyclerView adapter in which each position is a page holding one fragment. Every position
 * gets its own view type, so a holder is never rebound to another page's position.
 * onCreateViewHolder makes a full-size FrameLayout with a new unique id to serve as the fragment's
 * container. onBindViewHolder only records which fragment the holder is for, and
 * onViewAttachedToWindow adds it once the container is attached. A fragment that is already added
 * is left in place when its page is attached again.
 */
package com.by.yuquan.app.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.by.yuquan.app.base.BaseFragment;
import com.bycc.recyclerpager.PageRecyclerView;

import java.util.ArrayList;

/**
 * The pages of a PageRecyclerView: one full-size item per fragment, each item its own view type
 * so a page keeps its fragment; the fragment is added when its page first comes into view.
 */
public class PageRecyclerViewAdapter extends RecyclerView.Adapter<PageRecyclerViewAdapter.PageHolder>
        implements PageRecyclerView.PageTitleAdapter {
    private final FragmentManager fragmentManager;
    private final Context context;
    private final ArrayList<BaseFragment> fragments;
    private final ArrayList<String> titles;

    public PageRecyclerViewAdapter(FragmentManager fragmentManager, Context context, ArrayList<BaseFragment> fragments,
                                   ArrayList<String> titles) {
        this.fragmentManager = fragmentManager;
        this.context = context;
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // When there are fewer titles than fragments, the extra pages get an empty title.
        return position < titles.size() ? titles.get(position) : "";
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the position: three pages use types 0, 1 and 2, and each type pool
        // holds only its own page.
        return position;
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout page = new FrameLayout(context);
        // FragmentManager finds a container by id in the view hierarchy, so every page needs its
        // own id.
        page.setId(View.generateViewId());
        // MATCH_PARENT makes each page fill the PageRecyclerView.
        page.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new PageHolder(page);
    }

    @Override
    public void onBindViewHolder(@NonNull PageHolder holder, int position) {
        // Adding waits for attach, because a container that is not yet in the hierarchy cannot be
        // found by its id.
        holder.fragment = fragments.get(position);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull PageHolder holder) {
        super.onViewAttachedToWindow(holder);
        BaseFragment fragment = holder.fragment;
        // A fragment that is already added is skipped on reattach, and nothing is added once the
        // manager is destroyed.
        if (fragment != null && !fragment.isAdded() && !fragmentManager.isDestroyed()) {
            try {
                // commitNow runs at once, so the fragment's view exists as soon as the page shows;
                // AllowingStateLoss avoids the exception after the state has been saved.
                fragmentManager.beginTransaction().add(holder.itemView.getId(), fragment).commitNowAllowingStateLoss();
            } catch (IllegalStateException e) {
                // inside another transaction: add it once that one is done
                fragmentManager.beginTransaction().add(holder.itemView.getId(), fragment).commitAllowingStateLoss();
            }
        }
    }

    static class PageHolder extends RecyclerView.ViewHolder {
        /**
         * Set in onBindViewHolder and read on attach.
         */
        BaseFragment fragment;

        PageHolder(View itemView) {
            super(itemView);
        }
    }
}
