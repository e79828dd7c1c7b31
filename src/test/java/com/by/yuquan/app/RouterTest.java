/*
 * Drives ActivityManager's link routing from a live MainTabAcitivity. Each test feeds a JSON link
 * either to Links.route, which starts an activity, or to getFragmentFromLink, which builds a
 * fragment in place. It then checks which screen or fragment comes out and which extras it
 * carries. A new main tab is launched before each test and destroyed after it, so extras that
 * page() leaves on its intent do not reach the next test. Login state is set through Links.signIn
 * or the TOKEN preference before routing, because the gated routes read it.
 */
package com.by.yuquan.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.widget.TextView;

import com.by.yuquan.StubServer;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.dialog.CommomDialog;
import com.by.yuquan.app.base.dialog.TaoBaoQuanDaoDialog;
import com.by.yuquan.app.home.search.HomeSearchActivity;
import com.by.yuquan.app.login.LoginSelectActivity;
import com.by.yuquan.app.login.MyLoginMobileActivity;
import com.by.yuquan.app.myselft.AboutActivity;
import com.by.yuquan.app.webview.AutoTitleWebViewActivity1;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** ActivityManager's routes and their rules (login and phone gates, popup notice, data.status override, /classify types, urlSplit). */
@RunWith(RobolectricTestRunner.class)
public class RouterTest {
    /**
     * Kept so that close() can destroy the activity built in openMainTab().
     */
    private ActivityController<MainTabAcitivity> controller;
    private MainTabAcitivity main;

    @Before
    public void openMainTab() throws Exception {
        controller = Links.launch();
        main = controller.get();
    }

    @After
    public void close() {
        controller.destroy();
    }

    /**
     * Routes the link, takes the next started intent and returns its class name without the
     * package. The greedy regex drops everything up to the last dot, so
     * com.by.yuquan.app.myselft.AboutActivity becomes AboutActivity.
     */
    private String open(String json) throws Exception {
        Links.route(main, json);
        return Links.screen(Links.next()).replaceAll(".*\\.", "");
    }

    /**
     * Asks for a fragment instead of an activity. A null result means the route started a screen
     * instead, such as the login page, and the caller can read it with Links.next(). The
     * fragment's parameters land on main's intent, and the tests read them back from there.
     */
    private String page(String json) {
        BaseFragment fragment = ActivityManager.getInstance().getFragmentFromLink(main, Links.link(json));
        return fragment == null ? null : fragment.getClass().getSimpleName();
    }

    @Test
    public void everyRouteOpensItsScreen() throws Exception {
        // Signed in with a phone number, so gated routes such as /team and /withdraw go straight
        // to their own screen.
        Links.signIn("13800000001");
        String[][] routes = {
                {"/aboutUs", "AboutActivity"}, {"/home", "HomeActivity"}, {"/newIndex", "ClassifyFragmentActivity"},
                {"/super", "SuperSearchFragmentActivity"}, {"/materials1", "MaterialFragment1Activity"}, {"/my", "MyselftFragment1Activity"},
                {"/profit", "ProfitMainActivity"}, {"/collect", "MyCollectionMainActivity"}, {"/footprint", "MyFootprintActivity"},
                {"/team", "MyFansListActivity"}, {"/notice", "MyMsgActivity"}, {"/order", "MyOrderHomeActivity"},
                {"/signIn", "SigninActivity"}, {"/info", "MySettingMainActivity"}, {"/jifenbao", "MyIntegralActivity"},
                {"/withdraw", "ExtractCash_tx_Activity"}, {"/invite", "InvitationActivity"}, {"/linkman", "CustomerServiceActivity"},
                {"/orderQuery", "FindOrderActivity"}, {"/select", "GoodGoodsActivity"}, {"/helpCenter", "AutoWebViewActivity1"},
                {"/partnership", "ShenQDaiLiActivity"}, {"/newFree", "LaxinActivity_zhisheng"}, {"/mall/home", "UshangchengWebViewActivity"},
                {"/mall/underShop", "UxiaodianWebViewActivity1"}, {"/fastrob", "LimitedTimeActivity"},
                {"/otherclassify?title=京东&type=21", "HomeTabLayoutSearchActivity"}, {"/classify?title=天猫&type=1_9", "HomeTianmaoSearchActivity"},
                {"/list?type=1&cid=3&title=食品", "HomeSearchActivity"}, {"http://127.0.0.1/dist/#/news", "AutoTitleWebViewActivity1"},
        };
        // Each route's intent is also used to build and tear down the target activity. A screen
        // that fails on the extras it is given therefore fails here, with the route path as the
        // assertion message.
        for (String[] route : routes) {
            Links.route(main, "{\"url\":\"" + route[0] + "\",\"label\":\"x\"}");
            Intent intent = Links.next();
            assertEquals(route[0], route[1], Links.screen(intent).replaceAll(".*\\.", ""));
            Class<? extends Activity> screen = Class.forName(Links.screen(intent)).asSubclass(Activity.class);
            Robolectric.buildActivity(screen, intent).setup().destroy();
        }
        // Links with a type but an empty or bare url still route by type: type 4 opens the coupon
        // screen and type 12 a web page.
        assertEquals("MyShakeCouponModuleActivity", open("{\"type\":\"4\",\"url\":\"\"}"));
        assertEquals("AutoWebViewActivity1", open("{\"type\":\"12\",\"url\":\"m.example.com/a\"}"));
    }

