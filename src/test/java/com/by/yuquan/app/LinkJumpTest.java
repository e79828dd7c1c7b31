/*
 * Drives the app's link router and its push-message receiver from a signed-in main tab screen, and
 * checks which screen each link starts and with which extras. Links.route lifts the router's
 * double-tap guard before each jump. Links.next reads started Intents in order, so every screen a
 * step opens must be taken before the next one is checked.
 */
package com.by.yuquan.app;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.by.yuquan.StubServer;
import com.by.yuquan.app.base.dialog.TaoBaoQuanDaoDialog;
import com.by.yuquan.app.jpush.LocalBroadcastManager;
import com.by.yuquan.app.login.LoginSelectActivity;
import com.by.yuquan.app.shopinfo.ShopJingDongInfoactivity;
import com.by.yuquan.app.shopinfo.ShopPddInfoactivity;
import com.by.yuquan.app.shopinfo.ShopTaobaoInfoactivity;
import com.by.yuquan.app.webview.AutoTitleWebViewActivity1;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.app.webview.CheyoubangWebViewActivity;
import com.by.yuquan.app.webview.google.AutoTitleWeb_googel_ViewActiuvity;
import com.by.yuquan.base.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Goods links and push messages to the detail screens; Taobao-activity (13) and real-url (18) jumps. */
@RunWith(RobolectricTestRunner.class)
public class LinkJumpTest {
    private ActivityController<MainTabAcitivity> controller;
    private MainTabAcitivity main;

    /**
     * Signing in comes before the launch, so the main tab screen starts with a user with a bound
     * phone already stored.
     */
    @Before
    public void openMainTab() throws Exception {
        Links.signIn("13800000001");
        controller = Links.launch();
        main = controller.get();
    }

    @After
    public void close() {
        controller.destroy();
    }

    /**
     * Detail screens get the goods as a serialized HashMap under "good". String.valueOf turns a
     * missing origin_id into "null", so the assertion fails with a readable value.
     */
    private static String goodsOrigin(Intent intent) {
        return String.valueOf(((HashMap) intent.getSerializableExtra("good")).get("origin_id"));
    }

