/*
 * Keeps one shared instance, made on the first call, and reads the display metrics of its held
 * context afresh on every call.
 */
package com.by.yuquan.base;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowInsets;

/** Screen sizes and dp conversion for the current display. */
public class ScreenTools {
    private static ScreenTools instance;
    private Context context;

    private ScreenTools(Context context) {
        // The application context is kept when there is one, so the shared instance holds on to no
        // single screen.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static ScreenTools instance(Context context) {
        if (instance == null) instance = new ScreenTools(context);
        return instance;
    }

    public int dip2px(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 15 dp at density 1.5 is 22.5,
        // which gives 23 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public int getScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public int getStatusBarHeight() {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Uses the system's own status bar dimension, and falls back to 24 dp when that resource
        // is absent.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : dip2px(24);
    }

    /** Whether the screen has a cutout at the top (only known from Android 9 on). */
    public boolean hasNotchScreen(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return false;
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        // Root insets are null while the window is not yet attached, and that case also reports no
        // cutout.
        DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
        return cutout != null;
    }
}
