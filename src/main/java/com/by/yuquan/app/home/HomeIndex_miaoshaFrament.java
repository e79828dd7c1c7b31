package com.by.yuquan.app.home;

import com.bycc.recyclerpager.PageRecyclerView;

/** The home's first category tab ("精选") for a home with a flash-sale list: the blocks, then the best sellers. */
public class HomeIndex_miaoshaFrament extends HomeIndex_listFrament {

    public HomeIndex_miaoshaFrament() {
        sort = 4;
        heading = "限时秒杀";
    }

    public HomeIndex_miaoshaFrament(String type, PageRecyclerView pager) {
        super(type, pager, true);
        sort = 4;
        heading = "限时秒杀";
    }
}
