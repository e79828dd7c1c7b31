/*
 * Checks the JD goods screen as a signed-in user. It waits for the bottom bar, the shop button and
 * the recommendation list, then checks the shown name, prices and shop. It then follows the buy
 * and shop taps to the web screens they start. The buy URL must carry the goods id and a uid other
 * than 0. A second screen opened afterwards must report the buy in its broadcast line.
 */
package com.by.yuquan.app.shopinfo;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.StubServer;
import com.by.yuquan.app.R;
import com.by.yuquan.app.webview.google.AutoTitleWebViewActiuvity;
import com.by.yuquan.app.webview.google.AutoTitleWeb_googel_ViewActiuvity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.by.yuquan.app.shopinfo.ShopTestSupport.goods;
import static com.by.yuquan.app.shopinfo.ShopTestSupport.open;
import static com.by.yuquan.app.shopinfo.ShopTestSupport.signedIn;
import static com.by.yuquan.app.shopinfo.ShopTestSupport.started;
import static com.by.yuquan.app.shopinfo.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The JD goods screen shows the goods, its buy link, shop and recommendations, and buys. */
@RunWith(RobolectricTestRunner.class)
public class JdDetailTest {

    @Test
    public void showsTheGoodsAndBuysThroughTheUsersLink() throws Exception {
        signedIn(true);
        ShopJingDongInfoactivity screen = open(ShopJingDongInfoactivity.class, "good", goods("100002192"));
        // The wait covers all three parts, so the assertions below never read a view that has not
        // yet filled in.
        StubServer.waitFor(() -> screen.shops_down_layout.getVisibility() == View.VISIBLE
                && screen.gotoShop.getVisibility() == View.VISIBLE
                && screen.shoptuijianfrafment_layout.shop_tuijian_listview.getAdapter() != null);
        assertTrue(screen.goodName.getText().toString().contains("京东 手机 5G 全网通 128G"));
        // For this catalogue entry, shopinfo_jiage_x holds the bare number 1799 and
        // shopinfo_jiage_y holds ￥1999 with the currency sign.
        assertEquals("1799", screen.shopinfo_jiage_x.getText().toString());
        assertEquals("￥1999", screen.shopinfo_jiage_y.getText().toString());
        assertEquals("京东自营手机馆", screen.shopName_txt.getText().toString());
        assertTrue(screen.shoptuijianfrafment_layout.shop_tuijian_listview.getAdapter().getCount() > 0);

        tap(screen, R.id.onGetYhqLayout);
        Intent web = started(screen);
        assertEquals(AutoTitleWeb_googel_ViewActiuvity.class.getName(), web.getComponent().getClassName());
        String url = web.getStringExtra("url");
        assertTrue(url, url.contains("coupon?id=100002192&uid="));
        // A link ending in uid=0 fails here, so some other uid must reach the URL.
        assertFalse(url, url.endsWith("uid=0"));

        // the buy shows in the buy broadcast of the next screen
        ShopJingDongInfoactivity again = open(ShopJingDongInfoactivity.class, "good", goods("100002192"));
        // bobao_text is looked up on the new screen, not the first one. The wait passes once its
        // text ends with the purchase phrase.
        TextView bobao = again.findViewById(R.id.bobao_text);
        StubServer.waitFor(() -> bobao.getText().toString().endsWith("刚刚购买了该商品"));

        // The shop tap goes back to the first screen. The buy intent was already drained by the
        // earlier started call, so only the shop screen's intent comes back here.
        tap(screen, R.id.gotoShop);
        Intent shop = started(screen);
        assertEquals(AutoTitleWebViewActiuvity.class.getName(), shop.getComponent().getClassName());
        assertTrue(shop.getStringExtra("url").contains("/dist/#/shop?name="));
    }
}
