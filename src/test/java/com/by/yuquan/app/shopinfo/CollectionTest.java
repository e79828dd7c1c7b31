/*
 * Drives the JD and PDD goods screens through the collection button. A signed-in user's tap
 * changes the label, and a newly opened screen reads that state back. A direct collection query
 * then checks what the server holds. A signed-out tap must start the sign-in screen instead.
 */
package com.by.yuquan.app.shopinfo;

import android.content.Context;
import android.view.View;

import com.by.yuquan.StubServer;
import com.by.yuquan.app.R;
import com.by.yuquan.app.login.LoginSelectActivity;
import com.by.yuquan.app.service.GoodService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static com.by.yuquan.app.shopinfo.ShopTestSupport.answer;
import static com.by.yuquan.app.shopinfo.ShopTestSupport.goods;
import static com.by.yuquan.app.shopinfo.ShopTestSupport.open;
import static com.by.yuquan.app.shopinfo.ShopTestSupport.signedIn;
import static com.by.yuquan.app.shopinfo.ShopTestSupport.signedOut;
import static com.by.yuquan.app.shopinfo.ShopTestSupport.started;
import static com.by.yuquan.app.shopinfo.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;

/** Collecting: a tap toggles the goods in the user's collection on the server, which later screens show. */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest {

    @Test
    public void collectTogglesAndPersists() throws Exception {
        Context context = signedIn(true);
        ShopJingDongInfoactivity first = open(ShopJingDongInfoactivity.class, "good", goods("100002192"));
        // The first tap waits until shops_down_layout is visible, and each tap in this test
        // happens only after the previous label change has been seen.
        StubServer.waitFor(() -> first.shops_down_layout.getVisibility() == View.VISIBLE);
        tap(first, R.id._colletion_layout);
        StubServer.waitFor(() -> "已收藏".equals(first._colletion_txt.getText().toString()));

        // This is a fresh activity, not the first screen's views. Its label can only read 已收藏 if
        // the collected state came back from the server.
        ShopJingDongInfoactivity again = open(ShopJingDongInfoactivity.class, "good", goods("100002192"));
        StubServer.waitFor(() -> "已收藏".equals(again._colletion_txt.getText().toString()));
        tap(again, R.id._colletion_layout);
        StubServer.waitFor(() -> "收藏".equals(again._colletion_txt.getText().toString()));
        // The same goods id is queried directly through GoodService. After two taps, one
        // collecting and one uncollecting, collectStatus must read "0".
        HashMap state = answer(l -> GoodService.getInstance(context).collection("100002192", "10", "2", "", "", "", "",
                "", "", "", "", "", "21", l));
        assertEquals("0", ((Map) state.get("data")).get("collectStatus"));
    }

    @Test
    public void signedOutCollectOpensSignIn() throws Exception {
        // signedOut clears the stored user and page config, so the tap on the PDD screen has no
        // user behind it.
        signedOut();
        ShopPddInfoactivity screen = open(ShopPddInfoactivity.class, "good", goods("300003014"));
        tap(screen, R.id._colletion_layout);
        assertEquals(LoginSelectActivity.class.getName(), started(screen).getComponent().getClassName());
    }
}
