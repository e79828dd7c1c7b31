/*
 * Each test launches the app through Links.launch. That runs the welcome screen against StubServer
 * and builds the main tab screen from the Intent the welcome screen starts. The tests check the
 * tabs, the back key, the splash ad with its countdown, the activity alert and the clipboard
 * search offer. Within one test, launches share SharedPreferences, including the stored ad picture
 * address. Every main tab screen opened is destroyed after the test. Background answers are
 * awaited with StubServer.waitFor, which keeps idling the main looper.
 */
package com.by.yuquan.app;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.StubServer;
import com.by.yuquan.app.base.dialog.ActivityDialog;
import com.by.yuquan.app.base.dialog.IntelligentSearchDialog;
import com.by.yuquan.app.base.utils.ToolsUtils;
import com.by.yuquan.app.home.search.HomeMainSearchActivity;
import com.by.yuquan.app.login.LoginSelectActivity;
import com.by.yuquan.app.myselft.AboutActivity;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start and tabs, the splash ad and the activity alert after it, clipboard smart search, update checks: the main tab screen from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class MainTabTest {
    /**
     * Holds every controller a test opens, including a second launch in the same test, so close
     * can destroy them all.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void close() {
        for (ActivityController<?> c : opened) c.destroy();
    }

    private MainTabAcitivity start() throws Exception {
        ActivityController<MainTabAcitivity> main = Links.launch();
        opened.add(main);
        return main.get();
    }

    /**
     * Returns the simple name of the first visible fragment in the manager's list, or null when
     * none is visible; this tells which tab page is showing.
     */
    private static String shownPage(MainTabAcitivity main) {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) return f.getClass().getSimpleName();
        }
        return null;
    }

    @Test
    public void launcherOpensTheTabsOfTheConfigAndATabOpensItsPage() throws Exception {
        MainTabAcitivity main = start();
        List<String> names = new ArrayList<>();
        // Each tab is a LinearLayout whose second child is its label. The labels must come in the
        // order of the config the server gives.
        for (int i = 0; i < main.bottom_tab.getChildCount(); i++) {
            names.add(((TextView) ((LinearLayout) main.bottom_tab.getChildAt(i)).getChildAt(1)).getText().toString());
        }
        assertEquals("[首页, 分类, 超级搜, 素材, 我的]", names.toString());
        assertEquals("HomeFrament", shownPage(main));
        // Tapping the third tab commits a fragment change; idling the main looper lets it run
        // before the check.
        main.bottom_tab.getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("SuperSearchFragment", shownPage(main));

        // A single back press only warns with a toast and must not finish the screen.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void splashAdIsFetchedOnceThenShownCountedDownAndOpensItsLink() throws Exception {
        MainTabAcitivity first = start();
        // After one second of looper time on this first launch, nothing is stored for the ad yet.
        // The ad layout stays gone and the activity alert is shown instead.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, first.rl_splash_ad_layout.getVisibility());
        Dialog alert = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof ActivityDialog) alert = d;
        Links.unguard();
        // No sign-in happens in this test, so the alert's link ends at the login screen. Calling
        // unguard first keeps the router from dropping the jump.
        alert.findViewById(R.id.activity_img).performClick();
        assertEquals(LoginSelectActivity.class.getName(), Links.screen(Links.next()));
        // The ad is fetched in the background. The test waits until its picture address is stored,
        // then checks that the downloaded picture file is not empty.
        StubServer.waitFor(() -> !"".equals(SharedPreferencesUtils.get(first, "AD_IMG", "")));
        String img = String.valueOf(SharedPreferencesUtils.get(first, "AD_IMG", ""));
        assertTrue(img.endsWith("/ad/splash.png"));
        assertTrue(ToolsUtils.getAdFileFromNet(first, img).length() > 0);

        // A second launch in the same test finds the stored picture and shows the ad. Its
        // countdown reads 3s and drops to 2s after one second of looper time.
        MainTabAcitivity second = start();
        StubServer.waitFor(() -> second.ll_jump.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, second.rl_splash_ad_layout.getVisibility());
        assertEquals("3s", second.tv_time.getText().toString());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("2s", second.tv_time.getText().toString());
        // Both gates are reset: ClickUtils' for the ad tap and the router's for the jump. The tap
        // must open the about screen and hide the ad.
        Links.allowClick();
        Links.unguard();
        second.iv_bg.performClick();
        assertEquals(AboutActivity.class.getName(), Links.screen(Links.next()));
        assertEquals(View.GONE, second.rl_splash_ad_layout.getVisibility());
    }

    private static boolean activityAlertShown() {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof ActivityDialog) return true;
        return false;
    }

    @Test
    public void splashAdWhosePictureIsNotOnDiskStepsAsideForTheChecksAfterIt() throws Exception {
        // Stores an ad picture address without downloading the picture. start calls StubServer.use
        // again, which leaves AD_IMG in place, so the launch sees an address with no file behind
        // it.
        SharedPreferencesUtils.put(StubServer.use(), "AD_IMG", StubServer.ADDRESS + "/ad/splash.png");
        MainTabAcitivity main = start();
        StubServer.waitFor(MainTabTest::activityAlertShown);
        assertEquals(View.GONE, main.rl_splash_ad_layout.getVisibility());
    }

    @Test
    public void splashAdAnswerWithoutItsTimeStillLeadsToTheChecksAfterIt() throws Exception {
        StubServer.use();
        // The launch is built by hand so that only the main tab screen talks to the custom server.
        // There the ad answer has an empty picture and every other answer carries code 1.
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        Intent intent = Links.next();
        welcome.destroy();
        HttpServer server = StubServer.answering(path -> path.endsWith("/config/ad")
                ? "{\"code\":\"0\",\"msg\":\"success\",\"data\":{\"app_ad_img\":\"\"}}"
                : "{\"code\":\"1\",\"msg\":\"busy\"}");
        try {
            ActivityController<MainTabAcitivity> main = Robolectric.buildActivity(MainTabAcitivity.class, intent).setup();
            opened.add(main);
            StubServer.waitFor(MainTabTest::activityAlertShown);
            assertEquals(View.GONE, main.get().rl_splash_ad_layout.getVisibility());
        } finally {
            // The server is stopped in finally so its port is released even when the wait times
            // out.
            server.stop(0);
        }
    }

    /**
     * Puts text on the clipboard, marks the app as in front, and posts a Message with what 86 on
     * the default EventBus. The tests then wait for the main tab screen to act on the clipboard.
     */
    private void copy(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("", text));
        AppApplication.IS_ON_FRONT = true;
        Message message = new Message();
        message.what = 86;
        EventBus.getDefault().post(message);
    }

    @Test
    public void copiedTextIsOfferedAsASearchOnThePickedPlatform() throws Exception {
        MainTabAcitivity main = start();
        copy(main, "针织开衫外套");
        StubServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof IntelligentSearchDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The offer must show the copied text and leave the clipboard empty. Tapping search_jd
        // opens the search screen with the text under "keywork" and type 1.
        assertEquals("针织开衫外套", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        assertFalse(((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).coerceToText(main).length() > 0);
        dialog.findViewById(R.id.search_jd).performClick();
        Intent search = Links.next();
        assertEquals(HomeMainSearchActivity.class.getName(), Links.screen(search));
        assertEquals("针织开衫外套", search.getStringExtra("keywork"));
        assertEquals(1, search.getIntExtra("type", -1));

        copy(main, "蓝牙耳机");
        // A second copy must bring a new dialog, not the first one, showing the new text.
        StubServer.waitFor(() -> ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog() instanceof IntelligentSearchDialog);
        assertEquals("蓝牙耳机", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void digitsOnTheClipboardAreNotOffered() throws Exception {
        MainTabAcitivity main = start();
        copy(main, "135792468");
        // Runs about one second of looper turns (40 × 25 ms) with nothing to wait for. A
        // digits-only clip must create no dialog and stay on the clipboard.
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertNull(main.intelligentSearchDialog);
        assertEquals("135792468", ((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
    }
}
