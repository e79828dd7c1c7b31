/*
 * Searches the same keyword twice, then checks that the history table holds it once, that the
 * record grid shows it, and that tapping it searches again.
 */
package com.by.yuquan.app.home.search;

import android.widget.GridView;

import com.by.yuquan.app.R;
import com.by.yuquan.base.greendao.entity.DbManager;
import com.youquanyun.app.greendao.HistoricalRecordDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.by.yuquan.app.home.search.SearchSupport.*;
import static org.junit.Assert.assertEquals;

/** Each keyword is saved once and shown on the search tabs; a tap searches it again. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    @Test
    public void keywordIsSavedOnceAndShown() throws Exception {
        HomeMainSearchActivity activity = open(null, 0);
        for (int i = 0; i < 2; i++) {
            activity.search_edit.setText("面膜");
            activity.search_quxiao_btn.performClick();
            nextGoods(activity, null);
            // Each round ends with onback, returning to the search entry so the second round takes
            // the same path.
            activity.onback();
        }
        HistoricalRecordDao dao = DbManager.getInstance(activity).getDaoSession().getHistoricalRecordDao();
        // The count is awaited, then checked again after settle so a late second write would still
        // be caught.
        waitFor(() -> dao.queryBuilder().where(HistoricalRecordDao.Properties.Content.eq("面膜")).count() == 1);
        settle();
        assertEquals(1, dao.queryBuilder().where(HistoricalRecordDao.Properties.Content.eq("面膜")).count());

        GridView grid = activity.findViewById(R.id.record_grid);
        waitFor(() -> grid.getAdapter().getCount() == 1);
        assertEquals("面膜", grid.getAdapter().getItem(0));
        grid.performItemClick(null, 0, 0);
        // Tapping the first record searches '面膜' again; its first goods is the face-mask pack.
        assertEquals("补水保湿面膜 20片装", nextGoods(activity, null).get(0).get("title"));
    }
}
