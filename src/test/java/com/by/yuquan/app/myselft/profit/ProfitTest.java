/*
 * Robolectric tests of the earnings screens for the DEMO user, checked against answers fetched
 * straight from MySelfService. The first test reads platform types 1 and 2 directly, then opens
 * ProfitMainActivity and waits for type 1's figures. It taps jd_layout, waits for type 2's
 * figures, and follows the note and both buttons to their screens. The second test counts the
 * current month's rows from user_income_detail, waits for ProfitRecordActivity to hold that many,
 * checks that day headers run newest first, then picks March 2020 and expects the empty view.
 */
package com.by.yuquan.app.myselft.profit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.StubServer;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.dialog.DialogActivity_1;
import com.by.yuquan.app.myselft.SignedIn;
import com.by.yuquan.app.myselft.extract.jifenbao.tixian.ExtractCash_tx_Activity;
import com.by.yuquan.app.service.MySelfService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My earnings by platform, their notes and links, and the earnings detail by month. */
@RunWith(RobolectricTestRunner.class)
public class ProfitTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the "data" map of getMyShouyiInfo for one platform type, fetched without the screen
     * so its values can be compared with what the screen shows.
     */
    private static Map income(Context context, int type) throws Exception {
        return (Map) SignedIn.answer(l -> MySelfService.getInstance(context).getMyShouyiInfo(type, l)).get("data");
    }

    @Test
    public void earningsShowAndFollowThePlatformPicked() throws Exception {
        Context context = SignedIn.as(SignedIn.DEMO);
        Map taobao = income(context, 1);
        Map jd = income(context, 2);
        // If these were equal, the wait after tapping jd_layout would pass before the screen had
        // reloaded anything.
        assertNotEquals(taobao.get("today_payment"), jd.get("today_payment"));
        Activity profit = Robolectric.buildActivity(ProfitMainActivity.class).setup().get();
        assertEquals("我的收益", text(profit, R.id.titleBar_title));
        // Loading is asynchronous, so the test waits for one field before checking the rest of the
        // same type 1 answer. For example, a jd_sum_price of 12.5 shows as "(￥12.5)", while
        // today_payment shows with no ￥.
        StubServer.waitFor(() -> text(profit, R.id.sum_price).equals("￥" + taobao.get("sum_price")));
        assertEquals("(￥" + taobao.get("jd_sum_price") + ")", text(profit, R.id.jd_sum_price));
        assertEquals(taobao.get("today_payment"), text(profit, R.id.today_payment));

        SignedIn.tap(profit.findViewById(R.id.jd_layout));
        // These check marks are asserted without waiting, so they must switch as part of the tap,
        // before any answer arrives.
        assertEquals(View.VISIBLE, profit.findViewById(R.id.jd_checked).getVisibility());
        assertEquals(View.GONE, profit.findViewById(R.id.tb_checked).getVisibility());
        StubServer.waitFor(() -> text(profit, R.id.today_payment).equals(jd.get("today_payment")));
        assertEquals("￥" + jd.get("last_month_payment"), text(profit, R.id.last_month_payment));

        // The note's content must match the type 2 answer, so the dialog follows the platform
        // picked last.
        SignedIn.tap(profit.findViewById(R.id.remind1));
        Intent remind = shadowOf(profit).getNextStartedActivity();
        assertEquals(DialogActivity_1.class.getName(), remind.getComponent().getClassName());
        assertEquals("结算收益", remind.getStringExtra("title"));
        assertEquals(jd.get("remind1"), remind.getStringExtra("content"));
        Activity dialog = Robolectric.buildActivity(DialogActivity_1.class, remind).setup().get();
        assertEquals("知道了", text(dialog, R.id.dialog_confirm));

        // getNextStartedActivity takes intents in order, so each tap's intent is read before the
        // next tap.
        SignedIn.tap(profit.findViewById(R.id.tixianBtn));
        assertEquals(ExtractCash_tx_Activity.class.getName(), shadowOf(profit).getNextStartedActivity().getComponent().getClassName());
        SignedIn.tap(profit.findViewById(R.id.right_text_layout));
        assertEquals(ProfitRecordActivity.class.getName(), shadowOf(profit).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void detailListsTheMonthByDayAndAMonthWithoutOrdersIsEmpty() throws Exception {
        Context context = SignedIn.as(SignedIn.DEMO);
        Calendar now = Calendar.getInstance();
        Map days = (Map) SignedIn.answer(l -> MySelfService.getInstance(context).user_income_detail(
                String.valueOf(now.get(Calendar.YEAR)), String.valueOf(now.get(Calendar.MONTH) + 1), l)).get("data");
        // Expects one adapter row per day key plus one per entry in that day's list: two days with
        // 3 and 1 entries give 2 + 3 + 1 = 6 rows.
        int rows = days.size();
        for (Object list : days.values()) rows += ((List) list).size();
        final int expected = rows;
        // The current month must have rows, or the wait below and the header checks would prove
        // nothing.
        assertTrue(expected > 0);
        ProfitRecordActivity record = Robolectric.buildActivity(ProfitRecordActivity.class).setup().get();
        StubServer.waitFor(() -> record.profit_record_listview.getAdapter().getItemCount() == expected);
        assertEquals(View.GONE, record.nomessage_layout.getVisibility());
        // Starting value for the previous header. Each header must compare strictly below the one
        // before, so days run newest first and a repeated day fails.
        String newer = "9999";
        int shownDays = 0;
        // Only the children laid out are walked, not every adapter item; view type 0 marks a day
        // header.
        for (int i = 0; i < record.profit_record_listview.getChildCount(); i++) {
            View row = record.profit_record_listview.getChildAt(i);
            if (record.profit_record_listview.getChildViewHolder(row).getItemViewType() != 0) continue;
            String day = ((TextView) row.findViewById(R.id.record_title)).getText().toString();
            assertTrue(day + " after " + newer, day.compareTo(newer) < 0);
            newer = day;
            shownDays++;
        }
        // At least two headers must be on screen unless the month has just one day.
        assertTrue(shownDays > 1 || days.size() == 1);

        // right_text_layout opens the date picker; confirm closes it and loads the picked month.
        SignedIn.tap(record.findViewById(R.id.right_text_layout));
        assertEquals(View.VISIBLE, record.selectDate_layout.getVisibility());
        SignedIn.pickDate(record.selectDate, 2020, Calendar.MARCH, 15);
        SignedIn.tap(record.findViewById(R.id.confirm));
        assertEquals(View.GONE, record.selectDate_layout.getVisibility());
        // A month with no rows shows nomessage_layout and hides the list.
        StubServer.waitFor(() -> record.nomessage_layout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, record.profit_record_listview.getVisibility());
    }
}
