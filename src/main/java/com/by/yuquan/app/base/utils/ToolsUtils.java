package com.by.yuquan.app.base.utils;

import android.content.Context;

import com.by.yuquan.base.HttpUitl;
import com.by.yuquan.base.SharedPreferencesUtils;

import java.io.File;

/** The splash ad's image file: returned when it was fetched before, else fetched now in the background and remembered (prefs AD_IMG) for the next start. */
public class ToolsUtils {

    public static File getAdFileFromNet(final Context context, final String url) {
        if (url == null || !url.startsWith("http")) return null;
        final File dir = new File(context.getFilesDir(), "ad");
        final String name = "ad_" + Integer.toHexString(url.hashCode());
        File file = new File(dir, name);
        if (file.exists() && file.length() > 0) return file;
        dir.mkdirs();
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpUitl.downloadFile(url, dir.getPath() + "/", name + ".part");
                File part = new File(dir, name + ".part");
                if (part.length() > 0 && part.renameTo(new File(dir, name))) {
                    SharedPreferencesUtils.put(context, "AD_IMG", url);
                } else {
                    part.delete();
                }
            }
        }).start();
        return null;
    }
}
