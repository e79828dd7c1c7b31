/*
 * Robolectric tests of the buy gate on the goods detail screens, built with ShopTestSupport
 * helpers from the goods data for an id. Signed out, buying or sharing opens LoginSelectActivity
 * with no toast. Signed in without a phone, buying shows a toast and opens MyLoginMobileActivity
 * in binding mode. Goods whose origin_id the stub no longer sells show its message and open
 * nothing.
 */
package com.by.yuquan.app.shopinfo;

import android.content.Intent;

import com.by.yuquan.StubServer;
import com.by.yuquan.app.R;
import com.by.yuquan.app.login.LoginSelectActivity;
import com.by.yuquan.app.login.MyLoginMobileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import static com.by.yuquan.app.shopinfo.ShopTestSupport.goods;
import static com.by.yuquan.app.shopinfo.ShopTestSupport.open;
import static com.by.yuquan.app.shopinfo.ShopTestSupport.signedIn;
import static com.by.yuquan.app.shopinfo.ShopTestSupport.signedOut;
import static com.by.yuquan.app.shopinfo.ShopTestSupport.started;
import static com.by.yuquan.app.shopinfo.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Buying: signed out → sign-in screen; no phone → phone binding; goods the server no longer sells → its message. */
@RunWith(RobolectricTestRunner.class)
public class BuyGatesTest {

    @Test
    public void signedOutBuyingOrSharingOpensSignIn() throws Exception {
        signedOut();
        ShopJingDongInfoactivity screen = open(ShopJingDongInfoactivity.class, "good", goods("100002192"));
        tap(screen, R.id.onGetYhqLayout);
        assertEquals(LoginSelectActivity.class.getName(), started(screen).getComponent().getClassName());
        tap(screen, R.id.share_layout);
        assertEquals(LoginSelectActivity.class.getName(), started(screen).getComponent().getClassName());

        ShopTaobaoInfoactivity taobao = open(ShopTaobaoInfoactivity.class, "good", goods("600000137"));
        // The Taobao screen is tapped only after goodName shows the goods have loaded.
        StubServer.waitFor(() -> taobao.goodName.getText().length() > 0);
        tap(taobao, R.id.onGetYhqLayout);
        assertEquals(LoginSelectActivity.class.getName(), started(taobao).getComponent().getClassName());
        // Null means no toast was shown at all while signed out.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutPhoneBuyingAsksToBindOne() throws Exception {
        // The no-phone case is set up with signedIn(false).
        signedIn(false);
        ShopPddInfoactivity screen = open(ShopPddInfoactivity.class, "good", goods("300003014"));
        tap(screen, R.id.onGetYhqLayout);
        assertEquals("您还未绑定手机号，赶快去设置吧~", ShadowToast.getTextOfLatestToast());
        Intent bind = started(screen);
        assertEquals(MyLoginMobileActivity.class.getName(), bind.getComponent().getClassName());
        // The defaults are the opposite of the expected values, so a missing extra fails either
        // check.
        assertTrue(bind.getBooleanExtra("isBind", false));
        assertFalse(bind.getBooleanExtra("isAllowJump", true));
    }

    @Test
    public void goodsTheServerNoLongerSellsOpenNothing() throws Exception {
        signedIn(true);
        HashMap gone = goods("300003014");
        // Only origin_id changes, to an id the stub does not sell; the rest of the goods map stays
        // valid.
        gone.put("origin_id", "300999999");
        ShopPddInfoactivity screen = open(ShopPddInfoactivity.class, "good", gone);
        tap(screen, R.id.onGetYhqLayout);
        StubServer.waitFor(() -> "商品已下架".equals(ShadowToast.getTextOfLatestToast()));
        // The loading dialog must be closed after the refusal, and no screen may be started.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(Shadows.shadowOf(screen).getNextStartedActivity());
    }
}
