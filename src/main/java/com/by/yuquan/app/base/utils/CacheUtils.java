package com.by.yuquan.app.base.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.WebStorage;

import com.google.gson.Gson;

/** Keeps server answers as JSON texts by key, so a page can show its last data at once. */
public class CacheUtils {
    private static final String PREFS = "data_cache";
    private static CacheUtils instance;

    public static synchronized CacheUtils getInstance() {
        if (instance == null) instance = new CacheUtils();
        return instance;
    }

    private SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public String getData(Context context, String key) {
        if (context == null) return "";
        return prefs(context).getString(key, "");
    }

    public void setData(Context context, String key, Object data) {
        if (context == null || data == null) return;
        prefs(context).edit().putString(key, data instanceof String ? (String) data : new Gson().toJson(data)).apply();
    }

    /** Drops what web pages stored, after the web bundle was updated. */
    public void clearWebViewCacheData() {
        try {
            WebStorage.getInstance().deleteAllData();
        } catch (Exception e) {
        }
    }
}
