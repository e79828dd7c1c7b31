/*
 * Checks MyOrderHomeActivity in two modes. Without an "obj" extra it hosts MyOrderMainFragment,
 * holding my-orders and team-orders pages; with an "obj" list of menu entries it shows an
 * order-type menu instead. Expected row counts come straight from MySelfService.getOrderList
 * before the screen opens, so the tests follow whatever the stub holds. The very tall
 * w360dp-h3000dp qualifier lets the lists lay out many rows at once, because shops reads only
 * child views that are attached.
 */
package com.by.yuquan.app.myselft.myorder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.by.yuquan.StubServer;
import com.by.yuquan.app.R;
import com.by.yuquan.app.myselft.SignedIn;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.google.gson.internal.LinkedTreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My orders, team orders filtered by platform and month, and the order-type menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class OrdersTest {

    private static int count(Context context, int type, int platform) throws Exception {
        return ((List) SignedIn.answer(l -> MySelfService.getInstance(context).getOrderList(type, "all", platform, "", 1, l)).get("data")).size();
    }

    /** The shop lines of the order rows shown in root. */
    private static List<String> shops(View root) {
        // Children without an order_shop view, such as a footer row, are skipped, so the result
        // counts only order rows.
        RecyclerView list = root.findViewById(R.id.order_listview);
        List<String> shops = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView shop = list.getChildAt(i).findViewById(R.id.order_shop);
            if (shop != null) shops.add(shop.getText().toString());
        }
        return shops;
    }

    @Test
    public void myAndTeamOrdersListAndFilter() throws Exception {
        Context context = SignedIn.as(SignedIn.DEMO);
        int mine = count(context, 1, 0);
        int teamJd = count(context, 2, 2);
        MyOrderHomeActivity home = Robolectric.buildActivity(MyOrderHomeActivity.class).setup().get();
        assertEquals("我的订单", ((TextView) home.findViewById(R.id.titleBar_title)).getText().toString());
        MyOrderMainFragment main = (MyOrderMainFragment) home.getSupportFragmentManager().getFragments().get(0);
        View page = main.getChildFragmentManager().getFragments().get(0).getView();
        // The page is the first child fragment of MyOrderMainFragment, and its shown rows must
        // reach the count the service gave.
        StubServer.waitFor(() -> shops(page).size() == mine);

        SignedIn.tap(home.findViewById(R.id.timeSearch_layout));
        // CalendarView months count from 0; pickDate sets the date and calls the calendar's
        // listener, because setDate alone does not call it.
        SignedIn.pickDate(main.selectDate, 2020, Calendar.MARCH, 1);
        home.findViewById(R.id.confirm).performClick();
        // The stub holds no orders for March 2020, so confirming that month leaves the page
        // showing its empty layout.
        StubServer.waitFor(() -> page.findViewById(R.id.nomessage_layout).getVisibility() == View.VISIBLE);

        main.myorder_top_viewpager.setCurrentItem(1);
        // After the pager moves to item 1, the team page is the second child fragment.
        MyTeamOrderFragment team = (MyTeamOrderFragment) main.getChildFragmentManager().getFragments().get(1);
        SignedIn.tap(team.shaixuan_layout);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup content = (ViewGroup) popup.getContentView();
        // The popup's content has no window to lay it out here, so it is measured and laid out by
        // hand at 480 px wide and up to 800 px tall; without this the RecyclerView has no children
        // and getChildAt returns null.
        content.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, 480, content.getMeasuredHeight());
        RecyclerView platforms = content.findViewById(R.id.oredtype_listview);
        assertEquals("京东", ((TextView) platforms.getChildAt(1)).getText().toString());
        platforms.getChildAt(1).performClick();
        // Choosing the platform at index 1 (京东) sets the static
        // MyOrderMainActivity.ORDER_TYPE_INTO to "2", the same value passed as platform to count
        // for teamJd.
        assertEquals("2", MyOrderMainActivity.ORDER_TYPE_INTO);
        View all = team.getChildFragmentManager().getFragments().get(0).getView();
        // The team page's first child page must then show exactly teamJd rows, each shop line
        // starting with 京东.
        StubServer.waitFor(() -> shops(all).size() == teamJd);
        for (String shop : shops(all)) assertTrue(shop.startsWith("京东"));
    }

    /** One entry of the order-type menu, as the "my" page hands it on. */
    private static LinkedTreeMap menuItem(String type, String url, String text) {
        // LinkedTreeMap is the map type Gson produces for a parsed JSON object, so the extra has
        // the same runtime types as parsed menu data.
        LinkedTreeMap item = new LinkedTreeMap();
        item.put("type", type);
        item.put("url", url);
        item.put("text", text);
        return item;
    }

    @Test
    public void orderTypeMenuOpensTheOrdersOrTheirPage() throws Exception {
        SignedIn.as(SignedIn.DEMO);
        ArrayList<LinkedTreeMap> menu = new ArrayList<>();
        menu.add(menuItem("amoy", "", "淘客订单"));
        menu.add(menuItem("bbc", StubServer.ADDRESS + "/dist/#/mall/order", "商城订单"));
        MyOrderHomeActivity home = Robolectric.buildActivity(MyOrderHomeActivity.class, new Intent().putExtra("obj", menu)).setup().get();
        assertEquals("订单类型", ((TextView) home.findViewById(R.id.titleBar_title)).getText().toString());
        // The menu has no "oto" entry, so oto_layout is hidden with GONE, and the "bbc" entry's
        // text becomes the label of shangcheng_layout.
        assertEquals(View.GONE, home.findViewById(R.id.oto_layout).getVisibility());
        assertEquals("商城订单", ((TextView) home.findViewById(R.id.shangchengName)).getText().toString());

        SignedIn.tap(home.findViewById(R.id.taoke_layout));
        Intent orders = shadowOf(home).getNextStartedActivity();
        assertEquals(MyOrderMainActivity.class.getName(), orders.getComponent().getClassName());
        // The "amoy" row opens MyOrderMainActivity with notmenu set to true.
        assertTrue(orders.getBooleanExtra("notmenu", false));
        SignedIn.tap(home.findViewById(R.id.shangcheng_layout));
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(AutoWebViewActivity1.class.getName(), web.getComponent().getClassName());
        // The "bbc" row opens AutoWebViewActivity1 with that entry's url, unchanged.
        assertEquals(StubServer.ADDRESS + "/dist/#/mall/order", web.getStringExtra("url"));
    }

    @Test
    public void orderTypeMenuOutlivesTheScreenBeingRecreated() throws Exception {
        SignedIn.as(SignedIn.DEMO);
        ArrayList<LinkedTreeMap> menu = new ArrayList<>();
        menu.add(menuItem("bbc", StubServer.ADDRESS + "/dist/#/mall/order", "商城订单"));
        ActivityController<MyOrderHomeActivity> home = Robolectric.buildActivity(MyOrderHomeActivity.class, new Intent().putExtra("obj", menu)).setup();
        // After recreate, getFragments().get(0) is the menu fragment as restored, and its mall row
        // must still be visible and labelled.
        home.recreate();
        MyOrderMenuFragment restored = (MyOrderMenuFragment) home.get().getSupportFragmentManager().getFragments().get(0);
        assertEquals(View.VISIBLE, restored.shangcheng_layout.getVisibility());
        assertEquals("商城订单", restored.shangchengName.getText().toString());
    }
}
