package com.by.yuquan.base;

import android.os.SystemClock;

/** Lets a tap through only when the last one let through is at least half a second ago. */
public class ClickUtils {
    private static final long MIN_DELAY_TIME = 500;
    private static long lastClickTime = -MIN_DELAY_TIME;

    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_DELAY_TIME) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
