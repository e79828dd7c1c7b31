/*
 * Runs before any activity, so the HTTP layer (server settings, saved token, device id) is ready
 * before the first request. The static fields act as one global store: WelcomeActivity fills it
 * from the config response, and other screens read it. The map and list fields stay null, and the
 * text and switch fields keep their defaults, until that load succeeds. A lifecycle callback
 * counts started activities to tell when the app moves between the back and the front.
 */
package com.by.yuquan.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Message;

import com.by.yuquan.base.AppUtils;
import com.by.yuquan.base.HttpUitl;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.google.gson.internal.LinkedTreeMap;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * The process: applies the saved server address and the signed-in user's token at start, and
 * holds the app config that the start loads (bottom tabs, home blocks, channels, switches).
 * When the app comes back to the front it posts EventBus message 86, the clipboard check.
 */
public class AppApplication extends Application {
    public static LinkedTreeMap USER_CONFIG;
    public static LinkedTreeMap SHOPINFO_PAGE_CONFIG;
    public static LinkedTreeMap FOOTERDATA;
    public static ArrayList<LinkedTreeMap> HOMEN_CHILD_CONTENT;
    public static ArrayList HOME_CHANNER;
    public static String NODATA_TEXT = "暂无数据";
    public static String OAUTHURL = "";
    public static String GOODINFOLINGQUANBG = "";
    public static int ISMALLSHOP = 0;
    public static int ISMALLUNDERSHOP = 0;
    public static boolean IS_SHOW_SEARCH = false;
    public static boolean IS_ON_FRONT = false;
    /**
     * Set once, when the class first loads at process start.
     */
    public static long startTime = System.currentTimeMillis();

    /**
     * Counts activities between onStart and onStop; the callbacks all run on the main thread, so a
     * plain int is enough.
     */
    private int startedActivities = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        Url.getInstance().loadSetting(this);
        // Read here so requests made by the first screen already carry the signed-in user's token.
        HttpUitl.TOKEN = String.valueOf(SharedPreferencesUtils.get(this, "TOKEN", ""));
        String deviceId = AppUtils.getIMEI(this);
        // A null id becomes "", so readers of IEMI never have to check for null.
        AppUtils.IEMI = deviceId == null ? "" : deviceId;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                // The post-increment tests the old value, so only the 0→1 step posts. When A opens
                // B, B starts before A stops (1→2→1), so moving inside the app posts nothing.
                if (startedActivities++ == 0) {
                    IS_ON_FRONT = true;
                    Message message = new Message();
                    message.what = 86;
                    EventBus.getDefault().post(message);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // The pre-decrement reaching 0 means the last visible activity has stopped.
                if (--startedActivities == 0) IS_ON_FRONT = false;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
