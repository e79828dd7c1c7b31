/*
 * Shows a page-swiping picture carousel built from a ViewPager and a TextView indicator overlaid
 * in a corner. The setters only store values and return this for chaining. start() then installs
 * the adapter, shows the first indicator and schedules autoplay. Autoplay is a single Runnable
 * that reposts itself on the main-thread Handler. It stops when the view is detached or
 * stopAutoPlay is called.
 */
package com.by.yuquan.app.base.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.by.yuquan.app.base.banner.listener.OnBannerListener;
import com.by.yuquan.app.base.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture carousel: pages through the images with an optional autoplay, shows a "n/N" indicator
 * (style 2) or the slide's title, and reports taps.
 */
public class Banner extends FrameLayout {
    public static final int NUM_INDICATOR = 2;
    private final ViewPager viewPager;
    private final TextView indicator;
    private final List<Object> images = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private int style = NUM_INDICATOR;
    private boolean autoPlay = true;
    private int delayTime = 2000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Each run moves to the next page and reschedules itself. With one image or fewer, or with
     * autoplay off, it does not repost, and only another start() restarts it.
     */
    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            if (images.size() > 1 && autoPlay) {
                // The modulo wraps the last page back to the first; with 3 images, page 2 goes to
                // (2 + 1) % 3 = 0.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % images.size());
                handler.postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        // 0x66000000 is black at about 40% opacity, a translucent background behind the white
        // indicator text.
        indicator.setBackgroundColor(0x66000000);
        indicator.setPadding(16, 4, 16, 4);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT);
        lp.setMargins(20, 20, 20, 20);
        addView(indicator, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The indicator is refreshed on every page change, whether the user swiped or
                // autoplay moved the page.
                showIndicator(position);
            }
        });
    }

    public Banner setBannerStyle(int bannerStyle) {
        style = bannerStyle;
        return this;
    }

    public Banner setImageLoader(ImageLoader loader) {
        imageLoader = loader;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        images.clear();
        // Only the list is updated; pages appear when start() installs a new adapter.
        images.addAll(imageUrls);
        return this;
    }

    public Banner setBannerTitles(List<String> bannerTitles) {
        titles.clear();
        titles.addAll(bannerTitles);
        return this;
    }

    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            // newInstance needs a public no-argument constructor. If creation fails, the pager
            // keeps whatever transformer it had.
            viewPager.setPageTransformer(true, transformer.newInstance());
        } catch (Exception e) {
            // keep the plain slide
        }
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        autoPlay = isAutoPlay;
        return this;
    }

    public Banner setDelayTime(int delay) {
        delayTime = delay;
        return this;
    }

    public Banner setIndicatorGravity(int type) {
        LayoutParams lp = (LayoutParams) indicator.getLayoutParams();
        // Type 5 puts the indicator at bottom left, type 6 at bottom centre, and any other value
        // at bottom right.
        lp.gravity = Gravity.BOTTOM | (type == 5 ? Gravity.LEFT : type == 6 ? Gravity.CENTER_HORIZONTAL : Gravity.RIGHT);
        indicator.setLayoutParams(lp);
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener bannerListener) {
        listener = bannerListener;
        return this;
    }

    public Banner start() {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                // Each page is a new ImageView. Without a loader it stays blank, because
                // displayImage is only called when a loader is set.
                ImageView imageView = imageLoader != null ? imageLoader.createImageView(getContext()) : new ImageView(getContext());
                if (imageLoader != null) imageLoader.displayImage(getContext(), images.get(position), imageView);
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is captured when the page is created, so the listener
                        // receives that slide's index.
                        if (listener != null) listener.OnBannerClick(position);
                    }
                });
                container.addView(imageView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        showIndicator(0);
        // Removing the pending task first keeps repeated start() calls from running two autoplay
        // chains at once.
        stopAutoPlay();
        if (autoPlay) handler.postDelayed(task, delayTime);
        return this;
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(task);
    }

    private void showIndicator(int position) {
        if (images.isEmpty()) {
            indicator.setVisibility(GONE);
            return;
        }
        indicator.setVisibility(VISIBLE);
        String title = position < titles.size() ? titles.get(position) : "";
        // Style 2, or a slide without a title, shows "position/count"; for example, the first of 3
        // slides shows "1/3". Otherwise the slide's title is shown.
        indicator.setText(style == NUM_INDICATOR || title.isEmpty() ? (position + 1) + "/" + images.size() : title);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the callback here stops the handler from moving a pager that is no longer on
        // screen.
        stopAutoPlay();
        super.onDetachedFromWindow();
    }
}
