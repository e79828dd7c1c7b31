/*
 * Types directive words into the main search and checks where each leads: a web address opens the
 * in-app web view or an outside app by URI, an in-app link opens a main tab or its own screen
 * depending on AppApplication.FOOTERDATA, and '全部商品' lists goods. Started intents are read from
 * the application's shadow.
 */
package com.by.yuquan.app.home.search;

import android.content.Intent;

import com.by.yuquan.StubServer;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.myselft.MyselftFragment1Activity;
import com.by.yuquan.app.webview.AutoTitleWebViewActivity1;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import static com.by.yuquan.app.home.search.SearchSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Search-word directives: a web address, an in-app link, all results; other words search. */
@RunWith(RobolectricTestRunner.class)
public class DirectiveTest {

    private static Intent nextScreen() throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // peek leaves the intent in place while waiting for it; get then takes it off, so the next
        // call sees the following start.
        waitFor(() -> app.peekNextStartedActivity() != null);
        return app.getNextStartedActivity();
    }

    @Test
    public void urlDirectiveOpensTheWebPageOrTheApp() throws Exception {
        HomeMainSearchActivity activity = open("帮助中心", 0);
        Intent web = nextScreen();
        assertEquals(AutoTitleWebViewActivity1.class.getName(), web.getComponent().getClassName());
        assertEquals(StubServer.ADDRESS + "/dist/#/help", web.getStringExtra("url"));
        // A directive that leaves the search shows no results fragment.
        assertNull(results(activity));

        open("拼多多App", 0);
        Intent app = nextScreen();
        // The second word opens an outside app through an ACTION_VIEW intent carrying its URI.
        assertEquals(Intent.ACTION_VIEW, app.getAction());
        assertEquals("pinduoduo://com.xunmeng.pinduoduo/index.html", app.getDataString());
    }

    @After
    public void tearDown() {
        // FOOTERDATA is static; resetting it after every test, a failing one included, keeps the
        // tab setup from reaching other tests.
        AppApplication.FOOTERDATA = null;
    }

    @Test
    public void inAppLinkDirectiveOpensItsMainTabOrItsScreen() throws Exception {
        // The footer lists '/my' under key '1', so the 个人中心 directive is expected to open the main
        // tab screen on tab index 1.
        AppApplication.FOOTERDATA = new Gson().fromJson("{\"items\":{\"0\":{\"link\":{\"label\":\"首页\",\"url\":\"/home\"}},"
                + "\"1\":{\"link\":{\"label\":\"我的\",\"url\":\"/my\"}}}}", LinkedTreeMap.class);
        HomeMainSearchActivity activity = open("个人中心", 0);
        Intent tab = nextScreen();
        assertEquals(MainTabAcitivity.class.getName(), tab.getComponent().getClassName());
        assertEquals(1, tab.getIntExtra("tab_index", -1));
        assertNull(results(activity));

        // With no footer the same directive opens MyselftFragment1Activity itself.
        AppApplication.FOOTERDATA = null;
        allowClick();
        open("个人中心", 0);
        assertEquals(MyselftFragment1Activity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void allResultsDirectiveListsThePlatformsGoods() throws Exception {
        HomeMainSearchActivity activity = open("全部商品", 1);
        // On tab 1 the directive lists seven goods.
        assertEquals(7, nextGoods(activity, null).size());
    }
}
