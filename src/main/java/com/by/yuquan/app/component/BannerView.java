/*
 * Shows a slide block as a BannerViewPager inside an inner container. Each updateView call
 * rebuilds the pager from a BannerModel. It collects each image's bgColor, can broadcast colour
 * changes over EventBus, sets the corners, dots and default image, and starts automatic rolling
 * when there are several images. setFromPage, called before updateView, decides the card padding
 * and whether colours are broadcast. setBannerH sets the pager's height.
 */
package com.by.yuquan.app.component;

import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.gallery.views.BannerViewPager;
import com.by.yuquan.app.component.model.BannerModel;
import com.by.yuquan.app.component.util.BaseCreateViewImp;
import com.by.yuquan.base.ColorUtil;
import com.by.yuquan.base.ScreenTools;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/** The slide block: a rolling image banner; a tap routes the shown image's link. */
public class BannerView extends LinearLayout {
    public View banner_layout;
    public BannerViewPager bannerViewPager;
    /**
     * Pager height in pixels. It is 140dp by default, and setBannerH must be called before
     * updateView for a new value to take effect.
     */
    private int bannerH;
    private int fromPage = 0;

    public BannerView(Context context) {
        super(context);
        init();
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        bannerH = ScreenTools.instance(getContext()).dip2px(140);
        banner_layout = new LinearLayout(getContext());
        addView(banner_layout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setBannerH(int px) {
        this.bannerH = px;
    }

    /** Page 1 (home) and 2 (my page) show the banner as a card with margins. */
    public void setFromPage(int fromPage) {
        this.fromPage = fromPage;
    }

    public void updateView(final BannerModel model) {
        ((LinearLayout) banner_layout).removeAllViews();
        List<String> urls = model.getUrls();
        // With no URLs the whole block is hidden and no pager is built.
        if (urls.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        if (fromPage == 1 || fromPage == 2) {
            int pad = ScreenTools.instance(getContext()).dip2px(10);
            // The padding is halved vertically. For example, if dip2px(10) gives 30px, the padding
            // is 30 on the left and right and 15 on the top and bottom.
            banner_layout.setPadding(pad, pad / 2, pad, pad / 2);
        }
        bannerViewPager = new BannerViewPager(getContext());
        for (Object img : model.getImgs()) {
            // One bgColor entry is added per image, in image order, so a page index always finds
            // its colour. Entries that are not maps add "" so the positions stay aligned.
            bannerViewPager.bgColor.add(img instanceof Map ? BaseCreateViewImp.text((Map) img, "bgColor") : "");
        }
        // Colours are broadcast only on the home page, and only when at least one image carries a
        // bgColor.
        if (fromPage == 1 && hasBgColor(model)) {
            // on the home page the category tabs take the colour of the image shown (message 0)
            bannerViewPager.setChangeTitleBarColor(true);
            bannerViewPager.addOnPageChangeLiser(new BannerViewPager.OnPageChangeLiser() {
                @Override
                public void onChanged(int index) {
                    Message message = new Message();
                    message.what = 0;
                    // The colour is parsed from the entry at the new page index, so the list must
                    // have one entry per page.
                    message.obj = ColorUtil.formtColor(String.valueOf(bannerViewPager.bgColor.get(index)));
                    EventBus.getDefault().post(message);
                }
            });
        }
        bannerViewPager.addRoundCorners(model.getRoundcorners())
                .initBanner(urls, false)
                .addDefaultImg(R.mipmap.default_img)
                .addPoint(4)
                .addPointBottom(6)
                .finishConfig()
                .addBannerListener(new BannerViewPager.OnClickBannerListener() {
                    @Override
                    public void onBannerClick(int position) {
                        // The tapped position is mapped back to that image's link through the
                        // model.
                        BaseCreateViewImp.route(getContext(), model.getLink(position));
                    }
                });
        // A single image stays still; two or more images start the automatic rolling.
        if (urls.size() > 1) {
            bannerViewPager.addStartTimer(3);
        }
        ((LinearLayout) banner_layout).addView(bannerViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bannerH));
    }

    /**
     * Returns true as soon as any map image has a non-empty bgColor, and false for an empty image
     * list.
     */
    private static boolean hasBgColor(BannerModel model) {
        for (Object img : model.getImgs()) {
            if (img instanceof Map && !BaseCreateViewImp.text((Map) img, "bgColor").isEmpty()) return true;
        }
        return false;
    }
}
