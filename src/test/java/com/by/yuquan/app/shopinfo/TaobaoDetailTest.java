/*
 * Opens the Taobao goods screen as a signed-in user and waits for its comment fragment to show. It
 * checks the name, price, review count, first review text, the review's two pictures and the shop
 * block inside that fragment. The first purchase tap shows a dialog, and confirming it starts a
 * screen. Only after that does the coupon tap open the web screen with the goods' coupon URL.
 */
package com.by.yuquan.app.shopinfo;

import android.content.Intent;
import android.view.View;

import com.by.yuquan.StubServer;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.dialog.TaoBaoQuanDaoDialog;
import com.by.yuquan.app.webview.google.AutoTitleWeb_googel_ViewActiuvity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.by.yuquan.app.shopinfo.ShopTestSupport.goods;
import static com.by.yuquan.app.shopinfo.ShopTestSupport.open;
import static com.by.yuquan.app.shopinfo.ShopTestSupport.signedIn;
import static com.by.yuquan.app.shopinfo.ShopTestSupport.started;
import static com.by.yuquan.app.shopinfo.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The Taobao goods screen with reviews and shop scores; buying asks for Taobao authorisation first. */
@RunWith(RobolectricTestRunner.class)
public class TaobaoDetailTest {

    @Test
    public void showsReviewsAndShopAndBuysAfterAuthorisation() throws Exception {
        signedIn(true);
        ShopTaobaoInfoactivity screen = open(ShopTaobaoInfoactivity.class, "good", goods("600000137"));
        // Reviews and shop details are read from ShopTaoBaoCommentFragment, not from the
        // activity's own fields.
        ShopTaoBaoCommentFragment comments = screen.shopcommentfragment_layout;
        StubServer.waitFor(() -> comments.ll_ok_pl_detail.getVisibility() == View.VISIBLE);
        assertTrue(screen.goodName.getText().toString().contains("春秋新款女士针织开衫外套"));
        assertEquals("99", screen.shopinfo_jiage_x.getText().toString());
        assertEquals("(2)", comments.totalCount.getText().toString());
        assertEquals("很软很舒服，颜色和图片一样，推荐！", comments.pinglun_content.getText().toString());
        // The nine-grid holds one child per review picture, here two.
        assertEquals(2, comments.shopcomment_layout_nine_grid.getChildCount());
        assertEquals("柒柒女装店", comments.shopName.getText().toString());
        assertEquals(View.VISIBLE, comments.gotoShop.getVisibility());

        tap(screen, R.id.purchase_btn);
        assertTrue(ShadowDialog.getLatestDialog() instanceof TaoBaoQuanDaoDialog);
        // The submit button is clicked directly on the dialog rather than through tap, so there is
        // no 600 ms sleep or looper idle before it.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_submit).performClick();
        // The intent this starts is not checked. It is drained so that the next started call
        // returns the coupon tap's intent.
        started(screen);

        tap(screen, R.id.onGetYhqLayout);
        Intent web = started(screen);
        assertEquals(AutoTitleWeb_googel_ViewActiuvity.class.getName(), web.getComponent().getClassName());
        // Unlike PDD, the Taobao coupon opens inside the app as a url extra.
        assertTrue(web.getStringExtra("url").contains("coupon?id=600000137"));
    }
}
