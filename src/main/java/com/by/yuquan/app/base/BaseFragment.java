package com.by.yuquan.app.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.base.liftful.Lifeful;

import butterknife.Unbinder;

/**
 * Base of every page: its root view, the ButterKnife unbinder, the pull-to-refresh header views
 * (refresh_textview, refresh_imageview, progressBar) and the hooks a host screen calls.
 */
public class BaseFragment extends Fragment implements Lifeful {
    public View mView;
    public Unbinder unbinder;
    public Handler refreshFragmentHandler;
    public ProgressBar progressBar;
    public TextView refresh_textview;
    public ImageView refresh_imageview;
    private String fragmentTag;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * The header of a pull-to-refresh layout; the fragment sets its text and icon as the pull goes.
     */
    public View createHeaderView(ViewGroup parent) {
        View header = LayoutInflater.from(parent.getContext()).inflate(R.layout.refresh_header_layout, parent, false);
        progressBar = header.findViewById(R.id.pb_view);
        refresh_textview = header.findViewById(R.id.text_view);
        refresh_imageview = header.findViewById(R.id.image_view);
        refresh_textview.setText("下拉刷新");
        progressBar.setVisibility(View.GONE);
        return header;
    }

    public void setTitleName(String title) {
        View root = mView != null ? mView : getView();
        TextView titleView = root == null ? null : (TextView) root.findViewById(R.id.titleBar_title);
        if (titleView != null) titleView.setText(title);
    }

    public void setFragmentTag(String tag) {
        this.fragmentTag = tag;
    }

    public String getFragmentTag() {
        return fragmentTag;
    }

    /** Whether this page is shown outside the message centre (the default). */
    public boolean isNomsgCenter() {
        return true;
    }

    public void scroLlToTop() {
    }

    /** Keeps the handler that hears (message 200) when a refresh this page started is done. */
    public void refreshFragment(Handler handler) {
        this.refreshFragmentHandler = handler;
    }

    public void parentSendEventMessage(Message msg) {
    }

    /** Gives a ListView inside a scroll view the height of all its rows. */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) return;
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }

    @Override
    public boolean isAlive() {
        return isAdded() && getActivity() != null && !getActivity().isFinishing();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            try {
                unbinder.unbind();
            } catch (IllegalStateException e) {
                // already unbound
            }
            unbinder = null;
        }
    }
}
