/*
 * Lays out a header row: a 56dp avatar beside a column that holds the nickname and an invite-code
 * line with a copy chip. updateView decides by the stored TOKEN. Signed out, it shows the default
 * avatar and a sign-in prompt, and a tap anywhere on the header opens LoginSelectActivity. Signed
 * in, it reads the avatar, nickname and invite code from UserInfoUtils and lets the user copy the
 * code. The block's color param tints both text lines, white by default.
 */
package com.by.yuquan.app.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.component.util.BaseCreateViewImp;
import com.by.yuquan.app.login.LoginSelectActivity;
import com.by.yuquan.app.model.UserInfoUtils;
import com.by.yuquan.base.ClipboardUtil;
import com.by.yuquan.base.ColorUtil;
import com.by.yuquan.base.ScreenTools;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.google.gson.internal.LinkedTreeMap;

/** The my-header block: the user's avatar, nickname and invite code (copyable), or a sign-in prompt. */
public class MyselfTitleBarV3 extends LinearLayout {
    public ImageView avatarView;
    public TextView nameView;
    public TextView codeView;
    public TextView copyView;

    public MyselfTitleBarV3(Context context) {
        this(context, null);
    }

    public MyselfTitleBarV3(Context context, AttributeSet attrs) {
        super(context, attrs);
        ScreenTools tools = ScreenTools.instance(context);
        int pad = tools.dip2px(15);
        setGravity(Gravity.CENTER_VERTICAL);
        // The top padding is doubled: 15dp on the sides and bottom, 30dp on top.
        setPadding(pad, pad * 2, pad, pad);
        avatarView = new ImageView(context);
        addView(avatarView, new LayoutParams(tools.dip2px(56), tools.dip2px(56)));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setPadding(pad, 0, 0, 0);
        nameView = new TextView(context);
        nameView.setTextSize(18);
        LinearLayout codeRow = new LinearLayout(context);
        codeRow.setGravity(Gravity.CENTER_VERTICAL);
        codeView = new TextView(context);
        codeView.setTextSize(12);
        copyView = new TextView(context);
        copyView.setText("复制");
        copyView.setTextSize(11);
        copyView.setTextColor(Color.parseColor("#FF5A3C"));
        copyView.setPadding(pad / 2, 0, pad / 2, 0);
        GradientDrawable chip = new GradientDrawable();
        chip.setColor(Color.WHITE);
        chip.setCornerRadius(tools.dip2px(8));
        copyView.setBackground(chip);
        LayoutParams copyLp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        copyLp.setMargins(pad / 2, 0, 0, 0);
        codeRow.addView(codeView);
        codeRow.addView(copyView, copyLp);
        texts.addView(nameView);
        texts.addView(codeRow);
        // Weight 1 lets the text column fill the width beside the avatar.
        addView(texts, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    public void updateView(LinkedTreeMap params) {
        String colorText = BaseCreateViewImp.text(params, "color");
        int color = colorText.isEmpty() ? Color.WHITE : ColorUtil.formtColor(colorText);
        nameView.setTextColor(color);
        codeView.setTextColor(color);
        final UserInfoUtils user = UserInfoUtils.getInstance(getContext());
        boolean signedIn = !TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(getContext(), "TOKEN", "")));
        // Signed-out users get an empty avatar, so the default image shows even when user data is
        // still stored.
        String avatar = signedIn ? user.getAvatar() : "";
        // An empty value and the literal "null" both count as no avatar.
        if (TextUtils.isEmpty(avatar) || "null".equals(avatar)) {
            avatarView.setImageResource(R.mipmap.default_img);
        } else {
            // If loading fails, the error image falls back to the default picture.
            Glide.with(getContext()).load(avatar).placeholder(R.mipmap.default_img).error(R.mipmap.default_img).into(avatarView);
        }
        if (!signedIn) {
            nameView.setText("登录/注册");
            codeView.setText("登录后领券购物更省钱");
            copyView.setVisibility(GONE);
            // While signed out, the whole header works as a sign-in button.
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    getContext().startActivity(new Intent(getContext(), LoginSelectActivity.class));
                }
            });
            return;
        }
        // Removes the sign-in click that an earlier signed-out update may have set.
        setOnClickListener(null);
        String nickname = user.getNickname();
        // A missing nickname, empty or "null", shows a generic user label instead.
        nameView.setText(TextUtils.isEmpty(nickname) || "null".equals(nickname) ? "返利用户" : nickname);
        final String code = user.getInvite_code();
        // The code is shown as given, with no check for an empty value.
        codeView.setText("邀请码：" + code);
        copyView.setVisibility(VISIBLE);
        copyView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copying needs an Activity context; with any other context the tap does nothing.
                if (getContext() instanceof Activity) ClipboardUtil.copeValue((Activity) getContext(), code);
            }
        });
    }
}
