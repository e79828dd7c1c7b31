package com.by.yuquan.app.home.search;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.by.yuquan.StubServer;
import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.base.ClickUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** Shared by the search tests: open the search screen, wait with frames running, read the result list. */
final class SearchSupport {
    private SearchSupport() {
    }

    /** The search screen as the home search box opens it: keyword and tab index 0..3. */
    static HomeMainSearchActivity open(String keyword, int tab) throws Exception {
        StubServer.use();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeMainSearchActivity.class);
        if (keyword != null) intent.putExtra("keywork", keyword);
        intent.putExtra("type", tab);
        return Robolectric.buildActivity(HomeMainSearchActivity.class, intent).setup().get();
    }

    /** Runs the main looper, frames included, until condition holds (at most 45 s: a first test loads much). */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 45000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for the screen");
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    static void settle() throws Exception {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(30);
        }
    }

    static SearchResultFragment results(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SearchResultFragment) return (SearchResultFragment) f;
        }
        return null;
    }

    /** The goods the result list holds (its first row is the category header). */
    static List<Map> goods(SearchResultFragment fragment) {
        List<Map> goods = new ArrayList<>();
        if (fragment == null) return goods;
        for (Object o : fragment.list) if (o instanceof Map) goods.add((Map) o);
        return goods;
    }

    /** Waits until the result list holds goods that differ from the ones given. */
    static List<Map> nextGoods(FragmentActivity activity, List<Map> before) throws Exception {
        waitFor(() -> !goods(results(activity)).isEmpty() && !goods(results(activity)).equals(before));
        settle();
        return goods(results(activity));
    }

    static List<String> titles(List<Map> goods) {
        List<String> titles = new ArrayList<>();
        for (Map g : goods) titles.add(String.valueOf(g.get("title")));
        return titles;
    }

    static List<Double> values(List<Map> goods, String key) {
        List<Double> values = new ArrayList<>();
        for (Map g : goods) values.add(Double.valueOf(String.valueOf(g.get(key))));
        return values;
    }

    static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Lets the next tap through the app's double-tap guards (half a second; the router's one second). */
    static void allowClick() throws Exception {
        Field field = ClickUtils.class.getDeclaredField("lastClickTime");
        field.setAccessible(true);
        field.setLong(null, -1000000L);
        Field last = ActivityManager.class.getDeclaredField("mLastClickTime");
        last.setAccessible(true);
        last.setLong(ActivityManager.getInstance(), 0L);
    }
}
