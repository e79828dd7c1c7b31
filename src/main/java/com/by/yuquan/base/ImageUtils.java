package com.by.yuquan.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** The app's placeholder images, and large local images loaded without filling the memory. */
public class ImageUtils {

    public static Drawable getDefault_img(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    public static Drawable getFailure_img(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    public static Drawable getNodata_img(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    /** The loading animation's GIF bytes; the app has none configured, so null (no animation). */
    public static byte[] getLoading_img(Context context) {
        return null;
    }

    public static void setBigImgBackground(Context context, ImageView imageView, int resId) {
        Glide.with(context).load(resId).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
    }
}
