package com.by.yuquan;

import android.content.Context;

import com.by.yuquan.app.model.UserInfoUtils;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.HttpUitl;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.Callable;
import java.util.function.Function;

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

    /**
     * For an answer the stub never gives: a loopback server that answers each path with
     * body(path), set as the app's custom address. The caller stops it.
     */
    public static HttpServer answering(Function<String, String> body) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = body.apply(exchange.getRequestURI().getPath()).getBytes("UTF-8");
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferencesUtils.put(context, "ip_zdy_url", "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort());
        Url.getInstance().loadSetting(context);
        return server;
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