    @Test
    public void gatedRoutesAskForSignInThenForAPhone() throws Exception {
        // An empty token counts as signed out, so /team opens the login choice screen instead of
        // the fans list.
        SharedPreferencesUtils.put(main, "TOKEN", "");
        assertEquals("LoginSelectActivity", open("{\"url\":\"/team\"}"));
        // In fragment form a gated route yields no fragment and starts LoginSelectActivity.
        // /collect instead comes back as an embedded LoginSelectFragment.
        assertNull(page("{\"url\":\"/order\"}"));
        assertEquals(LoginSelectActivity.class.getName(), Links.screen(Links.next()));
        assertEquals("LoginSelectFragment", page("{\"url\":\"/collect\"}"));

        // Signed in with an empty phone number, /withdraw asks for one: the mobile login screen
        // opens with isBind true and isAllowJump false. Once a number is stored, the same link
        // reaches the cash-out screen.
        Links.signIn("");
        Links.route(main, "{\"url\":\"/withdraw\"}");
        Intent bind = Links.next();
        assertEquals(MyLoginMobileActivity.class.getName(), Links.screen(bind));
        assertTrue(bind.getBooleanExtra("isBind", false));
        assertFalse(bind.getBooleanExtra("isAllowJump", true));
        Links.signIn("13800000001");
        assertEquals("ExtractCash_tx_Activity", open("{\"url\":\"/withdraw\"}"));
    }

