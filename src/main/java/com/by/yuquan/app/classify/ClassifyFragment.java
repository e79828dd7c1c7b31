package com.by.yuquan.app.classify;

import com.by.yuquan.app.component.util.PageBlocksFragment;

/** The /newIndex tab: the classify page's blocks (CLASSIFY_CONTENT). */
public class ClassifyFragment extends PageBlocksFragment {

    @Override
    protected String pageKey() {
        return "CLASSIFY_CONTENT";
    }

    @Override
    protected int fromPage() {
        return 0;
    }
}
