// Stand-in for the maker's load-more library (com.bycc.loadmorewrapper): the wrapping adapter.
// While loading more is on, the last row is the footer (mFooterView); when the footer comes into
// view (after a layout, or a scroll once the list's other scroll listeners have run) the listener
// is asked once for more, until the wrapped list changes. When it is off, the last row is the
// "no more" view if that is shown. After a failed load the last row is the failed view, and a tap
// on it asks again.
package com.bycc.loadmorewrapper;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_FOOTER = -9001;
    private static final int TYPE_NO_MORE = -9002;
    private static final int TYPE_FAILED = -9003;

    public View mFooterView;
    private final RecyclerView.Adapter inner;
    private final int footerRes;
    private final int noMoreRes;
    private final int failedRes;
    private final OnLoadMoreListener listener;
    private final Enabled enabled = new Enabled();
    private boolean loadMoreEnabled = true;
    private boolean showNoMore;
    private boolean loadFailed;
    private boolean asked;
    private RecyclerView recyclerView;
    private final Runnable askIfFooterShows = new Runnable() {
        @Override
        public void run() {
            askIfFooterShows();
        }
    };

    public interface OnLoadMoreListener {
        void onLoadMore(Enabled enabled);
    }

    /** Handed to the listener: it turns loading more off when the last page came, or marks a failed load. */
    public class Enabled {
        public void setLoadMoreEnabled(boolean on) {
            loadMoreEnabled = on;
            asked = false;
        }

        public void setLoadFailed(boolean failed) {
            loadFailed = failed;
            asked = false;
            notifyDataSetChanged();
        }
    }

    LoadMoreAdapter(RecyclerView.Adapter inner, int footerRes, int noMoreRes, int failedRes, OnLoadMoreListener listener) {
        this.inner = inner;
        this.footerRes = footerRes;
        this.noMoreRes = noMoreRes;
        this.failedRes = failedRes;
        this.listener = listener;
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                asked = false;
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                onChanged();
            }
        });
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView view) {
        recyclerView = view;
        view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                rv.post(askIfFooterShows);
            }
        });
    }

    private void askIfFooterShows() {
        if (asked || loadFailed || !loadMoreEnabled || listener == null || recyclerView == null) return;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (!(manager instanceof LinearLayoutManager)) return;
        if (((LinearLayoutManager) manager).findLastVisibleItemPosition() == getItemCount() - 1) {
            asked = true;
            listener.onLoadMore(enabled);
        }
    }

    public void setShowNoMoreEnabled(boolean show) {
        showNoMore = show;
    }

    private int footerType() {
        if (loadFailed && failedRes != 0) return TYPE_FAILED;
        if (loadMoreEnabled) return TYPE_FOOTER;
        return showNoMore && noMoreRes != 0 ? TYPE_NO_MORE : 0;
    }

    @Override
    public int getItemCount() {
        return inner.getItemCount() + (footerType() != 0 ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= inner.getItemCount()) return footerType();
        return inner.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER || viewType == TYPE_NO_MORE || viewType == TYPE_FAILED) {
            View view = LayoutInflater.from(parent.getContext()).inflate(viewType == TYPE_FOOTER ? footerRes
                    : viewType == TYPE_NO_MORE ? noMoreRes : failedRes, parent, false);
            if (viewType == TYPE_FOOTER) mFooterView = view;
            if (viewType == TYPE_FAILED) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        enabled.setLoadFailed(false);
                    }
                });
            }
            return new RecyclerView.ViewHolder(view) {
            };
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < inner.getItemCount()) {
            inner.onBindViewHolder(holder, position);
        } else if (recyclerView != null) {
            recyclerView.post(askIfFooterShows);
        }
    }
}
