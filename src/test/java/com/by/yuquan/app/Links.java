package com.by.yuquan.app;

import android.content.Context;
import android.content.Intent;

import com.by.yuquan.StubServer;
import com.by.yuquan.app.model.UserInfoUtils;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.lang.reflect.Field;
import java.util.Collections;

import static org.robolectric.Shadows.shadowOf;

/** Test helper for routing: links from JSON, the signed-in state, routing past the double-tap guards, the next screen started. */
final class Links {
    private Links() {
    }

    static LinkedTreeMap link(String json) {
        return new Gson().fromJson(json, LinkedTreeMap.class);
    }

    /** Signs the seed user in; mobile "" is a user without a bound phone. */
    static void signIn(String mobile) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Field users = UserInfoUtils.class.getDeclaredField("userInfoUtils");
        users.setAccessible(true);
        users.set(null, null);
        SharedPreferencesUtils.put(context, "TOKEN", "demo-token-0001");
        SharedPreferencesUtils.put(context, "USERINFO", "{\"token\":\"demo-token-0001\",\"uid\":\"1\",\"mobile\":\"" + mobile + "\"}");
    }

    static void route(Context context, String json) throws Exception {
        unguard();
        ActivityManager.getInstance().startActivity(context, link(json));
    }

    /** Lifts the router's one-second guard against a second tap. */
    static void unguard() throws Exception {
        reset(ActivityManager.getInstance(), "mLastClickTime", 0L);
    }

    static void allowClick() throws Exception {
        reset(null, "lastClickTime", -1000000L);
    }

    private static void reset(Object target, String name, long value) throws Exception {
        Field field = (target == null ? ClickUtils.class : target.getClass()).getDeclaredField(name);
        field.setAccessible(true);
        field.setLong(target, value);
    }

    /**
     * The app from its launcher against the stub: the main tab screen it opens, as the front task
     * (a device reports it so; Robolectric reports no task).
     */
    static ActivityController<MainTabAcitivity> launch() throws Exception {
        StubServer.use();
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        Intent intent = next();
        welcome.destroy();
        ActivityController<MainTabAcitivity> main = Robolectric.buildActivity(MainTabAcitivity.class, intent).setup();
        android.app.ActivityManager.RunningTaskInfo task = new android.app.ActivityManager.RunningTaskInfo();
        task.topActivity = main.get().getComponentName();
        shadowOf((android.app.ActivityManager) main.get().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        return main;
    }

    /** Waits for the next screen the app starts and returns its Intent (an empty Intent, which a device refuses, is skipped). */
    static Intent next() throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent[] found = new Intent[1];
        StubServer.waitFor(() -> {
            Intent intent = app.getNextStartedActivity();
            if (intent != null && (intent.getComponent() != null || intent.getAction() != null)) found[0] = intent;
            return found[0] != null;
        });
        return found[0];
    }

    static String screen(Intent intent) {
        return intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
    }
}
