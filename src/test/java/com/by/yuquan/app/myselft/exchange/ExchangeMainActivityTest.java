/*
 * Opens ExchangeMainActivity against the stub and checks that its title and its title-bar right
 * button both read 兑换记录, and that tapping that button starts ExchangeRecordActivity.
 */
package com.by.yuquan.app.myselft.exchange;

import android.view.View;
import android.widget.TextView;

import com.by.yuquan.StubServer;
import com.by.yuquan.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The redeem-code screen, as its code has it: a code field and the way to the exchange records. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeMainActivityTest {

    @Test
    public void recordsLinkOpensTheExchangeRecords() throws Exception {
        StubServer.use();
        ExchangeMainActivity screen = Robolectric.buildActivity(ExchangeMainActivity.class).setup().get();
        assertEquals("兑换记录", ((TextView) screen.findViewById(R.id.titleBar_title)).getText().toString());
        // right_text_layout and right_text are read straight from the activity's fields, so the
        // test depends on those fields being reachable from this package.
        assertEquals(View.VISIBLE, screen.right_text_layout.getVisibility());
        assertEquals("兑换记录", screen.right_text.getText().toString());
        screen.right_text_layout.performClick();
        assertEquals(ExchangeRecordActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
