/*
 * Before each test the stub is reset and the static WXEntryActivity response and code are cleared,
 * since that code is how the WeChat answer reaches the login screens. WeChat's presence is faked
 * by installing a package with its name. weChatAnswer builds a real SendAuth response and has
 * MMessageActV2 send it, then takes the started intent from the application. Codes take the form
 * "o" + a fresh mobile + "_1", the same shape SignIn.weChatUserToken uses.
 */
package com.by.yuquan.app.login;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;

import com.by.yuquan.StubServer;
import com.by.yuquan.app.R;
import com.by.yuquan.app.wxapi.WXEntryActivity;
import com.by.yuquan.base.HttpUitl;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * WeChat sign-in from the login screen. With no WeChat app the code's own path opens phone
 * sign-in; with WeChat present its answer reaches WXEntryActivity as the SDK delivers it, and the
 * stub turns the code into a new user, who must bind a phone before being signed in. The old login
 * screen (LoginSelectFragment) signs in with the code at once.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatSignInTest {
    /**
     * Set before each test from SignIn.fresh.
     */
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = SignIn.fresh();
        WXEntryActivity.resp = null;
        // The static fields are cleared so each test starts with no WeChat answer recorded.
        WXEntryActivity.code = "";
    }

    private void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registers the package in the shadow package manager, so the app's WeChat check finds it.
        shadowOf(context.getPackageManager()).installPackage(weChat);
    }

    /** What the WeChat app sends back: the SDK's message to <package>.wxapi.WXEntryActivity. */
    private Intent weChatAnswer(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "wechat_sdk_xb_live_state";
        Bundle bundle = new Bundle();
        // toBundle writes the code and state into the bundle the SDK message carries.
        resp.toBundle(bundle);
        // The wrapper reports WeChat's package name, so the message is sent as if it came from
        // WeChat.
        ContextWrapper weChat = new ContextWrapper(context) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        MMessageActV2.Args args = new MMessageActV2.Args();
        // Aims the message at this app's package.
        args.targetPkgName = context.getPackageName();
        args.bundle = bundle;
        MMessageActV2.send(weChat, args);
        // MMessageActV2.send starts the activity through the context, and Robolectric records it
        // on the application, where it is taken; the token extra is added before WXEntryActivity
        // is built from it.
        return shadowOf((Application) context).getNextStartedActivity()
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token");
    }

    @Test
    public void withoutWeChatThePhoneSignInOpens() {
        // With no WeChat installed, setup alone starts phone sign-in and finishes the screen.
        LoginSelectActivity screen = Robolectric.buildActivity(LoginSelectActivity.class).setup().get();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MyLoginMobileActivity.class.getName(), next.getComponent().getClassName());
        // The default true makes a missing extra fail the check.
        assertFalse(next.getBooleanExtra("isBind", true));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void untickedAgreementStopsTheWeChatRequest() {
        installWeChat();
        LoginSelectActivity screen = Robolectric.buildActivity(LoginSelectActivity.class).setup().get();
        // Without a stored agreement flag the checkbox is unticked, so the tap must only toast.
        screen.findViewById(R.id.rl_wx_login).performClick();
        assertEquals("请先查看和同意《用户服务协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());
        // Nothing started on the application means no request was sent to WeChat.
        assertNull(shadowOf(screen.getApplication()).getNextStartedActivity());
    }

    @Test
    public void weChatCodeBecomesAUserWhoBindsAPhone() throws Exception {
        installWeChat();
        // Storing isAgree as "1" ticks the agreement box when the screen opens, as the next line
        // checks.
        SharedPreferencesUtils.put(context, "isAgree", "1");
        ActivityController<LoginSelectActivity> login = Robolectric.buildActivity(LoginSelectActivity.class).setup();
        assertTrue(((CheckBox) login.get().findViewById(R.id.cb_login_check)).isChecked());
        login.get().findViewById(R.id.rl_wx_login).performClick();
        // The WeChat request is started on the application and aimed at WeChat's package.
        Intent request = shadowOf((Application) context).getNextStartedActivity();
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());

        String code = "o" + SignIn.newMobile() + "_1";
        // Building WXEntryActivity from the answer stores the code in the static
        // WXEntryActivity.code.
        Robolectric.buildActivity(WXEntryActivity.class, weChatAnswer(code)).setup();
        assertEquals(code, WXEntryActivity.code);

        // Pausing and resuming makes the login screen act on the stored code and send it to the
        // stub.
        login.pause().resume();
        StubServer.waitFor(() -> login.get().isFinishing());
        // The code is cleared once used, so a later resume does not repeat the sign-in.
        assertEquals("", WXEntryActivity.code);
        // A new WeChat user has no phone yet, so no token is stored at this point.
        assertEquals("", String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")));
        Intent bindIntent = shadowOf(login.get()).getNextStartedActivity();
        assertTrue(bindIntent.getBooleanExtra("isBind", false));
        // The default true makes a missing extra fail the check.
        assertFalse(bindIntent.getBooleanExtra("isAllowJump", true));
        // The WeChat user's token is carried through the bind screens and stored only at the end.
        String wxToken = bindIntent.getStringExtra("WxIntoToken");

        MyLoginMobileActivity bind = Robolectric.buildActivity(MyLoginMobileActivity.class, bindIntent).setup().get();
        String mobile = SignIn.newMobile();
        ((EditText) bind.findViewById(R.id.et_account)).setText(mobile);
        bind.findViewById(R.id.tv_verification_code).performClick();
        ((EditText) bind.findViewById(R.id.et_verification_code)).setText(SignIn.smsCode(mobile));
        bind.findViewById(R.id.rl_go_next).performClick();
        Intent next = shadowOf(bind).getNextStartedActivity();
        // The token must reach the inviter screen unchanged.
        assertEquals(wxToken, next.getStringExtra("WxIntoToken"));
        MyInviterDetailActivity inviter = Robolectric.buildActivity(MyInviterDetailActivity.class, next).setup().get();
        // No invite code is entered; this tap completes the binding.
        inviter.findViewById(R.id.rl_go_next).performClick();
        // The token is written only when the binding completes, so a non-empty value ends the
        // wait.
        StubServer.waitFor(() -> !"".equals(SharedPreferencesUtils.get(context, "TOKEN", "")));

        assertEquals(wxToken, SharedPreferencesUtils.get(context, "TOKEN", ""));
        assertEquals(wxToken, HttpUitl.TOKEN);
        assertEquals(mobile, SharedPreferencesUtils.get(context, "MOBILE", ""));
    }

    @Test
    public void oldLoginScreenSignsInWithTheWeChatCode() throws Exception {
        String code = "o" + SignIn.newMobile() + "_1";
        // The code is recorded before the old screen appears, so the fragment finds it as soon as
        // it attaches.
        Robolectric.buildActivity(WXEntryActivity.class, weChatAnswer(code)).setup();
        RegisterActivity host = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // commitNow attaches the fragment and runs its lifecycle right away, which starts the
        // sign-in.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new LoginSelectFragment()).commitNow();
        // The host finishes once the code sign-in succeeds.
        StubServer.waitFor(host::isFinishing);

        String token = String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", ""));
        assertEquals(HttpUitl.TOKEN, token);
        // The stored user record must contain the same token.
        assertTrue(String.valueOf(SharedPreferencesUtils.get(context, "USERINFO", "")).contains(token));
    }
}
