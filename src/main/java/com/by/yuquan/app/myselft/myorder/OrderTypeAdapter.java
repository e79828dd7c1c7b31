/*
 * Binds platform items, each a HashMap, to single TextViews and colours the picked one. Each click
 * reports the position, the item's integer id and the name view to the one listener set through
 * setOnorderTypeItemCliclLister. The adapter never changes ischecked itself, so the listener has
 * to update the data and call notify for the highlight to move.
 */
package com.by.yuquan.app.myselft.myorder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.base.ColorUtil;

import java.util.ArrayList;
import java.util.HashMap;

/** The platforms to filter orders by (id, name; ischecked 1 = the one picked). */
public class OrderTypeAdapter extends RecyclerView.Adapter<OrderTypeAdapter.Holder> {
    private final Context context;
    private final ArrayList<HashMap> data;
    /**
     * Null until set; clicks before then are ignored.
     */
    private OnorderTypeItemCliclLister lister;

    public interface OnorderTypeItemCliclLister {
        void onItemsClick(int position, int type, TextView nameView);
    }

    public OrderTypeAdapter(Context context, ArrayList<HashMap> data) {
        this.context = context;
        this.data = data;
    }

    public void setOnorderTypeItemCliclLister(OnorderTypeItemCliclLister lister) {
        this.lister = lister;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.ordertype_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        HashMap item = data.get(position);
        holder.name.setText(String.valueOf(item.get("name")));
        // Compares text, so only a value printing as "1" counts as picked; a Double 1.0 prints
        // "1.0" and does not.
        boolean checked = "1".equals(String.valueOf(item.get("ischecked")));
        // Colours are ARGB hex: the picked item gets the first, every other item the second.
        holder.name.setTextColor(ColorUtil.formtColor(checked ? "#FFFF5847" : "#FF333333"));
        // Parses through Double so "3", "3.0" and a Double 3.0 all give 3. A missing id becomes
        // the text "null" and makes parseDouble throw NumberFormatException.
        final int type = (int) Double.parseDouble(String.valueOf(item.get("id")));
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this row was last bound.
                if (lister != null) lister.onItemsClick(position, type, holder.name);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.ordertype_name);
        }
    }
}
