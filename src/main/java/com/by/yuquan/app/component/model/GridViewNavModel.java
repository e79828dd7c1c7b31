/*
 * Converts a nav block's params into a list of GridMode cells, once, in the constructor, and keeps
 * the block's background colour alongside. Each cell gets a full image URL, its stripped name and
 * a LinkedTreeMap copy of its link. A null params leaves an empty list and an empty colour.
 */
package com.by.yuquan.app.component.model;

import com.by.yuquan.app.component.util.BaseCreateViewImp;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.Map;

/** A nav block's cells: icon, name and link of each. */
public class GridViewNavModel {
    private final ArrayList<GridMode> items = new ArrayList<>();
    private String bgColor = "";

    public GridViewNavModel(LinkedTreeMap params) {
        if (params == null) return;
        // Empty string when the key is absent.
        bgColor = BaseCreateViewImp.text(params, "bgColor");
        for (Map item : BaseCreateViewImp.items(params.get("items"))) {
            Object link = item.get("link");
            items.add(new GridMode(BaseCreateViewImp.imageUrl(BaseCreateViewImp.text(item, "image")), BaseCreateViewImp.text(item, "name"),
                    link instanceof Map ? BaseCreateViewImp.toTreeMap((Map) link) : null));
        }
    }

    public ArrayList<GridMode> getItems() {
        return items;
    }

    public String getBgColor() {
        return bgColor;
    }

    /**
     * One immutable cell: its fields are set once in the constructor.
     */
    public static class GridMode {
        private final String image;
        private final String name;
        private final LinkedTreeMap link;

        public GridMode(String image, String name, LinkedTreeMap link) {
            this.image = image;
            this.name = name;
            this.link = link;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public LinkedTreeMap getLink() {
            return link;
        }
    }
}
