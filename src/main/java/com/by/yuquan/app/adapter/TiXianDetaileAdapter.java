/*
 * Binds each withdrawal map to one row layout, joining its string values into text. Values are
 * shown as they arrive, without the rounding that ProfitRecordAdapter applies.
 */
package com.by.yuquan.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.by.yuquan.app.R;

import java.util.ArrayList;
import java.util.HashMap;

/** Withdrawal history rows: where to, amount, time and state. */
public class TiXianDetaileAdapter extends RecyclerView.Adapter<TiXianDetaileAdapter.Holder> {
    private final Context context;
    private final ArrayList<HashMap<String, String>> list;

    public TiXianDetaileAdapter(Context context, ArrayList<HashMap<String, String>> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.tixiandetail_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        HashMap<String, String> item = list.get(position);
        // For example account_type "X" and account "123" give "提现到X（123）"; a missing value appears
        // as "null".
        holder.title.setText("提现到" + item.get("account_type") + "（" + item.get("account") + "）");
        // TextView shows a null text as empty.
        holder.time.setText(item.get("create_time"));
        // The "-" prefix marks the amount as paid out; the amount itself is shown unformatted.
        holder.money.setText("-￥" + item.get("money"));
        holder.status.setText(item.get("status_text"));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView time;
        final TextView money;
        final TextView status;

        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.tixian_item_title);
            time = view.findViewById(R.id.tixian_item_time);
            money = view.findViewById(R.id.tixian_item_money);
            status = view.findViewById(R.id.tixian_item_status);
        }
    }
}
