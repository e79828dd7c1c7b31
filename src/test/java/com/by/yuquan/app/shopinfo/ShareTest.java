/*
 * Tests the share screen two ways: as the JD detail screen starts it, and opened directly with
 * Taobao goods. The first test checks title and picture count, then copies the share text twice
 * under different check-box settings and reads it back from the clipboard. The second opens the
 * Taobao share screen twice for one signed-in user and expects the same code both times.
 */
package com.by.yuquan.app.shopinfo;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.by.yuquan.StubServer;
import com.by.yuquan.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.by.yuquan.app.shopinfo.ShopTestSupport.goods;
import static com.by.yuquan.app.shopinfo.ShopTestSupport.open;
import static com.by.yuquan.app.shopinfo.ShopTestSupport.signedIn;
import static com.by.yuquan.app.shopinfo.ShopTestSupport.started;
import static com.by.yuquan.app.shopinfo.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Sharing goods: the share screen the detail screen opens, its text options, 淘口令 and targets. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    /**
     * Reads the first item of the primary clip. getPrimaryClip returns null when nothing was
     * copied, so this throws if a copy tap did nothing.
     */
    private static String clipboard(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void detailScreenOpensShareWithItsGoodsAndTheTextFollowsTheOptions() throws Exception {
        signedIn(true);
        ShopJingDongInfoactivity detail = open(ShopJingDongInfoactivity.class, "good", goods("100002192"));
        StubServer.waitFor(() -> detail.shops_down_layout.getVisibility() == View.VISIBLE);
        tap(detail, R.id.share_layout);
        Intent intent = started(detail);
        assertEquals(ShareActivityV3_2.class.getName(), intent.getComponent().getClassName());

        ShareActivityV3_2 share = Robolectric.buildActivity(ShareActivityV3_2.class, intent).setup().get();
        // Text in downloadpath_txt is taken as the sign that the share screen has its data.
        StubServer.waitFor(() -> share.downloadpath_txt.length() > 0);
        assertEquals("京东 手机 5G 全网通 128G", share.title.getText().toString());
        // One picture starts selected. After quanxuan_box is clicked, the count reads three.
        assertEquals("已选1张", share.selectImg_txt.getText().toString());
        share.quanxuan_box.performClick();
        assertEquals("已选3张", share.selectImg_txt.getText().toString());

        ((CheckBox) share.findViewById(R.id.show_tjwa_box)).setChecked(false);
        ((CheckBox) share.findViewById(R.id.show_path_box)).setChecked(false);
        tap(share, R.id.copy_wenan_button);
        String text = clipboard(share);
        // With the recommendation and path boxes cleared, the text opens with the title, 原价, 券后价
        // and 再省 in that order. Here 179.9 equals 1799 × 0.1.
        assertTrue(text, text.startsWith("京东 手机 5G 全网通 128G\n【原价】￥1999\n【券后价】￥1799\n【再省】￥179.9"));
        // The buy-link line must hold the same goodurl extra that the detail screen put on the
        // intent.
        assertTrue(text, text.contains("【领券下单】" + intent.getStringExtra("goodurl")));
        assertFalse(text.contains("【推荐理由】"));
        assertFalse(text.contains("【下载APP】"));

        ((CheckBox) share.findViewById(R.id.show_shouyi_box)).setChecked(false);
        ((CheckBox) share.findViewById(R.id.show_path_box)).setChecked(true);
        // Clearing show_shouyi_box must drop the 再省 line. Checking show_path_box must add the
        // download line with an invite_code parameter.
        tap(share, R.id.copy_wenan_button);
        text = clipboard(share);
        assertFalse(text.contains("【再省】"));
        assertTrue(text, text.contains("【下载APP】") && text.contains("invite_code="));

        tap(share, R.id.weinxin_layout);
        // Robolectric's package manager has no WeChat installed, so the WeChat target only shows
        // this toast.
        assertEquals("您还未安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void taobaoGoodsGetOneTaoKouLingPerUser() throws Exception {
        signedIn(true);
        // Each pass opens a new share screen with the same Taobao goods under the obj key.
        String[] tkl = new String[2];
        for (int i = 0; i < 2; i++) {
            ShareActivityV3_2 share = open(ShareActivityV3_2.class, "obj", goods("600000137"));
            StubServer.waitFor(() -> share.downloadpath_txt.length() > 0);
            assertEquals("复制淘口令", share.cope_tkl.getText().toString());
            tap(share, R.id.cope_tkl);
            tkl[i] = clipboard(share);
        }
        // The pattern is ￥, eleven lowercase hex digits, then ￥. The second pass must copy exactly
        // the first string.
        assertTrue(tkl[0], tkl[0].matches("￥[0-9a-f]{11}￥"));
        assertEquals(tkl[0], tkl[1]);
    }
}
