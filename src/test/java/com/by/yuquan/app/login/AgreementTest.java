/*
 * Opens the agreement page from each login screen and checks what the stub serves. The new screen
 * passes the agreement type in the intent; the old fragment is told apart by title. In each case
 * the loaded text must start with the title on its own line, and the title bar must show the same
 * title. WeChat is installed first, because without it the new login screen redirects to phone
 * sign-in and finishes.
 */
package com.by.yuquan.app.login;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.by.yuquan.StubServer;
import com.by.yuquan.app.R;
import com.by.yuquan.app.myselft.AboutAgreementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The agreements both login screens link to (by type, or by title on the old one), as served. */
@RunWith(RobolectricTestRunner.class)
public class AgreementTest {

    /**
     * setup runs the page through resume; the content stays empty until the served agreement
     * arrives, so any text ends the wait.
     */
    private static void assertShows(Intent intent, String title) throws Exception {
        AboutAgreementActivity screen = Robolectric.buildActivity(AboutAgreementActivity.class, intent).setup().get();
        TextView content = screen.findViewById(R.id.agreement_content);
        StubServer.waitFor(() -> content.getText().length() > 0);
        assertTrue(content.getText().toString().startsWith(title + "\n"));
        assertEquals(title, ((TextView) screen.findViewById(R.id.titleBar_title)).getText().toString());
    }

    @Test
    public void loginScreensOpenTheAgreements() throws Exception {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // An installed package named com.tencent.mm makes the login screen treat WeChat as
        // present.
        shadowOf(SignIn.fresh().getPackageManager()).installPackage(weChat);
        LoginSelectActivity login = Robolectric.buildActivity(LoginSelectActivity.class).setup().get();
        login.findViewById(R.id.tv_yhxy).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        // The user agreement link passes type "2" as a string extra.
        assertEquals("2", intent.getStringExtra("type"));
        assertShows(intent, "用户服务协议");

        LoginSelectFragment old = new LoginSelectFragment();
        // commitNow attaches the old fragment at once, so its view exists for the next line.
        login.getSupportFragmentManager().beginTransaction().add(android.R.id.content, old).commitNow();
        old.getView().findViewById(R.id.readzc).performClick();
        assertShows(shadowOf(login).getNextStartedActivity(), "隐私政策");
    }
}
