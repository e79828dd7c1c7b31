/*
 * Robolectric tests of SettingIpActivity and Url. After StubServer.use, the custom option is shown
 * with StubServer.ADDRESS. Submitting other addresses must change the URLs that Url builds and
 * must survive a simulated restart. The three server checkboxes must act as one choice.
 */
package com.by.yuquan.app.myselft.setting;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.by.yuquan.StubServer;
import com.by.yuquan.app.R;
import com.by.yuquan.base.Url;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The server address chosen in SettingIpActivity is applied by Url, also after a restart. */
@RunWith(RobolectricTestRunner.class)
public class SettingIpTest {
    /**
     * This address is only typed and saved; no request is made to it.
     */
    private static final String OTHER = "http://127.0.0.1:8899";

    private static SettingIpActivity open() {
        // Runs main-looper work due within the next second before each screen is built.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return Robolectric.buildActivity(SettingIpActivity.class).setup().get();
    }

    @Test
    public void customServerIsAppliedAndRestoredAfterARestart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StubServer.use();
        SettingIpActivity screen = open();
        assertTrue(screen.zidingyi.isChecked());
        assertEquals(View.VISIBLE, screen.zidingyi_layout.getVisibility());
        assertEquals(StubServer.ADDRESS, screen.serviceUrl.getText().toString());

        screen.serviceUrl.setText(OTHER);
        screen.h5Url.setText(OTHER + "/dist/#");
        screen.findViewById(R.id.submit).performClick();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // API URLs are the base plus "/api/1/" plus the path, so "user/info" gives OTHER +
        // "/api/1/user/info". HELPCENTER is the H5 address plus "/helpCenter".
        assertEquals(OTHER + "/api/1/user/info", Url.getInstance().getApiUrl("user/info"));
        assertEquals(OTHER + "/dist/#/helpCenter", Url.getInstance().HELPCENTER);

        // Resetting BASEURL first means only onCreate reloading the saved choice can bring OTHER
        // back.
        Url.getInstance().BASEURL = Url.TEST_URL;
        app.onCreate();
        assertEquals(OTHER, Url.getInstance().BASEURL);
        SettingIpActivity again = open();
        assertTrue(again.zidingyi.isChecked());
        assertEquals(OTHER, again.serviceUrl.getText().toString());
        assertEquals(OTHER + "/dist/#", again.h5Url.getText().toString());
    }

    @Test
    public void serverCheckboxesActAsOneChoice() throws Exception {
        StubServer.use();
        SettingIpActivity screen = open();
        // Checking zhengshi clears zidingyi and hides its fields; checking ceshi then clears
        // zhengshi.
        screen.zhengshi.setChecked(true);
        assertFalse(screen.zidingyi.isChecked());
        assertEquals(View.GONE, screen.zidingyi_layout.getVisibility());
        screen.ceshi.setChecked(true);
        assertFalse(screen.zhengshi.isChecked());
    }
}
