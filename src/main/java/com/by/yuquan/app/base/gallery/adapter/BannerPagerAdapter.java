/*
 * Gives a ViewPager a new ImageView for each position, maps the position onto the url list with a
 * modulo, and loads the url with Glide. The default image serves as placeholder and on error. With
 * more than one url the count is a large fixed number, so the pager can keep scrolling well past
 * the last url. With one url or none it is the real size. Background colours from setBgColor are
 * matched to urls by index, and one shared click listener is set on every page.
 */
package com.by.yuquan.app.base.gallery.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.by.yuquan.app.R;
import com.by.yuquan.base.ColorUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The banner's pages: an endless run of items (item n shows image n % size), each an image on
 * its background colour; a tap goes to the listener.
 */
public class BannerPagerAdapter extends PagerAdapter {
    private final List<String> mList;
    private final Activity mContext;
    private int mRoundCorners;
    private int defaultImg = R.mipmap.default_img;
    /**
     * Raw list read by index in instantiateItem. Each entry is turned into a string and passed to
     * ColorUtil.formtColor.
     */
    private ArrayList bgColor = new ArrayList();
    private View.OnClickListener onClickListener;

    public BannerPagerAdapter(List<String> list, Activity context, int corners) {
        this.mList = list;
        this.mContext = context;
        this.mRoundCorners = corners;
    }

    public void setBgColor(ArrayList bgColor) {
        this.bgColor = bgColor == null ? new ArrayList() : bgColor;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setDefaultImg(int defaultImg) {
        this.defaultImg = defaultImg;
    }

    public void setmRoundCorners(int roundCorners) {
        this.mRoundCorners = roundCorners;
    }

    @Override
    public int getCount() {
        // Two or more urls give 100000 pages; for example, 3 urls make positions 0 to 99999 cycle
        // through images 0, 1, 2. One url gives a single page and an empty list gives zero pages,
        // so instantiateItem never divides by a size of 0.
        return mList.size() > 1 ? 100000 : mList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Position 7 with 3 urls gives index 1.
        int index = position % mList.size();
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Colours are optional: an index with no colour entry keeps the default background.
        if (index < bgColor.size()) {
            imageView.setBackgroundColor(ColorUtil.formtColor(String.valueOf(bgColor.get(index))));
        }
        // Only a positive radius adds CenterCrop followed by RoundedCorners, so the corners are
        // cut from the already cropped image.
        if (mRoundCorners > 0) {
            Glide.with(mContext).load(mList.get(index)).placeholder(defaultImg).error(defaultImg)
                    .transform(new CenterCrop(), new RoundedCorners(mRoundCorners)).into(imageView);
        } else {
            Glide.with(mContext).load(mList.get(index)).placeholder(defaultImg).error(defaultImg).into(imageView);
        }
        imageView.setOnClickListener(onClickListener);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the ImageView returned by instantiateItem, which is why isViewFromObject
        // can compare by identity.
        container.removeView((View) object);
    }
}
