/*
 * Shows a page saying loading failed, with a reload button and a title bar that can be hidden.
 * Settings made before the view exists are stored and applied when it is inflated. The reload
 * listener can be set at any time, because the button calls through the field.
 */
package com.by.yuquan.app.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.by.yuquan.app.R;

/** The "loading failed" page over a list, with a reload button; hidden until shown. */
public class LoadViewFailFragment extends BaseFragment {
    private View.OnClickListener onReloadLister;
    private int titleBarVisibility = View.VISIBLE;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.loadviewfailfragment_layout, container, false);
        // This applies any visibility chosen through setTitleBarVisibility before the view was
        // created.
        mView.findViewById(R.id.title_layout).setVisibility(titleBarVisibility);
        mView.findViewById(R.id.reload_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at click time, so a listener set after onCreateView still
                // receives the tap.
                if (onReloadLister != null) onReloadLister.onClick(v);
            }
        });
        return mView;
    }

    public void setTitleBarVisibility(int visibility) {
        titleBarVisibility = visibility;
        if (mView != null) mView.findViewById(R.id.title_layout).setVisibility(visibility);
    }

    public void setOnReloadLister(View.OnClickListener onReloadLister) {
        this.onReloadLister = onReloadLister;
    }

    public void setVisibility(int visibility) {
        // Before onCreateView this call does nothing and is not remembered, unlike the title bar
        // visibility.
        if (mView != null) mView.setVisibility(visibility);
    }
}
