/*
 * A started service that fetches one APK on a background thread. Back on the main thread, it opens
 * the system installer or shows a failure toast. Each start stops itself by its own startId, so
 * overlapping starts finish independently. Every start that reaches the download posts the
 * EventBus message afterwards, whether or not the download succeeded.
 */
package com.by.yuquan.app.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.base.HttpUitl;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/** Downloads the new app version ("url" extra) into the app's files, offers to install it, and posts EventBus 79 (the update button reads "立即更新" again). */
public class DownLoadService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final String url = intent == null ? null : intent.getStringExtra("url");
        // A missing intent or a URL that does not start with http ends this start at once, with no
        // download and no EventBus message.
        if (url == null || !url.startsWith("http")) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        final File dir = new File(getFilesDir(), "apk");
        // The mkdirs result is not checked; when the folder already exists, the call changes
        // nothing.
        dir.mkdirs();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The download blocks, so it runs off the main thread; it writes to the fixed name
                // update.apk in dir, which the next line reopens.
                HttpUitl.downloadFile(url, dir.getPath() + "/", "update.apk");
                final File apk = new File(dir, "update.apk");
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Any non-empty file counts as downloaded; a file that was never written
                        // has length 0 and takes the toast branch.
                        if (apk.length() > 0) {
                            Intent install = new Intent(Intent.ACTION_VIEW);
                            install.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
                            // NEW_TASK is required because a Service has no activity task to start
                            // the installer in.
                            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            try {
                                startActivity(install);
                            } catch (Exception e) {
                                // no installer
                            }
                        } else {
                            ToastUtils.show(DownLoadService.this, "下载失败，请稍后重试");
                        }
                        Message message = new Message();
                        message.what = 79;
                        EventBus.getDefault().post(message);
                        // Stopping comes last, after the message is posted, so the service stays
                        // alive through the main-thread work.
                        stopSelf(startId);
                    }
                });
            }
        }).start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
