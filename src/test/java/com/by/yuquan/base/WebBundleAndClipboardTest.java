/*
 * Checks AppUtils.checkIsUpdateHtml against the stub server, and ClipboardUtil.copeValue under
 * Robolectric. The first version check after StubServer.use reports an update and stores the
 * served version; a second check reports none.
 */
package com.by.yuquan.base;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;

import com.by.yuquan.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The web-bundle version check and copying text (the user record: PhoneSignInTest). */
@RunWith(RobolectricTestRunner.class)
public class WebBundleAndClipboardTest {

    @Test
    public void webBundleVersionIsReportedOnceWhenItChanges() throws Exception {
        Context context = StubServer.use();
        // The one-element array lets the callback lambda set the result, and null means not yet
        // answered. It is reset before the second check so waitFor cannot pass on the old value.
        final Boolean[] updated = new Boolean[1];
        AppUtils.checkIsUpdateHtml(context, isUpdated -> updated[0] = isUpdated);
        StubServer.waitFor(() -> updated[0] != null);
        assertTrue(updated[0]);
        // The preference "version" now holds 3, the version in the served version.xml.
        assertEquals("3", SharedPreferencesUtils.get(context, "version", ""));
        updated[0] = null;
        AppUtils.checkIsUpdateHtml(context, isUpdated -> updated[0] = isUpdated);
        StubServer.waitFor(() -> updated[0] != null);
        assertFalse(updated[0]);
    }

    @Test
    public void copiedTextReachesTheClipboard() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ClipboardUtil.copeValue(activity, "YQ0001");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("YQ0001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Besides filling the clipboard, copeValue shows a toast, checked here as the latest one.
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }
}
