/*
 * A BaseAdapter for grid cells. getView reuses the recycled cell when one is offered and reads
 * every value through BaseCreateViewImp.text. setImgWH may be called before the grid lays out to
 * give every icon a fixed square size. Because cells are reused, each bind sets the name, the icon
 * visibility and the image again.
 */
package com.by.yuquan.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.component.util.BaseCreateViewImp;
import com.by.yuquan.base.ScreenTools;

import java.util.ArrayList;
import java.util.Map;

/** Grid cells of a list of {title or name, image}: the name under its icon (no icon, name only). */
public class GridViewAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList list;
    /**
     * 0 means the icon keeps the size given in the layout.
     */
    private int imgWH = 0;

    public GridViewAdapter(Context context, ArrayList list) {
        this.context = context;
        this.list = list;
    }

    /** Icon size in dp. */
    public void setImgWH(int imgWH) {
        this.imgWH = imgWH;
    }

    @Override
    public int getCount() {
        // A null list shows an empty grid instead of throwing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled cell is offered.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.gridview_item_layout, parent, false);
        }
        ImageView image = convertView.findViewById(R.id.proImg);
        TextView name = convertView.findViewById(R.id.proName);
        // An item that is not a Map is passed on as null.
        Map item = list.get(position) instanceof Map ? (Map) list.get(position) : null;
        String title = BaseCreateViewImp.text(item, "title");
        // The title wins, and name is used only when the title is empty; for example {title:"",
        // name:"Shoes"} shows "Shoes".
        name.setText(TextUtils.isEmpty(title) ? BaseCreateViewImp.text(item, "name") : title);
        String url = BaseCreateViewImp.text(item, "image");
        if (TextUtils.isEmpty(url)) {
            image.setVisibility(View.GONE);
        } else {
            // A recycled cell may still be GONE from an item without an image, so visibility has
            // to be set back here.
            image.setVisibility(View.VISIBLE);
            // dip2px turns the dp value into pixels for this screen, and the icon becomes a square
            // of that size.
            if (imgWH > 0) {
                int size = ScreenTools.instance(context).dip2px(imgWH);
                image.setLayoutParams(new LinearLayout.LayoutParams(size, size));
            }
            BaseCreateViewImp.loadImage(context, url, image);
        }
        return convertView;
    }
}
