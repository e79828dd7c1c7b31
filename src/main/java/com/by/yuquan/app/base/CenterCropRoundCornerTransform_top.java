/*
 * Centre-crops like its parent but rounds only the top-left and top-right corners, leaving the
 * bottom square. The result is drawn by hand into a pooled bitmap through a shader path. id() is
 * overridden, so the parent's equals, hashCode and cache key keep this transformation apart from
 * the four-corner one.
 */
package com.by.yuquan.app.base;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/** Glide transformation: centre-crop the image, then round only its two top corners. */
public class CenterCropRoundCornerTransform_top extends CenterCropRoundCornerTransform {

    public CenterCropRoundCornerTransform_top(int radius) {
        super(radius);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int w = cropped.getWidth(), h = cropped.getHeight();
        // The output bitmap has the cropped size and ARGB_8888 format, so the corners cut away by
        // the path can be transparent.
        Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // With the shader, the path is filled with the cropped image's pixels at the same
        // coordinates; CLAMP only matters at the edges.
        paint.setShader(new BitmapShader(cropped, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Path path = new Path();
        // The eight values are x/y radius pairs for the corners in the order top-left, top-right,
        // bottom-right, bottom-left, so only the first two corners are rounded.
        path.addRoundRect(new RectF(0, 0, w, h), new float[]{radius, radius, radius, radius, 0, 0, 0, 0}, Path.Direction.CW);
        new Canvas(result).drawPath(path, paint);
        return result;
    }

    @Override
    protected String id() {
        return "com.by.yuquan.app.base.CenterCropRoundCornerTransform_top";
    }
}
