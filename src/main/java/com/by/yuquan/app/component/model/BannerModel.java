/*
 * Holds a banner block's data: the raw item maps copied from params.items, a style that defaults
 * to "1", and a corner radius that defaults to 0. getUrls and getLink read the same list by
 * position, so URL i and link i always come from the same item.
 */
package com.by.yuquan.app.component.model;

import com.by.yuquan.app.component.util.BaseCreateViewImp;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** A banner block: its images ({image, link, bgColor}), corner radius and style. */
public class BannerModel {
    private ArrayList imgs = new ArrayList();
    private int roundcorners = 0;
    private String style = "1";

    public BannerModel() {
    }

    public BannerModel(LinkedTreeMap params) {
        if (params == null) return;
        imgs.addAll(BaseCreateViewImp.items(params.get("items")));
        // Style is overwritten only when the key exists; text strips any quotes.
        if (params.get("style") != null) style = BaseCreateViewImp.text(params, "style");
    }

    public ArrayList getImgs() {
        return imgs;
    }

    public void setImgs(ArrayList imgs) {
        // A null is replaced by an empty list, so getUrls and getLink never meet null.
        this.imgs = imgs == null ? new ArrayList() : imgs;
    }

    /** The image addresses, in order. */
    public List<String> getUrls() {
        List<String> urls = new ArrayList<>();
        for (Object img : imgs) {
            // A map item supplies its "image" value, and any other entry supplies its string form.
            // Both pass through imageUrl, which prefixes the API base to paths starting with "/".
            urls.add(BaseCreateViewImp.imageUrl(img instanceof Map ? BaseCreateViewImp.text((Map) img, "image") : String.valueOf(img)));
        }
        return urls;
    }

    public Object getLink(int index) {
        // An index out of range, negative or too large, yields a null link instead of throwing.
        Object img = index >= 0 && index < imgs.size() ? imgs.get(index) : null;
        return img instanceof Map ? ((Map) img).get("link") : null;
    }

    public int getRoundcorners() {
        return roundcorners;
    }

    public void setRoundcorners(int roundcorners) {
        this.roundcorners = roundcorners;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }
}
