/*
 * Provides the withdrawal screen and three static helpers that ExtractCashFragment also uses.
 * alipayAccount reads the bound account, loadBalance fills a balance view and a rule view from the
 * earnings summary, and withdraw validates an amount and submits it. On this screen, two
 * checkboxes choose Alipay or WeChat. Every resume refreshes both account lines, the real name and
 * the balance, and a successful withdrawal reloads the balance. The amount is checked against the
 * balance view's text, so that view must be loaded for the check to apply.
 */
package com.by.yuquan.app.myselft.extract.jifenbao.tixian;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.model.UserInfoUtils;
import com.by.yuquan.app.myselft.extract.jifenbao.AddAccountNumberActivity;
import com.by.yuquan.app.myselft.setting.MyAccountnumberSafeActivity;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/** 提现: the withdrawable balance, the Alipay account, and a withdrawal of an amount to it. */
public class ExtractCash_tx_Fragment extends BaseFragment {
    @BindView(R.id.right_text_layout)
    public LinearLayout right_text_layout;
    @BindView(R.id.right_text)
    public TextView right_text;
    @BindView(R.id.ketixian)
    public TextView ketixian;
    @BindView(R.id.tixian_guize)
    public TextView tixian_guize;
    @BindView(R.id.cash_number)
    public EditText cash_number;
    @BindView(R.id.zhifubao_num_txt)
    public TextView zhifubao_num_txt;
    @BindView(R.id.zhifubao_layout)
    public RelativeLayout zhifubao_layout;
    @BindView(R.id.weixin_layout)
    public RelativeLayout weixin_layout;
    @BindView(R.id.gobing_wx)
    public TextView gobing_wx;
    @BindView(R.id.gobing_zfb)
    public TextView gobing_zfb;
    @BindView(R.id.check_zfb)
    public CheckBox check_zfb;
    @BindView(R.id.check_wx)
    public CheckBox check_wx;
    @BindView(R.id.weixin_num_txt)
    public TextView weixin_num_txt;
    @BindView(R.id.tixian_name)
    public TextView tixian_name;
    @BindView(R.id.submit)
    public Button submit;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.extractcash_tx_fragment_layout, container, false);
        unbinder = ButterKnife.bind(this, mView);
        setTitleName("提现");
        right_text.setText("提现明细");
        right_text_layout.setVisibility(View.VISIBLE);
        // Alipay is the default choice.
        check_zfb.setChecked(true);
        // The click has already toggled the box. Forcing it checked and clearing the other makes
        // tapping either box select it and deselect the other, and tapping the selected one keeps
        // it selected.
        check_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check_zfb.setChecked(true);
                check_wx.setChecked(false);
            }
        });
        check_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check_wx.setChecked(true);
                check_zfb.setChecked(false);
            }
        });
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        String account = alipayAccount(this);
        zhifubao_num_txt.setText(account.isEmpty() ? "未绑定支付宝" : account);
        gobing_zfb.setText(account.isEmpty() ? "去绑定" : "更换");
        tixian_name.setText(UserInfoUtils.getInstance(getContext()).getRealname());
        String wx = UserInfoUtils.getInstance(getContext()).getWx_number();
        // The stored number can be the literal text "null", which counts as unbound just like an
        // empty one.
        weixin_num_txt.setText(TextUtils.isEmpty(wx) || "null".equals(wx) ? "未绑定微信" : wx);
        // Reloaded on each resume so the figure is current after returning from the binding
        // screens.
        loadBalance(this, ketixian, tixian_guize);
    }

    /** The Alipay account of the signed-in user, "" when none is bound. */
    public static String alipayAccount(BaseFragment fragment) {
        String account = UserInfoUtils.getInstance(fragment.getContext()).getZfbNumber();
        // Both an empty value and the literal "null" map to "", so callers need only test
        // isEmpty().
        return TextUtils.isEmpty(account) || "null".equals(account) ? "" : account;
    }

    /** Shows the withdrawable balance and the withdrawal rule from the user's earnings. */
    public static void loadBalance(final BaseFragment fragment, final TextView balance, final TextView rule) {
        MySelfService.getInstance(fragment.getContext()).getMyShouyiInfo(1, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                // Without a data map, both views keep their text.
                if (!(result.get("data") instanceof Map)) return;
                Map data = (Map) result.get("data");
                balance.setText(String.valueOf(data.get("withdraw")));
                rule.setText(String.valueOf(data.get("withdraw_rule")));
            }

            // A failed request changes nothing on screen.
            @Override
            public void fail(HashMap result) {
            }
        }, fragment));
    }

    /** Checks the amount against the balance and the bound Alipay account, then asks for the withdrawal (alipay or wx). */
    public static void withdraw(final BaseFragment fragment, final EditText amount, final TextView balance, String accountType, final Runnable done) {
        // Surrounding spaces are dropped, so " 5 " is read as 5.
        String money = amount.getText().toString().trim();
        if (TextUtils.isEmpty(money)) {
            ToastUtils.showCenter(fragment.getContext(), "请输入提现金额");
            return;
        }
        BigDecimal value;
        try {
            value = new BigDecimal(money);
        } catch (NumberFormatException e) {
            // Text that is not a number, such as "abc", becomes zero and so fails the positive
            // check below.
            value = BigDecimal.ZERO;
        }
        // Zero and negative amounts are refused: "0.00" and "-5" both end here.
        if (value.signum() <= 0) {
            ToastUtils.showCenter(fragment.getContext(), "请输入正确的金额");
            return;
        }
        try {
            // compareTo ignores scale, so 100.0 against a balance of "100" passes, while 100.5
            // against "100" is refused.
            if (value.compareTo(new BigDecimal(balance.getText().toString())) > 0) {
                ToastUtils.showCenter(fragment.getContext(), "可提现金额不足");
                return;
            }
        } catch (NumberFormatException e) {
            // balance not loaded yet: the server checks it
        }
        // Only Alipay has a client-side account check; a wx request goes to the server as it is.
        if ("alipay".equals(accountType) && alipayAccount(fragment).isEmpty()) {
            ToastUtils.showCenter(fragment.getContext(), "请先绑定支付宝账号");
            // After the toast, the binding screen opens and nothing is sent.
            fragment.startActivity(new Intent(fragment.getContext(), AddAccountNumberActivity.class));
            return;
        }
        // toPlainString sends the parsed value without an exponent: "1e2" goes as "100", and
        // "05.50" goes as "5.50".
        MySelfService.getInstance(fragment.getContext()).withdraw_userMoney(value.toPlainString(), accountType, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                ToastUtils.showCenter(fragment.getContext(), "提现申请已提交");
                // Clearing the field and calling done, which reloads the balance on both screens,
                // happen only on success.
                amount.setText("");
                done.run();
            }

            @Override
            public void fail(HashMap result) {
                // On failure, the server's msg is shown and the entered amount is kept.
                ToastUtils.showCenter(fragment.getContext(), String.valueOf(result.get("msg")));
            }
        }, fragment));
    }

    @OnClick(R.id.right_text_layout)
    public void right_text_layout() {
        if (ClickUtils.isFastClick()) startActivity(new Intent(getContext(), ExtractcashDetailed_tx_Activity.class));
    }

    @OnClick(R.id.gobing_wx)
    public void gobing_wxClick() {
        // WeChat binding goes through the account safety screen, while Alipay has its own binding
        // screen.
        if (ClickUtils.isFastClick()) startActivity(new Intent(getContext(), MyAccountnumberSafeActivity.class));
    }

    @OnClick(R.id.gobing_zfb)
    public void gobing_zfbClick() {
        if (ClickUtils.isFastClick()) startActivity(new Intent(getContext(), AddAccountNumberActivity.class));
    }

    @OnClick(R.id.submit)
    public void tixian() {
        if (!ClickUtils.isFastClick()) return;
        // The WeChat box decides the type; otherwise the type is alipay.
        withdraw(this, cash_number, ketixian, check_wx.isChecked() ? "wx" : "alipay", new Runnable() {
            @Override
            public void run() {
                loadBalance(ExtractCash_tx_Fragment.this, ketixian, tixian_guize);
            }
        });
    }

    @OnClick(R.id.show_guize_layout)
    public void showGuizeClick() {
        // Toggles the rule text between shown and gone.
        tixian_guize.setVisibility(tixian_guize.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.tiquAll_layout)
    public void tiquAll_layout() {
        // Fills the amount with the balance text exactly as shown.
        cash_number.setText(ketixian.getText());
    }
}
