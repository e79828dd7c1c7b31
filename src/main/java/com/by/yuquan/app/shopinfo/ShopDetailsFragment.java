/*
 * Folds a block of goods pictures behind a title row. Opening the block posts an EventBus Message
 * with what 82 and fills the block from the list that initData later receives. Until a non-empty
 * list arrives, each scroll report that brings the open block into the viewport posts the request
 * again. The hosting screen must answer that message and pass its scroll positions to scrollY,
 * because the fragment loads nothing on its own.
 */
package com.by.yuquan.app.shopinfo;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * The goods' detail pictures, folded under "展开详情". Opening it asks the hosting detail screen
 * for the pictures (EventBus message 82), which it hands back through initData; while open and
 * still empty it asks again once the block scrolls into view.
 */
public class ShopDetailsFragment extends BaseFragment {
    /**
     * Message.what that the host matches to tell that this block wants its pictures.
     */
    public static final int GET_IMAGES = 82;
    private TextView detail_title_txt;
    private LinearLayout detail_images_layout;
    /**
     * open means the block is expanded; loaded means a non-empty list has been shown, and that
     * stops further requests.
     */
    private boolean open = false;
    private boolean loaded = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.shopdetailsfragment_layout, container, false);
        detail_title_txt = mView.findViewById(R.id.detail_title_txt);
        detail_images_layout = mView.findViewById(R.id.detail_images_layout);
        mView.findViewById(R.id.detail_title_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOpen(!open);
            }
        });
        return mView;
    }

    /**
     * If this runs before onCreateView, only the flag is stored and the views keep their layout
     * state until the next toggle.
     */
    public void isDefOpen(boolean defOpen) {
        setOpen(defOpen);
    }

    private void setOpen(boolean isOpen) {
        open = isOpen;
        // Before inflation the views do not exist, so only the flag changes.
        if (detail_title_txt == null) return;
        detail_title_txt.setText(open ? "点击关闭" : "展开详情");
        detail_images_layout.setVisibility(open ? View.VISIBLE : View.GONE);
        if (open && !loaded) askImages();
    }

    private void askImages() {
        Message msg = new Message();
        msg.what = GET_IMAGES;
        EventBus.getDefault().post(msg);
    }

    public void initData(ArrayList images) {
        if (detail_images_layout == null || images == null) return;
        // Clears earlier pictures so that a repeated answer replaces the list instead of adding to
        // it.
        detail_images_layout.removeAllViews();
        for (Object url : images) {
            ImageView imageView = new ImageView(getContext());
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(this).load(String.valueOf(url))
                    .apply(new RequestOptions().placeholder(R.mipmap.default_img).error(R.mipmap.default_img))
                    .into(imageView);
            detail_images_layout.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // An empty list leaves loaded false, so opening the block or scrolling to it asks again.
        loaded = !images.isEmpty();
    }

    public void scrollY(NestedScrollView scrollView, int scrollY) {
        View view = getView();
        // Fires once the viewport's bottom edge passes the block's top: scrollY 400 with a 1200 px
        // viewport reaches 1600, past a block at y 1500, so the request goes out. It repeats on
        // every scroll step until loaded turns true.
        if (open && !loaded && view != null && scrollY + scrollView.getHeight() > view.getY()) {
            askImages();
        }
    }
}
