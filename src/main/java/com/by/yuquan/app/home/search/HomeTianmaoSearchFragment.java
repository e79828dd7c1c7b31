/*
 * Sets the title and back button, then adds one SearchResultFragment into tianmao_content,
 * configured with the intent's type and a category taken from key.
 */
package com.by.yuquan.app.home.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;

/** Tmall goods (extra type 9) of the category in the first part of extra key, titled by extra name. */
public class HomeTianmaoSearchFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.hometianmaosearchfragment_layout, container, false);
        Intent intent = getActivity().getIntent();
        setTitleName(intent.getStringExtra("name"));
        View back = mView.findViewById(R.id.titleBar_back);
        // Inside the main tab screen the back button is hidden; elsewhere it closes the activity.
        if (getActivity() instanceof MainTabAcitivity) {
            back.setVisibility(View.GONE);
        } else {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
        }
        String key = intent.getStringExtra("key");
        SearchResultFragment fragment = new SearchResultFragment("-2");
        // Type 9 applies only when the extra is absent.
        fragment.setType(intent.getIntExtra("type", 9));
        // Only an all-digit first part of key becomes the cid: "35_9" gives "35", while a null key
        // or "abc_9" gives an empty cid.
        fragment.setCid(key != null && key.split("_")[0].matches("\\d+") ? key.split("_")[0] : "");
        getChildFragmentManager().beginTransaction().add(R.id.tianmao_content, fragment).commit();
        return mView;
    }
}
