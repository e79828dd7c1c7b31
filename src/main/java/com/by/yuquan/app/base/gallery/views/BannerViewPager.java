/*
 * Implements an image banner carousel as a RelativeLayout. initBanner inflates a layout holding a
 * ViewPager and a dot-indicator row, wraps the URL list in a BannerPagerAdapter and opens the
 * pager at item 50000; every pager item maps to a list index by taking it modulo the list size.
 * The chained add* methods must follow initBanner because they use the pager, adapter or list it
 * creates, and finishConfig attaches the inflated layout to this view. An optional Handler-driven
 * runnable advances one item per tick while isRunning holds, and every page selection redraws the
 * dots and notifies the page-change listener.
 */
package com.by.yuquan.app.base.gallery.views;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.gallery.adapter.BannerPagerAdapter;
import com.by.yuquan.app.base.gallery.transformer.RotationPageTransformer;
import com.by.yuquan.app.base.gallery.transformer.ZoomPageTransformer;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager extends RelativeLayout implements View.OnTouchListener, ViewPager.OnPageChangeListener {
    private BannerPagerAdapter mPagerAdapter;
    private ViewPager mViewPager;
    private OnClickBannerListener mBannerListener;
    public LinearLayout mLineIndicator;
    /**
     * List index in the range 0 to size-1 of the page on screen; the click and page-change
     * listeners both receive this value.
     */
    private int banner_currentIndex = 0;
    private Activity mContext;
    private ImageView[] mImageView;
    /**
     * Pager item the banner opens on; with 3 URLs the starting list index is 50000 % 3 = 2.
     */
    private int startCurrentIndex = 50000;
    /**
     * Both timestamps are written only by onTouch, and only while a click listener is set.
     */
    private long secondTime = 0;
    private long firstTime = 0;
    private List<String> mList;
    private View mLayout;
    private boolean isChangeTitleBarColor = false;
    /**
     * Handed to the adapter through setBgColor inside initBanner, so entries must be added before
     * that call.
     */
    public ArrayList bgColor = new ArrayList<>();
    /**
     * Gates the auto-roll loop: run() only reposts itself while this is true, so GONE or detaching
     * ends the loop at its next tick; showing it again restarts a loop that addStartTimer began.
     */
    public boolean isRunning = false;
    /**
     * Read by the adapter constructor in initBanner; -1 is the value used when addRoundCorners is
     * never called.
     */
    public int corners = -1;
    private Handler mHandler = null;
    public AutoRollRunnable mAutoRollRunnable = null;
    /**
     * Multiplied by 1000 before posting, so it is read as seconds; addStartTimer(3) gives a 3000
     * ms delay.
     */
    private int mRollTime = 5000;
    //播放点（当前，非当前）的背景
    private int resId_piont_press = R.mipmap.ic_banner_point_press;
    private int resId_piont = R.mipmap.ic_banner_point;
    /**
     * Stays false until addPoint builds mImageView, which keeps setImageBackground from touching a
     * null array.
     */
    private boolean isPoint = false;

    public BannerViewPager addBannerListener(OnClickBannerListener listener) {
        this.mBannerListener = listener;
        return this;
    }

    public void setResId_piont_press(int resId_piont_press) {
        this.resId_piont_press = resId_piont_press;
    }

    public void setChangeTitleBarColor(boolean changeTitleBarColor) {
        isChangeTitleBarColor = changeTitleBarColor;
    }

    public boolean isChangeTitleBarColor() {
        return isChangeTitleBarColor;
    }

    public void setResId_piont(int resId_piont) {
        this.resId_piont = resId_piont;
    }

    public BannerViewPager(Context context) {
        super(context);
        // The cast throws ClassCastException when the view is inflated with a context that is not
        // an Activity.
        this.mContext = (Activity) context;
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = (Activity) context;
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = (Activity) context;
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == View.GONE) {
            isRunning = false;
        } else {
            startTimer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        isRunning = false;
    }

    /**
     * Each tick reads the pager's item, moves one item ahead and reduces it to a list index for
     * the dots. With 3 URLs, item 50000 becomes 50001, and 50001 % 3 gives index 0.
     */
    private class AutoRollRunnable implements Runnable {
        @Override
        public void run() {
            if (isRunning) {
                banner_currentIndex = mViewPager.getCurrentItem();
                banner_currentIndex = banner_currentIndex + 1;
                mViewPager.setCurrentItem(banner_currentIndex);
                banner_currentIndex = banner_currentIndex % mList.size();
                setImageBackground(banner_currentIndex);
                if (null != mHandler) {
                    // Rescheduling happens only here, so once isRunning is false the chain stops
                    // and start() is needed to resume it.
                    mHandler.postDelayed(this, mRollTime * 1000);
                }
            }
        }

        public void start() {
            // removeCallbacks clears any pending copy first, so two queued ticks never double the
            // roll speed.
            if (!isRunning && null != mHandler) {
                isRunning = true;
                mHandler.removeCallbacks(this);
                mHandler.postDelayed(this, mRollTime * 1000);
            }
        }

        public void stop() {
            if (isRunning) {
                mHandler.removeCallbacks(this);
                isRunning = false;
            }
        }
    }

    //可选是否添加页面旋转动效
    public BannerViewPager initBanner(List<String> listUrl, boolean isTraner) {
        // The list must not be empty, because its size is used as a modulo divisor and an empty
        // list throws ArithmeticException.
        mList = listUrl;
        mLayout = LayoutInflater.from(mContext).inflate(R.layout.banner_view_layout, null);
        mViewPager = mLayout.findViewById(R.id.banner_viewPager);
        mLineIndicator = mLayout.findViewById(R.id.lineIndicator);
        //起始图像
        banner_currentIndex = startCurrentIndex % mList.size();
        mPagerAdapter = new BannerPagerAdapter(mList, mContext, corners);
        mPagerAdapter.setBgColor(bgColor);
        //viewpage 监听
        mPagerAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the index last tracked by the page callbacks, not the position of the
                // view that was tapped.
                if (mBannerListener != null) {
                    mBannerListener.onBannerClick(banner_currentIndex);
                }
            }
        });


        mViewPager.setAdapter(mPagerAdapter);
        if (isTraner) {
            //自定义的旋转效果
            mViewPager.setPageTransformer(true, new RotationPageTransformer());
        }
        mViewPager.setCurrentItem(startCurrentIndex);
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setOnTouchListener(this);
        // This listener is registered after setCurrentItem, so selecting the start item does not
        // reach onPageSelected.
        mViewPager.addOnPageChangeListener(this);
        //图片的数目小于2时候，不给他添加点就行了
        if (mList.size() == 1) {
            mLineIndicator.setVisibility(View.GONE);
        }
        // Because of that, the initial index is sent here by hand; the listener must be set before
        // initBanner to receive it.
        if (onpagechangeliser != null) {
            onpagechangeliser.onChanged(banner_currentIndex);
        }
        return this;
    }

    /**
     * Unlike the other overload, this one attaches no click handler, keeps the dots visible for a
     * single image and sends no initial onChanged.
     */
    public BannerViewPager initBanner(List<String> listUrl, boolean isDepth, float mini) {
        mList = listUrl;
        mLayout = LayoutInflater.from(mContext).inflate(R.layout.banner_view_layout, null);
        //自适应高度的ViewPager
        mViewPager = mLayout.findViewById(R.id.banner_viewPager);
        mLineIndicator = mLayout.findViewById(R.id.lineIndicator);
        //起始图像
        banner_currentIndex = startCurrentIndex % mList.size();
        mPagerAdapter = new BannerPagerAdapter(mList, mContext, corners);
        mPagerAdapter.setBgColor(bgColor);
        mViewPager.setAdapter(mPagerAdapter);
        if (isDepth) {
            //自定义的缩放效果
            mViewPager.setPageTransformer(true, new ZoomPageTransformer(mini));
        }
        mViewPager.setCurrentItem(startCurrentIndex);
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setOnTouchListener(this);
        mViewPager.addOnPageChangeListener(this);
        return this;
    }


    //设置默认图片
    public BannerViewPager addDefaultImg(int resID) {
        // Needs initBanner first; otherwise mPagerAdapter is null and this call throws.
        mPagerAdapter.setDefaultImg(resID);
        return this;
    }

    // 图片圆角
    public BannerViewPager addRoundCorners(int roundCorners) {
        this.corners = roundCorners;
        if (mPagerAdapter != null) {
            mPagerAdapter.setmRoundCorners(roundCorners);
        }
        return this;
    }

    //设置每个viewPager 之间的距离
    public BannerViewPager addPageMargin(int margin, int paddingleft) {

        // Both arguments are in dp; paddingleft becomes the pager's left and right margin alike.
        mViewPager.setPageMargin(dip2px(margin));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(dip2px(paddingleft), 0, dip2px(paddingleft), 0);
        mViewPager.setLayoutParams(params);
        return this;
    }

    //添加指示点
    public BannerViewPager addPoint(int margin) {
        isPoint = true;
        // Builds one dot per URL and marks the one at banner_currentIndex, so it must run after
        // initBanner.
        mImageView = new ImageView[mList.size()];
        for (int i = 0; i < mList.size(); i++) {
            ImageView imageView = new ImageView(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(dip2px(margin), 0, dip2px(margin), 0);
            imageView.setLayoutParams(params);
            if (i == banner_currentIndex) {
                imageView.setImageResource(resId_piont_press);
            } else {
                imageView.setImageResource(resId_piont);
            }
            mImageView[i] = imageView;
            mLineIndicator.addView(imageView);
        }
        return this;
    }

    //添加指示点，可指定点的边距和图片资源
    public BannerViewPager addPoint(int margin, int src, int src1) {
        isPoint = true;
        this.resId_piont_press = src;
        this.resId_piont = src1;
        mImageView = new ImageView[mList.size()];
        for (int i = 0; i < mList.size(); i++) {
            ImageView imageView = new ImageView(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Each side gets half the margin, so neighbouring dots end up about margin dp apart;
            // at density 2, margin 8 gives 16/2 = 8 px per side.
            params.setMargins(dip2px(margin) / 2, 0, dip2px(margin) / 2, 0);
            imageView.setLayoutParams(params);
            if (i == banner_currentIndex) {
                imageView.setImageResource(resId_piont_press);
            } else {
                imageView.setImageResource(resId_piont);
            }
            mImageView[i] = imageView;
            mLineIndicator.addView(imageView);
        }
        return this;
    }

    //设置指示点的底部间距
    public BannerViewPager addPointBottom(int margin) {
        mLineIndicator.setPadding(0, 0, 0, dip2px(margin));
        return this;
    }

    //把布局添加到自身
    public BannerViewPager finishConfig() {
        // mLayout exists only after initBanner, so this call must come after it.
        this.addView(mLayout);
        return this;
    }

    /**
     * Reuses the existing Handler and runnable, so repeated calls never start a second loop;
     * start() simply returns while already running. new Handler() binds to the calling thread's
     * Looper.
     */
    public BannerViewPager addStartTimer(int time) {
        mRollTime = time;
        if (null == mHandler) {
            mHandler = new Handler();
        }
        if (null == mAutoRollRunnable) {
            mAutoRollRunnable = new AutoRollRunnable();
        }
        mAutoRollRunnable.start();
        return this;
    }

    /**
     * Has no effect unless addStartTimer created the runnable.
     */
    public void stopTimer() {
        if (null != mAutoRollRunnable) {
            mAutoRollRunnable.stop();
        }
    }

    public void startTimer() {
        if (null != mAutoRollRunnable) {
            mAutoRollRunnable.start();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Always returns false, so the ViewPager still handles swipes itself.
        if (mBannerListener == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                firstTime = System.currentTimeMillis();
                return false;
            case MotionEvent.ACTION_UP:
                secondTime = System.currentTimeMillis();
                return false;
            default:
                break;
        }
        return false;
    }

    public int dip2px(final float dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5, truncated to 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public void addOnPageChangeLiser(OnPageChangeLiser liser) {
        // Set this before initBanner so the initial index notification reaches it.
        this.onpagechangeliser = liser;
    }

    private OnPageChangeLiser onpagechangeliser;

    public interface OnPageChangeLiser {
        void onChanged(int index);
    }

    public interface OnClickBannerListener {
        void onBannerClick(int position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        banner_currentIndex = position;
        // Maps the pager item to a list index; with 3 URLs, item 50004 gives 1.
        banner_currentIndex = banner_currentIndex % mList.size();
        Log.i("---", "=============" + banner_currentIndex);
        //重新设置 point 的边框和填充颜色
        setImageBackground(banner_currentIndex);
        //相当于if(null !=onpagechangeliser)
        if (onpagechangeliser != null) {
            onpagechangeliser.onChanged(banner_currentIndex);
        }
    }

    //重新设置点的状态
    private void setImageBackground(int selectIndex) {
        // Without dots this does nothing. Otherwise selectIndex is always below mImageView.length,
        // because both derive from mList.size().
        if (isPoint) {
            for (int i = 0; i < mImageView.length; i++) {
                if (i == selectIndex) {
                    mImageView[i].setImageResource(resId_piont_press);
                } else {
                    mImageView[i].setImageResource(resId_piont);
                }
            }
        }
    }

    public boolean getStatus() {
        // Reflects visibility changes as well as the timer, so true does not prove a tick is
        // queued.
        return isRunning;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
