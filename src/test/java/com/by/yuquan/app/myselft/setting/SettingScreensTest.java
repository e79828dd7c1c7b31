/*
 * A single Robolectric walk through MySettingMainActivity and MyAccountnumberSafeActivity for the
 * SettingsUser account. It checks that ActivityManager routes "/info" to the settings screen and
 * that each row opens its screen. Results handed back from the real-name and WeChat screens must
 * refresh their rows at once. Logging out must start MainTabAcitivity, empty both tokens and
 * finish the settings screen.
 */
package com.by.yuquan.app.myselft.setting;

import android.app.Activity;
import android.content.Intent;

import com.by.yuquan.StubServer;
import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.myselft.extract.jifenbao.AddAccountNumberActivity;
import com.by.yuquan.base.HttpUitl;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.google.gson.internal.LinkedTreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings and account-security rows open their screens; returned results refresh the rows. */
@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest {

    /**
     * Runs pending main-looper work so the screen's loading has been applied, taps the view, and
     * returns the next plain started intent, or null if none.
     */
    private static Intent click(Activity activity, int id) {
        ShadowLooper.idleMainLooper();
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpens(Activity activity, int id, Class<?> screen) {
        assertEquals(screen.getName(), click(activity, id).getComponent().getClassName());
    }

    @Test
    public void settingsRowsOpenTheirScreensAndResultsRefreshTheRows() throws Exception {
        // The cached nickname 旧昵称 differs from the stub's, so the wait below for 设置测试 shows the
        // row is refreshed from the server, not the cache.
        SharedPreferencesUtils.put(SettingsUser.signIn(), "USERINFO",
                "{\"uid\":\"9\",\"token\":\"" + SettingsUser.TOKEN + "\",\"nickname\":\"旧昵称\"}");
        MySettingMainActivity host = Robolectric.buildActivity(MySettingMainActivity.class).setup().get();
        LinkedTreeMap link = new LinkedTreeMap();
        link.put("url", "/info");
        // A link map whose url is "/info" must start MySettingMainActivity from the host.
        com.by.yuquan.app.ActivityManager.getInstance().startActivity(host, link);
        assertEquals(MySettingMainActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        MySettingMainActivity settings = Robolectric.buildActivity(MySettingMainActivity.class).setup().get();
        assertEquals("个人信息", ((android.widget.TextView) settings.findViewById(R.id.titleBar_title)).getText().toString());
        StubServer.waitFor(() -> "设置测试".equals(settings.tvNickname.getText().toString()));
        assertEquals("9", settings.tvUserid.getText().toString());
        assertOpens(settings, R.id.rl_setting_ip, SettingIpActivity.class);
        assertOpens(settings, R.id.rl_accountnumber, MyAccountnumberSafeActivity.class);
        assertOpens(settings, R.id.rl_privacy, PrivacySettingsActivity.class);

        ShadowActivity shadow = shadowOf(settings);
        // For rows started for a result, the intent is read from the for-result queue. Codes 3 and
        // 2 with their extras are what the real-name and WeChat screens return.
        click(settings, R.id.rl_realname);
        ShadowActivity.IntentForResult realname = shadow.getNextStartedActivityForResult();
        assertEquals(ChangeRealNameActivity.class.getName(), realname.intent.getComponent().getClassName());
        shadow.receiveResult(realname.intent, 3, new Intent().putExtra("realname", "王小明"));
        assertEquals("王小明", settings.tvRealname.getText().toString());
        click(settings, R.id.rl_weixin);
        ShadowActivity.IntentForResult weixin = shadow.getNextStartedActivityForResult();
        assertEquals(WeixNumberActivity.class.getName(), weixin.intent.getComponent().getClassName());
        shadow.receiveResult(weixin.intent, 2, new Intent().putExtra("wx_number", "wx_9"));
        assertEquals("wx_9", settings.tvWeixinNumber.getText().toString());
        click(settings, R.id.tv_clear);
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());

        MyAccountnumberSafeActivity safe = Robolectric.buildActivity(MyAccountnumberSafeActivity.class).setup().get();
        // The USERINFO written above has no mobile, so this value comes from the stub user.
        assertEquals(SettingsUser.MOBILE, safe.tvMobile.getText().toString());
        assertEquals("未授权", safe.tvTbAuth.getText().toString());
        assertOpens(safe, R.id.rl_mobile, ChangePhoneActivity.class);
        assertOpens(safe, R.id.rl_wx, WeixNumberActivity.class);
        assertOpens(safe, R.id.rl_zfb, AddAccountNumberActivity.class);
        assertOpens(safe, R.id.rl_pay_pwd, ChangePWDActivity.class);

        // Logging out must store TOKEN as "" (the default "x" would show if the key were gone) and
        // clear HttpUitl.TOKEN.
        assertOpens(settings, R.id.exit_login, MainTabAcitivity.class);
        assertEquals("", SharedPreferencesUtils.get(safe, "TOKEN", "x"));
        assertEquals("", HttpUitl.TOKEN);
        assertTrue(settings.isFinishing());
    }
}
