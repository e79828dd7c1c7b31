/*
 * Robolectric tests of ChangeRealNameActivity and WeixNumberActivity. A submitted value must
 * finish the screen with a result code and extra, land in the UserInfoUtils cache, and be returned
 * by the stub's getUserInfo. Result codes 3 and 2 are the ones SettingScreensTest feeds back to
 * the settings rows. An empty WeChat id is refused, and both screens must open when USERINFO is
 * empty.
 */
package com.by.yuquan.app.myselft.setting;

import android.content.Context;

import com.by.yuquan.StubServer;
import com.by.yuquan.app.R;
import com.by.yuquan.app.model.UserInfoUtils;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.base.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Real name and WeChat id reach the stub (changeUserInfo), the cached user and the caller. */
@RunWith(RobolectricTestRunner.class)
public class ProfileChangeTest {

    /**
     * Reads the user from the stub rather than the local cache, so a match shows the value was
     * saved on the server.
     */
    private static Map stubUser(Context context) throws Exception {
        return (Map) SettingsUser.answer(l -> LoginService.getInstance(context).getUserInfo(l)).get("data");
    }

    @Test
    public void realNameIsSavedAndReturned() throws Exception {
        // nanoTime % 1000 gives a suffix from 0 to 999; for example, a time ending in 4217 gives
        // "王217", so each run likely stores a new name.
        String name = "王" + System.nanoTime() % 1000;
        Context context = SettingsUser.signIn();
        ChangeRealNameActivity screen = Robolectric.buildActivity(ChangeRealNameActivity.class).setup().get();
        assertEquals("真实姓名", ((android.widget.TextView) screen.findViewById(R.id.titleBar_title)).getText().toString());
        screen.userRealName.setText(name);
        screen.findViewById(R.id.submit).performClick();
        StubServer.waitFor(screen::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The real-name screen returns result code 3 with extra "realname"; the WeChat screen uses
        // 2 and "wx_number".
        assertEquals(3, shadowOf(screen).getResultCode());
        assertEquals(name, shadowOf(screen).getResultIntent().getStringExtra("realname"));
        assertEquals(name, UserInfoUtils.getInstance(context).getRealname());
        assertEquals(name, stubUser(context).get("realname"));
    }

    @Test
    public void weChatIdIsSavedAndReturned() throws Exception {
        // A suffix from 0 to 99999 keeps the id changing between runs.
        String wx = "wx_" + System.nanoTime() % 100000;
        Context context = SettingsUser.signIn();
        WeixNumberActivity screen = Robolectric.buildActivity(WeixNumberActivity.class).setup().get();
        screen.weixNumber.setText(wx);
        screen.findViewById(R.id.submit).performClick();
        StubServer.waitFor(screen::isFinishing);
        assertEquals("微信号修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, shadowOf(screen).getResultCode());
        assertEquals(wx, shadowOf(screen).getResultIntent().getStringExtra("wx_number"));
        assertEquals(wx, UserInfoUtils.getInstance(context).getWx_number());
        assertEquals(wx, stubUser(context).get("wx_number"));
    }

    @Test
    public void emptyWeChatIdIsRefusedAndLeavingReturnsNothing() throws Exception {
        SettingsUser.signIn();
        WeixNumberActivity screen = Robolectric.buildActivity(WeixNumberActivity.class).setup().get();
        screen.weixNumber.setText("");
        screen.findViewById(R.id.submit).performClick();
        assertEquals("微信号不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // Leaving with back still sets result 2, but with an empty wx_number.
        screen.findViewById(R.id.titleBar_back).performClick();
        assertEquals(2, shadowOf(screen).getResultCode());
        assertEquals("", shadowOf(screen).getResultIntent().getStringExtra("wx_number"));
    }

    @Test
    public void screensOpenWithNoUserStored() throws Exception {
        // signIn stores a full user first; overwriting USERINFO with "" checks that both screens
        // still build and leave their fields empty.
        SharedPreferencesUtils.put(SettingsUser.signIn(), "USERINFO", "");
        ChangeRealNameActivity realName = Robolectric.buildActivity(ChangeRealNameActivity.class).setup().get();
        assertEquals("", realName.userRealName.getText().toString());
        WeixNumberActivity weChatId = Robolectric.buildActivity(WeixNumberActivity.class).setup().get();
        assertEquals("", weChatId.weixNumber.getText().toString());
    }
}
