package com.by.yuquan.app.base.banner.listener;

/** Tap on a banner slide. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
