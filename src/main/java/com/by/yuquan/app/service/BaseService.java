/*
 * Gives every API service one way to reach the server. A subclass builds a parameter map with
 * params and calls get, getTree or post with a path; the shared callback turns the HTTP outcome
 * into a HashMap, and deliver passes it to the listener. get and post parse the body with
 * JsonUtils, getTree with Gson. All three then decide success from the same code field.
 */
package com.by.yuquan.app.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.by.yuquan.base.HttpUitl;
import com.by.yuquan.base.JsonUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * What every service shares: a signed call to Url's API address with the token, the JSON
 * answer read into a HashMap, and the listener called on the main thread. An answer whose
 * "code" is "0" is a success; any other answer, or no answer, is a failure with its "msg".
 */
public abstract class BaseService {
    protected Context context;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected BaseService(Context context) {
        // The application context is kept when there is one, so the singleton subclasses that hold
        // it do not keep an Activity alive.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Builds the parameter map from alternating names and values. */
    protected static HashMap<String, String> params(Object... namesAndValues) {
        HashMap<String, String> map = new HashMap<>();
        // Items are taken two at a time, and a trailing name with no value is dropped;
        // String.valueOf turns a null into the text "null" and 2 into "2". For example,
        // params("page", 2, "cid") gives {page=2}.
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            map.put(String.valueOf(namesAndValues[i]), String.valueOf(namesAndValues[i + 1]));
        }
        return map;
    }

    protected void get(String path, HashMap<String, String> values, OnLoadListener<HashMap> listener) {
        HttpUitl.getastoken(Url.getInstance().getApiUrl(path), values, callback(listener, true));
    }

    protected void getTree(String path, HashMap<String, String> values, OnLoadListener<HashMap> listener) {
        HttpUitl.getastoken(Url.getInstance().getApiUrl(path), values, callback(listener, false));
    }

    protected void post(String path, HashMap<String, String> values, OnLoadListener<HashMap> listener) {
        HttpUitl.postAsToken(Url.getInstance().getApiUrl(path), values, callback(listener, true));
    }

    /**
     * plain picks the parser: true for JsonUtils (get, post), false for Gson (getTree).
     */
    private static Callback callback(final OnLoadListener<HashMap> listener, final boolean plain) {
        return new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is reported in the same map shape as a server answer (code
                // -1), so listeners read only code and msg.
                HashMap map = new HashMap();
                map.put("code", "-1");
                map.put("msg", "网络连接失败");
                deliver(listener, map, false);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                HashMap map = null;
                try {
                    String text = response.body().string();
                    map = plain ? (HashMap) JsonUtils.stringToJsonObject(text) : new Gson().fromJson(text, HashMap.class);
                } catch (Exception e) {
                    // not JSON
                }
                // When the body is not JSON or parses to null, the HTTP status is used as code; a
                // 502 page gives code "502" with msg 服务器错误 and goes to fail.
                if (map == null) {
                    map = new HashMap();
                    map.put("code", String.valueOf(response.code()));
                    map.put("msg", "服务器错误");
                }
                // Success only when the text of code is exactly "0"; a missing code becomes "null"
                // and goes to fail.
                deliver(listener, map, "0".equals(String.valueOf(map.get("code"))));
            }
        };
    }

    private static void deliver(final OnLoadListener<HashMap> listener, final HashMap map, final boolean ok) {
        // A null listener is allowed and the result is dropped; LoginService's getSmsCode(mobile,
        // type) depends on this.
        if (listener == null) return;
        // OkHttp runs these callbacks on a background thread; posting to the main looper lets
        // listeners update views directly.
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    listener.success(map);
                } else {
                    listener.fail(map);
                }
            }
        });
    }
}
