package com.by.yuquan.app.base.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Loads one banner slide's picture into its ImageView. */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
