package com.by.yuquan.app.myselft.myorder;

/** 我的订单 as the link opens it: the my-orders page. */
public class MyOrderHomeFragment extends MyOrderMainFragment {
}