    @Test
    public void goodsLinksAndPushMessagesOpenTheDetailScreenOfTheirShop() throws Exception {
        // A type 15 link has two parts split by a colon; the detail screen must get the part after
        // the colon as its origin_id.
        Links.route(main, "{\"type\":\"15\",\"url\":\"21:100002055\"}");
        Intent jd = Links.next();
        assertEquals(ShopJingDongInfoactivity.class.getName(), Links.screen(jd));
        assertEquals("100002055", goodsOrigin(jd));

        // For a type 1 goods-page link, the id query parameter becomes the origin_id.
        Links.route(main, "{\"type\":\"1\",\"url\":\"https://detail.tmall.com/item.htm?id=610001233\"}");
        Intent tmall = Links.next();
        assertEquals(ShopTaobaoInfoactivity.class.getName(), Links.screen(tmall));
        assertEquals("610001233", goodsOrigin(tmall));

        // A push with msg_type 1 comes as a local broadcast, not through Links.route. It must open
        // the detail screen for its goods_type, with goods_id as origin_id.
        Intent push = new Intent(MainTabAcitivity.MESSAGE_RECEIVED_ACTION)
                .putExtra(MainTabAcitivity.KEY_EXTRAS, "{\"goods_id\":\"300003014\",\"goods_type\":\"31\",\"msg_type\":\"1\"}");
        LocalBroadcastManager.getInstance(main).sendBroadcast(push);
        Intent pdd = Links.next();
        assertEquals(ShopPddInfoactivity.class.getName(), Links.screen(pdd));
        assertEquals("300003014", goodsOrigin(pdd));

        // With the token cleared the user is signed out, so a msg_type 2 push must lead to the
        // login screen. Calling unguard is needed because this jump follows the last one within
        // the router's one-second guard.
        SharedPreferencesUtils.put(main, "TOKEN", "");
        Links.unguard();
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent(MainTabAcitivity.MESSAGE_RECEIVED_ACTION)
                .putExtra(MainTabAcitivity.KEY_EXTRAS, "{\"goods_id\":\"1\",\"msg_type\":\"2\"}"));
        assertEquals(LoginSelectActivity.class.getName(), Links.screen(Links.next()));
    }

    @Test
    public void aJdProductLinkWithoutAnHtmlPageOpensAsAWebPage() throws Exception {
        // A type 1 product URL that is not an html page is not taken as goods. It opens a titled
        // web screen with the URL unchanged.
        Links.route(main, "{\"type\":\"1\",\"url\":\"https://item.m.jd.com/product/100002055\"}");
        Intent web = Links.next();
        assertEquals(AutoTitleWebViewActivity1.class.getName(), Links.screen(web));
        assertEquals("https://item.m.jd.com/product/100002055", web.getStringExtra("url"));
    }

    @Test
    public void taobaoActivityNeedsTheChannelAuthThenOpensTheLink() throws Exception {
        // The first type 13 link waits for the auth dialog, which appears asynchronously.
        // Confirming it opens the auth page under the h5 address that StubServer.use stored.
        Links.route(main, "{\"type\":\"13\",\"url\":\"double12\"}");
        StubServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof TaoBaoQuanDaoDialog);
        Dialog auth = ShadowDialog.getLatestDialog();
        assertEquals("淘宝渠道认证", ((TextView) auth.findViewById(R.id.dialog_title)).getText().toString());
        auth.findViewById(R.id.dialog_submit).performClick();
        Intent authPage = Links.next();
        assertEquals(AutoTitleWeb_googel_ViewActiuvity.class.getName(), Links.screen(authPage));
        assertEquals(StubServer.ADDRESS + "/dist/#/taobaoAuth", authPage.getStringExtra("url"));

        // Routed again after confirming, the same name opens its activity page directly, so the
        // confirmation from the first round must carry over within the test.
        Links.route(main, "{\"type\":\"13\",\"url\":\"double12\"}");
        assertEquals("https://pages.tmall.com/wow/a/act/double12", Links.next().getStringExtra("url"));

        // Another type 13 name leads to a partner web screen that receives a platformCode extra.
        Links.route(main, "{\"type\":\"13\",\"url\":\"cheyoubang\"}");
        Intent partner = Links.next();
        assertEquals(CheyoubangWebViewActivity.class.getName(), Links.screen(partner));
        assertEquals("YQ2026", partner.getStringExtra("platformCode"));
    }

    @Test
    public void realUrlJumpsToTheAppOrTheWebPageItNames() throws Exception {
        // Type 18 names resolve three ways: a page under the h5 address, a VIEW Intent into
        // another app's scheme, or a web screen whose URL starts with the checked prefix.
        Links.route(main, "{\"type\":\"18\",\"url\":\"waimai\"}");
        Intent h5 = Links.next();
        assertEquals(AutoWebViewActivity1.class.getName(), Links.screen(h5));
        assertEquals(StubServer.ADDRESS + "/dist/#/waimai", h5.getStringExtra("url"));

        Links.route(main, "{\"type\":\"18\",\"url\":\"meituan\"}");
        Intent app = Links.next();
        assertEquals(Intent.ACTION_VIEW, app.getAction());
        assertEquals("imeituan://www.meituan.com/home", app.getDataString());

        Links.route(main, "{\"type\":\"18\",\"url\":\"jd_home\"}");
        Intent jd = Links.next();
        assertEquals(AutoTitleWeb_googel_ViewActiuvity.class.getName(), Links.screen(jd));
        assertTrue(jd.getStringExtra("url").startsWith("https://u.jd.com/"));

        // This name needs the same auth dialog as type 13. The bare Links.next discards the auth
        // page, so the following next returns the coupon page.
        Links.route(main, "{\"type\":\"18\",\"url\":\"tb_coupon\"}");
        StubServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof TaoBaoQuanDaoDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_submit).performClick();
        Links.next();
        Links.route(main, "{\"type\":\"18\",\"url\":\"tb_coupon\"}");
        assertEquals("https://uland.taobao.com/coupon/yq2026", Links.next().getStringExtra("url"));

        // A full URL with data.open_type "h5" opens in the plain web screen with the URL as given.
        Links.route(main, "{\"type\":\"18\",\"url\":\"https://m.example.com/takeout\",\"data\":{\"open_type\":\"h5\"}}");
        Intent given = Links.next();
        assertEquals(AutoWebViewActivity1.class.getName(), Links.screen(given));
        assertEquals("https://m.example.com/takeout", given.getStringExtra("url"));
    }
}
