/*
 * Lays out a cube block's images as cropped cells of equal width in one horizontal row. The
 * constructor adds the view to the given group itself, so callers only need to construct it. Each
 * cell loads its image and routes its own link on tap.
 */
package com.by.yuquan.app.component;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.by.yuquan.app.component.util.BaseCreateViewImp;
import com.by.yuquan.base.ScreenTools;
import com.google.gson.internal.LinkedTreeMap;

import java.util.List;
import java.util.Map;

/** The cube block: its images side by side in one row, added to the page group; a tap routes the image's link. */
public class CudeImageView extends LinearLayout {

    public CudeImageView(Context context, ViewGroup group, LinkedTreeMap params) {
        super(context);
        setOrientation(HORIZONTAL);
        List<Map> items = BaseCreateViewImp.items(params == null ? null : params.get("items"));
        // With no items the view is never added to the group.
        if (items.isEmpty()) return;
        ScreenTools tools = ScreenTools.instance(context);
        int gap = tools.dip2px(4);
        // The height is the screen width divided by the number of items, but never by less than 2.
        // One or two items give half the screen width; three give a third.
        int height = tools.getScreenWidth() / Math.max(2, items.size());
        setPadding(gap, gap, gap, gap);
        for (Map item : items) {
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            BaseCreateViewImp.loadImage(context, BaseCreateViewImp.text(item, "image"), image);
            BaseCreateViewImp.routeOnClick(image, item.get("link"));
            LayoutParams lp = new LayoutParams(0, height, 1);
            lp.setMargins(gap, 0, gap, 0);
            addView(image, lp);
        }
        // The view is added only after all its cells exist, at full width and with its height
        // wrapping the content.
        group.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
