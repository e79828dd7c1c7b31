/*
 * Checks UpdateAppUtil's update check against the stub server. First it reads the result code sent
 * to a handler when the installed version code is 360 and when it is 359. Then it runs the dialog
 * flow: a CommomDialog offers V3.6.0, its button starts DownLoadService with the apk url, and once
 * that service runs an install screen for a package archive is started. The installed version is
 * changed by editing the shadow package manager's package info for this app.
 */
package com.by.yuquan.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.by.yuquan.StubServer;
import com.by.yuquan.app.base.appupdate.UpdateAppUtil;
import com.by.yuquan.app.base.dialog.CommomDialog;
import com.by.yuquan.app.service.DownLoadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app-update check against the server's latest version (the web-bundle check is in WebBundleAndClipboardTest). */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    /**
     * Edits the package info Robolectric holds for this package, so the update check's later read
     * of versionCode sees the new number.
     */
    private static void setVersionCode(Context context, int code) {
        PackageInfo info = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        info.versionCode = code;
    }

    @Test
    public void aNewerVersionIsReportedAndOfferedForDownload() throws Exception {
        Context context = StubServer.use();
        List<Integer> answers = new ArrayList<>();
        // Records msg.what of each message the update check sends back, in arrival order, so
        // answers.size() counts completed checks.
        Handler handler = new Handler(Looper.getMainLooper(), msg -> answers.add(msg.what));
        setVersionCode(context, 360);
        // At version code 360 the answer is 201. Lowering the code to 359 changes it to 0.
        UpdateAppUtil.getInstance(context).updateApp(false, handler);
        StubServer.waitFor(() -> answers.size() == 1);
        assertEquals(201, (int) answers.get(0));

        setVersionCode(context, 359);
        UpdateAppUtil.getInstance(context).updateApp(false, handler);
        StubServer.waitFor(() -> answers.size() == 2);
        assertEquals(0, (int) answers.get(1));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Called on an activity with true and no handler, the check shows a CommomDialog titled
        // with the new version. Its submit button starts DownLoadService with a url ending in
        // /download/yuquan.apk.
        UpdateAppUtil.getInstance(activity).updateApp(true, null);
        StubServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommomDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本 V3.6.0", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        dialog.findViewById(R.id.dialog_submit).performClick();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownLoadService.class.getName(), service.getComponent().getClassName());
        assertTrue(service.getStringExtra("url").endsWith("/download/yuquan.apk"));

        // startCommand(0, 1) runs the service with no flags and start id 1. The test then waits
        // for an activity start whose intent type is the Android package-archive MIME type.
        Robolectric.buildService(DownLoadService.class, service).create().startCommand(0, 1);
        StubServer.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}
