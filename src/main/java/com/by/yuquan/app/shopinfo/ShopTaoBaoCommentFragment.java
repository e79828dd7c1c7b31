/*
 * Shows the review and shop block for a Taobao or Tmall goods map. initData first draws the shop
 * embedded in the map, then asks GoodService for reviews by origin_id. The reply can replace that
 * shop block, and it fills the review block with its first review only. itemId and shopUrl are
 * kept from these steps for the two click handlers, which open the shop or the full review page in
 * a web view. initData writes straight to the bound views, so it needs onCreateView to have run.
 */
package com.by.yuquan.app.shopinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.ninegrid.MyNineGridLayout;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.login.LoginSelectActivity;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.app.webview.google.AutoTitleWebViewActiuvity;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/** Taobao goods: the first review with its photos, the review count, the shop and its scores. */
public class ShopTaoBaoCommentFragment extends BaseFragment {
    @BindView(R.id.shopcomment_layout_nine_grid)
    MyNineGridLayout shopcomment_layout_nine_grid;
    @BindView(R.id.totalCount)
    TextView totalCount;
    @BindView(R.id.user_logo)
    ImageView user_logo;
    @BindView(R.id.time_goodinfo)
    TextView time_goodinfo;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.pinglun_content)
    TextView pinglun_content;
    @BindView(R.id.shopName)
    TextView shopName;
    @BindView(R.id.shopIcon)
    ImageView shopIcon;
    @BindView(R.id.score_1)
    TextView score_1;
    @BindView(R.id.score_2)
    TextView score_2;
    @BindView(R.id.score_3)
    TextView score_3;
    @BindView(R.id.score_1_txt)
    TextView score_1_txt;
    @BindView(R.id.score_2_txt)
    TextView score_2_txt;
    @BindView(R.id.score_3_txt)
    TextView score_3_txt;
    @BindView(R.id.gotoShop)
    TextView gotoShop;
    @BindView(R.id.shopcomment_from_logo)
    ImageView shopcomment_from_logo;
    @BindView(R.id.ll_no_pl_detail)
    LinearLayout ll_no_pl_detail;
    @BindView(R.id.ll_ok_pl_detail)
    LinearLayout ll_ok_pl_detail;
    @BindView(R.id.ll_no_dp_detail)
    LinearLayout ll_no_dp_detail;
    @BindView(R.id.ll_ok_dp_detail)
    LinearLayout ll_ok_dp_detail;
    @BindView(R.id.form_shop_icon_img)
    ImageView form_shop_icon_img;

    /**
     * Set by initData. Before that, lookcomment builds its URL with an empty id.
     */
    private String itemId = "";
    /**
     * Set by showShop. While it is empty, the go-to-shop button is hidden and gotoShop only shows
     * a toast.
     */
    private String shopUrl = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.shoptaobaocommentfragment_layout, container, false);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    /** Shows the shop of the goods map, then asks the server for the reviews and the shop. */
    public void initData(HashMap good) {
        if (good == null || getContext() == null) return;
        itemId = String.valueOf(good.get("origin_id"));
        // type can arrive as "12" or as "12.0", and both mean Tmall. Any other value, including a
        // missing one (which prints as "null"), uses the Taobao icons.
        boolean tmall = "12".equals(String.valueOf(good.get("type"))) || "12.0".equals(String.valueOf(good.get("type")));
        shopcomment_from_logo.setBackgroundResource(tmall ? R.mipmap.tianmao_icon : R.mipmap.taobao_icon);
        form_shop_icon_img.setBackgroundResource(tmall ? R.mipmap.tm_shop_iocn : R.mipmap.tb_shop_iocn);
        Object shop = good.get("shop");
        // A missing shop, or one that is not a map, takes the empty path and shows the no-shop
        // layout.
        showShop(shop instanceof HashMap ? (HashMap) shop : null, tmall);
        GoodService.getInstance(getContext()).getGoodsComment(itemId, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                HashMap data = (HashMap) map.get("data");
                if (data == null) return;
                // The server's shop replaces the one from the goods map only when the reply
                // carries it, so a reply without it keeps the earlier block.
                if (data.get("shop") instanceof HashMap) showShop((HashMap) data.get("shop"), tmall);
                showComments(data);
            }

            @Override
            public void fail(HashMap map) {
            }
        }, this));
    }

    private void showShop(HashMap shop, boolean tmall) {
        // String.valueOf of a missing name gives "null", so that text is checked next to the empty
        // one. Either case hides the shop details and the go-to-shop button.
        if (shop == null || TextUtils.isEmpty(String.valueOf(shop.get("name"))) || "null".equals(String.valueOf(shop.get("name")))) {
            ll_no_dp_detail.setVisibility(View.VISIBLE);
            ll_ok_dp_detail.setVisibility(View.GONE);
            gotoShop.setVisibility(View.GONE);
            return;
        }
        ll_no_dp_detail.setVisibility(View.GONE);
        ll_ok_dp_detail.setVisibility(View.VISIBLE);
        shopName.setText(String.valueOf(shop.get("name")));
        // desc, serv and lgst fill the three score slots in that order.
        score_1.setText(String.valueOf(shop.get("desc")));
        score_2.setText(String.valueOf(shop.get("serv")));
        score_3.setText(String.valueOf(shop.get("lgst")));
        // If the icon fails to load, a Tmall or default picture is shown, chosen by the flag from
        // initData.
        Glide.with(this).load(String.valueOf(shop.get("icon")))
                .apply(new RequestOptions().error(tmall ? R.mipmap.tianmao_big : R.mipmap.shopicon_default)).into(shopIcon);
        // A missing url becomes "" rather than "null", so the empty check below hides the button
        // and gotoShop falls into its toast.
        shopUrl = shop.get("url") == null ? "" : String.valueOf(shop.get("url"));
        gotoShop.setVisibility(TextUtils.isEmpty(shopUrl) ? View.GONE : View.VISIBLE);
    }

    private void showComments(HashMap data) {
        // A list that is absent or not an ArrayList counts as empty and leads to the no-review
        // layout.
        ArrayList list = data.get("list") instanceof ArrayList ? (ArrayList) data.get("list") : new ArrayList();
        int total = 0;
        try {
            // Parsed through Double so that "35.0" shows as (35). A missing or unparsable total
            // stays 0.
            total = Double.valueOf(String.valueOf(data.get("total"))).intValue();
        } catch (Exception e) {
        }
        totalCount.setText("(" + total + ")");
        if (list.isEmpty()) {
            ll_no_pl_detail.setVisibility(View.VISIBLE);
            ll_ok_pl_detail.setVisibility(View.GONE);
            return;
        }
        ll_no_pl_detail.setVisibility(View.GONE);
        ll_ok_pl_detail.setVisibility(View.VISIBLE);
        // Only the first review is drawn here; the whole list lives on the web page that
        // lookcomment opens.
        HashMap first = (HashMap) list.get(0);
        userName.setText(String.valueOf(first.get("nickname")));
        time_goodinfo.setText(String.valueOf(first.get("time")));
        pinglun_content.setText(String.valueOf(first.get("content")));
        Glide.with(this).load(String.valueOf(first.get("avatar")))
                .apply(RequestOptions.circleCropTransform().error(R.mipmap.logo)).into(user_logo);
        ArrayList<String> images = new ArrayList<>();
        if (first.get("images") instanceof ArrayList) {
            // Review photos become strings for the nine-grid. A review without an images list
            // gives an empty grid.
            for (Object url : (ArrayList) first.get("images")) images.add(String.valueOf(url));
        }
        shopcomment_layout_nine_grid.setUrlList(images);
    }

    public void gotoShop() {
        // Goes on only when ClickUtils.isFastClick returns true, which filters repeated taps.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        if (TextUtils.isEmpty(shopUrl)) {
            ToastUtils.showCenter(getContext(), "获取店铺地址失败");
            return;
        }
        Intent intent = new Intent();
        // With no stored TOKEN the user is sent to the login screen instead of the shop.
        if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(getContext(), "TOKEN", "")))) {
            intent.setClass(getContext(), LoginSelectActivity.class);
        } else {
            intent.setClass(getContext(), AutoTitleWebViewActiuvity.class);
            intent.putExtra("url", shopUrl.contains("http") ? shopUrl : "https://" + shopUrl);
        }
        startActivity(intent);
    }

    public void lookcomment() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        Intent intent = new Intent(getContext(), AutoTitleWebViewActiuvity.class);
        // Opens the full review page for itemId under the app's web base URL.
        intent.putExtra("url", Url.getInstance().BASE_HTML_URL + "/comment?id=" + itemId);
        startActivity(intent);
    }
}
