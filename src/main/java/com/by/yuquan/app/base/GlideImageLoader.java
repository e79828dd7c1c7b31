/*
 * Loads banner slides through Glide. Each slide is centre-cropped, and default_img is shown while
 * the picture loads and also if loading fails.
 */
package com.by.yuquan.app.base;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.banner.loader.ImageLoader;

/** Banner picture loader through Glide, centre-cropped, with the default image while loading. */
public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Setting the scale type here makes every slide fill its page whatever the picture's
        // aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(path)
                .apply(new RequestOptions().placeholder(R.mipmap.default_img).error(R.mipmap.default_img))
                .into(imageView);
    }
}
