/*
 * Inflates the selection page and titles it from the host activity's "name" extra, or "精选" when
 * the extra is empty. Under the main tab activity the back button is hidden. Elsewhere the back
 * button finishes the host.
 */
package com.by.yuquan.app.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;

/** The "精选" (/select) page, titled by the host's "name" extra. */
public class GoodGoodsFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.goodgoodsfragment_layout, container, false);
        // Read from the host activity's intent, so the same fragment takes its title from
        // whichever screen hosts it.
        String name = getActivity().getIntent().getStringExtra("name");
        setTitleName(TextUtils.isEmpty(name) ? "精选" : name);
        // Inside the tabs there is no screen to go back to; the listener is still set but cannot
        // be tapped.
        if (getActivity() instanceof MainTabAcitivity) mView.findViewById(R.id.titleBar_back).setVisibility(View.GONE);
        mView.findViewById(R.id.titleBar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        return mView;
    }
}
