/*
 * Holds the shared helpers for the goods-screen tests. goods loads a catalogue entry from the stub
 * data file as a HashMap tree. signedOut and signedIn reset app and server state, and signedIn
 * then creates a fresh user through the app's own login services. answer turns a listener-based
 * service call into a blocking one, while open, tap and started drive activities under
 * Robolectric. Tests call signedIn or signedOut first, since both go through StubServer.use, then
 * open a screen and alternate tap with started or waitFor.
 */
package com.by.yuquan.app.shopinfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.by.yuquan.StubServer;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.login.LoginSelectFragment;
import com.by.yuquan.app.login.RegisterActivity;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.app.wxapi.WXEntryActivity;
import com.by.yuquan.base.HttpUitl;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendAuth;


import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

/** The goods screens' tests: catalogue goods, a new signed-in stub user, taps and started screens. */
final class ShopTestSupport {
    private ShopTestSupport() {
    }

    /**
     * A service call that takes a listener. answer passes its own listener in and waits until it
     * fires.
     */
    interface Call {
        void run(OnLoadListener<HashMap> listener);
    }

    /** The catalogue entry, as a goods card hands it on. */
    static HashMap goods(String originId) throws Exception {
        // The path is relative to the working directory. The first entry whose origin_id equals
        // the argument wins, and if none matches the test fails with an AssertionError.
        List<Map> all = new Gson().fromJson(new FileReader("stubs/server/data/goods.json"), List.class);
        for (Map g : all) {
            if (originId.equals(g.get("origin_id"))) return (HashMap) asHashMaps(g);
        }
        throw new AssertionError("no goods " + originId);
    }

    /** Objects as the services hand them over: maps as HashMap. */
    private static Object asHashMaps(Object value) {
        // Gson's raw parsing yields maps that are not HashMap. So every nested map is copied into
        // a HashMap and every list into an ArrayList, recursively, while other values pass through
        // unchanged.
        if (value instanceof Map) {
            HashMap map = new HashMap();
            for (Object key : ((Map) value).keySet()) map.put(key, asHashMaps(((Map) value).get(key)));
            return map;
        }
        if (value instanceof List) {
            ArrayList list = new ArrayList();
            for (Object item : (List) value) list.add(asHashMaps(item));
            return list;
        }
        return value;
    }

    /**
     * Success and fail both store the map, so the caller receives whichever one fires and must
     * check code or data itself. waitFor returns only once one of them has stored a value.
     */
    static HashMap answer(Call call) throws Exception {
        AtomicReference<HashMap> answer = new AtomicReference<>();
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

    /** Signed out, with no page config (StubServer.use clears the tap guards and the user record). */
    static Context signedOut() throws Exception {
        // Nulling these static fields starts each test with no page or user config left over from
        // an earlier screen.
        AppApplication.SHOPINFO_PAGE_CONFIG = null;
        AppApplication.USER_CONFIG = null;
        return StubServer.use();
    }

    /**
     * A new stub user, kept as the app keeps one: signed in by SMS code, or, without a phone, by
     * WeChat on the old sign-in screen (the code WXEntryActivity holds once WeChat answers).
     */
    static Context signedIn(boolean withMobile) throws Exception {
        Context context = signedOut();
        if (!withMobile) {
            SendAuth.Resp weChat = new SendAuth.Resp();
            // A random number keeps each WeChat sign-in distinct; for example, nextInt returning
            // 1234 gives "o1234_1".
            weChat.code = "o" + new Random().nextInt(100000000) + "_1";
            WXEntryActivity.resp = weChat;
            WXEntryActivity.code = weChat.code;
            RegisterActivity host = Robolectric.buildActivity(RegisterActivity.class).setup().get();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new LoginSelectFragment()).commitNow();
            // The branch counts sign-in as done once RegisterActivity is finishing.
            StubServer.waitFor(host::isFinishing);
            return context;
        }
        // "137" plus eight zero-padded digits always gives 11 digits; for example, nextInt
        // returning 42 gives 13700000042.
        String mobile = "137" + String.format("%08d", new Random().nextInt(100000000));
        answer(l -> LoginService.getInstance(context).getSmsCode(mobile, "login", l));
        // The outbox file name depends on the stub.port property, defaulting to 8808. Each line
        // splits on spaces with the mobile first and the code third. The loop does not stop early,
        // so a later line for the same mobile replaces an earlier code, and with no match code
        // stays null.
        File outbox = new File(System.getProperty("java.io.tmpdir"), "yuquan-sms-" + System.getProperty("stub.port", "8808") + ".txt");
        String code = null;
        for (String line : Files.readAllLines(outbox.toPath())) {
            String[] parts = line.split(" ");
            if (parts[0].equals(mobile)) code = parts[2];
        }
        // code is reassigned in the loop, so it is copied into sms, which the lambda below can
        // capture.
        String sms = code;
        HashMap login = answer(l -> LoginService.getInstance(context).myMobileLogin(mobile, sms, "", "86", l));
        String token = String.valueOf(((Map) login.get("data")).get("token"));
        // The token is stored both in HttpUitl.TOKEN and in preferences under TOKEN.
        HttpUitl.TOKEN = token;
        SharedPreferencesUtils.put(context, "TOKEN", token);
        HashMap info = answer(l -> LoginService.getInstance(context).getUserInfo(l));
        Map user = (Map) info.get("data");
        // The user is kept as JSON under USERINFO, plus uid and mobile under their own keys.
        // String.valueOf turns a missing field into the text "null".
        SharedPreferencesUtils.put(context, "USERINFO", new Gson().toJson(user));
        SharedPreferencesUtils.put(context, "USERID", String.valueOf(user.get("uid")));
        SharedPreferencesUtils.put(context, "MOBILE", String.valueOf(user.get("mobile")));
        return context;
    }

    /**
     * key is "good" for the detail screens and "obj" for the share screen. setup runs the activity
     * through create, start, resume and visible before it is returned.
     */
    static <T extends Activity> T open(Class<T> screen, String key, HashMap goods) {
        Intent intent = new Intent();
        intent.putExtra(key, goods);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** A tap that the app's double-tap guard lets through. */
    static void tap(Activity activity, int id) {
        // The sleep comes before the click. Idling the main looper afterwards runs what the click
        // posted, so a dialog or started intent is already there when the caller checks.
        SystemClock.sleep(600);
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The screen started last, waiting for it while answers come in. */
    static Intent started(Activity activity) throws Exception {
        Intent[] last = new Intent[1];
        StubServer.waitFor(() -> {
            // The loop drains every pending started intent and keeps the last. Intents left by
            // earlier taps are consumed here, and if none has started yet waitFor tries again.
            for (Intent next; (next = Shadows.shadowOf(activity).getNextStartedActivity()) != null; ) last[0] = next;
            return last[0] != null;
        });
        return last[0];
    }
}
