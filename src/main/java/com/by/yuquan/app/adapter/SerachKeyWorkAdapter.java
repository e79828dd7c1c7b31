/*
 * Binds each map's "keyword" text to a row and passes taps to a listener that the host sets with
 * setOnitemclickLister. The listener is optional, and it is looked up at tap time, so setting it
 * after the rows are bound still works.
 */
package com.by.yuquan.app.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.by.yuquan.app.R;

import java.util.ArrayList;
import java.util.HashMap;

/** The keyword suggestions under the search box (each map's "keyword"). */
public class SerachKeyWorkAdapter extends RecyclerView.Adapter<SerachKeyWorkAdapter.ViewHolder> {
    private final ArrayList<HashMap<String, String>> list;
    private final LayoutInflater inflater;
    /**
     * Null until set; taps are ignored while it is null.
     */
    private OnitemclickLister onitemclickLister;

    public interface OnitemclickLister {
        void onitemclick(String keyword, View v);
    }

    public SerachKeyWorkAdapter(ArrayList<HashMap<String, String>> list, Context context) {
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnitemclickLister(OnitemclickLister onitemclickLister) {
        this.onitemclickLister = onitemclickLister;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.serach_keyword_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A missing keyword is shown and passed on as the text "null".
        final String keyword = String.valueOf(list.get(position).get("keyword"));
        holder.keyword_txt.setText(keyword);
        // A new listener is set at each bind and captures this row's keyword, so recycled rows
        // report the word they show now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onitemclickLister != null) onitemclickLister.onitemclick(keyword, v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView keyword_txt;

        ViewHolder(View itemView) {
            super(itemView);
            keyword_txt = itemView.findViewById(R.id.keyword_txt);
        }
    }
}
