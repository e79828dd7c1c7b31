/*
 * Drives the home, my and materials screens, the channel feed and the goods slide under
 * Robolectric against the stub server, checking that page blocks, tabs and goods appear and that
 * taps start the expected screens. Each test builds a screen and then polls with
 * StubServer.waitFor until the asynchronous answers have drawn what it asserts on. setUp clears
 * static application caches and the click-throttle timestamps so no test sees state left by an
 * earlier one. The private helpers read the tab strip's texts, count channel feeds by whether they
 * show goods or their empty view, and match text fragments.
 */
package com.by.yuquan.app.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.by.yuquan.StubServer;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.home.HomeActivity;
import com.by.yuquan.app.home.HomeIndex_listFrament;
import com.by.yuquan.app.home.search.SearchResultFragment;
import com.by.yuquan.app.material.MaterialFragment1Activity;
import com.by.yuquan.app.myselft.MyselftFragment1Activity;
import com.by.yuquan.app.myselft.SignedIn;
import com.by.yuquan.app.myselft.profit.ProfitMainActivity;
import com.by.yuquan.app.service.MySelfService;
import com.bycc.smarttablayput.SmartTabLayoutRecyclerView;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The tab pages drawn from the stub's page blocks, the channel feeds, the goods slide and the materials tab. */
@RunWith(RobolectricTestRunner.class)
public class ConfiguredPagesTest {

    @Before
    public void setUp() throws Exception {
        // Every test begins on the shared stub; the no-data test later starts its own answering
        // server and stops it in a finally block.
        StubServer.use();
        // These static fields keep their values across tests in one JVM, so they are nulled to
        // keep one test's cached home data from reaching the next.
        AppApplication.HOMEN_CHILD_CONTENT = null;
        AppApplication.HOME_CHANNER = null;
        // Without this, the first tap of a test could land inside the throttle window left by the
        // previous test's last tap.
        PageTestSupport.freshTap();
    }

