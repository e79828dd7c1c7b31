/*
 * Shows a flat list in which date rows and their records alternate. getItemViewType reads each
 * map's "type" and chooses between two layouts, and the single Holder class looks up the same
 * three ids in both. onBindViewHolder formats "rebate" through money, then fills the header or
 * record fields. Every row is read from the string map with no further parsing.
 */
package com.by.yuquan.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.base.PriceUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

/** Earnings detail rows: a date row (type "0": value, rebate = the day's sum) above its records (type "1"). */
public class ProfitRecordAdapter extends RecyclerView.Adapter<ProfitRecordAdapter.Holder> {
    private final Context context;
    private final ArrayList<HashMap<String, String>> list;

    public ProfitRecordAdapter(Context context, ArrayList<HashMap<String, String>> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        // "0" means a date row; any other value, including a missing type, means a record.
        return "0".equals(list.get(position).get("type")) ? 0 : 1;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == 0 ? R.layout.profitrecord_item_date : R.layout.profitrecord_item;
        return new Holder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        HashMap<String, String> item = list.get(position);
        // "12.345" rounds half up to "12.35" before RemoveZero; text that is not a number, such as
        // "null", throws and is shown unchanged.
        String rebate = money(String.valueOf(item.get("rebate")));
        if (getItemViewType(position) == 0) {
            // Date rows set only title and money, so their layout needs no record_time view; only
            // the record branch uses time.
            holder.title.setText(String.valueOf(item.get("value")));
            holder.money.setText("合计：￥" + rebate);
        } else {
            holder.title.setText(String.valueOf(item.get("title")));
            // The status and the time are separated by two spaces.
            holder.time.setText(String.valueOf(item.get("status_text")) + "  " + item.get("time"));
            holder.money.setText("+￥" + rebate);
        }
    }

    private static String money(String value) {
        try {
            return PriceUtils.RemoveZero(new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        } catch (NumberFormatException e) {
            return value;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView time;
        final TextView money;

        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.record_title);
            time = view.findViewById(R.id.record_time);
            money = view.findViewById(R.id.record_money);
        }
    }
}
