/*
 * Robolectric tests of ChangePWDActivity for the SettingsUser account. A code is requested and
 * read from the SMS outbox, a wrong code is refused by LoginService.reSetPWD when called directly,
 * and the right code finishes the screen. The screen's own checks must refuse bad input before any
 * request. setUp signs in before building the screen, so the mobile field is filled from the
 * stored USERINFO.
 */
package com.by.yuquan.app.myselft.setting;

import com.by.yuquan.StubServer;
import com.by.yuquan.app.R;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.base.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Change password with an SMS code (reSetPWD), and the checks the screen makes first. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {
    private ChangePWDActivity screen;

    @Before
    public void setUp() throws Exception {
        SettingsUser.signIn();
        screen = Robolectric.buildActivity(ChangePWDActivity.class).setup().get();
    }

    /**
     * Fills both fields, runs pending main-looper work, then taps submit; it does not wait for any
     * answer.
     */
    private void submit(String password, String code) {
        screen.userNewPWD.setText(password);
        screen.userYZM.setText(code);
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.submit).performClick();
    }

    @Test
    public void passwordIsResetWithTheSmsCodeTheStubSent() throws Exception {
        assertEquals(SettingsUser.MOBILE, screen.userOldPhone.getText().toString());
        // Counted before asking for a code, so resetCode reads only lines added after this point
        // and skips codes from earlier runs.
        int before = SettingsUser.outboxSize();
        screen.getYzmBtn.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("60S", screen.getYzmBtn.getText().toString());
        String code = SettingsUser.resetCode(before);

        // Adding "9" makes a code that cannot match. answer returns failure maps too, so the
        // refusal message can be read.
        HashMap refused = SettingsUser.answer(l -> LoginService.getInstance(screen)
                .reSetPWD(SettingsUser.MOBILE, code + "9", "newpass1", "newpass1", l));
        assertEquals("验证码错误", refused.get("msg"));

        // The password is padded with spaces, and the reset is still expected to succeed.
        submit("  newpass1  ", code);
        StubServer.waitFor(() -> screen.isFinishing());
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void passwordLengthAndEmptyFieldsAreRefused() {
        // Each case trips one rule: an empty password, 5 characters (under 6), 33 characters (over
        // 32), then a code of one space.
        submit("", "123456");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        submit("12345", "123456");
        assertEquals("密码不能少于6位", ShadowToast.getTextOfLatestToast());
        submit("123456789012345678901234567890123", "123456");
        assertEquals("密码不能大于32位", ShadowToast.getTextOfLatestToast());
        submit("abcdef", " ");
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void withNoUserStoredTheScreenOpensAndAsksForAMobile() {
        // With USERINFO empty, the rebuilt screen has no mobile, and the mobile check refuses
        // before the valid password and code are looked at.
        SharedPreferencesUtils.put(screen, "USERINFO", "");
        screen = Robolectric.buildActivity(ChangePWDActivity.class).setup().get();
        assertEquals("", screen.userOldPhone.getText().toString());
        submit("newpass1", "123456");
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
    }
}
