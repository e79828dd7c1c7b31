/*
 * Tells whether an app is installed by asking the package manager for its package info.
 * checkHasApp first maps a platform number to an entry of a fixed package list.
 */
package com.by.yuquan.base;

import android.content.Context;
import android.content.pm.PackageManager;

/** Whether another app is installed: by package name, or by platform (1 Taobao, 2 JD, 3 PDD, 4 Vipshop). */
public class PackageUtils {
    private static final String[] PLATFORM_PACKAGES = {"com.taobao.taobao", "com.jingdong.app.mall",
            "com.xunmeng.pinduoduo", "com.achievo.vipshop"};

    public static boolean checkPackage(Context context, String packageName) {
        if (packageName == null || packageName.isEmpty()) return false;
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean checkHasApp(Context context, int platform) {
        // Numbers outside 1 to the list length give false before any indexing, so platform 1 reads
        // the first entry and 0 or 5 never throw.
        return platform >= 1 && platform <= PLATFORM_PACKAGES.length
                && checkPackage(context, PLATFORM_PACKAGES[platform - 1]);
    }
}
