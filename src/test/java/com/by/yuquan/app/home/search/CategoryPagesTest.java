/*
 * Opens the category and list screens through the router, as the app does for /list,
 * /otherclassify and /classify links, and checks which goods each shows. route starts the router
 * from a bare host activity and returns the intent it fired after checking its target class; the
 * tests then build that screen from the intent so it receives the router's extras. Goods are read
 * from HomeSearchFragment's private list by reflection, or from whichever SearchResultFragment is
 * visible.
 */
package com.by.yuquan.app.home.search;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.StubServer;
import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.R;
import com.by.yuquan.app.home.HomeActivity;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.by.yuquan.app.home.search.SearchSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The category and list pages the /classify and /list routes open, from the extras the router puts. */
@RunWith(RobolectricTestRunner.class)
public class CategoryPagesTest {

    /** The screen the router opens for a link, with its extras. */
    private static Intent route(String url, Class<?> screen) throws Exception {
        StubServer.use();
        allowClick();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The link is a map with the given url and type '1'; shadowOf(host) then yields the intent
        // the router fired.
        ActivityManager.getInstance().startActivity(host,
                new Gson().fromJson("{\"url\":\"" + url + "\",\"type\":\"1\"}", LinkedTreeMap.class));
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static List<Map> pageGoods(HomeSearchFragment fragment) throws Exception {
        // list is private, so it is read by reflection; entries that are not maps are skipped,
        // leaving only the goods.
        Field list = HomeSearchFragment.class.getDeclaredField("list");
        list.setAccessible(true);
        List<Map> goods = new ArrayList<>();
        for (Object o : (List) list.get(fragment)) if (o instanceof Map) goods.add((Map) o);
        return goods;
    }

    @Test
    public void listPageShowsItsCategorySortedByTheTabs() throws Exception {
        // The query carries cid=4 and title=数码; the screen must show that title and only goods of
        // cid 4.
        Intent intent = route("/list?type=1&cid=4&title=数码", HomeSearchActivity.class);
        HomeSearchActivity activity = Robolectric.buildActivity(HomeSearchActivity.class, intent).setup().get();
        HomeSearchFragment fragment = (HomeSearchFragment) activity.getSupportFragmentManager().findFragmentById(R.id.host_content);
        assertEquals("数码", ((TextView) activity.findViewById(R.id.title_center)).getText().toString());
        waitFor(() -> !pageGoods(fragment).isEmpty());
        List<Map> goods = pageGoods(fragment);
        assertEquals(3, goods.size());
        for (Map g : goods) assertEquals("4", g.get("cid"));

        activity.findViewById(R.id.search_result_xl_layout).performClick();
        // The sort tap counts as done once the goods differ from the first answer; the first goods
        // must then have a higher volume than the second.
        waitFor(() -> !pageGoods(fragment).equals(goods));
        List<Double> volumes = values(pageGoods(fragment), "volume");
        assertTrue(volumes.get(0) > volumes.get(1));
    }

    @Test
    public void classifyPagesShowThePlatformsGoods() throws Exception {
        // An /otherclassify link opens the tabbed search screen, whose first tab is '全部' and
        // second '男装'.
        Intent jd = route("/otherclassify?title=京东&type=21", HomeTabLayoutSearchActivity.class);
        HomeTabLayoutSearchActivity tabs = Robolectric.buildActivity(HomeTabLayoutSearchActivity.class, jd).setup().get();
        waitFor(() -> ((TabLayout) tabs.findViewById(R.id.search_tablayout)).getTabCount() > 1);
        assertEquals("全部", ((TabLayout) tabs.findViewById(R.id.search_tablayout)).getTabAt(0).getText());
        assertEquals("男装", ((TabLayout) tabs.findViewById(R.id.search_tablayout)).getTabAt(1).getText());
        // Seven goods are expected on the visible results page.
        waitFor(() -> goods(findResults(tabs)).size() == 7);

        android.support.v4.app.FragmentActivity host = Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup().get();
        // getFragmentFromLink returns a fragment instead of starting a screen, so it is added to a
        // plain host and committed at once with commitNow; every goods it shows must have type 31.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ActivityManager.getInstance().getFragmentFromLink(host,
                new Gson().fromJson("{\"url\":\"/classify?title=拼多多&type=_3\"}", LinkedTreeMap.class))).commitNow();
        waitFor(() -> !goods(findResults(host)).isEmpty());
        for (Map g : goods(findResults(host))) assertEquals("31", g.get("type"));

        // type=1_9 routes to HomeTianmaoSearchActivity; the test expects a single goods with type
        // 12 and cid 1.
        Intent tmall = route("/classify?title=天猫女装&type=1_9", HomeTianmaoSearchActivity.class);
        HomeTianmaoSearchActivity page = Robolectric.buildActivity(HomeTianmaoSearchActivity.class, tmall).setup().get();
        waitFor(() -> !goods(findResults(page)).isEmpty());
        List<Map> goods = goods(findResults(page));
        assertEquals(1, goods.size());
        assertEquals("12", goods.get(0).get("type"));
        assertEquals("1", goods.get(0).get("cid"));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> withText(home.getWindow().getDecorView(), "京东") != null);
        // The '京东' entry on the home screen is tapped through its parent view; the started intent
        // is replayed into a real HomeSearchActivity whose goods must all be type 21.
        allowClick();
        ((View) withText(home.getWindow().getDecorView(), "京东").getParent()).performClick();
        HomeSearchActivity jdNav = Robolectric.buildActivity(HomeSearchActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        HomeSearchFragment jdPage = (HomeSearchFragment) jdNav.getSupportFragmentManager().findFragmentById(R.id.host_content);
        waitFor(() -> !pageGoods(jdPage).isEmpty());
        for (Map g : pageGoods(jdPage)) assertEquals("21", g.get("type"));
    }

    private static SearchResultFragment findResults(android.support.v4.app.FragmentActivity activity) {
        for (android.support.v4.app.Fragment host : activity.getSupportFragmentManager().getFragments()) {
            for (android.support.v4.app.Fragment f : host.getChildFragmentManager().getFragments()) {
                // Returns the first visible SearchResultFragment nested one level under the
                // activity's fragments, or null; hidden pages are passed over so only the shown
                // tab is read.
                if (f instanceof SearchResultFragment && f.isVisible()) return (SearchResultFragment) f;
            }
        }
        return null;
    }
}
