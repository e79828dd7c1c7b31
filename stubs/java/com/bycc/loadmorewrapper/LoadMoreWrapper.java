// Stand-in for the maker's load-more library (com.bycc.loadmorewrapper): wraps a list adapter
// with a footer row that asks the listener for the next page when it comes into view.
package com.bycc.loadmorewrapper;

import android.support.v7.widget.RecyclerView;

public class LoadMoreWrapper {
    private final RecyclerView.Adapter adapter;
    private int footerRes;
    private int noMoreRes;
    private int failedRes;
    private boolean showNoMore;
    private LoadMoreAdapter.OnLoadMoreListener listener;

    private LoadMoreWrapper(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    public static LoadMoreWrapper with(RecyclerView.Adapter adapter) {
        return new LoadMoreWrapper(adapter);
    }

    public LoadMoreWrapper setFooterView(int res) {
        footerRes = res;
        return this;
    }

    public LoadMoreWrapper setNoMoreView(int res) {
        noMoreRes = res;
        return this;
    }

    public LoadMoreWrapper setLoadFailedView(int res) {
        failedRes = res;
        return this;
    }

    public LoadMoreWrapper setShowNoMoreEnabled(boolean enabled) {
        showNoMore = enabled;
        return this;
    }

    public LoadMoreWrapper setListener(LoadMoreAdapter.OnLoadMoreListener listener) {
        this.listener = listener;
        return this;
    }

    public LoadMoreAdapter into(RecyclerView recyclerView) {
        LoadMoreAdapter loadMoreAdapter = new LoadMoreAdapter(adapter, footerRes, noMoreRes, failedRes, listener);
        loadMoreAdapter.setShowNoMoreEnabled(showNoMore);
        recyclerView.setAdapter(loadMoreAdapter);
        return loadMoreAdapter;
    }
}
