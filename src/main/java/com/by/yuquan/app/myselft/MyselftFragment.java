/*
 * Refreshes the my page on every resume from the locally stored user info and token. When signed
 * out, it shows a sign-in prompt and zero earnings. When signed in, it fills in the name, level,
 * invitation code and avatar, then asks MySelfService for the earnings summary and keeps it in
 * profit. The avatar and settings buttons lead to settings when signed in and to sign-in
 * otherwise. The details button hands profit to the earnings screen.
 */
package com.by.yuquan.app.myselft;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.login.LoginSelectActivity;
import com.by.yuquan.app.model.UserInfoUtils;
import com.by.yuquan.app.myselft.profit.ProfitMainActivity;
import com.by.yuquan.app.myselft.setting.MySettingMainActivity;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.ClipboardUtil;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/** 我的: the signed-in user's name, level, invitation code and earnings figures; else a sign-in row. */
public class MyselftFragment extends BaseFragment {
    @BindView(R.id.user_logo)
    public ImageView user_logo;
    @BindView(R.id.userName)
    public TextView userName;
    @BindView(R.id.user_yqm)
    public TextView user_yqm;
    @BindView(R.id.benyuyugu)
    public TextView benyuyugu;
    @BindView(R.id.shangyueyugu)
    public TextView shangyueyugu;
    @BindView(R.id.shangyuejiesuan)
    public TextView shangyuejiesuan;
    @BindView(R.id.jinriyugu)
    public TextView jinriyugu;
    @BindView(R.id.user_level)
    public TextView user_level;
    @BindView(R.id.grounp)
    public LinearLayout group;
    @BindView(R.id.lv_layout)
    public LinearLayout lv_layout;
    @BindView(R.id.yqm_layout)
    public RelativeLayout yqm_layout;

    /**
     * The last earnings summary from the server, null when signed out or not yet loaded. It is
     * sent to the earnings screen as an extra.
     */
    private HashMap profit;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.myselftfragment_layout, container, false);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume picks up a sign-in, sign-out or profile change made on another
        // screen.
        initView();
    }

    private boolean isLogin() {
        // Signed in means a non-empty stored token; the profile map itself is checked separately
        // in initView.
        return !TextUtils.isEmpty(UserInfoUtils.getInstance(getContext()).getToken());
    }

    private void initView() {
        HashMap user = UserInfoUtils.getInstance(getContext()).getUserInfo();
        // Both a token and stored user info are needed; if either is missing, the signed-out state
        // is shown.
        if (!isLogin() || user == null) {
            userName.setText("点击登录");
            lv_layout.setVisibility(View.GONE);
            yqm_layout.setVisibility(View.GONE);
            profit = null;
            // An empty map makes each figure read "0.00" through money().
            showProfit(new HashMap());
            return;
        }
        userName.setText(String.valueOf(user.get("nickname")));
        user_level.setText(String.valueOf(user.get("lv")));
        user_yqm.setText(String.valueOf(user.get("invite_code")));
        lv_layout.setVisibility(View.VISIBLE);
        yqm_layout.setVisibility(View.VISIBLE);
        Glide.with(this).load(String.valueOf(user.get("avatar"))).into(user_logo);
        MySelfService.getInstance(getContext()).getMyShouyiInfo(1, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                // A data value that is not a map leaves the figures and profit as they were.
                if (result.get("data") instanceof Map) {
                    // The data is copied into a HashMap so it can travel in the intent as a
                    // Serializable extra.
                    profit = new HashMap((Map) result.get("data"));
                    showProfit(profit);
                }
            }

            @Override
            public void fail(HashMap result) {
            }
        }, this));
    }

    private void showProfit(HashMap data) {
        // Keys are read exactly as the server spells them, including the capital S in
        // last_month_Settlement.
        benyuyugu.setText(money(data.get("thismonth_settlement")));
        shangyueyugu.setText(money(data.get("last_month_payment")));
        shangyuejiesuan.setText(money(data.get("last_month_Settlement")));
        jinriyugu.setText(money(data.get("today_payment_share")));
    }

    private static String money(Object value) {
        // Absent values read "0.00". Other values are shown as given with no rounding; for
        // example, 12.5 becomes "12.5".
        return value == null ? "0.00" : String.valueOf(value);
    }

    @OnClick({R.id.user_logo, R.id.login_layout})
    public void onLoginClick(View view) {
        // Goes on only when ClickUtils.isFastClick() returns true.
        if (!ClickUtils.isFastClick()) return;
        startActivity(new Intent(getContext(), isLogin() ? MySettingMainActivity.class : LoginSelectActivity.class));
    }

    @OnClick(R.id.myselft_setting)
    public void settingClick() {
        if (!ClickUtils.isFastClick()) return;
        startActivity(new Intent(getContext(), isLogin() ? MySettingMainActivity.class : LoginSelectActivity.class));
    }

    @OnClick(R.id.lookDetails)
    public void onProfotClick() {
        if (!ClickUtils.isFastClick()) return;
        if (!isLogin()) {
            startActivity(new Intent(getContext(), LoginSelectActivity.class));
            return;
        }
        Intent intent = new Intent(getContext(), ProfitMainActivity.class);
        // Without a loaded summary, the earnings screen opens with no data extra.
        if (profit != null) intent.putExtra("data", profit);
        startActivity(intent);
    }

    @OnClick(R.id.fuzhi)
    public void onFuzhiClick() {
        // Copies the invitation code text currently shown, without checking sign-in.
        ClipboardUtil.copeValue(getActivity(), user_yqm.getText().toString());
    }
}
