/*
 * Wraps three configuration endpoints as a lazily created singleton over BaseService, with results
 * coming back through BaseService's main-thread listener calls.
 */
package com.by.yuquan.app.service;

import android.content.Context;

import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/** The app's configuration: tabs, page blocks, switches and the splash ad. */
public class ConfigService extends BaseService {
    private static ConfigService instance;

    private ConfigService(Context context) {
        super(context);
    }

    public static ConfigService getInstance(Context context) {
        // The first caller's context creates the instance; contexts passed on later calls are
        // ignored.
        if (instance == null) instance = new ConfigService(context);
        return instance;
    }

    public void getAppConfig(OnLoadListener<HashMap> listener) {
        // Uses getTree, so this answer is parsed with Gson instead of JsonUtils.
        getTree("config/app", params(), listener);
    }

    public void getAdInfo(OnLoadListener<HashMap> listener) {
        get("config/ad", params(), listener);
    }

    public void checkAppVersion(int versionCode, OnLoadListener<HashMap> listener) {
        get("config/version", params("version_code", versionCode, "system", "android"), listener);
    }
}
