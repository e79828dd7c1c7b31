/*
 * Shows one filtered, paged list of orders in a RecyclerView wrapped by LoadMoreWrapper. When the
 * wrapper calls onLoadMore, the list asks for page+1 through MySelfService.getOrderList, using the
 * current type, status, platform and month. Replies are appended to a list that OrderAdapter reads
 * directly. initData, which searchFromTime calls, resets the filters and the page so the next load
 * starts again at page 1. The page field serves both as the cursor and as the guard that drops
 * stale replies.
 */
package com.by.yuquan.app.myselft.myorder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ImageUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.bycc.loadmorewrapper.LoadMoreAdapter;
import com.bycc.loadmorewrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.List;

/**
 * One list of orders: type 1 mine, 2 my team's; status "all", "1" settled, "0" paid, "2" invalid;
 * filtered by platform (0 all, 1 天猫, 2 京东, 3 拼多多) and month ("yyyy-MM", "" any). Pages load as the
 * list's end comes into view.
 */
public class OrderListFragment extends BaseFragment {
    private int type = 1;
    private String status = "all";
    private int orderType;
    private String time = "";
    /**
     * Number of the page most recently requested; it is 0 before any request, so the first load
     * asks for page 1.
     */
    private int page;
    /**
     * The same instance OrderAdapter holds, so every change here must be followed by
     * notifyDataSetChanged.
     */
    private final ArrayList<HashMap> list = new ArrayList<>();
    private RecyclerView listView;
    private View nomessage_layout;
    private OrderAdapter adapter;
    private LoadMoreAdapter loadMoreAdapter;
    /**
     * Handed over by the wrapper on the first load-more callback and null until then, so every use
     * is null-checked.
     */
    private LoadMoreAdapter.Enabled loadMoreEnabled;

    /**
     * No-argument form used when the fragment is recreated; type and status then fall back to 1
     * and "all".
     */
    public OrderListFragment() {
    }

    /**
     * Arguments passed here live only in fields, so a fragment recreated through the no-argument
     * constructor loses them.
     */
    @SuppressLint("ValidFragment")
    public OrderListFragment(int type, String status) {
        this.type = type;
        this.status = status;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.orderlistfragment_layout, container, false);
        listView = mView.findViewById(R.id.order_listview);
        nomessage_layout = mView.findViewById(R.id.nomessage_layout);
        ((ImageView) mView.findViewById(R.id.nomessage_logo)).setImageDrawable(ImageUtils.getNodata_img(getContext(), R.mipmap.no_msg_bg));
        ((TextView) mView.findViewById(R.id.nomessage_txt)).setText(AppApplication.NODATA_TEXT);
        adapter = new OrderAdapter(getContext(), list);
        listView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
        // Reset in case the view is being recreated on an instance that already loaded pages.
        page = 0;
        list.clear();
        loadMoreAdapter = LoadMoreWrapper.with(adapter).setFooterView(R.layout.more_items_layout)
                .setNoMoreView(R.layout.item_load_complete).setLoadFailedView(R.layout.item_load_failed)
                .setShowNoMoreEnabled(true).setListener(new LoadMoreAdapter.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(LoadMoreAdapter.Enabled enabled) {
                        loadMoreEnabled = enabled;
                        // Asks for the page after the last one requested; for example, page 0
                        // loads 1.
                        load(page + 1);
                    }
                }).into(listView);
        return mView;
    }

    public void searchFromTime(String time) {
        // Restarts from page 1 with the new month and clears the list, but keeps the current
        // platform filter.
        initData(1, time, orderType, true);
    }

    /** Starts over from page (1) with this month and platform; the list asks for it when it shows its end. */
    public void initData(int page, String time, int orderType, boolean refresh) {
        this.time = time == null ? "" : time;
        this.orderType = orderType;
        // Stores one less than the wanted page because load() adds one; initData(1, ...) leaves 0,
        // so the next request is page 1.
        this.page = page - 1;
        // Before onCreateView has run, only the filters are stored; the first load-more will use
        // them.
        if (listView == null) return;
        if (refresh) list.clear();
        // Turns loading back on, since an earlier empty or failed page may have switched it off.
        if (loadMoreEnabled != null) loadMoreEnabled.setLoadMoreEnabled(true);
        nomessage_layout.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    private void load(final int p) {
        // Set before the request goes out, so a newer request moves page on and the older reply
        // fails the check in success.
        page = p;
        MySelfService.getInstance(getContext()).getOrderList(type, status, orderType, time, p, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                // Drops stale replies. For example, with load(2) still pending, a search leads to
                // load(1); the page-2 reply then sees 2 ≠ 1 and is ignored.
                if (p != page) return;
                // A missing or non-list "data" counts as zero rows.
                List rows = result.get("data") instanceof List ? (List) result.get("data") : new ArrayList();
                // A first page replaces whatever is shown; later pages append.
                if (p == 1) list.clear();
                for (Object row : rows) list.add(new HashMap((Map) row));
                // Only an empty first page shows the no-data view; an empty later page just ends
                // loading.
                boolean empty = p == 1 && rows.isEmpty();
                nomessage_layout.setVisibility(empty ? View.VISIBLE : View.GONE);
                listView.setVisibility(empty ? View.GONE : View.VISIBLE);
                // Any empty page switches load-more off until initData turns it back on.
                if (rows.isEmpty() && loadMoreEnabled != null) loadMoreEnabled.setLoadMoreEnabled(false);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void fail(HashMap result) {
                // Turns load-more off whichever page failed; only initData re-enables it.
                if (loadMoreEnabled != null) loadMoreEnabled.setLoadMoreEnabled(false);
                adapter.notifyDataSetChanged();
            }
        }, this));
    }

    static class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.Holder> {
        private final Context context;
        private final ArrayList<HashMap> list;

        OrderAdapter(Context context, ArrayList<HashMap> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(context).inflate(R.layout.orderlist_item, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            HashMap item = list.get(position);
            // String.valueOf turns a missing buyer into the text "null", which the check below
            // treats as empty.
            String buyer = String.valueOf(item.get("buyer"));
            holder.shop.setText(item.get("platform_name") + "  订单号：" + item.get("order_sn")
                    + (TextUtils.isEmpty(buyer) || "null".equals(buyer) ? "" : "  " + buyer));
            holder.status.setText(String.valueOf(item.get("status_text")));
            holder.title.setText(String.valueOf(item.get("title")));
            holder.price.setText("付款金额：￥" + item.get("pay_price"));
            holder.commission.setText("预估收益：￥" + item.get("commission"));
            holder.time.setText("创建时间：" + item.get("create_time"));
            Glide.with(context).load(String.valueOf(item.get("pic"))).into(holder.pic);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        static class Holder extends RecyclerView.ViewHolder {
            final TextView shop;
            final TextView status;
            final TextView title;
            final TextView price;
            final TextView commission;
            final TextView time;
            final ImageView pic;

            Holder(View view) {
                super(view);
                shop = view.findViewById(R.id.order_shop);
                status = view.findViewById(R.id.order_status);
                title = view.findViewById(R.id.order_title);
                price = view.findViewById(R.id.order_price);
                commission = view.findViewById(R.id.order_commission);
                time = view.findViewById(R.id.order_time);
                pic = view.findViewById(R.id.order_pic);
            }
        }
    }
}
