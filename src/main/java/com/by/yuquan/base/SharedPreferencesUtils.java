/*
 * Wraps a single private preference file. put picks the editor method by the value's runtime type,
 * and get picks the getter by the default's runtime type. A key must therefore be read with a
 * default of the type it was stored with.
 */
package com.by.yuquan.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preference file. get returns the stored value in the type of its default
 * (String, Integer, Boolean, Long or Float); put stores a value by its own type.
 */
public class SharedPreferencesUtils {
    private static final String FILE_NAME = "share_data";

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other type, Double included, is stored as its text, and a null value becomes the
            // text "null".
            editor.putString(key, String.valueOf(object));
        }
        // apply writes the file in the background, while reads in this process see the change at
        // once.
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultObject instanceof Integer) {
            // A key stored as another type makes the getter throw ClassCastException. For example,
            // after put(ctx, "ip_state", 3), a get with default 2 returns 3.
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        return sp.getString(key, defaultObject == null ? null : String.valueOf(defaultObject));
    }
}