    @Test
    public void popupNoticeComesBeforeTheRoute() throws Exception {
        // With ispopup "1", the content is first shown in a CommomDialog whose submit button reads
        // "知道了". The started AboutActivity is read only after that button is clicked.
        Links.route(main, "{\"url\":\"/aboutUs\",\"ispopup\":\"1\",\"content\":\"本周活动说明\"}");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CommomDialog);
        assertEquals("本周活动说明", ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString());
        assertEquals("知道了", ((TextView) dialog.findViewById(R.id.dialog_submit)).getText().toString());
        dialog.findViewById(R.id.dialog_submit).performClick();
        assertEquals("AboutActivity", Links.screen(Links.next()).replaceAll(".*\\.", ""));
    }

    @Test
    public void dataStatusTurnsARouteIntoAWebPage() throws Exception {
        Links.signIn("13800000001");
        String base = Url.getInstance().BASE_HTML_URL;
        // data.status overrides the path's own route. Status 1 opens AutoWebViewActivity1 at
        // BASE_HTML_URL plus the path, e.g. base + "/weighting", and passes injection_js through
        // unchanged.
        Links.route(main, "{\"url\":\"/weighting\",\"data\":{\"status\":\"1\",\"injection_js\":\"init()\"}}");
        Intent one = Links.next();
        assertEquals("AutoWebViewActivity1", Links.screen(one).replaceAll(".*\\.", ""));
        assertEquals(base + "/weighting", one.getStringExtra("url"));
        assertEquals("init()", one.getStringExtra("injection_js"));
        // Status 3 opens a full address as-is in the titled web page and keeps the ishidetitle
        // value.
        Links.route(main, "{\"url\":\"https://m.example.com/x\",\"data\":{\"status\":\"3\",\"ishidetitle\":\"1\"}}");
        Intent three = Links.next();
        assertEquals("AutoTitleWebViewActivity1", Links.screen(three).replaceAll(".*\\.", ""));
        assertEquals("https://m.example.com/x", three.getStringExtra("url"));
        assertEquals("1", three.getStringExtra("ishidetitle"));
        // Status 0 leaves /weighting to its own route, whose web page uses Url's WEIGHTING
        // address.
        Links.route(main, "{\"url\":\"/weighting\",\"data\":{\"status\":\"0\"}}");
        assertEquals(Url.getInstance().WEIGHTING, Links.next().getStringExtra("url"));

        // Status 2 in fragment form gives AutoWebViewFragment1, with the raw path as the url extra
        // on main's intent.
        assertEquals("AutoWebViewFragment1", page("{\"url\":\"/block\",\"data\":{\"status\":\"2\"}}"));
        assertEquals("/block", main.getIntent().getStringExtra("url"));
    }

    @Test
    public void classifyTypeChoosesTheSearchPage() throws Exception {
        // The type value picks the page. 1_2 gives the tab-layout search with key and name set,
        // 1_9 the 天猫 search with int type 9, 1_10 a web page at VODELBUGURL, and a plain 7 the
        // general search with type -1.
        assertEquals("HomeTabLayoutSearchFragment", page("{\"url\":\"/classify?title=京东&type=1_2\"}"));
        assertEquals("1_2", main.getIntent().getStringExtra("key"));
        assertEquals("京东", main.getIntent().getStringExtra("name"));
        assertEquals("HomeTianmaoSearchFragment", page("{\"url\":\"/classify?title=天猫&type=1_9\"}"));
        assertEquals(9, main.getIntent().getIntExtra("type", 0));
        assertEquals("AutoWebViewFragment1", page("{\"url\":\"/classify?title=视频&type=1_10\"}"));
        assertEquals(Url.getInstance().VODELBUGURL, main.getIntent().getStringExtra("url"));
        assertEquals("HomeSearchFragment", page("{\"url\":\"/classify?title=全部&type=7\"}"));
        assertEquals(-1, main.getIntent().getIntExtra("type", 0));

        // Routed as an activity, 1_3 opens HomeSearchActivity with int type 3 and keeps the full
        // key "1_3".
        Links.route(main, "{\"url\":\"/classify?title=拼多多&type=1_3\"}");
        Intent search = Links.next();
        assertEquals("HomeSearchActivity", Links.screen(search).replaceAll(".*\\.", ""));
        assertEquals(3, search.getIntExtra("type", 0));
        assertEquals("1_3", search.getStringExtra("key"));
    }

    @Test
    public void listLinksWithoutTypeOrCidOpenTheListAndWebLinksWithAListPathOpenTheWebPage() throws Exception {
        // A web address whose path contains /list still opens as a titled web page with the url
        // unchanged, not as the list screen.
        Links.route(main, "{\"url\":\"https://m.example.com/list/hot\"}");
        Intent web = Links.next();
        assertEquals(AutoTitleWebViewActivity1.class.getName(), Links.screen(web));
        assertEquals("https://m.example.com/list/hot", web.getStringExtra("url"));
        // A /list link with no cid gets cid -1 and passes its title as name. With a cid but no
        // type, type comes out as 0.
        Links.route(main, "{\"url\":\"/list?title=食品\"}");
        Intent list = Links.next();
        assertEquals(HomeSearchActivity.class.getName(), Links.screen(list));
        assertEquals("食品", list.getStringExtra("name"));
        assertEquals(-1, list.getIntExtra("cid", 0));
        assertEquals("HomeSearchFragment", page("{\"url\":\"/list?cid=3\"}"));
        assertEquals(3, main.getIntent().getIntExtra("cid", 0));
        assertEquals(0, main.getIntent().getIntExtra("type", -1));
    }

    @Test
    public void aGateOpensOnTheScreenWhereTheLinkWasTapped() throws Exception {
        // Type 13 shows a TaoBaoQuanDaoDialog only after a server reply, hence the wait. The
        // dialog's context must wrap the activity the link was routed from, not the main tab.
        Links.signIn("13800000001");
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        Links.route(about, "{\"type\":\"13\",\"url\":\"double12\"}");
        StubServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof TaoBaoQuanDaoDialog);
        assertEquals(about, ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
    }

    @Test
    public void urlSplitReadsTheQueryWithLowerCasedKeys() {
        // Keys are lower-cased and values kept as written. A key with no '=' maps to the empty
        // string, and a url with no '?' gives an empty map.
        Map<String, String> params = ActivityManager.urlSplit("/list?Type=2&cid=5&Title=NewIn&flag");
        assertEquals("2", params.get("type"));
        assertEquals("5", params.get("cid"));
        assertEquals("NewIn", params.get("title"));
        assertEquals("", params.get("flag"));
        assertTrue(ActivityManager.urlSplit("/list").isEmpty());
    }
}
