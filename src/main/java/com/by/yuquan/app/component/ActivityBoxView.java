/*
 * Builds a promo box that can be dismissed: a cropped picture fills the width at a fixed height,
 * and a white cross sits over its top-right corner. updateView loads the block's image into the
 * picture and makes a tap on it route the block's link. Tapping the cross hides the whole box.
 */
package com.by.yuquan.app.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.by.yuquan.app.component.util.BaseCreateViewImp;
import com.by.yuquan.base.ScreenTools;
import com.google.gson.internal.LinkedTreeMap;

/** The activity-box block: an activity picture with a close button; a tap routes params.link. */
public class ActivityBoxView extends FrameLayout {
    public ImageView imageView;
    public TextView closeView;

    public ActivityBoxView(Context context) {
        this(context, null);
    }

    public ActivityBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ScreenTools tools = ScreenTools.instance(context);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The height is fixed at 90dp whatever the picture's shape, and CENTER_CROP trims any part
        // that does not fit.
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, tools.dip2px(90)));
        closeView = new TextView(context);
        closeView.setText("×");
        closeView.setTextSize(18);
        closeView.setTextColor(Color.WHITE);
        closeView.setPadding(tools.dip2px(8), 0, tools.dip2px(8), 0);
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // This hides the entire box, not just the picture, and nothing in this class shows
                // it again.
                setVisibility(GONE);
            }
        });
        addView(closeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
    }

    public void updateView(LinkedTreeMap params) {
        BaseCreateViewImp.loadImage(getContext(), BaseCreateViewImp.text(params, "image"), imageView);
        // When params is null, null is passed as the link, and BaseCreateViewImp decides what a
        // tap then does.
        BaseCreateViewImp.routeOnClick(imageView, params == null ? null : params.get("link"));
    }
}