    @Test
    public void homeShowsItsBlocksCategoryTabsAndPagedGoods() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View screen = home.getWindow().getDecorView();
        // Tabs come from an asynchronous answer, so the test waits for all seven before comparing
        // their order; tabs() yields an empty list until the strip exists.
        StubServer.waitFor(() -> tabs(screen).size() == 7);
        assertEquals(Arrays.asList("精选", "女装", "男装", "食品", "数码", "美妆", "居家"), tabs(screen));
        // '加载更多' showing is taken as the sign the page has drawn, so the block texts read after it
        // are complete.
        StubServer.waitFor(() -> PageTestSupport.texts(screen).contains("加载更多"));
        List<String> texts = PageTestSupport.texts(screen);
        for (String shown : new String[]{"返利", "搜索商品 领券省钱", "淘宝", "返利快报", "今日自选", "今日爆款 每天10点上新", "为你推荐"}) {
            assertTrue(shown, texts.contains(shown));
        }
        // The first child fragment of the activity's first fragment is the first category page,
        // which holds the paged goods list.
        HomeIndex_listFrament first = (HomeIndex_listFrament) home.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().getFragments().get(0);
        // The adapter counts one row more than the goods; the first page brings five, so 1 + 5 = 6
        // rows.
        assertEquals(1 + 5, first.list_goods.getAdapter().getItemCount());
        first.list_more.performClick();
        // Tapping the load-more view appends a second page of five, so the count reaches 1 + 10 =
        // 11.
        StubServer.waitFor(() -> first.list_goods.getAdapter().getItemCount() == 1 + 10);
    }

    @Test
    public void channelMenuOpensAFeedWithCategoriesAndGoodsThatPagesOn() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View screen = home.getWindow().getDecorView();
        StubServer.waitFor(() -> tabs(screen).size() == 7);
        SmartTabLayoutRecyclerView strip = PageTestSupport.find(screen, SmartTabLayoutRecyclerView.class);
        // Opening the channel menu shows the grid overlay; picking an entry hides it again and
        // moves the tab strip.
        screen.findViewById(R.id.home_menu_layout).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.menu_grid_layout).getVisibility());
        ((android.widget.GridView) screen.findViewById(R.id.menu_gridview)).performItemClick(null, 3, 3);
        assertEquals(View.GONE, screen.findViewById(R.id.menu_grid_layout).getVisibility());
        // Grid position 3 lands on strip index 4, one place further along.
        assertEquals(4, strip.getCurrentItem());
        // The category '耳机' must match exactly, while the goods title is matched as a substring
        // through the local contains helper.
        StubServer.waitFor(() -> PageTestSupport.texts(screen).contains("耳机")
                && contains(PageTestSupport.texts(screen), "蓝牙耳机 真无线 降噪运动"));
        SearchResultFragment feed = null;
        // The loop keeps the last SearchResultFragment it meets among the first page's child
        // fragments.
        for (Fragment page : home.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (page instanceof SearchResultFragment) feed = (SearchResultFragment) page;
        }
        RecyclerView list = feed.search_result_listview;
        ImageView picture = list.findViewById(R.id.goodsLogo);
        // Robolectric reports -1 from getCreatedFromResId for a drawable not built from a
        // resource, so this waits until a decoded picture has replaced any resource placeholder.
        StubServer.waitFor(() -> picture.getDrawable() instanceof BitmapDrawable && shadowOf(picture.getDrawable()).getCreatedFromResId() == -1);
        int firstPage = list.getAdapter().getItemCount();
        // Scrolling to the last row asks the feed for its next page; exactly one row is expected
        // to be added.
        list.scrollToPosition(firstPage - 1);
        StubServer.waitFor(() -> list.getAdapter().getItemCount() > firstPage);
        assertEquals(firstPage + 1, list.getAdapter().getItemCount());

        // Visits the first six menu entries in turn, reopening the menu each time because a pick
        // closes it.
        for (int i = 0; i < 6; i++) {
            screen.findViewById(R.id.home_menu_layout).performClick();
            ((android.widget.GridView) screen.findViewById(R.id.menu_gridview)).performItemClick(null, i, i);
            // The expected number of feeds grows with each pick but stops at three: i = 0 expects
            // 1, i = 1 expects 2, i = 4 expects 3.
            int feeds = Math.min(i + 1, 3);
            StubServer.waitFor(() -> feeds(home, true) + feeds(home, false) >= feeds);
            // No feed created so far may fall back to its empty view.
            assertEquals(0, feeds(home, false));
        }
    }

    @Test
    public void categoryTabsListenForHomeEventsOnlyWhileOnScreen() throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        View screen = controller.get().getWindow().getDecorView();
        StubServer.waitFor(() -> tabs(screen).size() == 7);
        // The category tab view registers with EventBus while attached: removing it from its
        // parent unregisters it, adding it back registers it again, and destroying the activity
        // unregisters it.
        TopViewPager top = PageTestSupport.find(screen, TopViewPager.class);
        ViewGroup parent = (ViewGroup) top.getParent();
        assertTrue(EventBus.getDefault().isRegistered(top));
        parent.removeView(top);
        assertFalse(EventBus.getDefault().isRegistered(top));
        parent.addView(top);
        assertTrue(EventBus.getDefault().isRegistered(top));
        controller.destroy();
        assertFalse(EventBus.getDefault().isRegistered(top));
    }

    @Test
    public void categoryTabsKeepTheFirstTabWhenTheChannelAnswerHasNoData() throws Exception {
        // Every request is answered with code 0 and no data field, so the channel answer gives the
        // tab view nothing to add.
        HttpServer server = StubServer.answering(path -> "{\"code\":\"0\",\"msg\":\"success\"}");
        try {
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            LinearLayout group = new LinearLayout(activity);
            activity.setContentView(group);
            TopViewPager top = new TopViewPager(activity);
            // Only colours are passed; the tabs themselves depend on the channel answer.
            top.updateView(PageTestSupport.params("{color:'#333333',activeColor:'#FF0000'}"));
            group.addView(top);
            StubServer.waitFor(() -> tabs(group).size() == 1);
            assertEquals("精选", tabs(group).get(0));
        } finally {
            // The finally block stops the extra server at once whether or not the assertions pass.
            server.stop(0);
        }
    }

    @Test
    public void myPageShowsItsBlocksAndATapRoutesItsLink() throws Exception {
        Context context = SignedIn.as(SignedIn.DEMO);
        // Signs in as the demo user, then asks the service directly for the income figures; its
        // 'data' map holds the values the page is expected to show.
        Map income = (Map) SignedIn.answer(l -> MySelfService.getInstance(context).getMyShouyiInfo(0, l)).get("data");
        Activity my = Robolectric.buildActivity(MyselftFragment1Activity.class).setup().get();
        View screen = my.getWindow().getDecorView();
        StubServer.waitFor(() -> PageTestSupport.texts(screen).contains("常用工具"));
        List<String> texts = PageTestSupport.texts(screen);
        for (String shown : new String[]{"示例用户", "可提现余额", "我的订单", "我的团队", "我的收益", "关于我们"}) {
            assertTrue(shown, texts.contains(shown));
        }
        MySelftProfitViewV3 earnings = PageTestSupport.find(screen, MySelftProfitViewV3.class);
        // The three value views show withdraw, today_payment_share and thismonth_settlement in
        // that order; the first is waited for because the page fills them asynchronously.
        StubServer.waitFor(() -> earnings.values[0].getText().toString().equals(income.get("withdraw")));
        assertEquals(income.get("today_payment_share"), earnings.values[1].getText().toString());
        assertEquals(income.get("thismonth_settlement"), earnings.values[2].getText().toString());
        ((View) earnings.values[0].getParent().getParent()).performClick();
        assertEquals(ProfitMainActivity.class.getName(), shadowOf(my).getNextStartedActivity().getComponent().getClassName());
        // The second tap follows the first at once, so the throttle is reset again or that tap
        // would be ignored.
        PageTestSupport.freshTap();
        ((View) PageTestSupport.withText(screen, "关于我们").getParent()).performClick();
        Intent started = shadowOf(my).getNextStartedActivity();
        assertEquals("com.by.yuquan.app.myselft.AboutActivity", started.getComponent().getClassName());
    }

    @Test
    public void materialsTabShowsOneColumnAtATime() throws Exception {
        Activity materials = Robolectric.buildActivity(MaterialFragment1Activity.class).setup().get();
        View screen = materials.getWindow().getDecorView();
        // The first column's text shows it is displayed; after the '宣传素材' tab is tapped the second
        // column's text must appear and the first's must be gone.
        StubServer.waitFor(() -> PageTestSupport.texts(screen).contains("秋冬必备针织开衫，软糯不起球，券后只要99元！"));
        PageTestSupport.withText(screen, "宣传素材").performClick();
        StubServer.waitFor(() -> PageTestSupport.texts(screen).contains("补水面膜20片，一周三次，皮肤水嫩嫩。"));
        assertTrue(!PageTestSupport.texts(screen).contains("秋冬必备针织开衫，软糯不起球，券后只要99元！"));
    }

    @Test
    public void goodsSlideShowsThePicksAndOpensTheGoods() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout group = new LinearLayout(activity);
        activity.setContentView(group);
        ZixuanView slide = new ZixuanView(activity);
        // The link url '/select' is where the right-hand title leads; the test expects the opened
        // goods to carry id 15, the first value in the tag.
        slide.updateView(PageTestSupport.params("{leftTitle:'今日自选',rightTitle:'更多',tag:'15,4',"
                + "items:{'0':{link:{url:'/select',type:'1',label:'精选'}}}}"));
        group.addView(slide);
        StubServer.waitFor(() -> PageTestSupport.texts(group).contains("京东 笔记本电脑 14英寸 轻薄"));
        // Runs the tasks still queued on the main looper so the card is bound before it is looked
        // up and tapped.
        ShadowLooper.idleMainLooper();
        View card = (View) PageTestSupport.withText(group, "京东 笔记本电脑 14英寸 轻薄").getParent();
        card.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.by.yuquan.app.shopinfo.ShopJingDongInfoactivity", started.getComponent().getClassName());
        // String.valueOf turns whatever object the goods map holds for id into text for the
        // comparison.
        assertEquals("15", String.valueOf(((HashMap) started.getSerializableExtra("good")).get("id")));
        // The right-hand title area ('更多') opens the goods list screen.
        slide.findViewById(R.id.right_layout).performClick();
        assertEquals("com.by.yuquan.app.home.GoodGoodsActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The channel feeds on hand that show their goods, or else the empty view. */
    private static int feeds(HomeActivity home, boolean withGoods) {
        int count = 0;
        for (Fragment page : home.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            // Fragments without a view have nothing to inspect and are skipped.
            if (!(page instanceof SearchResultFragment) || page.getView() == null) continue;
            SearchResultFragment feed = (SearchResultFragment) page;
            // A feed counts as showing goods when its empty view is gone and its adapter holds
            // more than two rows; with withGoods false it counts feeds whose empty view is
            // visible, so a feed in neither state is not counted at all.
            boolean goods = feed.nomessage_layout.getVisibility() == View.GONE && feed.search_result_listview.getAdapter().getItemCount() > 2;
            if (withGoods ? goods : feed.nomessage_layout.getVisibility() == View.VISIBLE) count++;
        }
        return count;
    }

    private static List<String> tabs(View screen) {
        SmartTabLayoutRecyclerView strip = PageTestSupport.find(screen, SmartTabLayoutRecyclerView.class);
        // An empty list before the strip exists lets waitFor conditions call this before the tabs
        // are drawn, with no null check.
        return strip == null ? new ArrayList<>() : PageTestSupport.texts(strip);
    }

    private static boolean contains(List<String> texts, String part) {
        for (String text : texts) {
            // Substring match: true if any text contains part, false for an empty list.
            if (text.contains(part)) return true;
        }
        return false;
    }
}
