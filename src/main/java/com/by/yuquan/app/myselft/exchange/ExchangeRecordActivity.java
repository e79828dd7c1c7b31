package com.by.yuquan.app.myselft.exchange;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;

/** 兑换记录, opened from the redeem-code screen; the app gives it nothing to list. */
public class ExchangeRecordActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exchangerecordactivity_layout);
        setTitleName("兑换记录");
    }

    @Override
    public void onClick(View v) {
    }
}
