package com.by.yuquan.app.myselft.profit;

/** 我的收益: the same screen as ProfitMainActivity1 (their binders are identical). */
public class ProfitMainActivity extends ProfitMainActivity1 {
}
