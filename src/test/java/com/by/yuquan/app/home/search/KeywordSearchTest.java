/*
 * Runs keyword searches through HomeMainSearchActivity and checks the goods per platform tab, the
 * sort tabs and the sort popup, the coupon-only switch, paging and pull-to-refresh, the empty-box
 * toast, and the 'guess you like' list shown when nothing matches. Goods come back as raw maps, so
 * checks read fields such as type, coupon_price and volume through SearchSupport helpers. The last
 * test drives SearchRsultGrideAdapter directly with rows handed back for reuse, checking that what
 * one row showed does not stay on the next.
 */
package com.by.yuquan.app.home.search;

import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.SearchRsultGrideAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.by.yuquan.app.home.search.SearchSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Keyword search on each platform tab, sort, coupon-only, paging, list/grid, empty box and no hits. */
@RunWith(RobolectricTestRunner.class)
public class KeywordSearchTest {

    private static void assertAll(List<Map> goods, String key, String... allowed) {
        // Values are compared as text through String.valueOf, so a field held as a number or a
        // string matches; the message names the goods and the key.
        for (Map g : goods) assertTrue(g.get("title") + " " + key, java.util.Arrays.asList(allowed).contains(String.valueOf(g.get(key))));
    }

    @Test
    public void eachPlatformTabReturnsItsMatchingGoods() throws Exception {
        HomeMainSearchActivity activity = open("手机", 0);
        List<Map> taobao = nextGoods(activity, null);
        assertEquals(java.util.Arrays.asList("蓝牙耳机 真无线 降噪运动", "手机壳 苹果 防摔 透明", "天猫 智能手表 心率血氧监测"), titles(taobao));
        // The first tab accepts types 11 and 12.
        assertAll(taobao, "type", "11", "12");

        ((ViewPager) activity.findViewById(R.id.home_search_viewpager)).setCurrentItem(1);
        // Each tab switch hands nextGoods the previous tab's goods as well.
        List<Map> jd = nextGoods(activity, taobao);
        assertEquals(Collections.singletonList("京东 手机 5G 全网通 128G"), titles(jd));

        ((ViewPager) activity.findViewById(R.id.home_search_viewpager)).setCurrentItem(2);
        List<Map> pdd = nextGoods(activity, jd);
        assertEquals(Collections.singletonList("拼多多 充电宝 20000毫安 快充"), titles(pdd));
        assertAll(pdd, "type", "31");

        ((ViewPager) activity.findViewById(R.id.home_search_viewpager)).setCurrentItem(3);
        // The fourth tab is not a goods list: the activity's url extra must end with the encoded
        // keyword and the results fragment must be hidden.
        waitFor(() -> activity.getIntent().getStringExtra("url").endsWith("?keyWord=" + android.net.Uri.encode("手机")) && results(activity).isHidden());
    }

    @Test
    public void sortTabsOrderAndTurnRound() throws Exception {
        HomeMainSearchActivity activity = open("京东", 1);
        List<Map> goods = nextGoods(activity, null);
        assertEquals(7, goods.size());

        activity.findViewById(R.id.search_result_qhj_layout).performClick();
        List<Map> cheapFirst = nextGoods(activity, goods);
        List<Double> prices = values(cheapFirst, "coupon_price");
        List<Double> sorted = new ArrayList<>(prices);
        Collections.sort(sorted);
        // The first 券后价 tap orders by coupon_price ascending, so it must equal a copy sorted with
        // Collections.sort.
        assertEquals(sorted, prices);

        activity.findViewById(R.id.search_result_qhj_layout).performClick();
        List<Double> dearFirst = values(nextGoods(activity, cheapFirst), "coupon_price");
        // reverse works in place, so sorted holds the descending order from here on, which the
        // popup check below relies on too.
        Collections.reverse(sorted);
        assertEquals(sorted, dearFirst);

        activity.findViewById(R.id.search_result_xl_layout).performClick();
        List<Map> bestSellers = nextGoods(activity, goods(results(activity)));
        // Sorting by sales puts '京东 抽纸 3层 24包 整箱' first.
        assertEquals("京东 抽纸 3层 24包 整箱", bestSellers.get(0).get("title"));

        // 综合 opens the sort popup; its "价格从高到低" is the same order as the second 券后价 tap
        activity.findViewById(R.id.search_result_zh_layout).performClick();
        View item = withText(results(activity).topMiddlePopup.getContentView(), "价格从高到低");
        item.performClick();
        assertEquals(sorted, values(nextGoods(activity, bestSellers), "coupon_price"));
    }

    @Test
    public void couponOnlyStaysOnAfterSortingAndGridShowsEveryGoods() throws Exception {
        HomeMainSearchActivity activity = open("京东", 1);
        List<Map> all = nextGoods(activity, null);
        java.lang.reflect.Field adapter = SearchResultFragment.class.getDeclaredField("adapter_list");
        adapter.setAccessible(true);
        // Rows are one header plus the goods two per row: 1 + ceil(7 / 2) = 1 + 4 = 5.
        assertEquals("the header row and 7 goods two per row", 5, ((RecyclerView.Adapter) adapter.get(results(activity))).getItemCount());

        allowClick();
        activity.findViewById(R.id.rl_check_layout).performClick();
        List<Map> withCoupon = nextGoods(activity, all);
        // Six of the seven goods carry a coupon_money above 0.
        assertEquals(6, withCoupon.size());
        for (Map g : withCoupon) assertTrue(Double.valueOf(String.valueOf(g.get("coupon_money"))) > 0);

        activity.findViewById(R.id.search_result_qhj_layout).performClick();
        List<Map> sorted = nextGoods(activity, withCoupon);
        // Sorting afterwards still returns six, so the coupon filter stays on through the sort.
        assertEquals(6, sorted.size());
    }

