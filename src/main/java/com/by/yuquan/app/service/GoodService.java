/*
 * Maps each goods feature to one server path through BaseService's get or post, as a lazily
 * created singleton. Callers pass raw values, and params turns each into text: ints such as page
 * and sort go out as decimal strings, and a null argument goes out as "null". getShareIamge
 * differs from the rest. It sends no request; it builds a GET address from the same kind of
 * parameters for an image loader to fetch.
 */
package com.by.yuquan.app.service;

import android.content.Context;
import android.net.Uri;

import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;
import java.util.Map;

/** Goods: search, channels, details, links, sharing and the user's collection. */
public class GoodService extends BaseService {
    private static GoodService instance;

    private GoodService(Context context) {
        super(context);
    }

    public static GoodService getInstance(Context context) {
        // The first caller's context creates the instance; later contexts are ignored.
        if (instance == null) instance = new GoodService(context);
        return instance;
    }

    public void getRealUrl(String url, String data, OnLoadListener<HashMap> listener) {
        get("goods/realUrl", params("url", url, "data", data), listener);
    }

    public void getTaobaoActivity(String url, OnLoadListener<HashMap> listener) {
        get("goods/taobaoActivity", params("url", url), listener);
    }

    public void getGoodsInfoFromId(String id, OnLoadListener<HashMap> listener) {
        get("goods/info", params("id", id), listener);
    }

    public void getmaterial_detail(String type, String id, OnLoadListener<HashMap> listener) {
        get("goods/materialDetail", params("type", type, "id", id), listener);
    }

    public void getGoods_pdd_DetailFromId(String id, OnLoadListener<HashMap> listener) {
        get("goods/pddDetail", params("id", id), listener);
    }

    public void getTanChuang(String content, OnLoadListener<HashMap> listener) {
        post("goods/tanchuang", params("content", content), listener);
    }

    public void getGoodChannel(String type, OnLoadListener<HashMap> listener) {
        get("goods/channel", params("type", type), listener);
    }

    /**
     * page is converted with String.valueOf (page 3 is sent as "3"); the two id lists are sent as
     * the caller formatted them.
     */
    public void getZixuanGoodsList(int page, String goods_ids, String collect_goods_ids, OnLoadListener<HashMap> listener) {
        get("goods/zixuan", params("page", page, "goods_ids", goods_ids, "collect_goods_ids", collect_goods_ids), listener);
    }

    public void opgoods_optional_goods(int page, OnLoadListener<HashMap> listener) {
        get("goods/optional", params("page", page), listener);
    }

    /**
     * channelID goes out under the key cid.
     */
    public void getGoodCategory(String channelID, OnLoadListener<HashMap> listener) {
        get("goods/category", params("cid", channelID), listener);
    }

    public void getGoodsList(int page, String cid, int sort, OnLoadListener<HashMap> listener) {
        get("goods/list", params("page", page, "cid", cid, "sort", sort), listener);
    }

    public void getTaobaoDataForm_znOrqw(boolean isQuanWang, int page, String keyword, int sort, String min, String max,
                                         String coupon, OnLoadListener<HashMap> listener) {
        // The boolean becomes 1 or 0, because params would otherwise send "true" or "false"; min,
        // max and coupon are sent as given, so a null bound is sent as "null".
        post("goods/taobaoSearch", params("quanwang", isQuanWang ? 1 : 0, "page", page, "keyword", keyword, "sort", sort,
                "min", min, "max", max, "coupon", coupon), listener);
    }

    public void searchGoods(int type, int page, String sort, String cid, String keyword, String coupon,
                            OnLoadListener<HashMap> listener) {
        // type and page are ints turned into text; sort is already text and is sent unchanged.
        post("goods/search", params("type", type, "page", page, "sort", sort, "cid", cid, "keyword", keyword,
                "coupon", coupon), listener);
    }

