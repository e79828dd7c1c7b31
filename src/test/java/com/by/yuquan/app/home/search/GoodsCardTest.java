/*
 * Searches a keyword on a platform tab, taps the first goods card and checks that the platform's
 * detail screen opens with that same goods. Tabs 0, 1 and 2 lead to ShopTaobaoInfoactivity,
 * ShopJingDongInfoactivity and ShopPddInfoactivity.
 */
package com.by.yuquan.app.home.search;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.by.yuquan.app.R;
import com.by.yuquan.app.shopinfo.ShopJingDongInfoactivity;
import com.by.yuquan.app.shopinfo.ShopPddInfoactivity;
import com.by.yuquan.app.shopinfo.ShopTaobaoInfoactivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static com.by.yuquan.app.home.search.SearchSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A goods card opens the detail screen of its platform with the goods. */
@RunWith(RobolectricTestRunner.class)
public class GoodsCardTest {

    private static Intent tapFirstCard(String keyword, int tab, Class<?> screen) throws Exception {
        HomeMainSearchActivity activity = open(keyword, tab);
        Map goods = nextGoods(activity, null).get(0);
        RecyclerView list = activity.findViewById(R.id.search_result_listview);
        // Adapter position 1 holds the first goods card, position 0 being the header row; the view
        // holder only exists once laid out, hence the wait.
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        View card = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.search_result_left_layout);
        card.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // A matching origin_id shows the card passed its own goods in the 'good' extra.
        assertEquals(goods.get("origin_id"), ((Map) next.getSerializableExtra("good")).get("origin_id"));
        return next;
    }

    @Test
    public void cardsOpenTheirPlatformsDetailScreen() throws Exception {
        tapFirstCard("连衣裙", 0, ShopTaobaoInfoactivity.class);
        tapFirstCard("电饭煲", 1, ShopJingDongInfoactivity.class);
        tapFirstCard("苹果 5斤", 2, ShopPddInfoactivity.class);
    }
}
