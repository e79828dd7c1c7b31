/*
 * Points the goods list at an address the test expects nothing to answer and waits for the failed
 * page with its reload button. It then taps reload twice. The first tap has no active network, so
 * it only shows the network-error toast. The second comes after the network info is put back and
 * the stub is set up again, so it loads one goods row and hides the failed page. allowClick runs
 * before each tap so the app's double-tap guards do not drop the second one.
 */
package com.by.yuquan.app.home.search;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.by.yuquan.StubServer;
import com.by.yuquan.app.R;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.by.yuquan.app.home.search.SearchSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A goods list whose server can't be reached shows the failed page; its reload checks the network, then loads. */
@RunWith(RobolectricTestRunner.class)
public class LoadFailTest {

    @Test
    public void failedListReloadsOnceTheNetworkIsBack() throws Exception {
        // StubServer.use returns the context and sets up the stub; the preference written next
        // replaces that address for this run.
        Context context = StubServer.use();
        SharedPreferencesUtils.put(context, "ip_zdy_url", "http://127.0.0.1:9");
        // loadSetting must run after the preference is written, or Url keeps the stub address and
        // the first load would succeed.
        Url.getInstance().loadSetting(context);
        Intent intent = new Intent(context, HomeTianmaoSearchActivity.class).putExtra("type", 9).putExtra("key", "1_9");
        // setup takes the activity through create, start and resume, so the first goods load
        // starts here.
        HomeTianmaoSearchActivity activity = Robolectric.buildActivity(HomeTianmaoSearchActivity.class, intent).setup().get();
        View failed = activity.findViewById(R.id.reload_btn);
        // waitFor keeps the main looper and frames running so the failed request's callback can
        // show the failed page.
        waitFor(() -> failed.isShown());

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the same network info can be restored before the second tap.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network the reload tap only toasts and sends no request.
        shadowOf(cm).setActiveNetworkInfo(null);
        allowClick();
        failed.performClick();
        assertEquals("网络异常，请检查网络连接", ShadowToast.getTextOfLatestToast());

        shadowOf(cm).setActiveNetworkInfo(online);
        // Calling use again restores the stub address, so the retried load reaches a server that
        // answers.
        StubServer.use();
        allowClick();
        failed.performClick();
        // goods keeps only the Map rows and skips the header row, so exactly one goods row is
        // expected.
        waitFor(() -> goods(findFirst(activity)).size() == 1);
        // Two parents up from the reload button is the failed page's container, which must be gone
        // once data arrives.
        assertEquals(View.GONE, ((View) failed.getParent().getParent()).getVisibility());
    }

    /**
     * Looks in each top-level fragment's child fragments, because here the result fragment is
     * nested one level down, while SearchSupport.results looks only at the activity's own
     * fragments; returns null when none is found, which goods treats as an empty list.
     */
    private static SearchResultFragment findFirst(HomeTianmaoSearchActivity activity) {
        for (android.support.v4.app.Fragment host : activity.getSupportFragmentManager().getFragments()) {
            for (android.support.v4.app.Fragment f : host.getChildFragmentManager().getFragments()) {
                if (f instanceof SearchResultFragment) return (SearchResultFragment) f;
            }
        }
        return null;
    }
}