    public void associate_word(String keyword, OnLoadListener<HashMap> listener) {
        post("goods/associateWord", params("keyword", keyword), listener);
    }

    public void search__word(String keyword, OnLoadListener<HashMap> listener) {
        post("goods/searchWord", params("keyword", keyword), listener);
    }

    /**
     * pagesize is text, so the caller decides its format.
     */
    public void getTaobao_guess_like(String item_id, String pagesize, OnLoadListener<HashMap> listener) {
        get("goods/guessLike", params("item_id", item_id, "pagesize", pagesize), listener);
    }

    public void getJdUri(String item_id, String coupon_url, OnLoadListener<HashMap> listener) {
        get("goods/jdUrl", params("item_id", item_id, "coupon_url", coupon_url), listener);
    }

    public void get_jd_ShopNameFromId(String item_id, OnLoadListener<HashMap> listener) {
        get("goods/jdShop", params("item_id", item_id), listener);
    }

    /**
     * The address of the share poster that the server draws for these goods (image, prices and
     * the buy link's code), for the share screen to load.
     */
    public String getShareIamge(String good_id, String coupon_url, String type, String title, String image,
                                String coupon_money, String coupon_price, String origin_price, String user_id,
                                String item_url) {
        // Argument names are also the query keys, so a rename here changes what the server
        // receives.
        HashMap<String, String> values = params("good_id", good_id, "coupon_url", coupon_url, "type", type,
                "title", title, "image", image, "coupon_money", coupon_money, "coupon_price", coupon_price,
                "origin_price", origin_price, "user_id", user_id, "item_url", item_url);
        // Each pair is added with appendQueryParameter, which percent-encodes values, so a Chinese
        // title or a URL value keeps its content. The keys follow HashMap order, not argument
        // order; for example, good_id=5 and type=11 can come out as ?type=11&good_id=5.
        Uri.Builder builder = Uri.parse(Url.getInstance().getApiUrl("goods/shareImage")).buildUpon();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        // Returns only the address; ShareActivity_2 puts it first in its picture list, and Glide
        // fetches it there.
        return builder.build().toString();
    }

    public void collection(String good_id, String commission_rate, String type, String coupon_money, String image,
                           String volume, String coupon_url, String coupon_price, String origin_price,
                           String level_commission, String commission, String title, String goods_type,
                           OnLoadListener<HashMap> listener) {
        // All thirteen fields are posted as text, and nulls are sent as "null".
        post("goods/collection", params("good_id", good_id, "commission_rate", commission_rate, "type", type,
                "coupon_money", coupon_money, "image", image, "volume", volume, "coupon_url", coupon_url,
                "coupon_price", coupon_price, "origin_price", origin_price, "level_commission", level_commission,
                "commission", commission, "title", title, "goods_type", goods_type), listener);
    }

    /** Whether the user may buy these goods now (status 0: open the link). */
    public void checkBuy(String item_id, String type, OnLoadListener<HashMap> listener) {
        // KamiUtils in this document is the caller that reads data.status and data.msg from this
        // answer.
        post("goods/buyCheck", params("item_id", item_id, "type", type), listener);
    }

    /** Recent buyers of these goods, for the detail screens' buy broadcast. */
    public void getGoodsBobao(String item_id, OnLoadListener<HashMap> listener) {
        get("goods/bobao", params("item_id", item_id), listener);
    }

    /** Reviews and shop scores of a Taobao goods. */
    public void getGoodsComment(String item_id, OnLoadListener<HashMap> listener) {
        get("goods/comment", params("item_id", item_id), listener);
    }

    /** The share texts of goods: 淘口令 (Taobao), buy link and the app's download address. */
    public void getShareText(String good_id, String type, String coupon_url, OnLoadListener<HashMap> listener) {
        // ShareActivity_2 reads data.tkl, data.url and data.download_url from this answer.
        post("goods/shareText", params("good_id", good_id, "type", type, "coupon_url", coupon_url), listener);
    }
}
