package com.by.yuquan.base;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads a JSON text as the screens cast it: an object gives a HashMap (in the text's order), an
 * array an ArrayList, all the way down.
 */
public class JsonUtils {

    public static Object stringToJsonObject(String json) {
        String text = json == null ? "" : json.trim();
        if (!text.startsWith("[") && !text.startsWith("{")) {
            return null;
        }
        return toHashMaps(new Gson().fromJson(text, Object.class));
    }

    private static Object toHashMaps(Object value) {
        if (value instanceof Map) {
            HashMap map = new LinkedHashMap();
            for (Object entry : ((Map) value).entrySet()) {
                map.put(((Map.Entry) entry).getKey(), toHashMaps(((Map.Entry) entry).getValue()));
            }
            return map;
        }
        if (value instanceof List) {
            ArrayList list = new ArrayList();
            for (Object item : (List) value) {
                list.add(toHashMaps(item));
            }
            return list;
        }
        return value;
    }
}
