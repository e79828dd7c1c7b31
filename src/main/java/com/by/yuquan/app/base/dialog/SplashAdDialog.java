/*
 * Builds a full-screen dialog that loads the ad image with Glide and counts down on a main-thread
 * Handler, one step per second, showing the seconds left. The countdown, the skip control and the
 * image tap all end in dismiss(). dismiss() clears every pending Handler post, so no further tick
 * runs after the dialog closes. The listener is called only from an image tap, and only when the
 * ad has a url.
 */
package com.by.yuquan.app.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;

/** The splash ad as a full-screen dialog: it counts down its seconds and closes; "跳过" closes it at once, a tap on the image opens the ad. */
public class SplashAdDialog extends Dialog {
    private final String img;
    private final String url;
    private int seconds;
    private final OnJumpListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextView timeTxt;

    public interface OnJumpListener {
        void onClick();
    }

    public SplashAdDialog(Context context, String img, String url, String time, OnJumpListener listener) {
        super(context, android.R.style.Theme_NoTitleBar_Fullscreen);
        this.img = img;
        this.url = url;
        this.listener = listener;
        try {
            // A null or non-numeric time throws and falls to 0, and anything 0 or below becomes
            // the 3-second default. For example, "abc" or "-2" give 3, and "5" gives 5.
            seconds = Integer.valueOf(time);
        } catch (Exception e) {
            seconds = 0;
        }
        if (seconds <= 0) seconds = 3;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_ad_dialog_layout);
        // Stretches the dialog window to the whole screen so the image fills it.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView imageView = findViewById(R.id.ad_img);
        timeTxt = findViewById(R.id.tv_time);
        Glide.with(getContext()).load(img).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // With a null url the tap only closes the dialog, and the listener is not told.
                if (listener != null && url != null) listener.onClick();
            }
        });
        findViewById(R.id.ll_jump).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tick();
    }

    /**
     * Shows the current count, then after one second decrements it and either closes at zero or
     * schedules the next step. Starting from 3, the text reads 3s, 2s, 1s, and the dialog closes
     * about three seconds after onCreate.
     */
    private void tick() {
        timeTxt.setText(seconds + "s");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (--seconds <= 0) {
                    dismiss();
                } else {
                    tick();
                }
            }
        }, 1000);
    }

    @Override
    public void dismiss() {
        // Removes every pending post of this Handler, so a tick queued before a skip or image tap
        // cannot run after the dialog is closed.
        handler.removeCallbacksAndMessages(null);
        super.dismiss();
    }
}
