/*
 * Renders the home blocks into home_group. It takes them from the
 * AppApplication.HOMEN_CHILD_CONTENT cache, or loads them once from the config and stores them
 * there. render picks a layout with hasCategoryTabs: either only the TOP_BLOCKS, with the category
 * pager stretched to fill the page, or every block in one scrolling column. bodyBlocks returns the
 * complementary set from the same cache, so TOP_BLOCKS alone decides where each block is drawn.
 */
package com.by.yuquan.app.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.component.TopViewPager;
import com.by.yuquan.app.component.util.AutoCreateView;
import com.by.yuquan.app.component.util.BaseCrateVeiw;
import com.by.yuquan.app.component.util.PageBlocksFragment;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The /home tab: the home blocks (AppApplication.HOMEN_CHILD_CONTENT). With a header-category
 * block the header and the category tabs fill the page and the other blocks go to the first tab
 * ("精选"); without one all blocks scroll in one column.
 */
public class HomeFrament extends BaseFragment {
    /** Blocks drawn above and around the category tabs rather than inside the first tab. */
    static final List<String> TOP_BLOCKS = Arrays.asList(BaseCrateVeiw.EDIT_HEADER, BaseCrateVeiw.EDIT_HEADER_CATEGORY,
            BaseCrateVeiw.EDIT_XF_BUTTON, BaseCrateVeiw.EDIT_ACTIVITY_BOX);
    /**
     * Container inflated from the layout; render clears it and fills it again.
     */
    public LinearLayout home_group;
    /**
     * Set only in single-column mode; in category mode it stays null, so scroLlToTop does nothing
     * there.
     */
    private NestedScrollView scrollView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built once; later calls return the same view without loading again.
        if (mView == null) {
            mView = inflater.inflate(R.layout.homeframent_layout, container, false);
            home_group = mView.findViewById(R.id.home_group);
            // A cached list skips the config request entirely.
            if (AppApplication.HOMEN_CHILD_CONTENT != null) {
                render(AppApplication.HOMEN_CHILD_CONTENT);
            } else {
                PageBlocksFragment.loadBlocks(getContext(), "HOMEN_CHILD_CONTENT", this, new PageBlocksFragment.OnBlocks() {
                    @Override
                    public void onBlocks(ArrayList blocks) {
                        // Stored before rendering, because bodyBlocks reads this same field.
                        AppApplication.HOMEN_CHILD_CONTENT = blocks;
                        render(blocks);
                    }
                });
            }
        }
        return mView;
    }

    private void render(List blocks) {
        // Clearing first keeps a second render from adding a second copy of the blocks.
        home_group.removeAllViews();
        AutoCreateView autoCreateView;
        if (hasCategoryTabs(blocks)) {
            ArrayList top = new ArrayList();
            for (Object block : blocks) {
                // Keeps the config order of the top blocks; each block is read as a LinkedTreeMap,
                // as loadBlocks produces.
                if (TOP_BLOCKS.contains(((LinkedTreeMap) block).get("name"))) top.add(block);
            }
            autoCreateView = new AutoCreateView(getActivity(), home_group);
            autoCreateView.setBaseFragment(this);
            // Page style 1 is the home style passed to AutoCreateView.
            autoCreateView.setFrompage(1);
            autoCreateView.createView(top);
            // After the blocks are created, any TopViewPager child gets zero height with weight 1,
            // so it fills the height the header leaves. Example: in a 1000 px group with a 100 px
            // header the pager gets 900 px.
            for (int i = 0; i < home_group.getChildCount(); i++) {
                if (home_group.getChildAt(i) instanceof TopViewPager) {
                    home_group.getChildAt(i).setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
                }
            }
        } else {
            // A NestedScrollView holds a single child, so the blocks go into a vertical column
            // inside it.
            scrollView = new NestedScrollView(getContext());
            LinearLayout column = new LinearLayout(getContext());
            column.setOrientation(LinearLayout.VERTICAL);
            scrollView.addView(column);
            home_group.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            autoCreateView = new AutoCreateView(getActivity(), column);
            autoCreateView.setBaseFragment(this);
            autoCreateView.setFrompage(1);
            autoCreateView.createView(blocks);
        }
    }

    /**
     * Returns true at the first header-category block; an empty list returns false.
     */
    static boolean hasCategoryTabs(List blocks) {
        for (Object block : blocks) {
            if (BaseCrateVeiw.EDIT_HEADER_CATEGORY.equals(((LinkedTreeMap) block).get("name"))) return true;
        }
        return false;
    }

    /** The home blocks shown inside the first category tab. */
    static ArrayList bodyBlocks() {
        ArrayList body = new ArrayList();
        // Before the blocks are cached this returns an empty list.
        if (AppApplication.HOMEN_CHILD_CONTENT == null) return body;
        for (LinkedTreeMap block : AppApplication.HOMEN_CHILD_CONTENT) {
            if (!TOP_BLOCKS.contains(block.get("name"))) body.add(block);
        }
        return body;
    }

    @Override
    public void scroLlToTop() {
        // Scrolls only in single-column mode, where scrollView exists.
        if (scrollView != null) scrollView.scrollTo(0, 0);
    }
}
