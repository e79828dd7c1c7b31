/*
 * A RecyclerView adapter whose list holds one Map per goods item. onBindViewHolder copies the
 * map's texts into a ZixuanHolder. It also installs a click listener that picks the detail
 * activity from the item's "type" and hands it a HashMap copy of the item. The holder looks up its
 * five views once, so later binds only set text and images.
 */
package com.by.yuquan.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.component.util.BaseCreateViewImp;
import com.by.yuquan.app.shopinfo.ShopJingDongInfoactivity;
import com.by.yuquan.app.shopinfo.ShopPddInfoactivity;
import com.by.yuquan.app.shopinfo.ShopTaobaoInfoactivity;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.PriceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** The goods-slide cards: picture, title, price after coupon, coupon and earnings; a tap opens the goods screen of its platform. */
public class HomeZixuanAdapter extends RecyclerView.Adapter<HomeZixuanAdapter.ZixuanHolder> {
    private final Context context;
    private final ArrayList list;

    public HomeZixuanAdapter(Context context, ArrayList list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ZixuanHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ZixuanHolder(LayoutInflater.from(context).inflate(R.layout.homezixuan_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ZixuanHolder holder, int position) {
        // Every list entry must be a Map, or this cast throws ClassCastException.
        final Map good = (Map) list.get(position);
        BaseCreateViewImp.loadImage(context, BaseCreateViewImp.text(good, "thumb"), holder.image);
        holder.title.setText(BaseCreateViewImp.text(good, "title"));
        holder.price.setText("¥" + PriceUtils.RemoveZero(BaseCreateViewImp.text(good, "coupon_price")));
        holder.quan.setText(PriceUtils.RemoveZero(BaseCreateViewImp.text(good, "coupon_money")) + "元券");
        holder.earn.setText("预估赚" + BaseCreateViewImp.text(good, "commission_money"));
        // A new listener is set at each bind, so a recycled card opens the goods it shows now, not
        // the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click goes on only when ClickUtils.isFastClick returns true.
                if (!ClickUtils.isFastClick()) return;
                Intent intent = new Intent();
                // Gson reads JSON numbers in untyped maps as doubles, so a type may arrive as
                // "21.0"; removing ".0" turns it into "21" for the checks below.
                String type = BaseCreateViewImp.text(good, "type").replace(".0", "");
                if ("21".equals(type)) {
                    intent.setClass(context, ShopJingDongInfoactivity.class);
                } else if ("31".equals(type)) {
                    intent.setClass(context, ShopPddInfoactivity.class);
                } else {
                    // Every other value, including an empty or missing type, opens
                    // ShopTaobaoInfoactivity.
                    intent.setClass(context, ShopTaobaoInfoactivity.class);
                }
                // The item is copied into a HashMap, so the extra is a Serializable HashMap
                // whatever map class the list holds, and the next screen does not share the list's
                // map.
                intent.putExtra("good", new HashMap(good));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Unlike GridViewAdapter, a null list throws here.
        return list.size();
    }

    static class ZixuanHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;
        TextView price;
        TextView quan;
        TextView earn;

        ZixuanHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.zixuan_img);
            title = itemView.findViewById(R.id.zixuan_title);
            price = itemView.findViewById(R.id.zixuan_price);
            quan = itemView.findViewById(R.id.zixuan_quan);
            earn = itemView.findViewById(R.id.zixuan_earn);
        }
    }
}
