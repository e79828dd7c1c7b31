/*
 * Shows the points account screen. Labels are set once when the view is built. Every resume
 * rereads the bound Alipay account and reloads the earnings summary for the points, withdrawable
 * and pending amounts. Cashing out hands the amount field and the shown withdrawable figure to
 * ExtractCash_tx_Fragment.withdraw as an Alipay withdrawal, then reloads the figures once it
 * succeeds. The account row and its link both open the account binding screen.
 */
package com.by.yuquan.app.myselft.extract.jifenbao;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.model.UserInfoUtils;
import com.by.yuquan.app.myselft.extract.jifenbao.tixian.ExtractCash_tx_Fragment;
import com.by.yuquan.app.myselft.extract.jifenbao.tixian.ExtractcashDetailed_tx_Activity;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/** 积分宝: points, withdrawable and pending amounts, and a cash-out to the bound Alipay account. */
public class ExtractCashFragment extends BaseFragment {
    @BindView(R.id.right_text_layout)
    public LinearLayout right_text_layout;
    @BindView(R.id.right_text)
    public TextView right_text;
    @BindView(R.id.jifenbaoNum)
    public TextView jifenbaoNum;
    @BindView(R.id.ketixian)
    public TextView ketixian;
    @BindView(R.id.tixianzhong)
    public TextView tixianzhong;
    @BindView(R.id.zhifubao_logo)
    public ImageView zhifubao_logo;
    @BindView(R.id.zhifuName)
    public TextView zhifuName;
    @BindView(R.id.changedZhiFuType)
    public TextView changedZhiFuType;
    @BindView(R.id.tixian_guize)
    public TextView tixian_guize;
    @BindView(R.id.tishi_guize)
    public TextView tishi_guize;
    @BindView(R.id.zhanghao)
    public TextView zhanghao;
    @BindView(R.id.tixian_edt)
    public EditText tixian_edt;
    @BindView(R.id.jifenbaoNum_txt)
    public TextView jifenbaoNum_txt;
    @BindView(R.id.ketixian_txt)
    public TextView ketixian_txt;
    @BindView(R.id.tixianzhong_txt)
    public TextView tixianzhong_txt;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.extractcashfragment_layout, container, false);
        unbinder = ButterKnife.bind(this, mView);
        setTitleName("积分宝");
        right_text.setText("明细");
        right_text_layout.setVisibility(View.VISIBLE);
        jifenbaoNum_txt.setText("积分");
        ketixian_txt.setText("可提现(元)");
        tixianzhong_txt.setText("提现中(元)");
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereading on each resume shows an account bound on the binding screen as soon as the
        // user returns.
        String account = ExtractCash_tx_Fragment.alipayAccount(this);
        zhifuName.setText("支付宝");
        // With an account bound, this shows the account followed by the real name in full-width
        // brackets; otherwise it shows 未绑定.
        zhanghao.setText(account.isEmpty() ? "未绑定" : account + "（" + UserInfoUtils.getInstance(getContext()).getRealname() + "）");
        changedZhiFuType.setText(account.isEmpty() ? "去绑定" : "更换");
        // Loaded on every resume, so the figures are fresh after returning from another screen.
        loadData();
    }

    private void loadData() {
        MySelfService.getInstance(getContext()).getMyShouyiInfo(1, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                // A response without a data map leaves every figure as it was.
                if (!(result.get("data") instanceof Map)) return;
                Map data = (Map) result.get("data");
                // credit3 fills the points figure, withdraw fills the withdrawable amount and
                // withdrawing fills the pending amount.
                jifenbaoNum.setText(String.valueOf(data.get("credit3")));
                ketixian.setText(String.valueOf(data.get("withdraw")));
                tixianzhong.setText(String.valueOf(data.get("withdrawing")));
                tixian_guize.setText(String.valueOf(data.get("withdraw_rule")));
                // The tip reuses the withdraw value; a missing value appears as the text null.
                tishi_guize.setText("可提现金额：￥" + data.get("withdraw"));
            }

            @Override
            public void fail(HashMap result) {
            }
        }, this));
    }

    @OnClick(R.id.right_text_layout)
    public void right_text_layout() {
        // Opens the withdrawal history only when ClickUtils.isFastClick() returns true.
        if (ClickUtils.isFastClick()) startActivity(new Intent(getContext(), ExtractcashDetailed_tx_Activity.class));
    }

    @OnClick(R.id.changedZhiFuType)
    public void changedZhiFuType() {
        if (ClickUtils.isFastClick()) startActivity(new Intent(getContext(), AddAccountNumberActivity.class));
    }

    @OnClick(R.id.submit)
    public void submit() {
        if (!ClickUtils.isFastClick()) return;
        // ketixian doubles as the balance the amount is checked against. If its text is not a
        // number, that check is skipped.
        ExtractCash_tx_Fragment.withdraw(this, tixian_edt, ketixian, "alipay", new Runnable() {
            @Override
            public void run() {
                loadData();
            }
        });
    }

    @OnClick(R.id.tiquAll_layout)
    public void onAllClick() {
        // Copies the shown withdrawable text as it is; withdraw validates it on submit.
        tixian_edt.setText(ketixian.getText());
    }

    @OnClick(R.id.zhifu_layout)
    public void zhifuLayoutClick() {
        // Goes through changedZhiFuType, with the same click check.
        changedZhiFuType();
    }
}
