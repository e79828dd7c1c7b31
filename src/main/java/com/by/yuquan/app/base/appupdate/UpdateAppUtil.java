/*
 * Checks the server for a newer app version and, depending on the caller, reports the result to a
 * Handler, opens an update dialog or shows a toast. A single instance is shared, and each
 * getInstance call replaces its context. Confirming the dialog starts DownLoadService with the
 * download URL and relabels the button. When the update is forced, the dialog has no cancel
 * button, cannot be cancelled and reopens after the tap.
 */
package com.by.yuquan.app.base.appupdate;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.dialog.CommomDialog;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.ConfigService;
import com.by.yuquan.app.service.DownLoadService;
import com.by.yuquan.base.AppUtils;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;
import java.util.Map;

/**
 * The app-update check: asks the server for the latest version. A handler hears 0 (newer version)
 * or 201 (none); without a handler, or when asked to, a newer version is offered in a dialog whose
 * "立即更新" downloads it through DownLoadService. A forced update cannot be put off.
 */
public class UpdateAppUtil {
    private static UpdateAppUtil instance;
    private Context context;
    private CommomDialog dialog;

    private UpdateAppUtil(Context context) {
        this.context = context;
    }

    public static UpdateAppUtil getInstance(Context context) {
        // The context is replaced on every call, so later dialogs and toasts use the most recent
        // caller's context.
        if (instance == null) instance = new UpdateAppUtil(context);
        instance.context = context;
        return instance;
    }

    public void updateApp(final boolean isShowDialog, final Handler handler) {
        final Context ctx = context;
        ConfigService.getInstance(ctx).checkAppVersion(AppUtils.getVersionCode(ctx), new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                Map data = (Map) map.get("data");
                int latest;
                try {
                    // The value is parsed as a double before it is truncated, so both "12" and
                    // "12.0" give 12. If parsing fails, latest is 0, which is never newer than the
                    // installed version.
                    latest = (int) Double.parseDouble(String.valueOf(data.get("version_code")));
                } catch (Exception e) {
                    latest = 0;
                }
                boolean newer = latest > AppUtils.getVersionCode(ctx);
                // The handler hears 0 for a newer version and 201 otherwise, whatever isShowDialog
                // is.
                if (handler != null) handler.sendEmptyMessage(newer ? 0 : 201);
                // With a handler and isShowDialog false, the caller only gets the message; without
                // a handler, the dialog always opens.
                if (newer && (isShowDialog || handler == null)) {
                    showDialog(ctx, data);
                } else if (!newer && isShowDialog) {
                    ToastUtils.showCenter(ctx, "已是最新版本");
                }
            }

            @Override
            public void fail(HashMap map) {
                if (isShowDialog) ToastUtils.showCenter(ctx, String.valueOf(map.get("msg")));
            }
        });
    }

    private void showDialog(final Context ctx, Map data) {
        final String url = String.valueOf(data.get("download_url"));
        // A forced update is recognised from both "1" and "1.0".
        final boolean force = "1".equals(String.valueOf(data.get("is_force"))) || "1.0".equals(String.valueOf(data.get("is_force")));
        dialog = new CommomDialog(ctx, R.style.dialog, String.valueOf(data.get("content")), new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog d, boolean confirm) {
                if (!confirm) return;
                Intent intent = new Intent(ctx, DownLoadService.class);
                intent.putExtra("url", url);
                ctx.startService(intent);
                setText("正在下载...");
                // CommomDialog dismisses itself before calling this listener, so a forced update
                // is shown again to keep the user on it.
                if (force) d.show();
            }
        }).setTitle("发现新版本 V" + data.get("version_name"));
        dialog.setPositiveButton("立即更新");
        dialog.isShowCancel(force ? View.GONE : View.VISIBLE);
        dialog.setCancelable(!force);
        dialog.show();
    }

    public void setText(String text) {
        if (dialog != null) dialog.setPositiveButton(text);
    }
}
