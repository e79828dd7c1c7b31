/*
 * Shows navigation shortcuts in a RecyclerView where each adapter position is one column with up
 * to two entries. The outer list gives the columns and each inner list holds the GridMode entries
 * for one column. onCreateViewHolder inflates the column layout, and its holder sets the column to
 * a fixed width. onBindViewHolder loads each entry's image with Glide, sets its name, and on click
 * passes its link to ActivityManager.startActivity.
 */
package com.by.yuquan.app.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.R;
import com.by.yuquan.app.component.model.GridViewNavModel;
import com.by.yuquan.base.ImageUtils;
import com.by.yuquan.base.ScreenTools;

import java.util.ArrayList;

public class HorizontalNavAdapter extends RecyclerView.Adapter<HorizontalNavAdapter.HorizontalNavViewHolder> {
    /**
     * One inner list per column; the constructor swaps in the caller's list by reference, so later
     * changes to that list show up in getItemCount and binding.
     */
    private ArrayList<ArrayList<GridViewNavModel.GridMode>> list = new ArrayList<>();
    private Context context;
    private LayoutInflater mInflater;

    public HorizontalNavAdapter(Context context,ArrayList<ArrayList<GridViewNavModel.GridMode>> list ) {
        this.list = list;
        this.context=context;
        // Built once from the given context and reused for every column that gets inflated.
        mInflater = LayoutInflater.from(context);
    }


    @NonNull
    @Override
    public HorizontalNavViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the view itself; the parent is
        // passed only so the layout's params can be resolved.
        return new HorizontalNavViewHolder(mInflater.inflate(R.layout.horizontalnavadapter_items, parent, false));

    }

    class HorizontalNavViewHolder extends RecyclerView.ViewHolder{
        private LinearLayout gide_layout_1,gide_layout_2;
        private ImageView item_images_1,item_images_2;
        private TextView item_text_1,item_text_2;

        public HorizontalNavViewHolder(@NonNull View itemView) {
            super(itemView);
            gide_layout_1 = itemView.findViewById(R.id.gide_layout_1);
            gide_layout_2 = itemView.findViewById(R.id.gide_layout_2);

            item_images_1 = itemView.findViewById(R.id.item_images_1);
            item_images_2 = itemView.findViewById(R.id.item_images_2);
            item_text_1 = itemView.findViewById(R.id.item_text_1);
            item_text_2 = itemView.findViewById(R.id.item_text_2);
            // Each column is a fifth of the screen wide, so five fill the screen width; a 1080 px
            // wide screen gives 216 px columns, and the height follows the content.
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ScreenTools.instance(context).getScreenWidth()/5,ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
    @Override
    public void onBindViewHolder(@NonNull final HorizontalNavViewHolder holder, int position) {
        // Two entries fill both slots and one entry fills only the first; an inner list of any
        // other size binds nothing, so the views keep whatever they showed before.
        if (list.get(position).size()==2) {
            // The placeholder shows while loading and the fallback when the image value is null;
            // the error drawable replaces a load that fails.
            Glide.with(context).load(list.get(position).get(0).getImage()).placeholder(ImageUtils.getDefault_img(context,R.mipmap.default_img)).fallback(ImageUtils.getDefault_img(context,R.mipmap.default_img)).error(ImageUtils.getFailure_img(context,R.mipmap.default_img)).into(holder.item_images_1);
            Glide.with(context).load(list.get(position).get(1).getImage()).placeholder(ImageUtils.getDefault_img(context,R.mipmap.default_img)).fallback(ImageUtils.getDefault_img(context,R.mipmap.default_img)).error(ImageUtils.getFailure_img(context,R.mipmap.default_img)).into(holder.item_images_2);
            holder.item_text_1.setText(list.get(position).get(0).getName());
            holder.item_text_2.setText(list.get(position).get(1).getName());
            holder.gide_layout_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands the context and the first entry's link to ActivityManager to start the
                    // target screen.
                    ActivityManager.getInstance().startActivity(context,list.get(position).get(0).getLink());
                }
            });
            holder.gide_layout_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityManager.getInstance().startActivity(context,list.get(position).get(1).getLink());
                }
            });
            // Set back to visible because a recycled holder may have had this slot hidden by a
            // one-entry column.
            holder.gide_layout_2.setVisibility(View.VISIBLE);
        }else if (list.get(position).size()==1){
            Glide.with(context).load(list.get(position).get(0).getImage()).placeholder(ImageUtils.getDefault_img(context,R.mipmap.default_img)).fallback(ImageUtils.getDefault_img(context,R.mipmap.default_img)).error(ImageUtils.getFailure_img(context,R.mipmap.default_img)).into(holder.item_images_1);
            holder.item_text_1.setText(list.get(position).get(0).getName());
            holder.gide_layout_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityManager.getInstance().startActivity(context,list.get(position).get(0).getLink());
                }
            });
            // GONE rather than INVISIBLE, so the empty second slot takes no space in the column.
            holder.gide_layout_2.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Counts columns, not entries; each position can hold up to two shortcuts.
        return list.size();
    }
}
