/*
 * Signs in a new WeChat user who has no phone, setting the token both in preferences and in
 * HttpUitl.TOKEN. It then binds a fresh mobile on the binding screen. A wrong SMS code must
 * produce the error toast. The right code must finish the screen with the success toast and store
 * the mobile.
 */
package com.by.yuquan.app.login;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.by.yuquan.StubServer;
import com.by.yuquan.app.R;
import com.by.yuquan.base.HttpUitl;
import com.by.yuquan.base.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** A signed-in user without a phone binds one (MyBindMobileActivity) with the SMS code. */
@RunWith(RobolectricTestRunner.class)
public class PhoneBindingTest {

    @Test
    public void signedInUserBindsAPhone() throws Exception {
        Context context = SignIn.fresh();
        String token = SignIn.weChatUserToken(context);
        SharedPreferencesUtils.put(context, "TOKEN", token);
        HttpUitl.TOKEN = token;
        MyBindMobileActivity screen = Robolectric.buildActivity(MyBindMobileActivity.class).setup().get();
        String mobile = SignIn.newMobile();
        screen.etAccount.setText(mobile);
        // Tapping the code button makes the stub send a code for this mobile.
        screen.tvVerificationCode.performClick();
        // smsCode waits until the stub's outbox has a line for this mobile, so the code request
        // has been served.
        String code = SignIn.smsCode(mobile);

        // Any six digits other than the sent code will do: "111111" only when the code is
        // "000000", else "000000".
        screen.etVerificationCode.setText(code.equals("000000") ? "111111" : "000000");
        screen.findViewById(R.id.rl_go_login).performClick();
        StubServer.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        screen.etVerificationCode.setText(code);
        screen.findViewById(R.id.rl_go_login).performClick();
        // The screen finishing is the sign of a successful bind.
        StubServer.waitFor(screen::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals(mobile, SharedPreferencesUtils.get(context, "MOBILE", ""));
    }
}
