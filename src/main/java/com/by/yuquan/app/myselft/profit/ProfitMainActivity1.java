/*
 * Shows an earnings summary from one map of figures. The map comes from the launching intent or
 * from a per-platform fetch, fills the bound text views, and supplies the texts that the hint
 * buttons show in a dialog. onCreate binds the views and creates the Handler before loading any
 * data, because both the intent path and the fetch callback pass the map to that Handler as a
 * what=0 message. The Handler keeps the map in the data field and renders it, so the hint buttons
 * have content only after the first message. Tapping one of three platform rows moves the
 * selection marker and refetches with type 1, 2 or 3.
 */
package com.by.yuquan.app.myselft.profit;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.dialog.DialogActivity_1;
import com.by.yuquan.app.myselft.extract.jifenbao.tixian.ExtractCash_tx_Activity;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * 我的收益
 */
@Deprecated
public class ProfitMainActivity1 extends BaseActivity {

    /**
     * Binding must come first because initView writes to right_text. The Unbinder it returns is
     * stored in the inherited unbinder field.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profitmainactivity_layout1);
        unbinder = ButterKnife.bind(this);
        // initHandler must run before initData, since initData and the fetch callback both post to
        // handler.
        try {
            initHandler();
        }catch (Exception e){

        }
        initView();
        initData();
    }

    /**
     * Uses the inherited title bar; the right-side text becomes the entry point that
     * onMingxiBtnClick opens.
     */
    private void initView() {
        setTitleName("我的收益");
        right_text.setText("明细");
        right_text.setTextColor(Color.parseColor("#FF666666"));
        right_text_layout.setVisibility(View.VISIBLE);
    }


    @Override
    public void onClick(View v) {

    }

    /**
     * ProfitMainActivity1_ViewBinding assigns these fields when ButterKnife.bind runs, and its
     * unbind sets them back to null.
     */
    @BindView(R.id.right_text_layout)
    public LinearLayout right_text_layout;
    @BindView(R.id.right_text)
    public TextView right_text;
    @BindView(R.id.credit3)
    public TextView credit3;
    @BindView(R.id.sum_price)
    public TextView sum_price;
    @BindView(R.id.withdraw)
    public TextView withdraw;
    @BindView(R.id.unliquidated)
    public TextView unliquidated;


    /**
     * Per-platform totals are shown in parentheses; a tb_sum_price of 3.2 displays as (￥3.2).
     */
    @BindView(R.id.tb_sum_price)
    public TextView tb_sum_price;
    @BindView(R.id.jd_sum_price)
    public TextView jd_sum_price;
    @BindView(R.id.pdd_sum_price)
    public TextView pdd_sum_price;


    @BindView(R.id.last_month_Settlement)
    public TextView last_month_Settlement;
    @BindView(R.id.thismonth_settlement)
    public TextView thismonth_settlement;
    @BindView(R.id.last_month_payment)
    public TextView last_month_payment;


    @BindView(R.id.today_payment)
    public TextView today_payment;
    @BindView(R.id.today_payment_share)
    public TextView today_payment_share;
    @BindView(R.id.yesterday_payment)
    public TextView yesterday_payment;
    @BindView(R.id.yesterday_share)
    public TextView yesterday_share;

    /**
     * These are the selection markers for the three platform rows. setDefbg hides all three, then
     * the row handler shows one.
     */
    @BindView(R.id.tb_checked)
    public LinearLayout tb_checked;
    @BindView(R.id.jd_checked)
    public LinearLayout jd_checked;
    @BindView(R.id.pdd_checked)
    public LinearLayout pdd_checked;


