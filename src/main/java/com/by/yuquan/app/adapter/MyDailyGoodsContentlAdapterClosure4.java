package com.by.yuquan.app.adapter;

import android.app.Dialog;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.base.baichuan.BaiChuanUtils;
import com.by.yuquan.app.base.dialog.TaoBaoQuanDaoDialog;

class MyDailyGoodsContentlAdapterClosure4 implements TaoBaoQuanDaoDialog.OnCloseListener {
    final MyDailyGoodsContentlAdapter adapter;

    MyDailyGoodsContentlAdapterClosure4(MyDailyGoodsContentlAdapter myDailyGoodsContentlAdapter) {
        this.adapter = myDailyGoodsContentlAdapter;
    }

    public void onClick(Dialog paramDialog, boolean paramBoolean) {
        if (paramBoolean)
            BaiChuanUtils.getInstance(this.adapter.mContext).auth(AppApplication.OAUTHURL);
    }
}
