package com.by.yuquan.app.component.util;

import com.by.yuquan.app.AppApplication;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Reads the bottom tabs of the app config (AppApplication.FOOTERDATA). */
public class BottonTabUtils {

    /** The tab items in order; the config may give them as a list or as a map "0", "1", …. */
    public static List<LinkedTreeMap> getItems(Map footer) {
        List<LinkedTreeMap> items = new ArrayList<>();
        Object raw = footer == null ? null : footer.get("items");
        if (raw instanceof List) {
            for (Object o : (List) raw) items.add((LinkedTreeMap) o);
        } else if (raw instanceof Map) {
            for (Object o : ((Map) raw).values()) items.add((LinkedTreeMap) o);
        }
        return items;
    }

    /** The link of the only tab when the config has just one (then there is no tab bar to go back to), else null. */
    public static LinkedTreeMap isOneTab() {
        List<LinkedTreeMap> items = getItems(AppApplication.FOOTERDATA);
        if (items.size() == 1 && items.get(0).get("link") instanceof LinkedTreeMap) {
            return (LinkedTreeMap) items.get(0).get("link");
        }
        return null;
    }
}
