/*
 * View-tree helpers for the page tests: collecting visible texts, finding the first view of a type
 * or with an exact text, parsing JSON into raw Gson collections, and clearing the two click
 * throttles by reflection.
 */
package com.by.yuquan.app.component;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.base.ClickUtils;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Shared by the page tests: the texts on screen, blocks from JSON, and a fresh router tap. */
final class PageTestSupport {
    private PageTestSupport() {
    }

    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE is dropped with its whole subtree, so texts under a hidden
        // parent never count even when they are visible themselves; the list is in depth-first
        // order.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    static <T extends View> T find(View view, Class<T> type) {
        // Depth-first, the root itself included; returns the first match, or null if none.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    static View withText(View view, String text) {
        // Matches the whole text exactly and, unlike texts, does not skip hidden views.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static ArrayList blocks(String json) {
        // Gson's fromJson(String) reads leniently, so the single quotes and bare keys used in the
        // tests' params are accepted; untyped numbers come back as Double.
        return new Gson().fromJson(json, ArrayList.class);
    }

    static LinkedTreeMap params(String json) {
        return new Gson().fromJson(json, LinkedTreeMap.class);
    }

    /** The router and ClickUtils ignore a tap soon after the last one; each test starts clear of that. */
    static void freshTap() throws Exception {
        // mLastClickTime is an instance field, so it is cleared on the ActivityManager singleton
        // returned by getInstance().
        Field last = ActivityManager.class.getDeclaredField("mLastClickTime");
        last.setAccessible(true);
        last.setLong(ActivityManager.getInstance(), 0L);
        Field click = ClickUtils.class.getDeclaredField("lastClickTime");
        click.setAccessible(true);
        // lastClickTime is static, hence the null target; -1000 places the last click further back
        // than 0.
        click.setLong(null, -1000L);
    }
}
