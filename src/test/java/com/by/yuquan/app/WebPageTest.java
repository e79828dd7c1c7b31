/*
 * Builds the web-page activities directly with a "url" extra for the stub help-center page and
 * checks what the shadow web view last loaded. AutoWebViewActivity1 is run with a hidden title and
 * a gohome extra; back then starts MainTabAcitivity carrying that value and finishes the page.
 * TestWebViewActiuvity takes an address typed into its form and opens TestWebViewActiuvity1, which
 * shows its title bar and closes from its back button.
 */
package com.by.yuquan.app;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.app.webview.google.AutoTitleWeb_googel_ViewActiuvity;
import com.by.yuquan.app.webview.google.DWebView1;
import com.by.yuquan.app.webview.google.TestWebViewActiuvity;
import com.by.yuquan.app.webview.google.TestWebViewActiuvity1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web-page screens load their "url" extra; title bar, back and gohome. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    private static final String PAGE = "http://127.0.0.1:8808/dist/#/helpCenter";

    /**
     * Intent for the given screen that carries PAGE as its url extra. Callers chain further extras
     * onto the returned intent.
     */
    private static Intent web(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("url", PAGE);
    }

    @Test
    public void webPageLoadsItsUrlAndLeavesToHomeWhenAsked() throws Exception {
        AutoWebViewActivity1 page = Robolectric.buildActivity(AutoWebViewActivity1.class,
                web(AutoWebViewActivity1.class).putExtra("gohome", "/home").putExtra("ishidetitle", "1")).setup().get();
        DWebView1 webView = page.findViewById(R.id.webView);
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.GONE, page.findViewById(R.id.title_layout).getVisibility());
        page.onBackPressed();
        Intent home = Links.next();
        assertEquals(MainTabAcitivity.class.getName(), Links.screen(home));
        assertEquals("/home", home.getStringExtra("gohome"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void titledPageShowsTheTypedAddressAndBackCloses() throws Exception {
        TestWebViewActiuvity form = Robolectric.buildActivity(TestWebViewActiuvity.class).setup().get();
        ((EditText) form.findViewById(R.id.weburl)).setText(PAGE);
        Links.allowClick();
        form.findViewById(R.id.submit).performClick();
        Intent next = Links.next();
        assertEquals(TestWebViewActiuvity1.class.getName(), Links.screen(next));
        // The page is held as AutoTitleWeb_googel_ViewActiuvity so its webView field can be
        // reached.
        AutoTitleWeb_googel_ViewActiuvity page = Robolectric.buildActivity(TestWebViewActiuvity1.class, next).setup().get();
        assertEquals(PAGE, shadowOf(page.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, page.findViewById(R.id.title_layout).getVisibility());
        page.findViewById(R.id.titleBar_back).performClick();
        assertTrue(page.isFinishing());
    }
}
