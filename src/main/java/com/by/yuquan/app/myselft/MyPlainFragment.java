/*
 * Gives subclasses a page that consists only of a title. Each subclass provides title(), and the
 * view is a fixed layout titled with it.
 */
package com.by.yuquan.app.myselft;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;

/** A page the app only names: it opens with its title bar and title. */
public abstract class MyPlainFragment extends BaseFragment {

    protected abstract String title();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new view is inflated on every call, and the title is set right after mView points to
        // it.
        mView = inflater.inflate(R.layout.myplain_fragment_layout, container, false);
        setTitleName(title());
        return mView;
    }
}
