/*
 * Keeps one greenDAO session per process. The first getInstance opens the database file through
 * DaoMaster's dev helper, and later calls share that session and its DAOs through getDaoSession.
 */
package com.by.yuquan.base.greendao.entity;

import android.content.Context;

import com.youquanyun.app.greendao.DaoMaster;
import com.youquanyun.app.greendao.DaoSession;

/** Opens the app's greenDAO database once and hands out its session. */
public class DbManager {
    private static final String DB_NAME = "youquan.db";
    private static volatile DbManager instance;
    private final Context appContext;
    private final DaoSession daoSession;

    private DbManager(Context appContext) {
        this.appContext = appContext;
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(appContext, DB_NAME);
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static synchronized DbManager getInstance(Context context) {
        Context app = context == null ? null : context.getApplicationContext();
        // Once an instance exists, a null context or the same application context keeps it. A
        // different application context replaces it and reopens the database.
        if (instance == null || (app != null && app != instance.appContext)) {
            instance = new DbManager(app);
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
