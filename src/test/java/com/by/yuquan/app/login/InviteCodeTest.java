/*
 * Drives the invitation-code screen that a WeChat user reaches while binding a phone. Each test
 * builds it with a token, a fresh mobile and fixed other extras. It then types a code, taps skip,
 * or feeds back a scanned invitation link. Success is read from shared preferences once the stub
 * has answered: the stored mobile, token and referrer.
 */
package com.by.yuquan.app.login;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.by.yuquan.StubServer;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.zxing.android.CaptureActivity;
import com.by.yuquan.base.HttpUitl;
import com.by.yuquan.base.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The invitation code, typed or scanned, completes a WeChat user's phone binding. */
@RunWith(RobolectricTestRunner.class)
public class InviteCodeTest {
    /**
     * Set before each test from SignIn.fresh, which resets the stub.
     */
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = SignIn.fresh();
    }

    /**
     * Only the token and mobile vary between tests; the other extras are the same fixed values
     * each time.
     */
    private BindCodeActivity open(String token, String mobile) {
        Intent intent = new Intent(context, BindCodeActivity.class).putExtra("islogin", true)
                .putExtra("WxIntoToken", token).putExtra("mobile", mobile).putExtra("phonetoken", "carrier-ok")
                .putExtra("iscode", "0");
        // setup takes the screen through resume so its views are ready for clicks.
        return Robolectric.buildActivity(BindCodeActivity.class, intent).setup().get();
    }

    @Test
    public void typedCodeBindsThePhoneAndRecordsTheInviter() throws Exception {
        String token = SignIn.weChatUserToken(context);
        String mobile = SignIn.newMobile();
        BindCodeActivity screen = open(token, mobile);
        ((EditText) screen.findViewById(R.id.et_invitation_code)).setText(" YQ0001 ");
        // The typed code has spaces around it, yet the binding is expected to go through with
        // referrer "1".
        screen.findViewById(R.id.rl_go_next).performClick();
        // MOBILE is written when the binding completes, so it marks the end of the asynchronous
        // call.
        StubServer.waitFor(() -> mobile.equals(SharedPreferencesUtils.get(context, "MOBILE", "")));

        assertEquals(token, SharedPreferencesUtils.get(context, "TOKEN", ""));
        // The static HttpUitl.TOKEN must match the stored token as well.
        assertEquals(token, HttpUitl.TOKEN);
        assertEquals("1", SharedPreferencesUtils.get(context, "REFERRER", ""));
    }

    @Test
    public void emptyCodeIsRefusedAndSkipBindsWithoutInviter() throws Exception {
        String mobile = SignIn.newMobile();
        BindCodeActivity screen = open(SignIn.weChatUserToken(context), mobile);
        // With the code field empty, the tap must only toast and start no screen.
        screen.findViewById(R.id.rl_go_next).performClick();
        assertEquals("邀请码不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        TextView skip = screen.findViewById(R.id.right_text);
        assertEquals("跳过", skip.getText().toString());
        // The skip text in the title bar binds the phone without any invitation code.
        skip.performClick();
        StubServer.waitFor(() -> mobile.equals(SharedPreferencesUtils.get(context, "MOBILE", "")));
        // The default "null" tells a stored empty referrer apart from a missing key.
        assertEquals("", SharedPreferencesUtils.get(context, "REFERRER", "null"));
    }

    @Test
    public void scannedInvitationLinkFillsTheCode() throws Exception {
        // Camera permission is granted up front, so the scan tap opens the capture screen for a
        // result.
        shadowOf((Application) context).grantPermissions(Manifest.permission.CAMERA);
        // An empty token is enough here, because this test only checks that the scan fills the
        // field.
        BindCodeActivity screen = open("", SignIn.newMobile());
        screen.findViewById(R.id.iv_scan).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());

        // The scanned content is a link on the stub address ending in the code; the screen must
        // leave only the bare code in the field.
        Intent result = new Intent().putExtra("codedContent", StubServer.ADDRESS + "/s/YQ0001");
        shadowOf(screen).receiveResult(scan.intent, Activity.RESULT_OK, result);
        EditText code = screen.findViewById(R.id.et_invitation_code);
        // Polls until the field holds the bare code, whether it is filled at once or after a call.
        StubServer.waitFor(() -> "YQ0001".equals(code.getText().toString()));
    }
}
