package com.by.yuquan.app.myselft.setting;

import android.content.Context;

import com.by.yuquan.StubServer;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.base.HttpUitl;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

/** Signs the settings tests' own stub user (stubs/server/data/settings_users.json) in. */
final class SettingsUser {
    static final String TOKEN = "settings-token-0009";
    static final String MOBILE = "13800000009";
    /** Where the stub puts the SMS codes it sends: "mobile type code" lines. */
    private static final File OUTBOX = new File(System.getProperty("java.io.tmpdir"),
            "yuquan-sms-" + System.getProperty("stub.port", "8808") + ".txt");

    private SettingsUser() {
    }

    static Context signIn() throws Exception {
        Context context = StubServer.use();
        HttpUitl.TOKEN = TOKEN;
        SharedPreferencesUtils.put(context, "TOKEN", TOKEN);
        // HttpUitl times a request twice (sign, header); the first call of a test JVM loads classes
        // slowly enough to straddle a second and be refused, so it is made here, answer unused.
        answer(l -> LoginService.getInstance(context).getUserInfo(l));
        SharedPreferencesUtils.put(context, "USERINFO", "{\"uid\":\"9\",\"token\":\"" + TOKEN + "\",\"mobile\":\""
                + MOBILE + "\",\"nickname\":\"设置测试\",\"realname\":\"\",\"wx_number\":\"\",\"withdraw_to\":\"\"}");
        return context;
    }

    /** Makes one service call and waits for its answer, success or failure. */
    static HashMap answer(Consumer<OnLoadListener<HashMap>> call) throws Exception {
        AtomicReference<HashMap> answer = new AtomicReference<>();
        call.accept(new OnLoadListener<HashMap>() {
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

    static int outboxSize() throws Exception {
        return OUTBOX.exists() ? Files.readAllLines(OUTBOX.toPath(), StandardCharsets.UTF_8).size() : 0;
    }

    /** The "reset" code the stub sent to MOBILE after its outbox held before lines. */
    static String resetCode(int before) throws Exception {
        String[] code = new String[1];
        StubServer.waitFor(() -> {
            if (!OUTBOX.exists()) return false;
            List<String> lines = Files.readAllLines(OUTBOX.toPath(), StandardCharsets.UTF_8);
            for (String line : lines.subList(Math.min(before, lines.size()), lines.size())) {
                String[] f = line.split(" ");
                if (f.length == 3 && f[0].equals(MOBILE) && f[1].equals("reset")) code[0] = f[2];
            }
            return code[0] != null;
        });
        return code[0];
    }
}
