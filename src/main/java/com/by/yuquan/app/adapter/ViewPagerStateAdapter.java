/*
 * Supplies a ViewPager with a fixed list of fragments and their tab titles. The page count follows
 * the fragment list, and the title list may be shorter or null. Because it is a
 * FragmentStatePagerAdapter, pages far from the current one can have their state saved and their
 * fragment released.
 */
package com.by.yuquan.app.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.by.yuquan.app.base.BaseFragment;

import java.util.ArrayList;

/** Pages of fragments with their tab titles. */
public class ViewPagerStateAdapter extends FragmentStatePagerAdapter {
    private final ArrayList<BaseFragment> fragments;
    private final ArrayList<String> titles;

    public ViewPagerStateAdapter(FragmentManager fm, Context context, ArrayList<BaseFragment> fragments, ArrayList<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A missing title list, or a position past its end, gives an empty title rather than an
        // exception; for example, 3 fragments with 2 titles give page 2 the title "".
        return titles != null && position < titles.size() ? titles.get(position) : "";
    }
}
