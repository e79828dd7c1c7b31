package com.by.yuquan;

import android.content.Context;

import com.by.yuquan.app.model.UserInfoUtils;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.HttpUitl;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Test helper: points the app at the stub server (stubs/server, started by .ci/run) through its
 * own server-address setting, and waits for answers that arrive on the main looper.
 */
public final class StubServer {
    public static final String ADDRESS = "http://127.0.0.1:" + System.getProperty("stub.port", "8808");

    private StubServer() {
    }

    /**
     * The custom address of SettingIpActivity (ip_state 3), applied as at a start. Static state
     * an earlier test in this JVM left behind (the user record's context, the tap gates) is
     * cleared, as a new process would have it.
     */
    public static Context use() {
        Context context = RuntimeEnvironment.getApplication();
        try {
            setStatic(UserInfoUtils.class, "userInfoUtils", null);
            setStatic(ClickUtils.class, "lastClickTime", -1000L);
            setStatic(DebouncingOnClickListener.class, "enabled", true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        SharedPreferencesUtils.put(context, "ip_state", 3);
        SharedPreferencesUtils.put(context, "ip_zdy_url", ADDRESS);
        SharedPreferencesUtils.put(context, "ip_h5_url", ADDRESS + "/dist/#");
        Url.getInstance().loadSetting(context);
        HttpUitl.TOKEN = "";
        return context;
    }

    private static void setStatic(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Runs the main looper until condition holds, for at most ten seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for the stub server's answer");
    }
}
