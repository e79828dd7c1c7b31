package com.by.yuquan.app.superSearch;

import com.by.yuquan.app.component.util.PageBlocksFragment;

/** The /super tab: the super-search page's blocks (SUPER_CONTENT). */
public class SuperSearchFragment extends PageBlocksFragment {

    @Override
    protected String pageKey() {
        return "SUPER_CONTENT";
    }

    @Override
    protected int fromPage() {
        return 3;
    }
}
