/*
 * Static helpers for app and device facts: package version and label, telephony identifiers,
 * running tasks and processes, free memory, and keyboard focus. getAppVersion() returns a fixed
 * string that HttpUitl sends as its version header, apart from the manifest values read by
 * getVersionCode and getVerName. checkIsUpdateHtml fetches a version document through
 * HttpUitl.get, compares it with the value last saved in SharedPreferences and reports through
 * CheckIsUpdatedHtmlLister.
 */
package com.by.yuquan.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class AppUtils {
    private static String appVersion = "359";
    /**
     * Sent by every HttpUitl request as the deviceId header; empty until other code assigns it,
     * since no method of this class does, getIMEI() included.
     */
    public static String IEMI = "";

    public static String getAppVersion() {

        return appVersion;
    }

    /**
     * 获取本地软件版本号
     */
    public static int getVersionCode(Context ctx) {
        // The fallback of 1 is returned only when the package manager cannot find this app's own
        // package.
        int versionCode = 1;
        try {
            // 获取软件版本号，对应AndroidManifest.xml下android:versionCode
            versionCode = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();

        }
        return versionCode;
    }

    /**
     * 获取本地软件版本号名称
     */
    public static String getVerName(Context ctx) {
        String verName = "1.0";
        try {
            verName = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();

        }
        return verName;
    }

    /**
     * 获取应用名称
     */
    public static String getAppName(Context ctx) {
        try {
            PackageManager packageManager = ctx.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(ctx.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            // labelRes is 0 when the label is a literal string instead of a resource; getString
            // then throws and the catch returns null.
            return ctx.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取IMSI
     *
     * @param context
     * @return IMSI，获取不到时为空字符串
     */
    public static String getIMSI(Context context) {
        TelephonyManager telephonyManager;
        try {
            telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A failure such as a missing-permission SecurityException ends in the catch and
            // yields "", the same as a null subscriber ID.
            String imsi = telephonyManager.getSubscriberId();
            if (imsi == null)
                return "";
            else
                return imsi;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @SuppressLint("MissingPermission")
    public static final String getIMEI(Context context) {
        String IMEI = "";
        try {
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);

            try {
                // Falls back to Settings.Secure.ANDROID_ID both when getDeviceId() returns null
                // and when it throws; if that lookup throws too, IMEI stays "".
                String deviceId = tm.getDeviceId();
                if (deviceId == null)
                    IMEI = Settings.Secure.getString(context
                            .getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                else
                    IMEI = deviceId;
            } catch (Exception e) {
                try {
                    IMEI = Settings.Secure.getString(context
                            .getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                } catch (Exception e1) {

                }
            }
            return IMEI;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }


    @SuppressLint("NewApi")
    public static String getTopActivity(Activity context) {
        String topActivity = "";
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for one task, so only the front task is read; the result is its top activity's
        // fully qualified class name, or "" when the list is null.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(1);
        if (runningTaskInfos != null) {
            ComponentName component = runningTaskInfos.get(0).topActivity;
            topActivity = component.getClassName();
        }
        return topActivity;

    }

    /**
     * 获取手机厂商、型号信息
     *
     * @return
     */
    public static String getMobileModel() {
        String phoneBrand = Build.BRAND;
        String model = Build.MODEL;
        // Brand and model are joined with no separator, e.g. BRAND "acme" and MODEL "X1" give
        // "acmeX1".
        return phoneBrand + model;
    }

    /**
     * 获取手机号码
     *
     * @return
     */
    @SuppressLint("MissingPermission")
    public static String getUserPhone(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String num = "";
        try {
            num = tm.getLine1Number(); // 获取本机号码
        } catch (Exception e) {

        }

        // num starts as "" and keeps it if getLine1Number() throws; a null result is mapped to ""
        // here, so the length check always sees a non-null string.
        if (num == null) {
            num = "";
        }

        // Values longer than 11 characters lose their first three, e.g. a 14-character value keeps
        // its last 11; values of 11 or fewer are returned unchanged.
        if (num.length() > 11) {
            num = num.substring(3, num.length());
        }

        return num;
    }

    /**
     * 获取手机版本信息
     *
     * @return
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }


    /**
     * 应用不在前台时，把本应用的task移到前台
     *
     * @param context
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static void setTopApp(Context context) {
        //获得ActivityManager服务的对象
        if (!AppUtils.isRunningForeground(context)) {
            ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            //获得当前运行的task
            List<ActivityManager.RunningTaskInfo> taskList = mActivityManager.getRunningTasks(100);
            for (ActivityManager.RunningTaskInfo rti : taskList) {
                //找到当前应用的task，并启动task的页面
                if (rti.topActivity.getPackageName().equals(context.getPackageName())) {
                    mActivityManager.moveTaskToFront(rti.id, 0);
                    break;
                }
            }
        }
    }

    /**
     * 判断程序是否在前台运行
     */
    public static boolean isRunningForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        // A process counts only if it is IMPORTANCE_FOREGROUND and its name equals the app's main
        // process name, so a process whose name carries a suffix does not match.
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && appProcess.processName.equals(context.getApplicationInfo().processName))
                return true;
        }
        return false;
    }

    public static void checkIsUpdateHtml(Context context, CheckIsUpdatedHtmlLister lister) {
        // "dist/#" in the HTML_VERSION URL is replaced with "uqWeb" first; the callbacks run on
        // OkHttp's worker thread, so the listener must not touch views directly.
        HttpUitl.get(Url.getInstance().HTML_VERSION.replaceAll("dist/#", "uqWeb"), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                lister.updated(false);


            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();

                // An empty body or the literal text "null" counts as no update.
                if (TextUtils.isEmpty(result) || "null".equals(result)) {
                    lister.updated(false);
                    return;
                }

                try {

                    HashMap data = XmlUtils.parseXMLWithPull(result);
                    if (data != null) {
                        // String.valueOf turns a missing key into "null", which is why the check
                        // below compares against that text.
                        String versionCode = String.valueOf(data.get("version"));
                        String updateContent = String.valueOf(data.get("info"));
                        if (TextUtils.isEmpty(versionCode) || "null".equals(versionCode)) {
                            lister.updated(false);
                        } else {
                            // On first run "" is stored, so any non-empty server version reports
                            // true.
                            String preVservion = (String) SharedPreferencesUtils.get(context,
                                    "version", "");
                            if (!versionCode.equals(preVservion)) {


                                // The listener hears true before the new version is saved; a later
                                // call that finds the same version reports false.
                                lister.updated(true);

                                SharedPreferencesUtils.put(context, "version", versionCode);
                            } else {

                                lister.updated(false);
                            }
                        }
                    } else
                        lister.updated(false);

                } catch (Exception e) {
                    // Parse failures, and a stored preference that is not a String, both end here
                    // as false.
                    lister.updated(false);
                }
            }
        });
    }


    /**
     * Callback for checkIsUpdateHtml; update is true only when the server version differs from the
     * one last saved.
     */
    public static interface CheckIsUpdatedHtmlLister {
        void updated(boolean update);
    }


    // 获得可用的内存
    public static long getAvailMemory(Context context) {

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();

        am.getMemoryInfo(mi);

        // Integer division by 1024*1024 turns bytes into whole megabytes, e.g. 1,610,612,736 bytes
        // gives 1536; any fraction is dropped.
        Log.i("AppUtils", "可用内存---->>>" + mi.availMem / (1024 * 1024));
        // 将获取的内存大小规格化
        return mi.availMem / (1024 * 1024);
    }

    public static void OpenKeyboard(View mEditText) {
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);
        mEditText.requestFocus();
        // The view's context must be an Activity itself, otherwise this cast throws
        // ClassCastException.
        Activity act= (Activity)mEditText.getContext();
        // Asks the window to keep the soft keyboard shown; the calls above have already given the
        // view focus.
        act.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
}