    /**
     * initHandler creates this on the thread running onCreate, so its messages are handled on that
     * thread's looper after the current step finishes.
     */
    private Handler handler;
    private void initHandler() {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Only what=0 is used, and it carries the earnings map. Returning false lets
                // Handler go on to its own empty handleMessage.
                if (msg.what==0) {
                    // The map is kept so that onRemindClick can read the remind texts later.
                    data=(HashMap) msg.obj;
                    initDataView((HashMap) msg.obj);
                }
                return false;
            }
        });
    }

    /**
     * Opens DialogActivity_1 with the title, body and a fixed confirm-button label passed as
     * extras.
     */
    private void creatDialog(String title, String content) {
        Intent intent = new Intent(this, DialogActivity_1.class);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        intent.putExtra("confirm", "知道了");
        startActivity(intent);
    }

    /**
     * Holds the last rendered map. It stays null until the first what=0 message, so hint clicks do
     * nothing before then.
     */
    private HashMap data;
    private void initDataView(HashMap data) {
        if (data!=null){
            // Counts are shown as they are and money values get a ￥ prefix; a sum_price of 12.5
            // displays as ￥12.5.
            credit3.setText(String.valueOf(data.get("credit3")));
            sum_price.setText("￥"+data.get("sum_price"));
            withdraw.setText("￥"+data.get("withdraw"));
            unliquidated.setText("￥"+data.get("unliquidated"));
            tb_sum_price.setText("(￥"+data.get("tb_sum_price")+")");
            jd_sum_price.setText("(￥"+data.get("jd_sum_price")+")");
            pdd_sum_price.setText("(￥"+data.get("pdd_sum_price")+")");

            last_month_Settlement.setText("￥"+data.get("last_month_Settlement"));
            // String.valueOf turns a missing or null entry into the text null, so that text and an
            // empty string both fall back to ￥0.
            String thismonth_settlement_str = String.valueOf(data.get("thismonth_settlement"));
            if (!TextUtils.isEmpty(thismonth_settlement_str) && !"null".equals(thismonth_settlement_str)) {
                thismonth_settlement.setText("￥"+ thismonth_settlement_str);
            } else {
                thismonth_settlement.setText("￥0");
            }
            last_month_payment.setText("￥"+data.get("last_month_payment"));

            today_payment.setText(String.valueOf(data.get("today_payment")));
            today_payment_share.setText("￥"+data.get("today_payment_share"));
            yesterday_payment.setText(String.valueOf(data.get("yesterday_payment")));
            yesterday_share.setText("￥"+data.get("yesterday_share"));

           }
    }

    private void initData() {
        try {
            // A map passed under the extra "data" is shown without a request. It still goes
            // through handler, so it renders only after onCreate returns.
            HashMap tempData=(HashMap) getIntent().getSerializableExtra("data");
            if (tempData!=null){
                Message msg=new Message();
                msg.what=0;
                msg.obj=tempData;
                handler.sendMessage(msg);
            }else {
                // Without an intent map, this loads type 1, the same type the tb_layout row
                // requests.
                getShouYiInfo(1);
            }
        }catch (Exception e){

        }
    }

    //获取收益信息
    private void getShouYiInfo(int type) {
        // On success the result's data entry is posted as a what=0 message. On failure nothing is
        // posted and the views keep their previous figures.
        MySelfService.getInstance(this)
                .getMyShouyiInfo(type, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap result) {
                        HashMap data= (HashMap) result.get("data");
                        Message msg=new Message();
                        msg.what=0;
                        msg.obj=data;
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void fail(HashMap result) {}
                }, this));
    }


    @OnClick(R.id.tixianBtn)
    public void onTixianClick(){
        // Continues only when ClickUtils.isFastClick returns true; every click handler in this
        // class uses the same check.
        if (!ClickUtils.isFastClick()){
            return;
        }
        startActivity(new Intent(this, ExtractCash_tx_Activity.class));
    }

    @OnClick(R.id.right_text_layout)
    public void onMingxiBtnClick(){
        if (!ClickUtils.isFastClick()){
            return;
        }
        startActivity(new Intent(this,ProfitRecordActivity.class));
    }

    /**
     * Each row maps to a fetch type: tb_layout is 1, jd_layout is 2 and pdd_layout is 3. The
     * marker moves at once, but the figures change only when the response arrives.
     */
    @OnClick({R.id.tb_layout,R.id.jd_layout,R.id.pdd_layout})
    public void onTbJdPddClick(View v){
        switch (v.getId()){
                case R.id.tb_layout:
                    if (!ClickUtils.isFastClick()){
                        return;
                    }
                    setDefbg();
                    tb_checked.setVisibility(View.VISIBLE);
                    getShouYiInfo(1);
                    break;
                case R.id.jd_layout:
                    if (!ClickUtils.isFastClick()){
                        return;
                    }
                    setDefbg();
                    jd_checked.setVisibility(View.VISIBLE);
                    getShouYiInfo(2);
                    break;
                case R.id.pdd_layout:
                    if (!ClickUtils.isFastClick()){
                        return;
                    }
                    setDefbg();
                    pdd_checked.setVisibility(View.VISIBLE);
                    getShouYiInfo(3);
                    break;

        }
    }

    //恢复平台默认样式
    private void setDefbg() {
        // Hiding all three markers first means at most one is visible after a row click.
        tb_checked.setVisibility(View.GONE);
        jd_checked.setVisibility(View.GONE);
        pdd_checked.setVisibility(View.GONE);
    }


    @OnClick({R.id.remind1,R.id.remind2,R.id.remind3,R.id.remind4,R.id.remind5,R.id.remind6,R.id.remind7})
    public void onRemindClick(View v){
        // data is null until a map has been rendered, so no dialog opens before then.
        if (data==null) return;
        switch (v.getId()){
            case R.id.remind1:
                if (!ClickUtils.isFastClick()){
                    return;
                }
                // Remind button N shows the map's remindN entry under a fixed title; a missing
                // entry displays as the text null.
                creatDialog("结算收益", String.valueOf(data.get("remind1")));
                break;
            case R.id.remind2:
                if (!ClickUtils.isFastClick()){
                    return;
                }
                creatDialog("预估收益", String.valueOf(data.get("remind2")));
                break;
            case R.id.remind3:
                if (!ClickUtils.isFastClick()){
                    return;
                }
                creatDialog("预估收益", String.valueOf(data.get("remind3")));
                break;
            case R.id.remind4:
                if (!ClickUtils.isFastClick()){
                    return;
                }
                creatDialog("今日付款笔数", String.valueOf(data.get("remind4")));
                break;
            case R.id.remind5:
                if (!ClickUtils.isFastClick()){
                    return;
                }
                creatDialog("今日预估收益", String.valueOf(data.get("remind5")));
                break;
            case R.id.remind6:
                if (!ClickUtils.isFastClick()){
                    return;
                }
                creatDialog("昨日付款笔数", String.valueOf(data.get("remind6")));
                break;
            case R.id.remind7:
                if (!ClickUtils.isFastClick()){
                    return;
                }
                creatDialog("昨日预估收益", String.valueOf(data.get("remind7")));
                break;

        }


    }
}
