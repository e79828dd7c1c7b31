package com.by.yuquan.app.login;

import android.content.Context;

import com.by.yuquan.StubServer;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.base.liftful.OnLoadListener;


import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The sign-in tests' helpers: a mobile no stub user has yet, the SMS code sent to it, and the
 * token of a new WeChat user who has no phone yet.
 */
final class SignIn {
    private static final File OUTBOX = new File(System.getProperty("java.io.tmpdir"),
            "yuquan-sms-" + System.getProperty("stub.port", "8808") + ".txt");
    private static final Random RANDOM = new Random();

    private SignIn() {
    }

    /** The stub's address as a new start sees it (StubServer.use clears the static state). */
    static Context fresh() throws Exception {
        return StubServer.use();
    }

    static String newMobile() {
        return "137" + String.format("%08d", RANDOM.nextInt(100000000));
    }

    /** The last code the stub's outbox holds for mobile, once it is there. */
    static String smsCode(String mobile) throws Exception {
        final String[] code = new String[1];
        StubServer.waitFor(() -> {
            if (!OUTBOX.exists()) return false;
            List<String> lines = Files.readAllLines(OUTBOX.toPath(), StandardCharsets.UTF_8);
            for (String line : lines) {
                String[] f = line.split(" ");
                if (f[0].equals(mobile)) code[0] = f[2];
            }
            return code[0] != null;
        });
        return code[0];
    }

    static String weChatUserToken(Context context) throws Exception {
        AtomicReference<HashMap> answer = new AtomicReference<>();
        LoginService.getInstance(context).myWxLogin("o" + newMobile() + "_1", new OnLoadListener<HashMap>() {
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
        return String.valueOf(((Map) answer.get().get("data")).get("token"));
    }
}
