/*
 * Feeds a RecyclerView with search results, where the first list entry holds header data (a
 * category grid and a banner) and every later entry is a product map. Position 0 always binds the
 * header. Later positions bind either one product per row or, in grid mode, two products per row
 * sliced out of the shared list, and getItemCount shrinks to match. Each product cell reads keys
 * such as title, thumb, prices, volume and type from its map, and a click opens a detail activity
 * chosen by the numeric type. All click listeners share one timestamp, so taps less than a second
 * apart are dropped.
 */
package com.by.yuquan.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.CenterCropRoundCornerTransform;
import com.by.yuquan.app.base.CenterCropRoundCornerTransform_top;
import com.by.yuquan.app.component.BannerView;
import com.by.yuquan.app.component.model.BannerModel;
import com.by.yuquan.app.shopinfo.ShopJingDongInfoactivity;
import com.by.yuquan.app.shopinfo.ShopPddInfoactivity;
import com.by.yuquan.app.shopinfo.ShopTaobaoInfoactivity;
import com.by.yuquan.base.ImageUtils;
import com.by.yuquan.base.PriceUtils;
import com.by.yuquan.base.ScreenTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Rendering assumes list.get(0) is the header entry, so product data starts at index 1, and an
 * empty list yields no rows at all.
 */
public class SearchRsultListAdapter1 extends RecyclerView.Adapter {
    /**
     * Row type for position 0 only, inflated from serarch_top_layout.
     */
    public static final int VIEW_TYPR_TOP = 0;
    /**
     * Row type for one product per row; its adapter position indexes the list directly.
     */
    public static final int VIEW_TYPR_LIST = 1;
    /**
     * Row type for two products per row; row n covers list entries 2n-1 and 2n, so row 1 shows
     * entries 1 and 2.
     */
    public static final int VIEW_TYPR_GRIDE = 2;
    /**
     * Switches every non-header row between the single and paired layouts and changes how many
     * rows getItemCount reports.
     */
    private boolean isGride = false;
    /**
     * Handed to the header's category GridView, so clicks there go straight to the caller rather
     * than through MyListItemClick.
     */
    private AdapterView.OnItemClickListener onItemClickListener;

    /**
     * The flag is read only inside the holder constructors, and no refresh is triggered here, so
     * it affects holders created after the call, not ones already on screen.
     */
    public void setShowShopName(boolean showShopName) {
        isShowShopName = showShopName;
    }

    private boolean showPaixu = true;
    /**
     * Defaults to showing shop names; binding can still hide a name when the item has no shop
     * title.
     */
    private boolean isShowShopName = true;

    /**
     * Set this before the header binds, because initTopData copies the current value into the grid
     * and does not read it again.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public boolean isGride() {
        return isGride;
    }

    /**
     * notifyDataSetChanged is required because both the view type of every row after the header
     * and the row count change; without it RecyclerView would keep the old layouts and count.
     */
    public void setGride(boolean gride) {
        isGride = gride;
        notifyDataSetChanged();
    }

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * The caller's list is kept by reference, so later changes to it show up on the next bind and
     * need a notify call from the caller.
     */
    private ArrayList list;

