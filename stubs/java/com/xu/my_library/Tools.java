// Stand-in for the maker's helper library (com.xu.my_library): whether an app is installed.
package com.xu.my_library;

import android.content.Context;
import android.content.pm.PackageManager;

public class Tools {
    public static boolean isAppAvilible(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
