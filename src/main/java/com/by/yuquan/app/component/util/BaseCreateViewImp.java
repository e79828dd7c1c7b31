package com.by.yuquan.app.component.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.R;
import com.by.yuquan.base.ImageUtils;
import com.by.yuquan.base.ScreenTools;
import com.by.yuquan.base.Url;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * What the page-block views share: reading a block's params (items given as a keyed map or a
 * list, values with stray quotes), an image block, a gradient and an icon-and-name nav cell.
 */
public abstract class BaseCreateViewImp implements BaseCrateVeiw {

    /** The image block: params.image, params.height (dp, else the image's own), tap routes params.link. */
    public static void createImageView(Context context, ViewGroup group, LinkedTreeMap params) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        try {
            height = ScreenTools.instance(context).dip2px(Float.parseFloat(text(params, "height")));
        } catch (Exception e) {
            imageView.setAdjustViewBounds(true);
        }
        imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        loadImage(context, text(params, "image"), imageView);
        routeOnClick(imageView, params == null ? null : params.get("link"));
        group.addView(imageView);
    }

    /** A left-to-right gradient of the given colours (one colour gives a plain fill). */
    public static Drawable CreateGradientDrawable(int[] colors) {
        if (colors.length == 1) {
            colors = new int[]{colors[0], colors[0]};
        }
        return new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
    }

    /** A param as text: "" when absent, quotes stripped. */
    public static String text(Map params, String key) {
        Object value = params == null ? null : params.get(key);
        return value == null ? "" : String.valueOf(value).replace("\"", "");
    }

    /** A block's items in order: a JSON object keyed "0", "1", … or a list. */
    public static List<Map> items(Object items) {
        List<Map> list = new ArrayList<>();
        if (items instanceof Map) {
            for (Object value : ((Map) items).values()) {
                if (value instanceof Map) list.add((Map) value);
            }
        } else if (items instanceof List) {
            for (Object value : (List) items) {
                if (value instanceof Map) list.add((Map) value);
            }
        }
        return list;
    }

    /** Taps on view open the link through the router; no link, no tap. */
    public static void routeOnClick(View view, final Object link) {
        if (!(link instanceof Map)) return;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                route(v.getContext(), link);
            }
        });
    }

    /** Opens a block's link through the router. */
    public static void route(Context context, Object link) {
        if (!(link instanceof Map)) return;
        ActivityManager.getInstance().startActivity(context,
                link instanceof LinkedTreeMap ? (LinkedTreeMap) link : toTreeMap((Map) link));
    }

    public static LinkedTreeMap toTreeMap(Map map) {
        LinkedTreeMap tree = new LinkedTreeMap();
        for (Object key : map.keySet()) {
            Object value = map.get(key);
            tree.put(String.valueOf(key), value instanceof Map && !(value instanceof LinkedTreeMap) ? toTreeMap((Map) value) : value);
        }
        return tree;
    }

    /** An image address of the config: a path ("/…") is on the API server. */
    public static String imageUrl(String url) {
        return url.startsWith("/") ? Url.getInstance().BASEURL + url : url;
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.mipmap.default_img);
            return;
        }
        Glide.with(context).load(imageUrl(url)).placeholder(ImageUtils.getDefault_img(context, R.mipmap.default_img))
                .error(ImageUtils.getFailure_img(context, R.mipmap.default_img)).into(imageView);
    }

    /** A nav cell: icon (imgDp square) over its name; tap routes item.link. */
    public static View createNavCell(Context context, Map item, int imgDp, int textColor) {
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER);
        int pad = ScreenTools.instance(context).dip2px(6);
        cell.setPadding(0, pad, 0, pad);
        ImageView icon = new ImageView(context);
        int size = ScreenTools.instance(context).dip2px(imgDp);
        icon.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        loadImage(context, text(item, "image"), icon);
        TextView name = new TextView(context);
        name.setText(text(item, "name"));
        name.setTextSize(12);
        name.setTextColor(textColor);
        name.setGravity(Gravity.CENTER);
        name.setPadding(0, pad / 2, 0, 0);
        cell.addView(icon);
        cell.addView(name);
        routeOnClick(cell, item.get("link"));
        return cell;
    }

    /** Rows of `columns` equal cells. */
    public static void addNavRows(Context context, LinearLayout parent, List<Map> items, int columns, int imgDp, int textColor) {
        LinearLayout row = null;
        for (int i = 0; i < items.size(); i++) {
            if (i % columns == 0) {
                row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                parent.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            row.addView(createNavCell(context, items.get(i), imgDp, textColor),
                    new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        if (row != null) {
            for (int i = items.size() % columns; i > 0 && i < columns; i++) {
                row.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
            }
        }
    }
}
