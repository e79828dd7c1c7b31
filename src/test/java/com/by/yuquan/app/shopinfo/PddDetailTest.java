/*
 * Covers the PDD goods screen: name, shop, score, the banner's page counter, and the detail
 * pictures the title row reveals. A banner tap opens the picture preview, and buying leaves the
 * app through an ACTION_VIEW link. The second test removes coupon_url from a goods entry and
 * replaces its origin_id. It then expects the second buy tap to show a dialog rather than start
 * any screen.
 */
package com.by.yuquan.app.shopinfo;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.dialog.NoTransactionPwdDialog;
import com.by.yuquan.app.shopinfo.img.CustomImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

import static com.by.yuquan.app.shopinfo.ShopTestSupport.goods;
import static com.by.yuquan.app.shopinfo.ShopTestSupport.open;
import static com.by.yuquan.app.shopinfo.ShopTestSupport.signedIn;
import static com.by.yuquan.app.shopinfo.ShopTestSupport.started;
import static com.by.yuquan.app.shopinfo.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The PDD goods screen: goods and shop scores, detail pictures, picture preview, buy. */
@RunWith(RobolectricTestRunner.class)
public class PddDetailTest {

    @Test
    public void showsTheGoodsItsPicturesAndBuys() throws Exception {
        signedIn(true);
        ShopPddInfoactivity screen = open(ShopPddInfoactivity.class, "good", goods("300003014"));
        // Unlike the JD test, these views are asserted straight after open with no wait, so they
        // must already be filled when setup returns.
        assertTrue(screen.goodName.getText().toString().contains("红富士苹果"));
        assertEquals("果园直发", screen.shopName.getText().toString());
        assertEquals("4.8", screen.score_1.getText().toString());
        // The banner's second child is its counter. "1/2" means the first of two pages.
        assertEquals("1/2", ((TextView) screen.shopinfo_banner.getChildAt(1)).getText().toString());

        // pictures is looked up before the tap. The same layout must hold two children once the
        // title row has been tapped.
        LinearLayout pictures = screen.findViewById(R.id.detail_images_layout);
        tap(screen, R.id.detail_title_layout);
        assertEquals("点击关闭", ((TextView) screen.findViewById(R.id.detail_title_txt)).getText().toString());
        assertEquals(2, pictures.getChildCount());

        ((ViewPager) screen.shopinfo_banner.getChildAt(0)).getChildAt(0).performClick();
        Intent preview = started(screen);
        assertEquals(CustomImageActivity.class.getName(), preview.getComponent().getClassName());
        CustomImageActivity images = Robolectric.buildActivity(CustomImageActivity.class, preview).setup().get();
        ViewGroup pages = (ViewGroup) ((ViewGroup) images.findViewById(android.R.id.content)).getChildAt(0);
        // In the preview, the counter is the second child of the content root's first child, and
        // it again starts at 1/2.
        assertEquals("1/2", ((TextView) pages.getChildAt(1)).getText().toString());

        tap(screen, R.id.onGetYhqLayout);
        Intent buy = started(screen);
        // On PDD the buy leaves as ACTION_VIEW with the coupon URL as data. The JD and Taobao
        // tests instead get an in-app web screen with a url extra.
        assertEquals(Intent.ACTION_VIEW, buy.getAction());
        assertTrue(buy.getDataString(), buy.getDataString().contains("coupon?id=300003014"));
    }

    @Test
    public void goodsWithoutACouponLinkReloadThenOfferARetry() throws Exception {
        signedIn(true);
        HashMap gone = goods("300003151");
        // Without coupon_url and with a changed origin_id, the entry can no longer supply its buy
        // link directly.
        gone.remove("coupon_url");
        gone.put("origin_id", "300009999");
        ShopPddInfoactivity screen = open(ShopPddInfoactivity.class, "good", gone);
        tap(screen, R.id.onGetYhqLayout);
        // One second between taps lets work from the first tap finish; tap itself adds another 600
        // ms before each click.
        Thread.sleep(1000);
        tap(screen, R.id.onGetYhqLayout);
        // Neither tap may have started a screen. The latest dialog must be a
        // NoTransactionPwdDialog.
        assertNull(Shadows.shadowOf(screen).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog() instanceof NoTransactionPwdDialog);
    }
}