    /**
     * The context also starts the detail activities on click, and it is finished after a click
     * when it is a ShopTaobaoInfoactivity.
     */
    public SearchRsultListAdapter1(Context context, ArrayList data) {
        this.mContext = context;
        this.list = data;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header in both modes, so toggling grid mode never changes it.
        if (position == 0) {
            return VIEW_TYPR_TOP;
        } else {
            if (isGride) {
                return VIEW_TYPR_GRIDE;
            } else {
                return VIEW_TYPR_LIST;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each type gets its own layout; the holder class chosen here is what onBindViewHolder
        // later dispatches on.
        switch (viewType) {
            case VIEW_TYPR_TOP:
                return new ViewTopHolder(mInflater.inflate(R.layout.serarch_top_layout, parent, false));
            case VIEW_TYPR_LIST:
                return new ViewListHolder(mInflater.inflate(R.layout.item_shopinfo_layout, parent, false));
            case VIEW_TYPR_GRIDE:
//                onCreateViewHolder,跟onBind不一样，前者是第一次初始化，后者是每次数据绑定的时候（比如数据的改变）都会调用
                return new ViewGrideHolder(mInflater.inflate(R.layout.item_shopinfo_gride_layout, parent, false));

        }
        // Not reached for the three values getItemViewType can return.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
        // Binding is chosen by holder class, and the three checks below are exclusive because each
        // holder is exactly one of the three classes.
        if (holder instanceof ViewTopHolder) {
            ViewTopHolder topHolder = (ViewTopHolder) holder;
            initTopData(topHolder);
        }
        if (holder instanceof ViewGrideHolder) {
            ViewGrideHolder gridHolder = (ViewGrideHolder) holder;
            // If the slice below throws, goods stays the whole list. initGrideData then looks at
            // the header entry first and returns early, because that entry is not a HashMap.
            List goods = list;
            try {
                // 第0项是顶部数据，之后每行取两个商品
                int lastPosition = list.size() - 1;
                // Example with six entries (header plus five products), so lastPosition is 5: row
                // 1 gives start 0, count 2, subList(1,3); row 2 gives start 2, subList(3,5); row 3
                // gives start 4, count 1, subList(5,6), a single product.
                int start = (position - 1) * 2;
                // Caps each slice at two products; the final row of an odd product count gets one.
                int count = lastPosition - start >= 2 ? 2 : lastPosition - start;
                Log.i("DDD", "position=" + position);
                Log.i("DDD", "sub(" + (start + 1) + "," + (start + count + 1) + ")");
                // The +1 on both bounds skips the header entry; subList returns a view backed by
                // list rather than a new list.
                goods = list.subList(start + 1, start + count + 1);
            } catch (Exception e) {
                Log.i("------------", "计算网格错误");

            }
            // With one product the right cell is made INVISIBLE rather than GONE, so it keeps its
            // space and the left cell stays half width. Setting VISIBLE for two products undoes an
            // earlier hide on a recycled holder, though initGrideData may still hide the right
            // cell when its origin_id is missing.
            if (goods.size() > 0) {
                if (goods.size() > 1) {
                    gridHolder.search_result_right_layout.setVisibility(View.VISIBLE);
                } else {
                    gridHolder.search_result_right_layout.setVisibility(View.INVISIBLE);
                }
            }
            initGrideData(goods, gridHolder);
        }
        if (holder instanceof ViewListHolder) {
            ViewListHolder listHolder = (ViewListHolder) holder;
            // In list mode the adapter position is the list index, so row 1 shows list entry 1,
            // right after the header.
            initListData(position, listHolder);
        }
    }

    /**
     * 获取数据总数目
     */
    @Override
    public int getItemCount() {
        // In grid mode every branch returns size/2 + 1 with integer division, that is the header
        // plus ceil((size-1)/2) product rows. For six entries 6/2+1 = 4 (header and rows of 2, 2,
        // 1); for five, 5/2+1 = 3. With one entry, or in list mode, the list size is used as is.
        if (list.size() > 1 && isGride) {
            if (list.size() % 2 > 0) {
                return list.size() / 2 + 1;
            } else {
                if (list.size() / 2 == 1)
                    return 2;
                return list.size() / 2 + 1;
            }
        } else
            return list.size();
    }

    /**
     * 初始化顶部的数据，两部分，1，分类图标，2，广告图
     */
    private void initTopData(ViewTopHolder holder) {
        // Expects list.get(0) to be an ArrayList whose item 0 holds the category entries and item
        // 1 the banner images; any other header entry leaves the header views untouched.
        if (list.get(0) instanceof ArrayList) {
            ArrayList topDatas = (ArrayList) list.get(0);
            if (topDatas.size() > 0) {
                ArrayList datas = (ArrayList) topDatas.get(0);
                ArrayList bannerDatas = (ArrayList) topDatas.get(1);
                // An empty banner list hides the BannerView; otherwise it is shown with style "2",
                // no rounded corners and its inner padding cleared.
                if (bannerDatas.size() > 0) {
                    BannerModel bm = new BannerModel();
                    bm.setRoundcorners(0);
                    bm.setImgs(bannerDatas);
                    bm.setStyle("2");
                    holder.bannerview.updateView(bm);
                    holder.bannerview.setVisibility(View.VISIBLE);
                    holder.bannerview.banner_layout.setPadding(0, 0, 0, 0);
                } else {
                    holder.bannerview.setVisibility(View.GONE);
                }

                if (datas.size() > 0) {
                    // Rows are the entry count divided by five, rounded up: 7 entries give 1 + 1 =
                    // 2 rows, and 10 give 0 + 2 = 2.
                    int grideRows = (datas.size() % 5 > 0) ? 1 : 0;
                    grideRows += datas.size() / 5;

                    holder.gridView.setOnItemClickListener(onItemClickListener);
                    // A new GridViewAdapter is built on every header bind, with icons sized 40 and
                    // five columns to match the row count above.
                    GridViewAdapter gridViewAdapter = new GridViewAdapter(mContext, datas);
                    gridViewAdapter.setImgWH(40);
                    holder.gridView.setNumColumns(5);
                    holder.gridView.setAdapter(gridViewAdapter);

                    //动态设置GridView高度
                    View item = gridViewAdapter.getView(0, null, holder.gridView);
                    // Measuring one cell with unspecified width and height gives its natural
                    // height, which is then taken as the height of every row.
                    item.measure(0, 0);
                    ViewGroup.LayoutParams gridViewParam = holder.gridView.getLayoutParams();
                    // Example: a 60 px cell and 2 rows give 60 * 2 + 5 = 125 px, so all rows fit
                    // in the grid's fixed height.
                    gridViewParam.height = item.getMeasuredHeight() * grideRows + 5;
                    holder.gridView.setLayoutParams(gridViewParam);
                } else {
                    holder.gridView.setVisibility(View.GONE);
                }
                // The category area is shown only when the header data has at least one part.
                holder.fenlei_layout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Binds one grid row from a slice of one or two product maps: two maps fill both cells, and
     * one map fills the left cell only. An empty slice changes nothing.
     */
    private void initGrideData(List dataList, final ViewGrideHolder holder) {
        // Each cell's image is requested as a square half the screen width in pixels.
        int wh = ScreenTools.instance(mContext).getScreenWidth() / 2;
        if (dataList.size() > 0) {
            if (dataList.size() > 1) {
//                风格2
                if (dataList.size() <= 0 || !(dataList.get(0) instanceof HashMap)) {
                    return;
                }
                if (dataList.size() <= 1 || !(dataList.get(1) instanceof HashMap)) {
                    return;
                }
                // String.valueOf turns a missing key into the text "null", so both an empty value
                // and "null" count as no origin_id and hide that cell.
                String item_id = String.valueOf(((HashMap) dataList.get(0)).get("origin_id"));
                if (TextUtils.isEmpty(item_id) || "null".equals(item_id)) {
                    holder.search_result_left_layout.setVisibility(View.GONE);
                } else {
                    holder.search_result_left_layout.setVisibility(View.VISIBLE);
                }
                String item_id_1 = String.valueOf(((HashMap) dataList.get(1)).get("origin_id"));
                if (TextUtils.isEmpty(item_id_1) || "null".equals(item_id_1)) {
                    holder.search_result_right_layout.setVisibility(View.GONE);
                }
                // Errors while formatting the two prices are swallowed, so the rest of the row
                // still binds.
                try {
                    String yj = String.valueOf(((HashMap) dataList.get(0)).get("zk_final_price"));
                    if (!TextUtils.isEmpty(yj) && !"null".equals(yj)) {
                        holder.search_result_yj.setText("￥" + PriceUtils.RemoveZero(yj));
                    } else {
                        holder.search_result_yj.setText("");
                    }
                    String yj_1 = String.valueOf(((HashMap) dataList.get(1)).get("zk_final_price"));
                    if (!TextUtils.isEmpty(yj_1) && !"null".equals(yj_1)) {
                        holder.search_result_yj_1.setText("￥" + PriceUtils.RemoveZero(yj_1));
                    } else {
                        holder.search_result_yj_1.setText("");
                    }
                } catch (Exception e) {

                }
                // The strike-through flag is OR-ed into the existing paint flags, so setting it on
                // every bind keeps any other flags already on the paint.
                holder.search_result_yj.getPaint().setFlags(holder.search_result_yj.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.search_result_yj_1.getPaint().setFlags(holder.search_result_yj_1.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                // Thumbnails are laid out as squares 15 dp narrower than half the screen, while
                // the images are requested at the full half width.
                int padding = ScreenTools.instance(mContext).dip2px(15);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(wh - padding, wh - padding);
                holder.thumb_1.setLayoutParams(params);
                holder.thumb_2.setLayoutParams(params);

//                进行圆角处理
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(ScreenTools.instance(mContext).dip2px(10)))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .skipMemoryCache(true)
                        .override(wh, wh);
                // Adds a CenterCropRoundCornerTransform_top with a 10 dp radius to options already
                // built with RoundedCorners; the one-product branch uses
                // CenterCropRoundCornerTransform instead.
                options.transform(new CenterCropRoundCornerTransform_top(ScreenTools.instance(mContext).dip2px(10)));

                // An empty LazyHeaders builder means each thumb URL is requested with no extra
                // headers.
                GlideUrl glideUrl = new GlideUrl(String.valueOf(((HashMap) dataList.get(0)).get("thumb")), new LazyHeaders.Builder()
                        .build());
                GlideUrl glideUrl_1 = new GlideUrl(String.valueOf(((HashMap) dataList.get(1)).get("thumb")), new LazyHeaders.Builder()
                        .build());

                // The placeholder shows while loading, the fallback when the model is null, and
                // the error image when loading fails; all three come from ImageUtils with
                // default_img as the base resource.
                Glide.with(mContext).load(glideUrl).
                        diskCacheStrategy(DiskCacheStrategy.RESOURCE).
                        apply(options).
                        skipMemoryCache(true).
                        override(wh, wh).
                        placeholder(ImageUtils.getDefault_img(mContext, R.mipmap.default_img)).
                        fallback(ImageUtils.getDefault_img(mContext, R.mipmap.default_img)).
                        error(ImageUtils.getFailure_img(mContext, R.mipmap.default_img)).
                        into(holder.thumb_1);

                // For the right image, caching settings come only from options; the left request
                // also sets them directly, with the same values.
                Glide.with(mContext).load(glideUrl_1).
                        override(wh, wh).
                        apply(options).
                        placeholder(ImageUtils.getDefault_img(mContext, R.mipmap.default_img)).
                        fallback(ImageUtils.getDefault_img(mContext, R.mipmap.default_img)).
                        error(ImageUtils.getFailure_img(mContext, R.mipmap.default_img)).
                        into(holder.thumb_2);

                holder.search_result_quan.setText(((HashMap) dataList.get(0)).get("coupon_money") + "元券");
                holder.search_result_quan_1.setText(((HashMap) dataList.get(1)).get("coupon_money") + "元券");

                String jjsy = String.valueOf(((HashMap) dataList.get(0)).get("commission_money"));
                String jjsy_1 = String.valueOf(((HashMap) dataList.get(1)).get("commission_money"));
                holder.search_result_yjsy.setText("预估赚￥" + PriceUtils.RemoveZero(jjsy));
                holder.search_result_yjsy.setVisibility(View.VISIBLE);
                holder.search_result_yjsy_1.setText("预估赚￥" + PriceUtils.RemoveZero(jjsy_1));

                // Type defaults to 11 when it is missing or cannot be parsed; it drives both the
                // title logo and which detail activity a click opens.
                int shopType = 11;
                try {
                    // Concatenating with "" accepts both numbers and strings: a Double 12.0 or the
                    // text "12.0" both give 12, while "null" throws and the default stays.
                    shopType = Double.valueOf("" + ((HashMap) dataList.get(0)).get("type")).intValue();
                } catch (Exception e) {
                }

                int shopType_1 = 11;
                try {
                    shopType_1 = Double.valueOf("" + ((HashMap) dataList.get(1)).get("type")).intValue();
                } catch (Exception e) {
                }

                int logoType = platformLogo(shopType);
                int logoType_1 = platformLogo(shopType_1);

                // The logo's resource id is written as the img src, and the ImageGetter below
                // parses it back to load that drawable; the title is HTML-escaped so its own
                // characters show as text, not markup.
                String source = "<img src='" + logoType + "'/>" + TextUtils.htmlEncode(String.valueOf(((HashMap) dataList.get(0)).get("title")));
                holder.search_result_title.setText(Html.fromHtml(source, new Html.ImageGetter() {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public Drawable getDrawable(String source) {
                        int id = Integer.parseInt(source);
                        Drawable drawable = mContext.getResources().getDrawable(id, null);
                        // Html draws an image only after its bounds are set; here the logo is
                        // drawn as a 14 dp square at the start of the title.
                        drawable.setBounds(0, 0, ScreenTools.instance(mContext).dip2px(14), ScreenTools.instance(mContext).dip2px(14));
                        return drawable;
                    }
                }, null));

                String source_1 = "<img src='" + logoType_1 + "'/>" + TextUtils.htmlEncode(String.valueOf(((HashMap) dataList.get(1)).get("title")));
                holder.search_result_title_1.setText(Html.fromHtml(source_1, new Html.ImageGetter() {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public Drawable getDrawable(String source) {
                        int id = Integer.parseInt(source);
                        Drawable drawable = mContext.getResources().getDrawable(id, null);
                        drawable.setBounds(0, 0, ScreenTools.instance(mContext).dip2px(14), ScreenTools.instance(mContext).dip2px(14));
                        return drawable;
                    }
                }, null));

                holder.search_result_qhj.setText(PriceUtils.RemoveZero(String.valueOf(((HashMap) dataList.get(0)).get("coupon_price"))));
                holder.search_result_qhj_1.setText(PriceUtils.RemoveZero(String.valueOf(((HashMap) dataList.get(1)).get("coupon_price"))));

                holder.search_result_yh.setText("已售:" + ((HashMap) dataList.get(0)).get("volume"));
                holder.search_result_yh_1.setText("已售:" + ((HashMap) dataList.get(1)).get("volume"));

                // A missing "shop" map makes the nested get throw; the catch keeps the empty name,
                // which hides the name view.
                String shopName = "";
                try {
                    shopName = String.valueOf(((HashMap) ((HashMap) dataList.get(0)).get("shop")).get("title"));
                } catch (Exception e) {
                }
                if (!TextUtils.isEmpty(shopName)) {
                    // Showing the name also sets its container visible, overriding what the holder
                    // constructor chose.
                    holder.shopName_1.setText(shopName);
                    holder.shopName_1.setVisibility(View.VISIBLE);
                    holder.shopName_1_layout.setVisibility(View.VISIBLE);
                } else {
                    holder.shopName_1.setVisibility(View.GONE);
                }
                shopName = "";
                try {
                    shopName = String.valueOf(((HashMap) ((HashMap) dataList.get(1)).get("shop")).get("title"));
                } catch (Exception e) {
                }
                if (!TextUtils.isEmpty(shopName)) {
                    holder.shopName_2.setText(shopName);
                    holder.shopName_2.setVisibility(View.VISIBLE);
                    holder.shopName_2_layout.setVisibility(View.VISIBLE);
                } else {
                    holder.shopName_2.setVisibility(View.GONE);
                    holder.shopName_2_layout.setVisibility(View.GONE);
                }
                // Each cell gets its own listener carrying that product's map and parsed type.
                holder.search_result_left_layout.setOnClickListener(new MyListItemClick((HashMap) dataList.get(0), shopType));
                holder.search_result_right_layout.setOnClickListener(new MyListItemClick((HashMap) dataList.get(1), shopType_1));
            } else {
//                风格1
                if (dataList.size() <= 0 || !(dataList.get(0) instanceof HashMap)) {
                    return;
                }
                String item_id = String.valueOf(((HashMap) dataList.get(0)).get("origin_id"));
                if (TextUtils.isEmpty(item_id) || "null".equals(item_id)) {
                    holder.search_result_left_layout.setVisibility(View.GONE);
                } else {
                    holder.search_result_left_layout.setVisibility(View.VISIBLE);
                }

                String yj = String.valueOf(((HashMap) dataList.get(0)).get("zk_final_price"));
                if (!TextUtils.isEmpty(yj) && !"null".equals(yj)) {
                    holder.search_result_yj.setText("￥" + PriceUtils.RemoveZero(yj));
                } else {
                    holder.search_result_yj.setText("");
                }
                holder.search_result_yj.getPaint().setFlags(holder.search_result_yj.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
//                进行圆角处理
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(ScreenTools.instance(mContext).dip2px(10)))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .skipMemoryCache(true)
                        .override(wh, wh);

                options.transform(new CenterCropRoundCornerTransform(ScreenTools.instance(mContext).dip2px(10)));

                GlideUrl glideUrl = new GlideUrl(String.valueOf(((HashMap) dataList.get(0)).get("thumb")), new LazyHeaders.Builder()
                        .build());

                Glide.with(mContext).load(glideUrl).
                        apply(options).
                        override(wh, wh).
                        placeholder(ImageUtils.getDefault_img(mContext, R.mipmap.default_img)).
                        fallback(ImageUtils.getDefault_img(mContext, R.mipmap.default_img)).
                        error(ImageUtils.getFailure_img(mContext, R.mipmap.default_img)).
                        into(holder.thumb_1);

                holder.search_result_quan.setText(((HashMap) dataList.get(0)).get("coupon_money") + "元券");

                String jjsy = String.valueOf(((HashMap) dataList.get(0)).get("commission_money"));
                // An empty commission, "0", "0.0" or "0.00" hides the earnings text in this
                // branch; the two-product branch does no such check.
                if (!TextUtils.isEmpty(jjsy) && !"0".equals(jjsy)
                        && !"0.0".equals(jjsy) && !"0.00".equals(jjsy)
                        ) {
                    holder.search_result_yjsy.setText("预估赚￥" + PriceUtils.RemoveZero(jjsy));
                    holder.search_result_yjsy.setVisibility(View.VISIBLE);
                } else {
                    holder.search_result_yjsy.setVisibility(View.GONE);
                }

                // Unlike the two-product branch, a parse failure here keeps the type-11 logo and
                // logs an error; the type itself is parsed again below for the click.
                int logoType = R.mipmap.taobao_icon;
                try {
                    logoType = platformLogo(Double.valueOf("" + ((HashMap) dataList.get(0)).get("type")).intValue());
                } catch (Exception e) {
                    Log.e("=", "--------error------");
                }

                String source = "<img src='" + logoType + "'/>" + TextUtils.htmlEncode(String.valueOf(((HashMap) dataList.get(0)).get("title")));
                holder.search_result_title.setText(Html.fromHtml(source, new Html.ImageGetter() {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public Drawable getDrawable(String source) {
                        int id = Integer.parseInt(source);
                        Drawable drawable = mContext.getResources().getDrawable(id, null);
                        drawable.setBounds(0, 0, ScreenTools.instance(mContext).dip2px(14), ScreenTools.instance(mContext).dip2px(14));
                        return drawable;
                    }
                }, null));

                int shopType = 11;
                try {
                    shopType = Double.valueOf("" + ((HashMap) dataList.get(0)).get("type")).intValue();
                } catch (Exception e) {

                }

                holder.search_result_qhj.setText(PriceUtils.RemoveZero(String.valueOf(((HashMap) dataList.get(0)).get("coupon_price"))));
                holder.search_result_yh.setText("已售:" + ((HashMap) dataList.get(0)).get("volume"));

                holder.search_result_left_layout.setOnClickListener(new MyListItemClick((HashMap) dataList.get(0), shopType));

                String shopName = "";
                try {
                    shopName = String.valueOf(((HashMap) ((HashMap) dataList.get(0)).get("shop")).get("title"));
                } catch (Exception e) {
                }
                if (!TextUtils.isEmpty(shopName)) {
                    holder.shopName_1.setText(shopName);
                    holder.shopName_1.setVisibility(View.VISIBLE);
                    holder.shopName_1_layout.setVisibility(View.VISIBLE);
                } else {
                    holder.shopName_1.setVisibility(View.GONE);
                    holder.shopName_1_layout.setVisibility(View.GONE);
                }
            }

        }
    }

    /**
     * Binds one product row straight from list.get(position); an entry that is not a HashMap
     * leaves the row as it was last bound.
     */
    private void initListData(int position, final ViewListHolder holder) {
        String shopName;
        // The original price is struck through on every bind, before any data check.
        holder.home_tuijian_sc_jiage.getPaint().setFlags(holder.home_tuijian_sc_jiage.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        if (list.get(position) instanceof HashMap) {
            String item_id = String.valueOf(((HashMap) list.get(position)).get("origin_id"));
            if (TextUtils.isEmpty(item_id) || "null".equals(item_id)) {
                holder.item_Layout.setVisibility(View.GONE);
            } else {
                holder.item_Layout.setVisibility(View.VISIBLE);
            }

//                进行圆角处理
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(ScreenTools.instance(mContext).dip2px(3)))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .skipMemoryCache(true)
                    .override(200, 200);

            options.transform(new CenterCropRoundCornerTransform(ScreenTools.instance(mContext).dip2px(3)));

            String xmg = String.valueOf(((HashMap) list.get(position)).get("thumb"));
            // When thumb is empty or "null", no load is issued, so the ImageView is left as it
            // was.
            if (!TextUtils.isEmpty(xmg) && !"null".equals(xmg)) {
                GlideUrl glideUrl = new GlideUrl(xmg, new LazyHeaders.Builder().build());
                Glide.with(mContext).load(glideUrl).
                        apply(options).
                        override(200, 200).
                        placeholder(ImageUtils.getDefault_img(mContext, R.mipmap.default_img)).
                        fallback(ImageUtils.getDefault_img(mContext, R.mipmap.default_img)).
                        error(ImageUtils.getFailure_img(mContext, R.mipmap.default_img)).
                        into(holder.goodsLogo);
            }

            shopName = "";
            try {
                shopName = String.valueOf(((HashMap) ((HashMap) list.get(position)).get("shop")).get("title"));
            } catch (Exception e) {

            }

            if (!TextUtils.isEmpty(shopName)) {
                holder.shopName.setText(shopName);
                holder.shopName_layout.setVisibility(View.VISIBLE);
            } else {
                holder.shopName.setVisibility(View.GONE);
                holder.shopName_layout.setVisibility(View.GONE);
            }


            // Defaults to 0 here rather than 11; platformLogo and the click both fall to their
            // default branches for 0, giving the same logo and activity as 11.
            int shopType = 0;
            try {
                shopType = Double.valueOf(String.valueOf(((HashMap) list.get(position)).get("type"))).intValue();
            } catch (Exception e) {
            }
            int logoType = platformLogo(shopType);

            String source = "<img src='" + logoType + "'/>" + TextUtils.htmlEncode(String.valueOf(((HashMap) list.get(position)).get("title")));
            holder.goods_title.setText(Html.fromHtml(source, new Html.ImageGetter() {
                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                @Override
                public Drawable getDrawable(String source) {
                    int id = Integer.parseInt(source);
                    Drawable drawable = mContext.getResources().getDrawable(id, null);
                    drawable.setBounds(0, 0, ScreenTools.instance(mContext).dip2px(14), ScreenTools.instance(mContext).dip2px(14));
                    return drawable;
                }
            }, null));

            holder.home_tuijian_jiage.setText(PriceUtils.RemoveZero(((HashMap) list.get(position)).get("coupon_price") + " "));

            String yj = String.valueOf(((HashMap) list.get(position)).get("zk_final_price"));
            if (!TextUtils.isEmpty(yj) && !"null".equals(yj)) {
                holder.home_tuijian_sc_jiage.setText("￥" + PriceUtils.RemoveZero(yj));
            } else {
                holder.home_tuijian_sc_jiage.setText("");
            }
            holder.good_yishou.setText("已售:" + ((HashMap) list.get(position)).get("volume"));
            holder.goods_coupon_money.setText(PriceUtils.RemoveZero(String.valueOf(((HashMap) list.get(position)).get("coupon_money"))) + "元券");
            String jjsy = String.valueOf(((HashMap) list.get(position)).get("commission_money"));
            holder.yuguzhuang.setText("预估赚￥" + PriceUtils.RemoveZero(jjsy));

            shopName = "";
            try {
                shopName = String.valueOf(((HashMap) ((HashMap) list.get(position)).get("shop")).get("title"));
            } catch (Exception e) {

            }
            if (!TextUtils.isEmpty(shopName)) {
                holder.shopName.setText(shopName);
                holder.shopName.setVisibility(View.VISIBLE);
            } else {
                holder.shopName.setVisibility(View.GONE);
            }

            // The whole row opens the product, carrying its map and the type parsed above.
            holder.item_Layout.setOnClickListener(new MyListItemClick((HashMap) list.get(position), shopType));
        }
    }

    /**
     * Click handler bound to one product; it gets the type parsed at bind time, because the
     * activity choice is made from that number, not from the map.
     */
    class MyListItemClick implements View.OnClickListener {
        private HashMap goodInfo;
        private int type;

        public MyListItemClick(HashMap goodInfo, int type) {
            this.goodInfo = goodInfo;
            this.type = type;
        }

        @Override
        public void onClick(View v) {
//            防止快速点击
            long time = System.currentTimeMillis();
            // Drops taps within 1000 ms of the last accepted one, and the timestamp lives in the
            // adapter, so a tap on any product counts. Example: taps at t, t+800 and t+1200 ms
            // open a screen on the first and third only.
            if (time - mLastClickTime > 1000) {
                mLastClickTime = time;

                Intent intent = new Intent();
                // Types 11, 12 and any unknown value open ShopTaobaoInfoactivity, 21 opens
                // ShopJingDongInfoactivity, and 31 opens ShopPddInfoactivity, matching the codes
                // platformLogo handles.
                switch (type) {
                    case 11:
                    case 12:
                        intent.setClass(mContext, ShopTaobaoInfoactivity.class);
                        break;
                    case 21:
                        intent.setClass(mContext, ShopJingDongInfoactivity.class);
                        break;
                    case 31:
                        intent.setClass(mContext, ShopPddInfoactivity.class);
                        break;
                    default:
                        intent.setClass(mContext, ShopTaobaoInfoactivity.class);
                        break;
                }
                // The map goes into the Intent under "good" as a Serializable, so every value
                // inside it must be serializable too.
                intent.putExtra("good", goodInfo);
                mContext.startActivity(intent);

                // When the adapter lives in a ShopTaobaoInfoactivity screen, that screen finishes
                // after starting the next one, so opening a product from a detail page replaces it
                // instead of stacking.
                if (!(mContext instanceof MainTabAcitivity) && mContext instanceof ShopTaobaoInfoactivity) {
                    ((Activity) mContext).finish();
                }
            }

        }
    }

    /**
     * The id is just the position, so it changes whenever items shift.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holder for the header row; its views are filled by initTopData.
     */
    class ViewTopHolder extends RecyclerView.ViewHolder {
        public LinearLayout fenlei_layout;
        public BannerView bannerview;
        public GridView gridView;

        public ViewTopHolder(@NonNull View inflate) {
            super(inflate);
            fenlei_layout = inflate.findViewById(R.id.fenlei_layout);
            bannerview = inflate.findViewById(R.id.bannerview);
            gridView = inflate.findViewById(R.id.search_gridview);
        }

    }

    /**
     * Holder for one product per row; shop-name visibility is first set from isShowShopName here,
     * before any data is bound.
     */
    class ViewListHolder extends RecyclerView.ViewHolder {
        public TextView home_tuijian_sc_jiage;
        public ImageView goodsLogo;
        public ImageView form_shop_logo;
        public TextView goods_title;
        public TextView goods_coupon_money;
        public TextView good_yishou;
        public TextView yuguzhuang;
        public TextView shopName;

        public LinearLayout item_Layout;
        public TextView home_tuijian_jiage;
        public LinearLayout shopName_layout;

        public ViewListHolder(@NonNull View inflate) {
            super(inflate);
            home_tuijian_sc_jiage = inflate.findViewById(R.id.home_tuijian_sc_jiage);
            goodsLogo = inflate.findViewById(R.id.goodsLogo);
            form_shop_logo = inflate.findViewById(R.id.form_shop_logo);
            goods_title = inflate.findViewById(R.id.goods_title);
            home_tuijian_jiage = inflate.findViewById(R.id.home_tuijian_jiage);
            good_yishou = inflate.findViewById(R.id.good_yishou);
            goods_coupon_money = inflate.findViewById(R.id.goods_coupon_money);
            yuguzhuang = inflate.findViewById(R.id.yuguzhuang);
            item_Layout = inflate.findViewById(R.id.item_Layout);
            shopName_layout = inflate.findViewById(R.id.shopName_layout);
            shopName = inflate.findViewById(R.id.shopName);
            if (isShowShopName)
                shopName.setVisibility(View.VISIBLE);
            else
                shopName.setVisibility(View.GONE);
        }

    }

    /**
     * Holder for a two-cell row: thumb_1 and shopName_1 belong to the left cell, while for the
     * search_result fields the _1 suffix marks the right cell.
     */
    class ViewGrideHolder extends RecyclerView.ViewHolder {
        public LinearLayout search_result_left_layout;
        public LinearLayout search_result_right_layout;
        public LinearLayout shopName_1_layout;
        public LinearLayout shopName_2_layout;
        public TextView search_result_yj;
        public TextView search_result_yj_1;
        public ImageView thumb_1;
        public ImageView thumb_2;
        public TextView search_result_quan;
        public TextView search_result_quan_1;
        public TextView search_result_yjsy;
        public TextView search_result_yjsy_1;
        public ImageView shop_from;
        public ImageView shop_from_1;
        public TextView search_result_title;
        public TextView search_result_title_1;
        public TextView search_result_qhj;
        public TextView search_result_qhj_1;
        public TextView search_result_yh;
        public TextView search_result_yh_1;
        public TextView shopName_1;
        public TextView shopName_2;

        public ViewGrideHolder(@NonNull View inflate) {
            super(inflate);
            search_result_left_layout = inflate.findViewById(R.id.search_result_left_layout);
            search_result_right_layout = inflate.findViewById(R.id.search_result_right_layout);
            shopName_1_layout = inflate.findViewById(R.id.shopName_1_layout);
            shopName_2_layout = inflate.findViewById(R.id.shopName_2_layout);
            search_result_yj = inflate.findViewById(R.id.search_result_yj);
            search_result_yj_1 = inflate.findViewById(R.id.search_result_yj_1);
            thumb_1 = inflate.findViewById(R.id.thumb_1);
            thumb_2 = inflate.findViewById(R.id.thumb_2);
            search_result_quan = inflate.findViewById(R.id.search_result_quan);
            search_result_quan_1 = inflate.findViewById(R.id.search_result_quan_1);
            search_result_yjsy = inflate.findViewById(R.id.search_result_yjsy);
            search_result_yjsy_1 = inflate.findViewById(R.id.search_result_yjsy_1);
            shop_from = inflate.findViewById(R.id.shop_from);
            shop_from_1 = inflate.findViewById(R.id.shop_from_1);
            search_result_title = inflate.findViewById(R.id.search_result_title);
            search_result_title_1 = inflate.findViewById(R.id.search_result_title_1);
            search_result_qhj = inflate.findViewById(R.id.search_result_qhj);
            search_result_qhj_1 = inflate.findViewById(R.id.search_result_qhj_1);
            search_result_yh = inflate.findViewById(R.id.search_result_yh);
            search_result_yh_1 = inflate.findViewById(R.id.search_result_yh_1);
            shopName_1 = inflate.findViewById(R.id.shopName_1);
            shopName_2 = inflate.findViewById(R.id.shopName_2);

            // With names turned off only the containers are hidden; initGrideData can show them
            // again for items that have a shop title.
            if (isShowShopName) {
                shopName_1.setVisibility(View.VISIBLE);
                shopName_2.setVisibility(View.VISIBLE);
                shopName_1_layout.setVisibility(View.VISIBLE);
                shopName_2_layout.setVisibility(View.VISIBLE);
            } else {
                shopName_1_layout.setVisibility(View.GONE);
                shopName_2_layout.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Shared by all MyListItemClick instances of this adapter; starting at 0 lets the first tap
     * through.
     */
    private long mLastClickTime = 0;

    /**
     * Maps a type code to a logo drawable id: 11 and any unknown code share one icon, while 12, 21
     * and 31 each get their own. The id is then embedded in title HTML and parsed back by the
     * ImageGetters.
     */
    public int platformLogo(int type) {
        int from_shop_logo;
        switch (type) {
            case 11:
                from_shop_logo = R.mipmap.taobao_icon;
                break;
            case 12:
                from_shop_logo = R.mipmap.tianmao_icon;
                break;
            case 21:
                from_shop_logo = R.mipmap.jidong_icon;
                break;
            case 31:
                from_shop_logo = R.mipmap.pinduoduo_icon;
                break;
            default:
                from_shop_logo = R.mipmap.taobao_icon;
                break;
        }
        return from_shop_logo;
    }
}
