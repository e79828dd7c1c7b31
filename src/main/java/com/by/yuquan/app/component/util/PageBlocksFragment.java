package com.by.yuquan.app.component.util;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.ConfigService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * A tab page built from page blocks: the blocks under its key in the app config (config/app),
 * rendered top to bottom in a scrolling group.
 */
public abstract class PageBlocksFragment extends BaseFragment {
    public LinearLayout group;
    public NestedScrollView scrollView;

    public interface OnBlocks {
        void onBlocks(ArrayList blocks);
    }

    /** The config key holding this page's blocks. */
    protected abstract String pageKey();

    /** The page style passed to AutoCreateView (0 normal, 1 home, 2 my page, 3 super page). */
    protected abstract int fromPage();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.pageblocks_fragment_layout, container, false);
            group = mView.findViewById(R.id.page_group);
            scrollView = mView.findViewById(R.id.page_scroll);
            loadBlocks(getContext(), pageKey(), this, new OnBlocks() {
                        @Override
                        public void onBlocks(ArrayList blocks) {
                            render(blocks);
                        }
                    });
        }
        return mView;
    }

    protected void render(ArrayList blocks) {
        group.removeAllViews();
        AutoCreateView autoCreateView = new AutoCreateView(getActivity(), group);
        autoCreateView.setBaseFragment(this);
        autoCreateView.setFrompage(fromPage());
        autoCreateView.createView(blocks);
    }

    @Override
    public void scroLlToTop() {
        if (scrollView != null) scrollView.scrollTo(0, 0);
    }

    /**
     * Reads the blocks under key from the app config; the list holds LinkedTreeMaps as the
     * renderers read them. On failure the server's message is shown and no blocks are given.
     */
    public static void loadBlocks(final Context context, final String key, BaseFragment page, final OnBlocks onBlocks) {
        ConfigService.getInstance(context).getAppConfig(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap content) {
                Object data = content.get("data");
                onBlocks.onBlocks(data instanceof Map ? treeList(((Map) data).get(key)) : new ArrayList());
            }

            @Override
            public void fail(HashMap content) {
                ToastUtils.show(context, String.valueOf(content.get("msg")));
            }
        }, page));
    }

    /** A JSON list as Gson reads it untyped: objects become LinkedTreeMaps. */
    public static ArrayList treeList(Object list) {
        if (!(list instanceof java.util.List)) return new ArrayList();
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(list), ArrayList.class);
    }
}
