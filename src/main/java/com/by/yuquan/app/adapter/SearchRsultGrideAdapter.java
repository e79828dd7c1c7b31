/*
 * Shows a flat list of product maps as a grid with two products per row. getCount pairs the items,
 * and getView slices out the one or two maps for a row. When no recycled view is available,
 * getView inflates the row and builds a header strip in the row's group container: an optional
 * no-message view, then a title image. It stores the ViewHolder under a tag key. initGrideData
 * then fills the texts, loads thumbnails with Glide and attaches click listeners that open the
 * product detail screen. The header settings are read only when a row view is first inflated, so
 * set them before rows are created.
 */
package com.by.yuquan.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.CenterCropRoundCornerTransform;
import com.by.yuquan.app.base.CenterCropRoundCornerTransform_top;
import com.by.yuquan.app.myselft.myorder.MyOrderMainActivity;
import com.by.yuquan.app.shopinfo.ShopTaobaoInfoactivity;
import com.by.yuquan.base.ColorUtil;
import com.by.yuquan.base.ImageUtils;
import com.by.yuquan.base.ScreenTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A row-pairing adapter. The constructor keeps the caller's list reference rather than a copy, so
 * changes to that list show after notifyDataSetChanged.
 */
public class SearchRsultGrideAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * Each element is cast to a HashMap when bound and read by the keys zk_final_price, thumb,
     * coupon_money, commission_money, shop, type, title, description, coupon_price and volume. A
     * null list passed to the constructor makes getCount throw.
     */
    private ArrayList dataList = new ArrayList();
    private ArrayList topImgs = new ArrayList();
    //是否显示无消息布局   ture 显示   false 隐藏    默认隐藏
    private boolean isShowNoMessageLayout = false;

    // 　用于展示修改该模块的标题　　１　猜你喜欢　　２　可能喜欢
    private int cainixihuan_title = 1;

    /**
     * Read only in getView's inflate branch. A value of 1 builds a 45dp strip with the
     * cainixihuan1 image; any other value builds a white strip with the cainixihuan image.
     */
    public void setCainixihuan_title(int cainixihuan_title) {
        this.cainixihuan_title = cainixihuan_title;
    }

    public SearchRsultGrideAdapter(Context context, ArrayList dataList) {
        mContext = context;
        this.dataList = dataList;
        try {
            this.mInflater = LayoutInflater.from(context);
        } catch (Exception e) {

        }

    }

    @Override
    public int getCount() {
        // Rounds up so a trailing odd item gets its own row. For example, 5 items give 5/2 = 2
        // plus 1 for the remainder, so 3 rows; 4 items give 2 rows; an empty list gives 0.
        if (dataList.size() % 2 > 0) {
            return dataList.size() / 2 + 1;
        }
        return dataList.size() / 2;
    }

    @Override
    public Object getItem(int position) {
        // Rows are not exposed as items; getView reads row contents straight from dataList by
        // position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Text for the no-message view. Like the flag, it is used only when a row view is inflated.
     */
    private String noMsgTxt = "";

    /**
     * @param opt   true显示无消息布局   false 隐藏无消息布局
     * @param msgTx 无消息时要显示的文字
     */
    public void setShowNoMessageLayout(boolean opt, String msgTx) {
        // Affects only row views inflated after this call. Views already built keep whatever
        // header children were added to their group.
        isShowNoMessageLayout = opt;
        noMsgTxt = msgTx;
    }

    /**
     * Fields without a suffix, plus thumb_1, shopName_1 and the left layout, belong to the left
     * product. Fields ending in _1 (and thumb_2, shopName_2) belong to the right one. group holds
     * the header that is shown only on row 0.
     */
    class ViewHolder {
        public LinearLayout search_result_left_layout;

        public LinearLayout search_result_right_layout;
        public TextView search_result_yj;
        public TextView search_result_yj_1;
        public ImageView thumb_1;
        public ImageView thumb_2;

        public TextView search_result_quan;
        public TextView search_result_quan_1;

        public LinearLayout item_layout;
        public LinearLayout shopName_1_layout;
        public LinearLayout shopName_2_layout;

        public TextView search_result_yjsy;
        public TextView search_result_yjsy_1;

        public ImageView shop_from;
        public ImageView shop_from_1;

        public TextView search_result_title;
        public TextView search_result_title_1;
        public TextView search_result_miaoshu;
        public TextView search_result_miaoshu_1;
        public TextView search_result_qhj;
        public TextView search_result_qhj_1;
        public TextView search_result_yh;
        public TextView search_result_yh_1;
        public LinearLayout group;
        public TextView shopName_1;

        public TextView shopName_2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;

        // 每一行展示两个商品，最后一行可能只有一个
        List<Object> subList = null;
        // Takes the partial last row when two items would run past the end. For example, with 5
        // items and position 2, 3*2 = 6 > 5, haveNum = 5 - 4 = 1 and subList(4, 5); position 1
        // takes subList(2, 4). The sublist is a view backed by dataList.
        if ((position + 1) * 2 > dataList.size()) {
            int haveNum = dataList.size() - (position) * 2;
            subList = dataList.subList(position * 2, position * 2 + haveNum);
        } else {
            subList = dataList.subList(position * 2, (position + 1) * 2);
        }

        // BaseAdapter reports view type 0 for every position unless getItemViewType is overridden,
        // so the case 0 branch binds each row. The default branch returns convertView untouched.
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case 0:
                if (convertView == null) {
                    vh = new ViewHolder();
                    // Inflating with a null parent drops the layout params of the layout's root
                    // element.
                    convertView = mInflater.inflate(R.layout.item_shopinfo_gride_layout, null);

                    vh.search_result_left_layout = convertView.findViewById(R.id.search_result_left_layout);
                    vh.search_result_right_layout = convertView.findViewById(R.id.search_result_right_layout);
                    vh.search_result_yj = convertView.findViewById(R.id.search_result_yj);
                    vh.search_result_yj_1 = convertView.findViewById(R.id.search_result_yj_1);
                    vh.thumb_1 = convertView.findViewById(R.id.thumb_1);
                    vh.thumb_2 = convertView.findViewById(R.id.thumb_2);
                    //优惠券
                    vh.search_result_quan = convertView.findViewById(R.id.search_result_quan);
                    vh.search_result_quan_1 = convertView.findViewById(R.id.search_result_quan_1);
                    vh.item_layout = convertView.findViewById(R.id.item_layout);

                    vh.shopName_1_layout = convertView.findViewById(R.id.shopName_1_layout);
                    vh.shopName_2_layout = convertView.findViewById(R.id.shopName_2_layout);
                    //收益
                    vh.search_result_yjsy = convertView.findViewById(R.id.search_result_yjsy);
                    vh.search_result_yjsy_1 = convertView.findViewById(R.id.search_result_yjsy_1);
                    //商品图标
                    vh.shop_from = convertView.findViewById(R.id.shop_from);
                    vh.shop_from_1 = convertView.findViewById(R.id.shop_from_1);
                    //标题
                    vh.search_result_title = convertView.findViewById(R.id.search_result_title);
                    vh.search_result_title_1 = convertView.findViewById(R.id.search_result_title_1);
                    //描述
                    vh.search_result_miaoshu = convertView.findViewById(R.id.search_result_miaoshu);
                    vh.search_result_miaoshu_1 = convertView.findViewById(R.id.search_result_miaoshu_1);
                    //券后价
                    vh.search_result_qhj = convertView.findViewById(R.id.search_result_qhj);
                    vh.search_result_qhj_1 = convertView.findViewById(R.id.search_result_qhj_1);
                    //已售
                    vh.search_result_yh = convertView.findViewById(R.id.search_result_yh);
                    vh.search_result_yh_1 = convertView.findViewById(R.id.search_result_yh_1);

                    vh.group = convertView.findViewById(R.id.group);
                    vh.shopName_1 = convertView.findViewById(R.id.shopName_1);
                    vh.shopName_2 = convertView.findViewById(R.id.shopName_2);


                    // Sets only the initial right-half visibility. initGrideData sets it again on
                    // every bind.
                    if (subList.size() > 0) {
                        if (subList.size() > 1) {
                            vh.search_result_right_layout.setVisibility(View.VISIBLE);
                        } else {
                            vh.search_result_right_layout.setVisibility(View.INVISIBLE);
                        }
                    }


                    vh.group = convertView.findViewById(R.id.group);
                    // The header strip is added to group after any no-message view, so it sits
                    // below that view.
                    LinearLayout mLl = new LinearLayout(mContext);
                    // The no-message view is added to each newly inflated row while the flag is
                    // on. initGrideData hides group on every row but position 0. Any exception
                    // while building the view is ignored, leaving the header without it.
                    if (isShowNoMessageLayout) {
                        try {
                            View addView = mInflater.inflate(R.layout.nomessage_layout, vh.group, false);
                            addView.findViewById(R.id.nomessage_layout).setVisibility(View.VISIBLE);
                            ImageView logo = addView.findViewById(R.id.nomessage_logo);
                            Drawable drawable = ImageUtils.getNodata_img(mContext, R.mipmap.no_msg_bg);
                            logo.setImageDrawable(drawable);
                            TextView text = addView.findViewById(R.id.nomessage_txt);
                            text.setText(noMsgTxt);
                            text.setVisibility(View.VISIBLE);
                            RelativeLayout relativeLayout = addView.findViewById(R.id.no_msg_layout);
                            relativeLayout.setBackgroundResource(R.drawable.white_bg_1);
                            vh.group.addView(addView);
                        } catch (Exception e) {

                        }
                    }

                    // The top margin of 10 is raw pixels, while the strip height and image size go
                    // through dip2px. The hiding below depends on dataList.size() == 1 at the
                    // moment this view is created, and is not re-evaluated when the view is
                    // reused.
                    if (cainixihuan_title == 1) {
                        LinearLayout.LayoutParams layoutParams11 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenTools.instance(mContext).dip2px(45));
                        layoutParams11.setMargins(0, 10, 0, 0);
                        mLl.setLayoutParams(layoutParams11);
                        mLl.setPadding(ScreenTools.instance(mContext).dip2px(5), 0, 0, ScreenTools.instance(mContext).dip2px(5));


                        ImageView imageView = new ImageView(mContext);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenTools.instance(mContext).dip2px(160), ScreenTools.instance(mContext).dip2px(16));
                        layoutParams.gravity = Gravity.CENTER;
                        mLl.setGravity(Gravity.CENTER);
                        imageView.setBackgroundResource(R.mipmap.cainixihuan1);
                        imageView.setLayoutParams(layoutParams);
                        if (dataList.size() == 1) {
                            mLl.setVisibility(View.GONE);
                            vh.item_layout.setVisibility(View.GONE);
                        }
                        mLl.addView(imageView);
                        vh.group.addView(mLl);
                    } else {

                        // The alternative title strip is white and 45dp high, with a 205x15dp
                        // centered image.
                        mLl.setBackgroundColor(ColorUtil.formtColor("#ffffff"));
                        LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenTools.instance(mContext).dip2px(45));
                        lps.gravity = Gravity.CENTER;
                        mLl.setGravity(Gravity.CENTER);
                        mLl.setLayoutParams(lps);
                        ImageView imageView = new ImageView(mContext);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenTools.instance(mContext).dip2px(205), ScreenTools.instance(mContext).dip2px(15));
                        layoutParams.gravity = Gravity.CENTER;
                        mLl.setGravity(Gravity.CENTER);
                        imageView.setBackgroundResource(R.mipmap.cainixihuan);
                        imageView.setLayoutParams(layoutParams);
                        mLl.addView(imageView);
                        vh.group.addView(mLl);

                    }
                    // The tag key is a resource id, as View.setTag(int, Object) requires, so this
                    // tag does not clash with other tags on the view.
                    convertView.setTag(R.layout.item_shopinfo_gride_layout, vh);
                } else {
                    vh = (ViewHolder) convertView.getTag(R.layout.item_shopinfo_gride_layout);
                }

                // Binding errors are swallowed. A malformed map can leave a recycled row showing
                // values from its previous binding.
                try {
                    initGrideData(subList, position, vh);
                } catch (Exception e) {

                }
                break;
            default:
                break;
        }
        return convertView;
    }


    /**
     * Binds a row in two branches. With two items, the platform icon is drawn inline in each title
     * and the thumbnails get the top-corner transform. With one item, the right half is made
     * invisible, the icon becomes the shop_from background, and a commission of empty or "0" is
     * hidden. Exceptions propagate to getView, which ignores them.
     */
    private void initGrideData(List<Object> subList, int position, ViewHolder vh) throws Exception {
        // One column is half the screen width; for example, a 1080px screen gives 540px per
        // column.
        int width = ScreenTools.instance(mContext).getScreenWidth() / 2;
        // 只在第一行显示头部标题布局
        if (position == 0) {
            vh.group.setVisibility(View.VISIBLE);
        } else {
            vh.group.setVisibility(View.GONE);
        }
        if (subList.size() > 0) {
            int offset = ScreenTools.instance(mContext).dip2px(15);
            // Both thumbnails get the same square size: column width minus 15dp converted with
            // dip2px. thumb_2 is sized even when only one product is shown.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width - offset, width - offset);
            vh.thumb_1.setLayoutParams(layoutParams);
            vh.thumb_2.setLayoutParams(layoutParams);

            if (subList.size() > 1) {
                vh.search_result_right_layout.setVisibility(View.VISIBLE);
                // Values are concatenated as objects, so a missing key shows as "￥null".
                vh.search_result_yj.setText("￥" + ((HashMap<String, Object>) subList.get(0)).get("zk_final_price"));
                vh.search_result_yj_1.setText("￥" + ((HashMap<String, Object>) subList.get(1)).get("zk_final_price"));

                // ORing in the strike-through flag keeps the paint's other flags. The flag is
                // never cleared, which matches this view always showing a struck-through original
                // price.
                vh.search_result_yj.getPaint().setFlags(vh.search_result_yj.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                vh.search_result_yj_1.getPaint().setFlags(vh.search_result_yj_1.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                // One options object serves both thumbnails in the row. DiskCacheStrategy.RESOURCE
                // stores the transformed result on disk.
                RequestOptions myOptions = RequestOptions.bitmapTransform(new RoundedCorners(ScreenTools.instance(mContext).dip2px(10)))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(false).transform(new CenterCropRoundCornerTransform_top(ScreenTools.instance(mContext).dip2px(10)));

                // String.valueOf turns a missing thumb into the string "null" rather than a null
                // model. Glide's fallback drawable is used only for null models, so a missing URL
                // shows the error drawable instead.
                Glide.with(mContext)
                        .load(String.valueOf(((HashMap) subList.get(0)).get("thumb")))
                        .override(width, width)
                        .apply(myOptions)
                        .placeholder(ImageUtils.getDefault_img(mContext, R.mipmap.default_img))
                        .fallback(ImageUtils.getDefault_img(mContext, R.mipmap.default_img))
                        .error(ImageUtils.getFailure_img(mContext, R.mipmap.default_img))
                        .into(vh.thumb_1);

                Glide.with(mContext)
                        .load(String.valueOf(((HashMap) subList.get(1)).get("thumb")))
                        .override(width, width)
                        .apply(myOptions)
                        .placeholder(ImageUtils.getDefault_img(mContext, R.mipmap.default_img))
                        .fallback(ImageUtils.getDefault_img(mContext, R.mipmap.default_img))
                        .error(ImageUtils.getFailure_img(mContext, R.mipmap.default_img))
                        .into(vh.thumb_2);

                // A missing coupon_money shows as "null元券".
                vh.search_result_quan.setText(((HashMap) subList.get(0)).get("coupon_money") + "元券");
                vh.search_result_quan_1.setText(((HashMap) subList.get(1)).get("coupon_money") + "元券");

                // In the two-product branch the earnings line is always shown, even for "0". Only
                // the single-product branch hides it.
                String commission = String.valueOf(((HashMap) subList.get(0)).get("commission_money"));
                String commission_1 = String.valueOf(((HashMap) subList.get(1)).get("commission_money"));
                vh.search_result_yjsy.setText("预估赚￥" + commission);
                vh.search_result_yjsy.setVisibility(View.VISIBLE);
                vh.search_result_yjsy_1.setText("预估赚￥" + commission_1);
                String shopName = "";
                // If the map has no shop entry, calling get on the null cast throws, the exception
                // is caught and shopName stays "". A shop map without a title yields the non-empty
                // string "null", which is then displayed.
                try {
                    shopName = String.valueOf(((HashMap) ((HashMap) subList.get(0)).get("shop")).get("title"));

                } catch (Exception e) {

                }
                if (!TextUtils.isEmpty(shopName)) {
                    vh.shopName_1.setText(shopName);
                    vh.shopName_1.setVisibility(View.VISIBLE);
                    vh.shopName_1_layout.setVisibility(View.VISIBLE);
                } else {
                    vh.shopName_1_layout.setVisibility(View.GONE);
                    vh.shopName_1.setVisibility(View.GONE);
                }
                String shopName_2 = "";
                try {
                    shopName_2 = String.valueOf(((HashMap) ((HashMap) subList.get(1)).get("shop")).get("title"));

                } catch (Exception e) {

                }
                if (!TextUtils.isEmpty(shopName_2)) {
                    vh.shopName_2.setText(shopName_2);
                    vh.shopName_2.setVisibility(View.VISIBLE);
                    vh.shopName_2_layout.setVisibility(View.VISIBLE);
                } else {
                    vh.shopName_2.setVisibility(View.GONE);
                    vh.shopName_2_layout.setVisibility(View.GONE);
                }

                // Both types start at 11, which platformLogo maps to the taobao icon. Parsing
                // through Double accepts numeric strings like "12.0", giving 12. A missing type
                // becomes "null", throws NumberFormatException and keeps the default.
                int type = 11;
                int type2 = 11;
                try {
                    type = Double.valueOf("" + ((HashMap) subList.get(0)).get("type")).intValue();
                } catch (Exception e) {

                }
                try {
                    type2 = Double.valueOf("" + ((HashMap) subList.get(1)).get("type")).intValue();

                } catch (Exception e) {

                }
                int shoFormImg = platformLogo(type);
                int shoFormImg_2 = platformLogo(type2);

                // The icon's resource id goes in the img src as a decimal string, and the
                // ImageGetter parses it back. The title is HTML-escaped so characters such as < or
                // & in it are not read as markup.
                String str_title = "<img src='" + shoFormImg + "'/>" + TextUtils.htmlEncode(String.valueOf(((HashMap) subList.get(0)).get("title")));
                Html.ImageGetter imgGetter = new Html.ImageGetter() {
                    // The getDrawable(int, Theme) overload used here exists from API 21, which
                    // this annotation marks.
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public Drawable getDrawable(String source) {
                        int aInt = Integer.parseInt(source);
                        Drawable drawable = mContext.getResources().getDrawable(aInt, null);
                        // 必须设置图片大小，否则不显示
                        drawable.setBounds(0, 0,
                                ScreenTools.instance(mContext).dip2px(14),
                                ScreenTools.instance(mContext).dip2px(14));
                        return drawable;
                    }
                };

                // 对Html.fromHtml添加一个参数Html.ImageGetter就可以了
                Spanned spanned = Html.fromHtml(str_title, imgGetter, null);
                vh.search_result_title.setText(spanned);

                // Builds the right product's title the same way, with its own platform icon.
                String str_title_1 = "<img src='" + shoFormImg_2 + "'/>" + TextUtils.htmlEncode(String.valueOf(((HashMap) subList.get(1)).get("title")));
                Spanned spanned_1 = Html.fromHtml(str_title_1, new Html.ImageGetter() {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public Drawable getDrawable(String source) {
                        int aInt = Integer.parseInt(source);
                        Drawable drawable = mContext.getResources().getDrawable(aInt, null);
                        // 必须设置图片大小，否则不显示
                        drawable.setBounds(0, 0,
                                ScreenTools.instance(mContext).dip2px(14),
                                ScreenTools.instance(mContext).dip2px(14));
                        return drawable;
                    }
                }, null);
                vh.search_result_title_1.setText(spanned_1);


                // String.valueOf shows missing description or coupon_price values as "null".
                vh.search_result_miaoshu.setText(String.valueOf(((HashMap) subList.get(0)).get("description")));
                vh.search_result_miaoshu_1.setText(String.valueOf(((HashMap) subList.get(1)).get("description")));
                vh.search_result_qhj.setText(String.valueOf(((HashMap) subList.get(0)).get("coupon_price")));
                vh.search_result_qhj_1.setText(String.valueOf(((HashMap) subList.get(1)).get("coupon_price")));
                vh.search_result_yh.setText("已售:" + ((HashMap) subList.get(0)).get("volume"));
                vh.search_result_yh_1.setText("已售:" + ((HashMap) subList.get(1)).get("volume"));

                // Each bind replaces the listeners with ones holding the current maps, so a
                // recycled row opens the product it now shows.
                vh.search_result_left_layout.setOnClickListener(new MyGrideItemClick((HashMap) subList.get(0)));
                vh.search_result_right_layout.setOnClickListener(new MyGrideItemClick((HashMap) subList.get(1)));
            } else {
                // INVISIBLE keeps the right half's space, so the lone left product stays in its
                // column instead of stretching.
                vh.search_result_right_layout.setVisibility(View.INVISIBLE);
                vh.search_result_yj.setText("￥" + ((HashMap<String, Object>) subList.get(0)).get("zk_final_price"));

                vh.search_result_yj.getPaint().setFlags(vh.search_result_yj.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


                // A single product uses the full round-corner transform instead of the top-only
                // one.
                RequestOptions myOptions = RequestOptions.bitmapTransform(new RoundedCorners(ScreenTools.instance(mContext).dip2px(10)))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(false).transform(new CenterCropRoundCornerTransform(ScreenTools.instance(mContext).dip2px(10)));

                Glide.with(mContext)
                        .load(String.valueOf(((HashMap) subList.get(0)).get("thumb")))
                        .override(width, width)
                        .apply(myOptions)
                        .placeholder(ImageUtils.getDefault_img(mContext, R.mipmap.default_img))
                        .fallback(ImageUtils.getDefault_img(mContext, R.mipmap.default_img))
                        .error(ImageUtils.getFailure_img(mContext, R.mipmap.default_img))
                        .into(vh.thumb_1);

                vh.search_result_quan.setText(((HashMap) subList.get(0)).get("coupon_money") + "元券");


                String commission = String.valueOf(((HashMap) subList.get(0)).get("commission_money"));
                // Only the exact strings "" and "0" hide the earnings; a value like "0.00" is
                // still shown.
                if (TextUtils.isEmpty(commission) || "0".equals(commission)) {
                    vh.search_result_yjsy.setVisibility(View.GONE);
                } else {
                    vh.search_result_yjsy.setText("预估赚￥" + commission);
                    vh.search_result_yjsy.setVisibility(View.VISIBLE);
                }

                String shopName = "";
                try {
                    shopName = String.valueOf(((HashMap) ((HashMap) subList.get(0)).get("shop")).get("title"));

                } catch (Exception e) {

                }
                if (!TextUtils.isEmpty(shopName)) {
                    vh.shopName_1.setText(shopName);
                    vh.shopName_1.setVisibility(View.VISIBLE);
                    vh.shopName_1_layout.setVisibility(View.VISIBLE);
                } else {
                    vh.shopName_1.setVisibility(View.GONE);
                    vh.shopName_1_layout.setVisibility(View.GONE);
                }


                // In this branch the platform icon is set as the shop_from background rather than
                // inlined into the title. Parse failures are only logged, leaving the previous
                // background.
                try {
                    int type = Double.valueOf("" + ((HashMap) subList.get(0)).get("type")).intValue();
                    vh.shop_from.setBackgroundResource(platformLogo(type));
                } catch (Exception e) {
                    Log.e("=", "--------error------");
                }


                // In the single-product branch the title is plain text, not HTML.
                vh.search_result_title.setText(String.valueOf(((HashMap) subList.get(0)).get("title")));
                vh.search_result_miaoshu.setText(String.valueOf(((HashMap) subList.get(0)).get("description")));
                vh.search_result_qhj.setText(String.valueOf(((HashMap) subList.get(0)).get("coupon_price")));

                vh.search_result_yh.setText("已售:" + ((HashMap) subList.get(0)).get("volume"));
                vh.search_result_left_layout.setOnClickListener(new MyGrideItemClick((HashMap) subList.get(0)));
            }
        }
    }


    /**
     * Maps a platform type code to an icon resource: 12 gives tianmao_icon, 21 gives jidong_icon
     * and 31 gives pinduoduo_icon. The values 0 and 11, and any unlisted value, give taobao_icon,
     * so the initial -1 is never returned.
     */
    public int platformLogo(int type) {
        int shoFormImg = -1;
        switch (type) {
            case 0:
                shoFormImg = R.mipmap.taobao_icon;
                break;
            //淘宝
            case 11:
                shoFormImg = R.mipmap.taobao_icon;
                break;
            //天猫
            case 12:
                shoFormImg = R.mipmap.tianmao_icon;
                break;
            //京东
            case 21:
                shoFormImg = R.mipmap.jidong_icon;
                break;
            //拼多多
            case 31:
                shoFormImg = R.mipmap.pinduoduo_icon;
                break;
            default:
                shoFormImg = R.mipmap.taobao_icon;
                break;
        }
        return shoFormImg;
    }

    /**
     * 点击商品时打开商品详情
     */
    public class MyGrideItemClick implements View.OnClickListener {
        /**
         * Holds the product map that was bound when the listener was created.
         */
        public MyGrideItemClick(HashMap goodInfo) {
            super();
            this.goodInfo = goodInfo;
        }

        private HashMap goodInfo;

        @Override
        public void onClick(View v) {
            // HashMap is Serializable, so the whole map is passed as the "good" extra; its values
            // must also be serializable for the intent to be delivered.
            Intent intent = new Intent(mContext, ShopTaobaoInfoactivity.class);
            intent.putExtra("good", goodInfo);
            mContext.startActivity(intent);
            // After starting the detail screen, the current screen is finished unless it is
            // MainTabAcitivity or MyOrderMainActivity. The cast requires mContext to be an
            // Activity; any other context throws ClassCastException here.
            if (!(mContext instanceof MainTabAcitivity)) {
                if (!(mContext instanceof MyOrderMainActivity)) {
                    ((Activity) mContext).finish();
                }
            }
        }
    }
}
