/*
 * Checks AboutActivity and CustomerServiceActivity against the stub server. The about test runs
 * signed out, after StubServer.use alone, and covers the title, app version, the update hint, the
 * version dialog, the agreement link and the back button. The service test signs in first with
 * SignedIn.as(DEMO), then checks the service hours and the button that copies the service id and
 * opens another app. Clicks behind the app's double-tap guards go through SignedIn.tap, which
 * sleeps 600 ms and drains the main looper before clicking.
 */
package com.by.yuquan.app.myselft;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.StubServer;
import com.by.yuquan.app.R;
import com.by.yuquan.base.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** About us (version, interface version, update check) and customer service. */
@RunWith(RobolectricTestRunner.class)
public class AboutAndServiceTest {

    /**
     * Throws ClassCastException if the id is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aboutShowsVersionsAndTheUpdateCheck() throws Exception {
        StubServer.use();
        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("关于我们", text(about, R.id.titleBar_title));
        String versionName = AppUtils.getVerName(about);
        // AppUtils.getVerName can return null, and the screen then shows an empty string.
        assertEquals(versionName == null ? "" : versionName, text(about, R.id.version));
        // The update hint arrives from the stub asynchronously, so it is waited for rather than
        // asserted at once.
        StubServer.waitFor(() -> "发现新版本".equals(text(about, R.id.isupdate_app_txt)));

        about.findViewById(R.id.rl_version).performClick();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content);
        // The version dialog's content must contain the interface version from
        // AppUtils.getAppVersion after the label 接口版本：.
        assertTrue(content.getText().toString().contains("接口版本：" + AppUtils.getAppVersion()));

        SignedIn.tap(about.findViewById(R.id.userxieyi));
        Intent agreement = shadowOf(about).getNextStartedActivity();
        assertEquals(AboutAgreementActivity.class.getName(), agreement.getComponent().getClassName());
        // The agreement screen is chosen by the "type" extra, here "2".
        assertEquals("2", agreement.getStringExtra("type"));

        about.findViewById(R.id.titleBar_back).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void customerServiceShowsHoursAndCopiesTheWechatId() throws Exception {
        SignedIn.as(SignedIn.DEMO);
        Activity service = Robolectric.buildActivity(CustomerServiceActivity.class).setup().get();
        // The service id is loaded from the stub, so the test waits for it; the hours are asserted
        // only afterwards.
        StubServer.waitFor(() -> text(service, R.id.service_weixin).equals("yuquan_kefu01"));
        assertEquals("服务时间：周一至周日 09:00-21:00", text(service, R.id.service_time));

        SignedIn.tap(service.findViewById(R.id.btn_goAdd));
        ClipboardManager clipboard = (ClipboardManager) service.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("yuquan_kefu01", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The button both copies the id and starts an activity in the package com.tencent.mm,
        // while rl_partA stays hidden with GONE.
        assertEquals("com.tencent.mm", shadowOf(service).getNextStartedActivity().getComponent().getPackageName());
        assertEquals(View.GONE, service.findViewById(R.id.rl_partA).getVisibility());
    }
}
