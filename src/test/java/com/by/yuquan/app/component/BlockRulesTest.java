/*
 * Exercises the page-block builders inside a plain activity whose content is one vertical
 * LinearLayout. AutoCreateView adds a view to that layout for each block that draws, and
 * BannerView, HorizontalNavSlideView, HomeNolistFrament and AutoViewAdapter are checked for
 * paging, cell counts and row reuse. Block lists come from PageTestSupport as lenient JSON text.
 * Every test ends by clearing AppApplication.HOMEN_CHILD_CONTENT, because HomeNolistFrament reads
 * that static list and it would otherwise carry into later tests.
 */
package com.by.yuquan.app.component;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.by.yuquan.StubServer;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.home.HomeNolistFrament;
import com.by.yuquan.app.component.adapter.AutoViewAdapter;
import com.by.yuquan.app.component.model.BannerModel;
import com.by.yuquan.app.component.model.GridViewNavModel;
import com.by.yuquan.app.component.util.AutoCreateView;
import com.by.yuquan.base.ScreenTools;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The page-block rules: what is skipped, how colours are read, banner paging and the two-row nav. */
@RunWith(RobolectricTestRunner.class)
public class BlockRulesTest {
    /**
     * Host activity, and the vertical layout that AutoCreateView fills and that the banner and nav
     * are added to.
     */
    private Activity activity;
    private LinearLayout group;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        group = new LinearLayout(activity);
        group.setOrientation(LinearLayout.VERTICAL);
        activity.setContentView(group);
        PageTestSupport.freshTap();
    }

    @After
    public void tearDown() {
        AppApplication.HOMEN_CHILD_CONTENT = null;
    }

    @Test
    public void unknownSkippedAndBrokenBlocksDrawNothing() {
        // Of these six blocks only the two edit-blank ones draw. The unknown name,
        // edit-mall-header, a nav group with no items and a goods list with no params add nothing.
        // Height "12" becomes dip2px(12), while the non-numeric "x" gives height 0 instead of
        // failing.
        ArrayList blocks = PageTestSupport.blocks("[{name:'edit-unknown',params:{}},{name:'edit-mall-header',params:{}},"
                + "{name:'edit-nav-group2',params:{title:'no items'}},{name:'edit-goods-list',params:{}},"
                + "{name:'edit-blank',params:{height:'12',bgColor:'#F5F5F5'}},{name:'edit-blank',params:{height:'x'}}]");
        new AutoCreateView(activity, group).createView(blocks);
        assertEquals(2, group.getChildCount());
        assertEquals(ScreenTools.instance(activity).dip2px(12), group.getChildAt(0).getLayoutParams().height);
        assertEquals(0, group.getChildAt(1).getLayoutParams().height);
        // The adapter gives the unknown block view type -1.
        assertEquals(-1, new AutoViewAdapter(activity, blocks).getItemViewType(0));
    }

    @Test
    public void blockColoursAndGradientsAreRead() {
        // bgColor can be rgba with an alpha from 0 to 1, a hex colour wrapped in quotes, or short
        // #abc expanded to #AABBCC. Text that is not a colour gives transparent. Alpha 0.5 gives
        // 0x80, which is 128, so 127.5 is rounded up.
        new AutoCreateView(activity, group).createView(PageTestSupport.blocks("[{name:'edit-blank',params:{height:'5',bgColor:'rgba(255,0,0,0.5)'}},"
                + "{name:'edit-blank',params:{height:'5',bgColor:'\"#abc\"'}},{name:'edit-blank',params:{height:'5',bgColor:'not a colour'}},"
                + "{name:'edit-header',params:{text:'返利',bgColor:'#FF0000',bgSecondColor:'#0000FF',color:'#FFFFFF'}}]"));
        assertEquals(0x80FF0000, ((ColorDrawable) group.getChildAt(0).getBackground()).getColor());
        assertEquals(0xFFAABBCC, ((ColorDrawable) group.getChildAt(1).getBackground()).getColor());
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) group.getChildAt(2).getBackground()).getColor());
        // edit-header fills a two-stop gradient from bgColor to bgSecondColor and uses color for
        // its title text.
        TitleBar_1 header = (TitleBar_1) group.getChildAt(3);
        assertArrayEquals(new int[]{Color.RED, Color.BLUE}, ((GradientDrawable) header.getBackground()).getColors());
        assertEquals(Color.WHITE, header.titleView.getCurrentTextColor());
    }

    @Test
    public void bannerStartsMidRunRollsOnRoutesTheShownImageAndResumesWhenShownAgain() throws Exception {
        BannerView banner = new BannerView(activity);
        banner.updateView(new BannerModel(PageTestSupport.params("{items:{"
                + "'0':{image:'a.png',link:{url:'/select',type:'1',label:'精选'}},"
                + "'1':{image:'b.png',link:{url:'/fastrob',type:'1',label:'抢购'}},"
                + "'2':{image:'c.png',link:{url:'/aboutUs',type:'1',label:'关于我们'}}}}")));
        group.addView(banner);
        ShadowLooper.idleMainLooper();
        ViewPager pager = banner.bannerViewPager.findViewById(R.id.banner_viewPager);
        // With three items the pager starts at the middle index 50000. 50000 mod 3 is 2, so the
        // third dot is lit and the shown page is c.png, whose link opens AboutActivity.
        assertEquals(50000, pager.getCurrentItem());
        assertDot(banner, 2);
        pager.getChildAt(0).performClick();
        assertEquals("com.by.yuquan.app.myselft.AboutActivity", nextStarted());

        // After 3 s the banner moves one page to 50001, which is 0 mod 3. The first dot is then
        // lit, and a tap opens GoodGoodsActivity from /select.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(50001, pager.getCurrentItem());
        assertDot(banner, 0);
        PageTestSupport.freshTap();
        pager.getChildAt(0).performClick();
        assertEquals("com.by.yuquan.app.home.GoodGoodsActivity", nextStarted());

        // While the parent is hidden the roll stays at 50001. Once it is shown again, the next 3 s
        // move it to 50002.
        group.setVisibility(android.view.View.GONE);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(50001, pager.getCurrentItem());
        group.setVisibility(android.view.View.VISIBLE);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(50002, pager.getCurrentItem());
    }

    @Test
    public void navSlideUsesTwoRowsOnlyPastFiveCellsAndShowsTheServersPictures() throws Exception {
        StubServer.use();
        HorizontalNavSlideView nav = new HorizontalNavSlideView(activity);
        group.addView(nav);
        // Seven cells need two rows, so the adapter holds ceil(7 / 2) = 4 columns. Three cells,
        // given here as an array instead of an index-keyed object, stay in one row of three.
        nav.updateView(new GridViewNavModel(PageTestSupport.params("{items:{'0':{name:'a',image:'/dist/img/n1.png'},'1':{name:'b'},'2':{name:'c'},"
                + "'3':{name:'d'},'4':{name:'e'},'5':{name:'f'},'6':{name:'g'}}}")));
        assertEquals(4, nav.recyclerView.getAdapter().getItemCount());
        StubServer.waitFor(() -> nav.recyclerView.getChildCount() > 0);
        ImageView picture = nav.recyclerView.getChildAt(0).findViewById(R.id.item_images_1);
        // The first cell's picture comes from the stub server. The wait ends once its drawable is
        // a bitmap not made from a resource id, which reads as -1.
        StubServer.waitFor(() -> picture.getDrawable() instanceof BitmapDrawable && shadowOf(picture.getDrawable()).getCreatedFromResId() == -1);
        nav.updateView(new GridViewNavModel(PageTestSupport.params("{items:[{name:'a'},{name:'b'},{name:'c'}]}")));
        assertEquals(3, nav.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void firstCategoryTabListsTheHomeBlocksBelowTheTabs() {
        // The edit-header and edit-header-category pair leads the list. Of the three blocks after
        // it, only two become list items, and the header's 返利 is not among the list's texts.
        AppApplication.HOMEN_CHILD_CONTENT = PageTestSupport.blocks("[{name:'edit-header',params:{text:'返利'}},"
                + "{name:'edit-header-category',params:{}},{name:'edit-text',params:{text:'今日爆款',size:'14',padding:'5',color:'#333333'}},"
                + "{name:'edit-blank',params:{height:'8'}},{name:'edit-xf-button',params:{}}]");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.setContentView(R.layout.pages_host_layout);
        HomeNolistFrament first = new HomeNolistFrament();
        host.getSupportFragmentManager().beginTransaction().add(R.id.pages_host_content, first).commitNow();
        ShadowLooper.idleMainLooper();
        assertEquals(2, first.recyclerView.getAdapter().getItemCount());
        List<String> texts = PageTestSupport.texts(first.recyclerView);
        assertTrue(texts.contains("今日爆款"));
        assertFalse(texts.contains("返利"));
    }

    @Test
    public void blockListShowsEachBlockOnceAfterScrollingAwayAndBack() {
        StringBuilder json = new StringBuilder("[");
        // Forty text blocks, 第1段 to 第40段, are more than one screen holds, so rows must be reused
        // while scrolling.
        for (int i = 1; i <= 40; i++) json.append(i > 1 ? "," : "").append("{name:'edit-text',params:{text:'第").append(i).append("段',size:'14',padding:'10'}}");
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new AutoViewAdapter(activity, PageTestSupport.blocks(json.append("]").toString())));
        group.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        ShadowLooper.idleMainLooper();
        list.scrollToPosition(39);
        ShadowLooper.idleMainLooper();
        List<String> end = PageTestSupport.texts(list);
        assertTrue(end.size() > 1 && end.size() < 40);
        // With k rows shown at the end, they must read 第(41-k)段 to 第40段 in order; k = 8, for
        // example, gives 第33段 to 第40段. Back at the top they must read 第1段 onward, so a reused row
        // showing a stale or repeated block fails.
        for (int i = 0; i < end.size(); i++) assertEquals("第" + (41 - end.size() + i) + "段", end.get(i));
        list.scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        List<String> top = PageTestSupport.texts(list);
        assertTrue(top.size() > 1 && top.size() < 40);
        for (int i = 0; i < top.size(); i++) assertEquals("第" + (i + 1) + "段", top.get(i));
    }

    /**
     * Only the dot at index may use the pressed mipmap, and every other dot must use the plain
     * one.
     */
    private void assertDot(BannerView banner, int index) {
        LinearLayout dots = banner.bannerViewPager.mLineIndicator;
        for (int i = 0; i < dots.getChildCount(); i++) {
            int res = shadowOf(((ImageView) dots.getChildAt(i)).getDrawable()).getCreatedFromResId();
            assertEquals(i == index ? R.mipmap.ic_banner_point_press : R.mipmap.ic_banner_point, res);
        }
    }

    /**
     * Class name of the next activity started from the test activity, or null if none was started.
     * Reading it removes it from the shadow's queue, so each tap is checked on its own.
     */
    private String nextStarted() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
