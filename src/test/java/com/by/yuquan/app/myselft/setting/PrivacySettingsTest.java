/*
 * Robolectric tests of PrivacySettingsActivity against the flags the stub holds. open() sets both
 * flags through MySelfService before the screen is built, so its first load sees a known state.
 * flags() reads the flags back after each click. The second test breaks the token so the write is
 * refused and the switch must return to its old state.
 */
package com.by.yuquan.app.myselft.setting;

import android.content.Context;

import com.by.yuquan.StubServer;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.HttpUitl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The privacy switches show and change the user's flags on the stub; a refused change switches back. */
@RunWith(RobolectricTestRunner.class)
public class PrivacySettingsTest {

    /** Hides the user's personal info on the stub (its switch checked), shows the orders, and opens the screen. */
    private static PrivacySettingsActivity open() throws Exception {
        Context context = SettingsUser.signIn();
        SettingsUser.answer(l -> MySelfService.getInstance(context).setPrivacySettings("user", false, l));
        SettingsUser.answer(l -> MySelfService.getInstance(context).setPrivacySettings("order", true, l));
        PrivacySettingsActivity screen = Robolectric.buildActivity(PrivacySettingsActivity.class).setup().get();
        // The screen loads asynchronously; the order switch is checked only after the user switch
        // shows it has loaded.
        StubServer.waitFor(() -> screen.sbIosGrxxyc.isChecked());
        assertFalse(screen.sbIosDdyc.isChecked());
        return screen;
    }

    private static Map flags(Context context) throws Exception {
        return (Map) SettingsUser.answer(l -> MySelfService.getInstance(context).getPrivacySettings(l)).get("data");
    }

    @Test
    public void switchesShowAndStoreThePrivacyFlags() throws Exception {
        PrivacySettingsActivity screen = open();
        // Checked means hidden: checking sbIosDdyc stores if_show_order "0", and unchecking
        // sbIosGrxxyc stores if_show_user "1".
        screen.sbIosDdyc.performClick();
        assertTrue(screen.sbIosDdyc.isChecked());
        StubServer.waitFor(() -> "0".equals(flags(screen).get("if_show_order")));
        screen.sbIosGrxxyc.performClick();
        StubServer.waitFor(() -> "1".equals(flags(screen).get("if_show_user")));
        assertFalse(screen.sbIosGrxxyc.isChecked());
    }

    @Test
    public void refusedChangeSwitchesBack() throws Exception {
        PrivacySettingsActivity screen = open();
        // With this token the change is refused. The switch flips at the click and is set back
        // once the failure toast shows.
        HttpUitl.TOKEN = "expired-token";
        screen.sbIosGrxxyc.performClick();
        assertFalse(screen.sbIosGrxxyc.isChecked());
        StubServer.waitFor(() -> "设置失败,请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen.sbIosGrxxyc.isChecked());
    }
}
