/*
 * Runs DailyGoodsFragment inside a Robolectric FragmentActivity against the stub server. One test
 * checks a column that has materials: its first page, copying and sharing a card, the share count
 * going up, and loading until the list ends. The other checks that a column with no materials
 * shows only its empty view. Each test calls StubServer.use, attaches the fragment through show,
 * and then waits with StubServer.waitFor, because the fragment loads its data asynchronously.
 */
package com.by.yuquan.app.material;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.StubServer;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.dialog.TaoBaoQuanDaoDialog;
import com.by.yuquan.app.myselft.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The daily-goods materials, page by page, with copying and sharing. */
@RunWith(RobolectricTestRunner.class)
public class DailyGoodsMaterialTest {

    /**
     * The pid is set before commitNow, which attaches the fragment and creates its view at once,
     * so getView is usable straight after this returns. The pid chooses the column: "1" has
     * materials in the stub data and "9" has none.
     */
    private static DailyGoodsFragment show(ActivityController<FragmentActivity> controller, String pid) {
        DailyGoodsFragment column = new DailyGoodsFragment();
        column.setPid(pid);
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, column).commitNow();
        return column;
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView.
     */
    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void materialsLoadByPageAndShareOnceTaobaoIsAuthorised() throws Exception {
        Context context = StubServer.use();
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        DailyGoodsFragment column = show(controller, "1");
        RecyclerView list = column.getView().findViewById(R.id.dailgoods_content_list);
        StubServer.waitFor(() -> list.getAdapter().getItemCount() == 6);
        View card = list.getChildAt(0);
        assertEquals("秋冬必备针织开衫，软糯不起球，券后只要99元！", text(card, R.id.material_content));
        assertEquals("126", text(card, R.id.material_share_num));

        // Only the start of the clip is checked, so the copied text may carry more after the
        // card's content.
        card.findViewById(R.id.material_copy_content).performClick();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith("秋冬必备针织开衫"));

        card.findViewById(R.id.material_share).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof TaoBaoQuanDaoDialog);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_submit).performClick();
        shadowOf(controller.get()).getNextStartedActivity();

        card.findViewById(R.id.material_share).performClick();
        // The started intent wraps the send intent in EXTRA_INTENT, as a chooser does, and the
        // shared text is exactly the card's content.
        Intent send = shadowOf(controller.get()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("秋冬必备针织开衫，软糯不起球，券后只要99元！", send.getStringExtra(Intent.EXTRA_TEXT));
        // After the pause and resume the first card must show the stub's count after the one
        // share, 126 + 1 = 127.
        controller.pause().resume();
        StubServer.waitFor(() -> "127".equals(text(list.getChildAt(0), R.id.material_share_num)));

        // A very large offset reaches the end of the list, which loads the next page; the second
        // scroll reaches the footer, a plain TextView reading "no more" (没有更多了).
        list.scrollBy(0, 100000);
        StubServer.waitFor(() -> list.getAdapter().getItemCount() == 11);
        list.scrollBy(0, 100000);
        StubServer.waitFor(() -> list.getChildAt(list.getChildCount() - 1) instanceof TextView);
        assertEquals("没有更多了", ((TextView) list.getChildAt(list.getChildCount() - 1)).getText().toString());
    }

    @Test
    public void aColumnWithoutMaterialsShowsTheEmptyView() throws Exception {
        StubServer.use();
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        DailyGoodsFragment column = show(controller, "9");
        View empty = column.getView().findViewById(R.id.nomessage_layout);
        // For pid "9" the empty layout becomes visible and the list is hidden with GONE.
        StubServer.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, column.getView().findViewById(R.id.dailgoods_content_list).getVisibility());
    }
}
