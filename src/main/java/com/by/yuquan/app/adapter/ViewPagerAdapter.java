/*
 * Hands out fragments by position from the given list. FragmentPagerAdapter keeps the fragments it
 * has created in the manager and asks getItem only for positions that have none yet.
 */
package com.by.yuquan.app.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.by.yuquan.app.base.BaseFragment;

import java.util.ArrayList;

/** Pages of a tab strip: one fragment and one title per tab. */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    private final ArrayList<BaseFragment> fragments;
    private final ArrayList<String> titles;

    public ViewPagerAdapter(FragmentManager fm, Context context, ArrayList<BaseFragment> fragments, ArrayList<String> titles) {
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
        // When there are fewer titles than fragments, the extra tabs get an empty title.
        return position < titles.size() ? titles.get(position) : "";
    }
}
