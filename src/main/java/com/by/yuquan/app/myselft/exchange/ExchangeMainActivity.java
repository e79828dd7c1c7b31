/*
 * Screen that sets up its title and a "兑换记录" link at the top right. Tapping that link opens
 * ExchangeRecordActivity. It binds a code input field, a balance text and an sm_layout click area,
 * but smClick and onClick do nothing.
 */
package com.by.yuquan.app.myselft.exchange;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;

public class ExchangeMainActivity extends BaseActivity {

    @BindView(R.id.right_text)
    public TextView right_text;  //右侧顶部的字


    @BindView(R.id.right_text_layout)
    public LinearLayout right_text_layout;  //右侧顶部的字

    @BindView(R.id.kami_edit)
    public EditText kami_edit;

    @BindView(R.id.balance_txt)
    public TextView balance_txt;


    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exchangemainactivity_layout);
        // The bind result goes into the inherited unbinder field. Views are bound before initView
        // runs, because initView uses right_text and right_text_layout.
        unbinder = ButterKnife.bind(this);
        initView();
    }

    private void initView(){
        setTitleName("兑换记录");
        // "#FF666666" is in ARGB form, so the alpha is full and the text is grey.
        right_text.setTextColor(Color.parseColor("#FF666666"));
        right_text.setText("兑换记录");
        // Shows the link area that is hooked up to onExchanggeRecordClick.
        right_text_layout.setVisibility(View.VISIBLE);
    }

    /*
        兑换记录
     */
    @OnClick(R.id.right_text_layout)
    public void onExchanggeRecordClick(){
        startActivity(new Intent(this, ExchangeRecordActivity.class));
    }

    @OnClick(R.id.sm_layout)
    public void smClick(){
    }

    @Override
    public void onClick(View v) {

    }
}
