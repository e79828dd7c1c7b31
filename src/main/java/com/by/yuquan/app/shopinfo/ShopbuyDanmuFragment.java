/*
 * Shows one product's recent buyers in a rotating strip, one at a time. initData fetches the list
 * through GoodService, replaces buyers, resets index and starts showBuyer. showBuyer fills in the
 * nickname, time and circular avatar, then posts the shared next runnable on the handler to run
 * itself again after 3000 ms, looping through the list indefinitely. The views come from
 * onCreateView, and showBuyer stops the loop while they are missing or the list is empty.
 * onDestroyView removes the pending step.
 */
package com.by.yuquan.app.shopinfo;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;

/** Buy broadcast over the goods picture: the recent buyers, one at a time, every 3 seconds. */
public class ShopbuyDanmuFragment extends BaseFragment {
    private View bobao_layout;
    private ImageView bobao_avatar;
    private TextView bobao_text;
    private final ArrayList<HashMap> buyers = new ArrayList<>();
    /**
     * Counts the entries shown so far and only ever grows; showBuyer reduces it modulo the list
     * size to pick an entry.
     */
    private int index = 0;
    private final Handler handler = new Handler();
    /**
     * A single shared instance, so removeCallbacks can cancel exactly the step that is pending.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            showBuyer();
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.shopbuydanmufragment_layout, container, false);
        bobao_layout = mView.findViewById(R.id.bobao_layout);
        bobao_avatar = mView.findViewById(R.id.bobao_avatar);
        bobao_text = mView.findViewById(R.id.bobao_text);
        return mView;
    }

    public void initData(String goodId) {
        if (getContext() == null) return;
        GoodService.getInstance(getContext()).getGoodsBobao(goodId, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                buyers.clear();
                try {
                    // If "data" is absent (addAll(null) throws) or is not a list, the exception is
                    // swallowed and buyers stays empty, so showBuyer hides the strip.
                    buyers.addAll((ArrayList<HashMap>) map.get("data"));
                } catch (Exception e) {
                }
                index = 0;
                // Drops any pending step first; otherwise a second initData call would start a
                // parallel loop and entries would change faster than every 3 seconds.
                handler.removeCallbacks(next);
                showBuyer();
            }

            @Override
            public void fail(HashMap map) {
            }
        }, this));
    }

    private void showBuyer() {
        if (bobao_layout == null || buyers.isEmpty()) {
            if (bobao_layout != null) bobao_layout.setVisibility(View.GONE);
            return;
        }
        // With 3 buyers and index 4, 4 % 3 picks entry 1; after the last entry it wraps back to
        // the first.
        HashMap buyer = buyers.get(index % buyers.size());
        index++;
        bobao_text.setText(buyer.get("nickname") + " " + buyer.get("time") + "购买了该商品");
        // A missing avatar becomes the text "null" here, so that case falls back to the logo along
        // with an empty string.
        String avatar = String.valueOf(buyer.get("avatar"));
        Glide.with(this).load(TextUtils.isEmpty(avatar) || "null".equals(avatar) ? R.mipmap.logo : (Object) avatar)
                .apply(RequestOptions.circleCropTransform()).into(bobao_avatar);
        bobao_layout.setVisibility(View.VISIBLE);
        handler.postDelayed(next, 3000);
    }

    @Override
    public void onDestroyView() {
        // Without this the posted runnable keeps firing and reloading images after the view is
        // gone.
        handler.removeCallbacks(next);
        super.onDestroyView();
    }
}
