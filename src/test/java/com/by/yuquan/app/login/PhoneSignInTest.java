/*
 * Covers phone sign-in end to end, plus the input it turns away. The main path types a fresh
 * mobile, requests the code and enters the code from the stub's outbox with an invite code. It
 * then builds the inviter screen from the started intent and waits for the inviter's name before
 * tapping through. After that it checks the stored mobile, referrer and token, the router's login
 * gate, and the "my" page. The other tests check that bad input is refused before any request and
 * that a wrong code leaves no token stored.
 */
package com.by.yuquan.app.login;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.TextView;

import com.by.yuquan.StubServer;
import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.R;
import com.by.yuquan.app.myselft.MyselftFragment;
import com.by.yuquan.app.myselft.setting.MySettingMainActivity;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.base.HttpUitl;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Phone sign-in with the SMS code the stub sent, through the inviter screen, after which the
 * router's gate lets the user reach a screen that needs the token; and the checks on the way.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneSignInTest {
    /**
     * Set before each test from SignIn.fresh, which resets the stub.
     */
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = SignIn.fresh();
    }

    /**
     * Fills the EditText with the given id on the phone sign-in screen.
     */
    private static void type(MyLoginMobileActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * String.valueOf turns whatever is stored into text, with an empty string when the key is
     * missing.
     */
    private static String prefs(Context context, String key) {
        return String.valueOf(SharedPreferencesUtils.get(context, key, ""));
    }

    @Test
    public void newUserSignsInByPhoneWithAnInviter() throws Exception {
        MyLoginMobileActivity screen = Robolectric.buildActivity(MyLoginMobileActivity.class).setup().get();
        assertEquals("手机号登录", ((TextView) screen.findViewById(R.id.titleBar_title)).getText().toString());
        String mobile = SignIn.newMobile();
        type(screen, R.id.et_account, mobile);
        screen.findViewById(R.id.tv_verification_code).performClick();
        // The button shows the countdown only after the code request is accepted; "60S" is its
        // first value.
        assertEquals("60S", ((TextView) screen.findViewById(R.id.tv_verification_code)).getText().toString());
        type(screen, R.id.et_verification_code, SignIn.smsCode(mobile));
        type(screen, R.id.et_invite_code, "YQ0001");
        screen.findViewById(R.id.rl_go_next).performClick();

        // The next tap only starts the inviter screen, so the test builds it from the recorded
        // intent.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MyInviterDetailActivity.class.getName(), next.getComponent().getClassName());
        MyInviterDetailActivity inviter = Robolectric.buildActivity(MyInviterDetailActivity.class, next).setup().get();
        TextView name = inviter.findViewById(R.id.tv_name);
        // The name shown is the one the stub serves for the invite code YQ0001.
        StubServer.waitFor(() -> "示例用户".equals(name.getText().toString()));
        inviter.findViewById(R.id.rl_go_next).performClick();
        // The inviter screen finishes once sign-in completes.
        StubServer.waitFor(inviter::isFinishing);

        assertEquals(mobile, prefs(context, "MOBILE"));
        assertEquals("1", prefs(context, "REFERRER"));
        // The static token must match the stored one.
        assertEquals(prefs(context, "TOKEN"), HttpUitl.TOKEN);
        // Completing sign-in also starts another screen.
        assertNotNull(shadowOf(inviter).getNextStartedActivity());

        // the router's login gate now lets the user through to a screen that needs the token
        Field guard = ActivityManager.class.getDeclaredField("mLastClickTime");
        guard.setAccessible(true);
        // Resets the router's own double-tap guard, as SearchSupport.allowClick does, so this call
        // is not dropped as a repeat.
        guard.setLong(ActivityManager.getInstance(), 0L);
        // The route is a map parsed from JSON with url "/info"; now that a token is stored, the
        // gate must start the settings screen.
        ActivityManager.getInstance().startActivity(inviter, new Gson().fromJson("{\"url\":\"/info\"}", LinkedTreeMap.class));
        Intent gated = shadowOf(inviter).getNextStartedActivity();
        assertEquals(MySettingMainActivity.class.getName(), gated.getComponent().getClassName());
        MySettingMainActivity info = Robolectric.buildActivity(MySettingMainActivity.class, gated).setup().get();
        // The stub names new users "用户" plus the last four digits of the mobile; substring(7) of
        // an 11-digit number, e.g. 13712345678, gives 5678.
        StubServer.waitFor(() -> ("用户" + mobile.substring(7)).equals(info.tvNickname.getText().toString()));

        // the "my" page shows the user record the sign-in kept
        MyselftFragment my = new MyselftFragment();
        // Hosts the fragment in a plain FragmentActivity; commitNow makes its view available
        // straight away.
        Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, my).commitNow();
        assertEquals("用户" + mobile.substring(7), ((TextView) my.getView().findViewById(R.id.userName)).getText().toString());
        // A new user shows the basic level label.
        assertEquals("普通会员", ((TextView) my.getView().findViewById(R.id.user_level)).getText().toString());
    }

    @Test
    public void badNumberAndEmptyCodeAreRefusedBeforeAnyCall() {
        MyLoginMobileActivity screen = Robolectric.buildActivity(MyLoginMobileActivity.class).setup().get();
        // Seven digits is not a valid mobile, so the toast appears and the button keeps its label
        // with no countdown started.
        type(screen, R.id.et_account, "1234567");
        screen.findViewById(R.id.tv_verification_code).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertEquals("获取验证码", ((TextView) screen.findViewById(R.id.tv_verification_code)).getText().toString());

        // The inviter screen checks the number again itself, so a 10-digit number in the extras is
        // also refused.
        Intent intent = new Intent(context, MyInviterDetailActivity.class)
                .putExtra("mobile", "2380000000").putExtra("sms_code", "123456").putExtra("invite_code", "");
        MyInviterDetailActivity inviter = Robolectric.buildActivity(MyInviterDetailActivity.class, intent).setup().get();
        inviter.findViewById(R.id.rl_go_next).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        // Reuses the intent with a valid mobile but an empty SMS code.
        intent.putExtra("mobile", SignIn.newMobile()).putExtra("sms_code", "");
        inviter = Robolectric.buildActivity(MyInviterDetailActivity.class, intent).setup().get();
        // Runs any main-looper work left over from setup before the tap.
        ShadowLooper.idleMainLooper();
        inviter.findViewById(R.id.rl_go_next).performClick();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(inviter.isFinishing());
    }

    @Test
    public void wrongCodeSignsNobodyIn() throws Exception {
        String mobile = SignIn.newMobile();
        // Requests a login code directly through LoginService, so the outbox holds a code for this
        // mobile.
        LoginService.getInstance(context).getSmsCode(mobile, "login");
        String code = SignIn.smsCode(mobile);
        // Picks a value that is sure to differ from the sent code.
        String wrong = code.equals("000000") ? "111111" : "000000";
        Intent intent = new Intent(context, MyInviterDetailActivity.class)
                .putExtra("mobile", mobile).putExtra("sms_code", wrong).putExtra("invite_code", "");
        MyInviterDetailActivity inviter = Robolectric.buildActivity(MyInviterDetailActivity.class, intent).setup().get();
        inviter.findViewById(R.id.rl_go_next).performClick();
        // There is no event to wait for on failure, so the test sleeps briefly and then runs the
        // looper to let any reply land before checking that nothing was stored.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertEquals("", prefs(context, "TOKEN"));
        assertFalse(inviter.isFinishing());
    }
}
