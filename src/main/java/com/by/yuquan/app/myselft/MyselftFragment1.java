/*
 * Builds the my page from a server block list. The list for MYSELF_CONTENT is requested once per
 * created view, then drawn into group by AutoCreateView over the header image. The token used for
 * the last drawing is remembered, and a resume with a different token draws the blocks again. The
 * settings and message buttons route through BaseCreateViewImp with fixed in-app paths.
 */
package com.by.yuquan.app.myselft;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.component.util.AutoCreateView;
import com.by.yuquan.app.component.util.BaseCreateViewImp;
import com.by.yuquan.app.component.util.PageBlocksFragment;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;

import butterknife.ButterKnife;

/**
 * The /my tab: the my-page blocks (MYSELF_CONTENT) over the header background, with the settings
 * and message buttons; the blocks are drawn again when the user signs in or out.
 */
public class MyselftFragment1 extends BaseFragment {
    public NestedScrollView nsvScrollview;
    public LinearLayout group;
    public ImageView ivImgBg;
    public ImageView ivHaveMessage;
    /**
     * Block list from the last load, null until it arrives.
     */
    private ArrayList blocks;
    /**
     * Token value at the last render, compared on resume.
     */
    private String renderedToken;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.myselftfragment1_layout, container, false);
            unbinder = ButterKnife.bind(this, mView);
            ivHaveMessage.setVisibility(View.GONE);
            PageBlocksFragment.loadBlocks(getContext(), "MYSELF_CONTENT", this, new PageBlocksFragment.OnBlocks() {
                @Override
                public void onBlocks(ArrayList list) {
                    blocks = list;
                    render();
                }
            });
        }
        return mView;
    }

    private void render() {
        renderedToken = token();
        // Clearing first keeps a new render from stacking on top of the old one.
        group.removeAllViews();
        AutoCreateView autoCreateView = new AutoCreateView(getActivity(), group, ivImgBg);
        autoCreateView.setBaseFragment(this);
        autoCreateView.setFrompage(2);
        autoCreateView.createView(blocks);
    }

    private String token() {
        // Falls back to "" when no token is stored.
        return String.valueOf(SharedPreferencesUtils.get(getContext(), "TOKEN", ""));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips until the first list has arrived. For example, signing in turns the token from
        // empty into a value; that differs from renderedToken and triggers a redraw.
        if (blocks != null && !token().equals(renderedToken)) render();
    }

    public void onViewClicked(View view) {
        LinkedTreeMap link = new LinkedTreeMap();
        // Both buttons send a type "1" link; any other view returns without routing.
        link.put("type", "1");
        switch (view.getId()) {
            case R.id.ll_myselft_setting:
                link.put("url", "/info");
                link.put("label", "设置");
                break;
            case R.id.rl_myselft_message:
                link.put("url", "/notice");
                link.put("label", "消息");
                break;
            default:
                return;
        }
        BaseCreateViewImp.route(getActivity(), link);
    }

    @Override
    public void scroLlToTop() {
        if (nsvScrollview != null) nsvScrollview.scrollTo(0, 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping mView makes the next onCreateView inflate, bind and load the blocks anew.
        mView = null;
    }
}
