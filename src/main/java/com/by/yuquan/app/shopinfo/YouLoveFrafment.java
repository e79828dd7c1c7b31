/*
 * Shows recommended goods in a ListView under a no-result message. onCreateView inflates the list
 * and starts initData, which requests guess-like goods with arguments "11" and "". The fetch
 * result and setShowNoMsgLayout both lead to updateData. updateData acts only once both the list
 * view and the goods exist, so they can arrive in either order, and the most recent text is the
 * one shown.
 */
package com.by.yuquan.app.shopinfo;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.SearchRsultGrideAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;

/** "猜你喜欢" under an empty search result: the no-result text, then recommended goods two per row. */
public class YouLoveFrafment extends BaseFragment {
    public ListView shop_tuijian_listview;
    /**
     * Empty until setShowNoMsgLayout is called; it is passed to every adapter that updateData
     * builds.
     */
    private String noMsgText = "";
    private ArrayList<HashMap> goods;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.shoptuijianfrafment_layout, container, false);
        shop_tuijian_listview = mView.findViewById(R.id.shop_tuijian_listview);
        initData();
        return mView;
    }

    public void setShowNoMsgLayout(String text) {
        noMsgText = text;
        updateData();
    }

    private void initData() {
        GoodService.getInstance(getContext()).getTaobao_guess_like("11", "", new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap data) {
                try {
                    // If "data" is missing or is not a list, goods stays as it was, possibly null,
                    // and updateData then does nothing.
                    goods = (ArrayList<HashMap>) data.get("data");
                } catch (Exception e) {
                }
                updateData();
            }

            @Override
            public void fail(HashMap data) {
            }
        }, this));
    }

    private void updateData() {
        if (shop_tuijian_listview == null || goods == null) return;
        // A new adapter is built on every call and replaces the old one, instead of updating the
        // old one.
        SearchRsultGrideAdapter adapter = new SearchRsultGrideAdapter(getActivity(), goods);
        adapter.setShowNoMessageLayout(true, noMsgText);
        shop_tuijian_listview.setAdapter(adapter);
    }
}
