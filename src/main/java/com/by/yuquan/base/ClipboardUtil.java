/*
 * Copies a string to the system clipboard as plain text labelled "text", then shows a short toast
 * centred on screen with the message "复制成功".
 */
package com.by.yuquan.base;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ClipboardUtil {
    /**
     * 复制值
     *
     * @param value
     */
    public static void copeValue(Activity activity, String value) {
        ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The value is stored exactly as given; any text is accepted.
        ClipData clipData = ClipData.newPlainText("text", value);
        cmb.setPrimaryClip(clipData);
        Toast toast = Toast.makeText(activity,"复制成功",Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
