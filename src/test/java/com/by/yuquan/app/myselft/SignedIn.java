package com.by.yuquan.app.myselft;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.widget.CalendarView;

import com.by.yuquan.StubServer;
import com.by.yuquan.app.model.UserInfoUtils;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.base.HttpUitl;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;

import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

/** Test helper: a user signed in as the app keeps one (TOKEN, USERINFO), and direct calls to the stub. */
public final class SignedIn {
    public static final String DEMO = "demo-token-0001";

    private SignedIn() {
    }

    public interface Call {
        void run(OnLoadListener<HashMap> listener);
    }

    /** The answer of one service call, success or not. */
    public static HashMap answer(Call call) throws Exception {
        final AtomicReference<HashMap> answer = new AtomicReference<>();
        call.run(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                answer.set(map);
            }

            @Override
            public void fail(HashMap map) {
                answer.set(map);
            }
        });
        StubServer.waitFor(() -> answer.get() != null);
        return answer.get();
    }

    /** Signs in with token and keeps the user record the server gives. */
    public static Context as(String token) throws Exception {
        Context context = StubServer.use();
        HttpUitl.TOKEN = token;
        SharedPreferencesUtils.put(context, "TOKEN", token);
        HashMap info = answer(l -> LoginService.getInstance(context).getUserInfo(l));
        SharedPreferencesUtils.put(context, "USERINFO", new Gson().toJson(info.get("data")));
        return context;
    }

    /** Signs a new user in by SMS code; returns the token. */
    public static String newUser() throws Exception {
        Context context = StubServer.use();
        String mobile = "139" + String.format("%08d", new Random().nextInt(100000000));
        answer(l -> LoginService.getInstance(context).getSmsCode(mobile, "login", l));
        String code = smsCode(mobile, "login");
        HashMap login = answer(l -> LoginService.getInstance(context).myMobileLogin(mobile, code, "", "86", l));
        return String.valueOf(((Map) login.get("data")).get("token"));
    }

    /** The newest code of this type the stub sent to mobile (from its outbox file), null if none. */
    public static String smsCode(String mobile, String type) throws Exception {
        File outbox = new File(System.getProperty("java.io.tmpdir"), "yuquan-sms-" + System.getProperty("stub.port", "8808") + ".txt");
        List<String> lines = outbox.exists() ? Files.readAllLines(outbox.toPath()) : new ArrayList<>();
        for (int i = lines.size() - 1; i >= 0; i--) {
            String[] parts = lines.get(i).split(" ");
            if (parts[0].equals(mobile) && parts[1].equals(type)) return parts[2];
        }
        return null;
    }

    /** Picks a day on the calendar as a user would, telling its date listener (month from 0). */
    public static void pickDate(CalendarView calendar, int year, int month, int day) throws Exception {
        Object delegate = field(CalendarView.class, "mDelegate").get(calendar);
        Calendar date = Calendar.getInstance();
        date.set(year, month, day);
        calendar.setDate(date.getTimeInMillis());
        ((CalendarView.OnDateChangeListener) field(delegate.getClass(), "mOnDateChangeListener").get(delegate))
                .onSelectedDayChange(calendar, year, month, day);
    }

    private static Field field(Class<?> type, String name) throws Exception {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** A tap that the app's double-tap guards let through. */
    public static void tap(View view) {
        SystemClock.sleep(600);
        ShadowLooper.idleMainLooper();
        view.performClick();
    }
}
