/*
 * Keeps up to nine image urls, builds one Glide-loaded ImageView per url, and lays them out itself
 * as square cells in a three-column grid. setUrlList replaces the views and the list together, so
 * children and urls stay in step, and it hides the view when the list is empty. A tap opens the
 * preview screen with all urls, starting at the tapped picture, and this needs an Activity
 * context.
 */
package com.by.yuquan.app.base.ninegrid;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.by.yuquan.app.R;
import com.by.yuquan.app.shopinfo.img.CustomImageActivity;
import com.by.yuquan.app.shopinfo.img.UserViewInfo;
import com.previewlibrary.GPreviewBuilder;

import java.util.ArrayList;
import java.util.List;

/** Review photos: up to nine square pictures, three to a row; a tap previews them. */
public class MyNineGridLayout extends ViewGroup {
    private static final int MAX = 9;
    private static final int COLUMNS = 3;
    /**
     * Space between cells in pixels, 4dp scaled by screen density. For example, a density of 3
     * gives 12.
     */
    private final int gap;
    private final List<String> urls = new ArrayList<>();

    public MyNineGridLayout(Context context) {
        this(context, null);
    }

    public MyNineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    public void setUrlList(List<String> urlList) {
        urls.clear();
        removeAllViews();
        if (urlList != null) {
            // Urls past the ninth are dropped, and the caller's list is copied into the field
            // rather than kept.
            for (int i = 0; i < urlList.size() && i < MAX; i++) urls.add(urlList.get(i));
        }
        for (int i = 0; i < urls.size(); i++) {
            // A final copy of the position lets the anonymous listener capture it.
            final int index = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(getContext()).load(urls.get(i))
                    .apply(new RequestOptions().placeholder(R.mipmap.default_img).error(R.mipmap.default_img))
                    .into(imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickImage(index);
                }
            });
            addView(imageView);
        }
        setVisibility(urls.isEmpty() ? GONE : VISIBLE);
        requestLayout();
    }

    public List<String> getUrlList() {
        // Returns the internal list itself, not a copy.
        return urls;
    }

    protected void onClickImage(int index) {
        // Without an Activity context a tap does nothing.
        if (!(getContext() instanceof Activity)) return;
        ArrayList<UserViewInfo> infos = new ArrayList<>();
        for (String url : urls) infos.add(new UserViewInfo(url));
        GPreviewBuilder.from((Activity) getContext()).to(CustomImageActivity.class).setData(infos)
                .setCurrentIndex(index).setSingleFling(true).setType(GPreviewBuilder.IndicatorType.Number).start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Width 300 with gap 12 gives a cell of (300 - 24) / 3 = 92. Integer division can leave a
        // few pixels unused at the right.
        int cell = (width - gap * (COLUMNS - 1)) / COLUMNS;
        // Rows round up: 4 urls give 2 rows, 9 give 3 and 0 give 0.
        int rows = (urls.size() + COLUMNS - 1) / COLUMNS;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
        }
        // Height is the rows of cells plus the gaps between them. For example, 2 rows of 92 with
        // gap 12 give 196, and no rows give 0.
        setMeasuredDimension(width, rows == 0 ? 0 : rows * cell + (rows - 1) * gap);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = (r - l - gap * (COLUMNS - 1)) / COLUMNS;
        for (int i = 0; i < getChildCount(); i++) {
            // Index 4 falls in column 1, row 1, so its left and top are both cell + gap.
            int left = (i % COLUMNS) * (cell + gap);
            int top = (i / COLUMNS) * (cell + gap);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
