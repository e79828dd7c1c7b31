/*
 * Shows MyselftFragment in a fresh FragmentActivity, signed in and signed out. The signed-in test
 * first reads the user's earnings directly from MySelfService.getMyShouyiInfo, then compares those
 * values with the fragment's fields, so no figures are hard-coded. It also checks copying the
 * invite code and opening the earnings details. The signed-out test checks the sign-in prompt and
 * where tapping it leads.
 */
package com.by.yuquan.app.myselft;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.StubServer;
import com.by.yuquan.app.R;
import com.by.yuquan.app.login.LoginSelectActivity;
import com.by.yuquan.app.myselft.profit.ProfitMainActivity;
import com.by.yuquan.app.service.MySelfService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The "my" page with the signed-in user's figures, and its sign-in row when signed out. */
@RunWith(RobolectricTestRunner.class)
public class MyselftFragmentTest {

    /**
     * Each call builds a new host, and commitNow attaches the fragment at once so its view can be
     * read on return.
     */
    private static FragmentActivity show(MyselftFragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void signedInUserSeesNameCodeAndEarnings() throws Exception {
        Context context = SignedIn.as(SignedIn.DEMO);
        // Taken from the service before the fragment exists so the expected values match what the
        // stub returns for this user.
        Map income = (Map) SignedIn.answer(l -> MySelfService.getInstance(context).getMyShouyiInfo(1, l)).get("data");
        MyselftFragment fragment = new MyselftFragment();
        FragmentActivity host = show(fragment);
        View root = fragment.getView();
        // Name and invite code come from the USERINFO that SignedIn.as stored, so they are
        // asserted without waiting; the earnings load later.
        assertEquals("示例用户", text(root, R.id.userName));
        assertEquals("YQ0001", text(root, R.id.user_yqm));
        StubServer.waitFor(() -> text(root, R.id.benyuyugu).equals(income.get("thismonth_settlement")));
        assertEquals(income.get("last_month_Settlement"), text(root, R.id.shangyuejiesuan));
        assertEquals(income.get("today_payment_share"), text(root, R.id.jinriyugu));

        SignedIn.tap(root.findViewById(R.id.fuzhi));
        ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("YQ0001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The details screen receives the whole earnings map as a serializable HashMap under
        // "data"; sum_price is compared against the service's value.
        SignedIn.tap(root.findViewById(R.id.lookDetails));
        Intent details = shadowOf(host).getNextStartedActivity();
        assertEquals(ProfitMainActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(income.get("sum_price"), ((HashMap) details.getSerializableExtra("data")).get("sum_price"));
    }

    @Test
    public void signedOutUserIsAskedToSignIn() throws Exception {
        StubServer.use();
        MyselftFragment fragment = new MyselftFragment();
        FragmentActivity host = show(fragment);
        assertEquals("点击登录", text(fragment.getView(), R.id.userName));
        // Signed out, the invite-code row is hidden with GONE and the name field reads 点击登录.
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.yqm_layout).getVisibility());
        SignedIn.tap(fragment.getView().findViewById(R.id.login_layout));
        assertEquals(LoginSelectActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
