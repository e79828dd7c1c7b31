/*
 * Types one character, waits for the suggestion list to show a matching row and taps it. It then
 * checks that the keyword fills the search box, a search runs and the list hides. Clearing the box
 * afterwards must leave the results fragment in place.
 */
package com.by.yuquan.app.home.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static com.by.yuquan.app.home.search.SearchSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Suggestions while typing; a tapped suggestion is searched. */
@RunWith(RobolectricTestRunner.class)
public class SuggestionTest {

    @Test
    public void typingShowsSuggestionsAndATapSearchesIt() throws Exception {
        AppApplication.USER_CONFIG = null; // suggestions are on unless the config says ASSOCIATE "0"
        HomeMainSearchActivity activity = open(null, 0);
        RecyclerView suggestions = activity.findViewById(R.id.seachKeywordListView);
        activity.search_edit.setText("耳");
        // The wait checks both visibility and the row text, since the list can become visible
        // before its rows carry that suggestion.
        waitFor(() -> suggestions.getVisibility() == View.VISIBLE && withText(suggestions, "蓝牙耳机") != null);

        ((View) withText(suggestions, "蓝牙耳机").getParent()).performClick();
        assertEquals("蓝牙耳机", activity.search_edit.getText().toString());
        // Passing null as the earlier goods means any non-empty result list counts as the search's
        // answer.
        Map first = nextGoods(activity, null).get(0);
        assertEquals("蓝牙耳机 真无线 降噪运动", first.get("title"));
        assertEquals(View.GONE, suggestions.getVisibility());

        activity.findViewById(R.id.edit_content_del).performClick();
        // The clear button empties the box.
        assertEquals("", activity.search_edit.getText().toString());
        // The results fragment must survive the cleared box.
        assertNotNull(results(activity));
    }
}