    @Test
    public void pagingLoadsTheNextPageAtTheEnd() throws Exception {
        HomeMainSearchActivity activity = open("全部商品", 0);
        List<Map> first = nextGoods(activity, null);
        assertEquals(10, first.size());
        RecyclerView list = activity.findViewById(R.id.search_result_listview);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Scrolling to the last row and then past the end loads the next page: 10 + 4 = 14 goods,
        // the first ten unchanged.
        list.scrollBy(0, 10000);
        List<Map> both = nextGoods(activity, first);
        assertEquals(14, both.size());
        assertEquals(titles(first), titles(both.subList(0, 10)));

        // pulling the list down at its top loads the first page again
        list.scrollToPosition(0);
        // settle lets the scroll back to the top finish before the pull starts.
        settle();
        View pull = activity.findViewById(R.id.swiperefreshlayout);
        long t = SystemClock.uptimeMillis();
        int[] ys = {100, 300, 500, 500};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // A hand-built drag on the swipe layout: down at y 100, moves to 300 and 500, up at 500,
        // each event 10 ms after the last, all at x 100.
        for (int i = 0; i < ys.length; i++) pull.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, actions[i], 100, ys[i], 0));
        // The refresh brings back the first page, so its titles match the first answer.
        assertEquals(titles(first), titles(nextGoods(activity, both)));
    }

    @Test
    public void emptyBoxToastsAndNoHitsShowGuessYouLike() throws Exception {
        HomeMainSearchActivity activity = open(null, 0);
        activity.findViewById(R.id.search_quxiao_btn).performClick();
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        // After the empty-box toast the search tab pager is still visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.home_search_viewpager).getVisibility());

        activity.search_edit.setText("不存在的宝贝");
        activity.search_quxiao_btn.performClick();
        waitFor(() -> results(activity) != null && results(activity).youlove_layout.getVisibility() == View.VISIBLE);
        // No hits: the guess-you-like layout is shown and the result list is GONE; settle lets it
        // fill before its notice text is looked up.
        assertEquals(View.GONE, activity.findViewById(R.id.search_result_listview).getVisibility());
        settle();
        assertTrue(withText(results(activity).youlove_layout, "暂无您想找的商品~") != null);
    }

    /** The "guess you like" list under a search without hits, once its goods are in. */
    private static ListView guessYouLike(HomeMainSearchActivity activity) throws Exception {
        waitFor(() -> results(activity) != null && results(activity).youlove_layout.getVisibility() == View.VISIBLE);
        ListView love = results(activity).youlove_layout.findViewById(R.id.shop_tuijian_listview);
        // Waits first for the layout, then for the list's adapter to hold at least one row.
        waitFor(() -> love.getAdapter() != null && love.getAdapter().getCount() > 0);
        return love;
    }

    @Test
    public void guessYouLikeShowsTheNoHitsNoticeOnce() throws Exception {
        ListView love = guessYouLike(open("不存在的宝贝", 0));
        ViewGroup header = love.getAdapter().getView(0, null, love).findViewById(R.id.group);
        int notices = 0;
        // Row 0 is the header; exactly one child of its group may hold the no-hits notice.
        for (int i = 0; i < header.getChildCount(); i++) if (header.getChildAt(i).findViewById(R.id.nomessage_txt) != null) notices++;
        assertEquals(1, notices);
    }

    @Test
    public void guessYouLikeRowsShowTheirOwnGoodsWhenReused() throws Exception {
        HomeMainSearchActivity activity = open("不存在的宝贝", 0);
        ListView love = guessYouLike(activity);
        java.lang.reflect.Field data = SearchRsultGrideAdapter.class.getDeclaredField("dataList");
        data.setAccessible(true);
        List<HashMap> liked = (List<HashMap>) data.get(love.getAdapter());
        // two goods without a shop, two with one, and a last one alone that earns nothing
        ArrayList<HashMap> goods = new ArrayList<>();
        // HashMap's copy constructor copies each entry map shallowly, so removing shop or setting
        // commission_money here leaves the adapter's own goods untouched.
        for (int i = 0; i < 5; i++) goods.add(new HashMap(liked.get(i)));
        goods.get(0).remove("shop");
        goods.get(1).remove("shop");
        goods.get(4).put("commission_money", "0");
        // Each row shows two goods: row p holds goods 2p and 2p + 1, so row 1 has goods 2 and 3,
        // and row 2 has goods 4 alone.
        SearchRsultGrideAdapter adapter = new SearchRsultGrideAdapter(activity, goods);

        // the list hands a row that went off screen back for the next one
        View row = adapter.getView(0, null, love);
        // Row 0's view, showing goods without a shop, is handed back as convertView for row 1,
        // whose goods both have one, so the shop views must show whatever row 0 left.
        adapter.getView(1, row, love);
        assertEquals(View.VISIBLE, row.findViewById(R.id.shopName_1_layout).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.shopName_2).getVisibility());
        assertEquals(((Map) goods.get(3).get("shop")).get("title"), ((TextView) row.findViewById(R.id.shopName_2)).getText().toString());

        adapter.getView(2, row, love);
        // Row 2 holds one goods, so the right half is not shown.
        assertTrue("no second good beside the last one", row.findViewById(R.id.search_result_right_layout).getVisibility() != View.VISIBLE);

        // Going back to row 1 on the same view must show search_result_right_layout and
        // search_result_yjsy again after row 2's lone zero-commission goods.
        adapter.getView(1, row, love);
        assertEquals(View.VISIBLE, row.findViewById(R.id.search_result_right_layout).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.search_result_yjsy).getVisibility());
    }
}
