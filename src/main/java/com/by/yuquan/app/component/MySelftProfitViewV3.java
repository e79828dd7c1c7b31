/*
 * Shows a white rounded card with four earnings figures side by side and a withdraw button. The
 * constructor builds the cells, makes taps on the card open the earnings page and taps on the
 * button open withdrawal, and then requests the figures. When a token is stored, MySelfService
 * returns a data map, and its keys listed in FIGURES fill the matching value views; otherwise
 * every figure stays at 0.00.
 */
package com.by.yuquan.app.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.app.component.util.BaseCreateViewImp;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ScreenTools;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.internal.LinkedTreeMap;

import java.util.HashMap;
import java.util.Map;

/** The my-earnings block: balance and estimated earnings of the signed-in user; taps open earnings and withdrawal. */
public class MySelftProfitViewV3 extends LinearLayout {
    /**
     * Each row pairs a response key with the label shown under its value. The order sets both the
     * order of the cells and the index into values.
     */
    private static final String[][] FIGURES = {
            {"withdraw", "可提现余额"}, {"today_payment_share", "今日预估"},
            {"thismonth_settlement", "本月预估"}, {"last_month_Settlement", "上月结算"}};
    /**
     * Indexed like FIGURES. The constructor fills it and loadFigures updates it in place.
     */
    public final TextView[] values = new TextView[FIGURES.length];
    public TextView withdrawView;

    public MySelftProfitViewV3(Context context) {
        this(context, null);
    }

    public MySelftProfitViewV3(Context context, AttributeSet attrs) {
        super(context, attrs);
        ScreenTools tools = ScreenTools.instance(context);
        int pad = tools.dip2px(12);
        setOrientation(VERTICAL);
        setPadding(pad, pad, pad, pad);
        GradientDrawable card = new GradientDrawable();
        card.setColor(Color.WHITE);
        card.setCornerRadius(tools.dip2px(8));
        LinearLayout row = new LinearLayout(context);
        row.setBackground(card);
        row.setPadding(0, pad, 0, pad);
        for (int i = 0; i < FIGURES.length; i++) {
            LinearLayout cell = new LinearLayout(context);
            cell.setOrientation(VERTICAL);
            cell.setGravity(Gravity.CENTER);
            values[i] = new TextView(context);
            values[i].setText("0.00");
            values[i].setTextSize(16);
            values[i].setTextColor(Color.parseColor("#FF5A3C"));
            TextView label = new TextView(context);
            label.setText(FIGURES[i][1]);
            label.setTextSize(11);
            label.setTextColor(Color.parseColor("#999999"));
            cell.addView(values[i]);
            cell.addView(label);
            row.addView(cell, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        withdrawView = new TextView(context);
        withdrawView.setText("提现");
        withdrawView.setTextColor(Color.WHITE);
        withdrawView.setGravity(Gravity.CENTER);
        withdrawView.setPadding(pad, pad / 2, pad, pad / 2);
        GradientDrawable button = new GradientDrawable();
        button.setColor(Color.parseColor("#FF5A3C"));
        button.setCornerRadius(tools.dip2px(14));
        withdrawView.setBackground(button);
        LayoutParams buttonLp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonLp.setMargins(0, 0, pad, 0);
        row.addView(withdrawView, buttonLp);
        row.setGravity(Gravity.CENTER_VERTICAL);
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A tap anywhere on the row opens the earnings page, using a link built by link().
        BaseCreateViewImp.routeOnClick(row, link("/profit", "我的收益"));
        // The button sits inside the row but has its own listener, so its taps go to withdrawal
        // instead of the earnings page.
        BaseCreateViewImp.routeOnClick(withdrawView, link("/withdraw", "提现"));
        // Called once from the constructor; nothing in this class loads the figures again.
        loadFigures();
    }

    /**
     * Builds a link map such as {url: "/profit", type: "1", label: "我的收益"} for routeOnClick.
     */
    private static LinkedTreeMap link(String url, String label) {
        LinkedTreeMap link = new LinkedTreeMap();
        link.put("url", url);
        link.put("type", "1");
        link.put("label", label);
        return link;
    }

    private void loadFigures() {
        // When the stored TOKEN is empty the request is skipped, and every figure stays at 0.00.
        if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(getContext(), "TOKEN", "")))) return;
        MySelfService.getInstance(getContext()).getMyShouyiInfo(0, new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap content) {
                Object data = content.get("data");
                // A missing data field, or one that is not a map, leaves every figure as it was.
                if (!(data instanceof Map)) return;
                for (int i = 0; i < FIGURES.length; i++) {
                    Object value = ((Map) data).get(FIGURES[i][0]);
                    // A key missing from data keeps its earlier text. A value that is present is
                    // shown through String.valueOf, so 12.5 appears as "12.5".
                    if (value != null) values[i].setText(String.valueOf(value));
                }
            }

            // A failed request is ignored and the figures keep their current text.
            @Override
            public void fail(HashMap content) {
            }
        });
    }
}
