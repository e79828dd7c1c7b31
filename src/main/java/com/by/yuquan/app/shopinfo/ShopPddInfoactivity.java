/*
 * Shows a product detail page, rendering it first from the goods map passed in the intent extra
 * "good" and then again from fresh detail fetched by id. The fresh data comes back on a worker
 * callback and is forwarded to the main-thread Handler as message what 0. That message re-renders
 * the page and queries the collection status, whose reply arrives as what 2.
 * AppApplication.SHOPINFO_PAGE_CONFIG picks one of two layouts and which money figures the buy
 * button shows, and the scroll position drives the title bar, the go-to-top button and the tab
 * highlight. Buying and sharing first require a stored token and a bound mobile number, then
 * either open a deep link or coupon URL or start the share screen.
 */
package com.by.yuquan.app.shopinfo;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.GlideImageLoader;
import com.by.yuquan.app.base.banner.Banner;
import com.by.yuquan.app.base.banner.Transformer;
import com.by.yuquan.app.base.banner.listener.OnBannerListener;
import com.by.yuquan.app.base.dialog.GotoAppLoadingDialog;
import com.by.yuquan.app.base.dialog.NoTransactionPwdDialog;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.component.util.BottonTabUtils;
import com.by.yuquan.app.jpush.JpushLoginUtils;
import com.by.yuquan.app.login.LoginSelectActivity;
import com.by.yuquan.app.login.MyLoginMobileActivity;
import com.by.yuquan.app.material.FullImageActivity;
import com.by.yuquan.app.model.UserInfoUtils;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.app.shopinfo.img.CustomImageActivity;
import com.by.yuquan.app.shopinfo.img.UserViewInfo;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.ClipboardUtil;
import com.by.yuquan.base.ColorUtil;
import com.by.yuquan.base.PackageUtils;
import com.by.yuquan.base.PriceUtils;
import com.by.yuquan.base.ScreenTools;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.internal.LinkedTreeMap;
import com.previewlibrary.GPreviewBuilder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity itself is the scroll listener for shopinfo_scrollView and the click listener for
 * purchase_btn, so scroll events arrive in onScrollChange and purchase taps in onClick.
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class ShopPddInfoactivity extends BaseActivity implements View.OnScrollChangeListener {

    /**
     * Looked up in initView. It receives the images on a GET_IMAGES event, every scroll offset,
     * and isDefOpen(false) after a refreshed render.
     */
    public ShopDetailsFragment shopdetailsfragment_layout;
    /**
     * Looked up in initData before the first initGoodsView call, because every render calls
     * initData("11", "") on it.
     */
    public ShopTuijianFrafment shoptuijianfrafment_layout;
    /**
     * Taken from the latest rendered map. A missing key becomes the text "null" through
     * String.valueOf, so every check tests both empty and "null". Both collection and purchase
     * need it.
     */
    private String coupon_url;
    /**
     * Preferred link for the external app in startApp; used only when the app check passes and
     * this value is neither empty nor "null".
     */
    private String coupon_url_pdd;
    /**
     * Created lazily on the first purchase that has a coupon URL, then reused, so later taps only
     * refill and show it.
     */
    private GotoAppLoadingDialog gotoAppLoadingDialog;
    private KamiUtils kamiUtils;
    /**
     * Timestamp of the last accepted startApp call. It is updated only when a click gets through,
     * so the 1000 ms window counts from the last accepted tap.
     */
    private long mLastClickTime = 0L;

    @BindView(R.id.new_share_zhuan_layout)
    public LinearLayout new_share_zhuan_layout;//分享赚
    @BindView(R.id.zigou_zhuan)
    public TextView zigou_zhuan;//领券
    @BindView(R.id.share_zhuan)
    public TextView share_zhuan;//分享赚
    @BindView(R.id.shengjizhuan)
    public TextView shengjizhuan;

    @BindView(R.id.share_zhuan_new)
    public TextView share_zhuan_new;//分享赚


    @BindView(R.id.shopinfo_tablayout)
    public TabLayout shopinfo_tablayout;
    @BindView(R.id.shegnjiyunyingshang)
    public TextView shegnjiyunyingshang;
    @BindView(R.id.coupon_at_time)
    public TextView coupon_at_time;
    @BindView(R.id.description)
    public TextView description;
    @BindView(R.id.copy_bu)
    public TextView copy_bu;
    @BindView(R.id.purchase_btn)
    public LinearLayout purchase_btn;
    @BindView(R.id.onGetYhqLayout)
    public LinearLayout ongetyhqlayout;
    @BindView(R.id.gotoTop_btn)
    public FloatingActionButton gotoTop_btn;
    @BindView(R.id.shengjizhuan_zhuan)
    public TextView shengjizhuan_zhuan;
    @BindView(R.id.shengjizhuan_icon_img)
    public ImageView shengjizhuan_icon_img;
    @BindView(R.id.momeny_txt_1)
    public TextView momeny_txt_1;

    @BindView(R.id.momeny_txt_1_yang)
    public TextView momeny_txt_1_yang;
    @BindView(R.id.momeny_txt_2_yang)
    public TextView momeny_txt_2_yang;
    @BindView(R.id.back_icon)
    public ImageView back_icon;

    @BindView(R.id.momeny_jia)
    public TextView momeny_jia;//加号
    @BindView(R.id.rl_shengji)
    public RelativeLayout rl_shengji;
    @BindView(R.id.righ_row_shengji)
    public ImageView righ_row_shengji;
    @BindView(R.id.momeny_txt_2)
    public TextView momeny_txt_2;

    private String TAG = "ShopPddInfoactivity";

    @BindView(R.id.shopinfo_banner)
    public Banner shopinfo_banner;
    /**
     * Filled in parallel with banner_top_titles, one empty title per image, so both lists always
     * have the same size when handed to the banner.
     */
    private ArrayList<String> banner_top_images = new ArrayList<>();
    private ArrayList<String> banner_top_titles = new ArrayList<>();
    @BindView(R.id.shopinfo_scrollView)
    public NestedScrollView shopinfo_scrollView;
    @BindView(R.id.shops_down_layout)
    public LinearLayout shops_down_layout;

    @BindView(R.id.shopinfo_yhq_num)
    public TextView shopinfo_yhq_num;//券
    /**
     * Set to true while a tab selection scrolls the page. ScrollView.scrollTo reports the change
     * to onScrollChange on the same call stack, and this flag stops that handler from moving the
     * tab indicator back.
     */
    private boolean isClickSmoot = false;
    /**
     * The description text shown with the recommendation label. copy_bu is hidden when it is empty
     * or "null", so copyDes only runs with real text.
     */
    private String des;


    @BindView(R.id.youhuaquan_layout)
    public LinearLayout youhuaquan_layout;


    @BindView(R.id.youhuaquan_layout_1)
    public LinearLayout youhuaquan_layout_1;

    @BindView(R.id.good_from_logo)
    public ImageView good_from_logo;//正标题logo
    @BindView(R.id.goodName)
    public TextView goodName;//正标题
    @BindView(R.id.yujishouyi)
    public TextView yujishouyi;//预估收益
    @BindView(R.id.score_1)
    public TextView score_1;//描述合理
    @BindView(R.id.score_2)
    public TextView score_2;//服务态度
    @BindView(R.id.score_3)
    public TextView score_3;//物流服务
    @BindView(R.id.score_1_txt)
    public TextView score_1_txt;
    @BindView(R.id.score_2_txt)
    public TextView score_2_txt;
    @BindView(R.id.score_3_txt)
    public TextView score_3_txt;
    @BindView(R.id.shopName)
    public TextView shopName;//店铺名称
    @BindView(R.id.shopIcon)
    public ImageView shopIcon;//店铺图标
    @BindView(R.id.form_shop_icon_img)
    ImageView form_shop_icon_img;


    //划线的折扣价
    @BindView(R.id.shopinfo_jiage_y)
    public TextView shopinfo_jiage_y;

    //券后价
    @BindView(R.id.shopinfo_jiage_x)
    public TextView shopinfo_jiage_x;

    //券后价的￥符号
    @BindView(R.id.shopinfo_jiage_x_yang)
    public TextView shopinfo_jiage_x_yang;

    @BindView(R.id.noquna_txt)
    public TextView noquna_txt;

    @BindView(R.id.volume)
    public TextView volume;
    //店铺评分处的平台图标
    @BindView(R.id.shopcomment_from_logo)
    public ImageView shopcomment_from_logo;

    @BindView(R.id.share_layout)
    public LinearLayout share_layout;

    @BindView(R.id.superTitleLayout)
    public RelativeLayout superTitleLayout;

    @BindView(R.id._colletion_img)
    public ImageView _colletion_img;
    @BindView(R.id._colletion_txt)
    public TextView _colletion_txt;
    @BindView(R.id.yugushouyi_layout)
    public LinearLayout yugushouyi_layout;

    /**
     * Created in initHandler on the main thread, so its callback runs there. Network callbacks
     * send messages to it, and initView and startApp post runnables to it.
     */
    private Handler handler;
    /**
     * The map from the intent. Refreshed data only reaches initGoodsView's parameter, so
     * collentionGoods and startApp keep reading these intent values for ids, prices and money
     * texts.
     */
    private HashMap goodInfo;
    private String shop_order_id = "";
    /**
     * The map last passed to initGoodsView. preloadImg reads it, and shareOnClick adds "goodid" to
     * it before sending it to the share screen.
     */
    private HashMap shareGoods;
    //商品图片
    private ArrayList images;
    private ArrayList<UserViewInfo> mThumbViewInfoList = new ArrayList<>();
    /**
     * False when the coupon amount is zero. The asynchronous load of the custom coupon background
     * checks it, so a late image cannot cover the no-coupon artwork.
     */
    private boolean HAVEQUAN = true;
    /**
     * Empty until the first render. collentionGoods does nothing while it is empty or "null", so a
     * collection tap before any data arrives is ignored.
     */
    private String commission_rate = "";
    /**
     * Makes the first purchase attempt without a coupon URL refetch silently. Later attempts show
     * a retry dialog instead.
     */
    private boolean isFirstClick = true;

    @Override
    @TargetApi(Build.VERSION_CODES.O)
    @RequiresApi(api = Build.VERSION_CODES.O)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shoppddinfoactivity_layout);
        // Views must be bound before any field below is touched, including the scroll listener on
        // the next line.
        unbinder = ButterKnife.bind(this);
        shopinfo_scrollView.setOnScrollChangeListener(this);
        // The handler has to exist before initData, because initView posts a delayed runnable to
        // it and the detail fetch sends messages to it. Any exception here is swallowed.
        try {
            initHandler();
        } catch (Exception e) {
        }

        // Created before initData; only startApp uses it, to run the check that comes before
        // leaving for the external app.
        kamiUtils = new KamiUtils(this);
        // initData renders the intent data first, and setPageConfigView then applies the config
        // styling. For buy types 4 and default it hides the same second-amount views that
        // initGoodsView already hid.
        initData();
        setPageConfigView();
    }

    /**
     * Message protocol. what 0 carries the fresh detail map: it is re-rendered with isFm true and
     * the collection status is requested with type "2". what 2 carries the collection reply. Other
     * values are ignored.
     */
    private void initHandler() throws Exception {
        handler = new Handler(new Handler.Callback() {
            @TargetApi(Build.VERSION_CODES.O)
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public boolean handleMessage(Message msg) {
                try {
                    switch (msg.what) {
                        case 0:
                            // This local shadows the goodInfo field, so the field keeps the intent
                            // data while the page shows the fresh map.
                            HashMap goodInfo = (HashMap) msg.obj;
                            initGoodsView(goodInfo, true);
                            //获取详情后，改变收藏状态
                            collentionGoods("2");

                            break;
                        // The collection reply arrives here both for the status query sent after a
                        // refresh and for a user tap, which sends type "1".
                        case 2:
                            HashMap dataMap = (HashMap) msg.obj;
                            int iscollection = 0;
                            try {
                                // A missing or non-integer collectStatus leaves 0, so the UI then
                                // shows the not-collected state. Only exactly 1 shows the
                                // collected text and icon.
                                iscollection = Integer.valueOf(String.valueOf(dataMap.get("collectStatus")));
                            } catch (Exception e) {
                            }
                            if (iscollection != 1) {
                                // Only the text view is null-checked; the image view is assumed to
                                // be bound together with it.
                                if (_colletion_txt != null) {
                                    _colletion_txt.setText("收藏");
                                    _colletion_img.setBackgroundResource(R.mipmap.collection1);
                                }
                            } else {
                                if (_colletion_txt != null) {
                                    _colletion_txt.setText("已收藏");
                                    _colletion_img.setBackgroundResource(R.mipmap.collection2);
                                }
                            }
                            break;
                    }
                } catch (Exception e) {
                    Log.e("ShopPddInfoactivity", "----数据异步异常加载-----------");
                }
                // Returning false lets Handler.handleMessage run as well, which does nothing on a
                // plain Handler.
                return false;
            }
        });
    }

    /**
     * Does nothing without a page config. Style "2" switches to youhuaquan_layout_1 and a red
     * coupon price. Any other value keeps the older layout and rebuilds several views' layout
     * params in code, since its look differs from the XML.
     */
    private void setPageConfigView() {
        if (AppApplication.SHOPINFO_PAGE_CONFIG != null) {
            String GOODS_DETAIL_STYLE = String.valueOf(AppApplication.SHOPINFO_PAGE_CONFIG.get("GOODS_DETAIL_STYLE"));
            if ("2".equals(GOODS_DETAIL_STYLE)) {//新版本
                youhuaquan_layout_1.setVisibility(View.VISIBLE);
                youhuaquan_layout.setVisibility(View.GONE);
                shopinfo_jiage_x.setTextColor(ColorUtil.formtColor("#D92121"));
                shopinfo_jiage_x_yang.setTextColor(ColorUtil.formtColor("#D92121"));
            } else {//老版本
                youhuaquan_layout_1.setVisibility(View.GONE);
                youhuaquan_layout.setVisibility(View.VISIBLE);

                shengjizhuan_icon_img.setVisibility(View.GONE);
                rl_shengji.setBackgroundResource(R.drawable.shopinfo_shengji_bg);
                shengjizhuan.setTextColor(ColorUtil.formtColor("#FF0036"));
                shengjizhuan_zhuan.setTextColor(ColorUtil.formtColor("#FF0036"));
                righ_row_shengji.setVisibility(View.GONE);

                // Pins the upgrade label to the parent's right edge, centred vertically, with 5dp
                // of right margin and 5dp by 3dp padding.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, ScreenTools.instance(ShopPddInfoactivity.this).dip2px(5), 0);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);//设置RelativeLayout的右侧，与父布局的右侧对齐
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                shegnjiyunyingshang.setLayoutParams(params);
                int horizontalPadding = ScreenTools.instance(ShopPddInfoactivity.this).dip2px(5);
                int verticalPadding = ScreenTools.instance(ShopPddInfoactivity.this).dip2px(3);
                shegnjiyunyingshang.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                shegnjiyunyingshang.setTextColor(ColorUtil.formtColor("#FF0036"));
                shegnjiyunyingshang.setBackgroundResource(R.drawable.border_color_6);

                // Same right-aligned, centred placement for the earnings badge, but at a fixed
                // height of 22dp.
                RelativeLayout.LayoutParams yugushouyiParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ScreenTools.instance(ShopPddInfoactivity.this).dip2px(22));
                yugushouyiParams.setMargins(0, 0, ScreenTools.instance(ShopPddInfoactivity.this).dip2px(5), 0);
                yugushouyiParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);//设置RelativeLayout的右侧，与父布局的右侧对齐
                yugushouyiParams.addRule(RelativeLayout.CENTER_VERTICAL);
                yugushouyi_layout.setLayoutParams(yugushouyiParams);
                yugushouyi_layout.setBackgroundResource(R.drawable.border_color_5);
                yujishouyi.setTextColor(ColorUtil.formtColor("#FF0036"));
                share_layout.setBackgroundResource(R.drawable.shopdetail_down_left);
                purchase_btn.setBackgroundResource(R.drawable.shopdetail_down_right);

                // Share and purchase both use weight 1.0 in the horizontal bar, so they split its
                // width equally. Their outer margins are 10dp on the far sides and 5dp at top and
                // bottom.
                LinearLayout.LayoutParams shareLayoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                shareLayoutParams.setMargins(ScreenTools.instance(ShopPddInfoactivity.this).dip2px(10),
                        ScreenTools.instance(ShopPddInfoactivity.this).dip2px(5),
                        0,
                        ScreenTools.instance(ShopPddInfoactivity.this).dip2px(5)
                );//4个参数按顺序分别是左上右下
                shareLayoutParams.weight = 1.0f;
                share_layout.setLayoutParams(shareLayoutParams);//设置LinearLayout的整体大小


                LinearLayout.LayoutParams purchaseBtnParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                purchaseBtnParams.setMargins(0, ScreenTools.instance(ShopPddInfoactivity.this).dip2px(5),
                        ScreenTools.instance(ShopPddInfoactivity.this).dip2px(10),
                        ScreenTools.instance(ShopPddInfoactivity.this).dip2px(5));//4个参数按顺序分别是左上右下
                purchaseBtnParams.weight = 1.0f;
                purchase_btn.setLayoutParams(purchaseBtnParams);//设置LinearLayout的整体大小
                new_share_zhuan_layout.setVisibility(View.VISIBLE);
                share_zhuan.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f);
                zigou_zhuan.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f);
                // Types "2" and "3" keep the second amount and plus sign visible. Type "4" and
                // unknown values hide them, matching the texts initGoodsView fills in for each
                // type.
                String BUY_BUTTON_TYPE = String.valueOf(AppApplication.SHOPINFO_PAGE_CONFIG.get("BUY_BUTTON_TYPE"));
                if ("2".equals(BUY_BUTTON_TYPE)) {//佣金
                } else if ("3".equals(BUY_BUTTON_TYPE)) {//优惠券
                } else if ("4".equals(BUY_BUTTON_TYPE)) {//显示优惠券与佣金之和
                    momeny_jia.setVisibility(View.GONE);
                    momeny_txt_2_yang.setVisibility(View.GONE);
                    momeny_txt_2.setVisibility(View.GONE);
                }else {//自购返（默认）
                    momeny_jia.setVisibility(View.GONE);
                    momeny_txt_2_yang.setVisibility(View.GONE);
                    momeny_txt_2.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * The broadcast fragment may not be in the layout, so the lookup result is null-checked before
     * starting it with the goods id.
     */
    private void initBobao(String goodsId) {
        ShopbuyDanmuFragment shopbuyDanmufragment_layout = (ShopbuyDanmuFragment) getSupportFragmentManager().findFragmentById(R.id.goods_bobao_fragment);
        if (shopbuyDanmufragment_layout != null) {
            shopbuyDanmufragment_layout.initData(goodsId);
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void initData() {
        // Registration is needed for onEventGetMore to receive events; onDestroy removes it.
        EventBus.getDefault().register(this);
        // The "good" extra is a precondition: the next line dereferences the map without a null
        // check.
        goodInfo = (HashMap) getIntent().getSerializableExtra("good");
        shop_order_id = String.valueOf(goodInfo.get("origin_id"));
        // Found here because initGoodsView, called a few lines below, calls initData on it.
        shoptuijianfrafment_layout = (ShopTuijianFrafment) getSupportFragmentManager().findFragmentById(R.id.shoptuijianfrafment_layout);
        shoptuijianfrafment_layout.setCainixihuan_title(2);
        // Order matters. Tabs first, then initView, which looks up the details fragment and posts
        // to the handler. Then the first render with isFm false, so isDefOpen is not called, and
        // then the network fetch.
        initTab();
        initView();
        initGoodsView(goodInfo, false);

        initGoodsData();

        try {
            if (goodInfo != null) {
                // A missing volume becomes "null" through String.valueOf, so both an empty and a
                // missing volume fall back to sales_num. For example, volume 120 gives "120人已购买".
                if (!TextUtils.isEmpty(String.valueOf(goodInfo.get("volume"))) && !"null".equals(String.valueOf(goodInfo.get("volume")))) {
                    volume.setText(goodInfo.get("volume") + "人已购买");
                } else {
                    volume.setText(goodInfo.get("sales_num") + "人已购买");
                }
            }
        } catch (Exception e) {
        }

    }

    /**
     * 预加载分享图片
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void preloadImg() {
        // Builds the share image URL from shareGoods, the stored user id and an empty item_url,
        // then preloads it through Glide with a 10 second timeout. The decoded resource is cached
        // on disk so the share screen can reuse it. This runs on every render, so usually twice
        // per page.
        if (shareGoods != null) {

            String coupon_url = String.valueOf(shareGoods.get("coupon_url"));
            String good_id = String.valueOf(shareGoods.get("origin_id"));
            String title = String.valueOf(shareGoods.get("title"));
            String image = String.valueOf(shareGoods.get("thumb"));
            String coupon_money = String.valueOf(shareGoods.get("coupon_money"));
            String coupon_price = String.valueOf(shareGoods.get("coupon_price"));
            String origin_price = String.valueOf(shareGoods.get("origin_price"));
            String userID = String.valueOf(SharedPreferencesUtils.get(ShopPddInfoactivity.this, "USERID", ""));
            String item_url = "";
            String type = String.valueOf(shareGoods.get("type"));
            String shareImageUrl = GoodService.getInstance(this).getShareIamge(good_id, coupon_url, type, title, image, coupon_money, coupon_price, origin_price, userID, item_url);
            Log.i("AAA", shareImageUrl);
            RequestOptions options = new RequestOptions();
            options.timeout(10000);
            RequestBuilder requestBuilder = Glide.with(this).applyDefaultRequestOptions(options).load(shareImageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            requestBuilder.preload();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void initGoodsView(HashMap goodInfo, boolean isFm) {
        // Must be set before preloadImg, which reads shareGoods rather than its own argument.
        shareGoods = goodInfo;
        coupon_url = String.valueOf(goodInfo.get("coupon_url"));
        try {
            coupon_url_pdd = String.valueOf(goodInfo.get("coupon_url_pdd"));
        } catch (Exception e) {

        }
        commission_rate = String.valueOf(goodInfo.get("commission_rate"));
        preloadImg();
        // Defaults to 31 when the type is missing or unparsable. It is parsed as a double because
        // a number held in the map prints like "31.0", which an integer parse would reject, and it
        // is then cast to int for the switches below.
        double type = 31;
        try {
            type = Double.valueOf(String.valueOf(goodInfo.get("type")));
        } catch (Exception e) {
        }
        // Image fallback chain: small_images if present and non-empty, else the single thumb, else
        // good_image. For example, an empty small_images list with thumb "a.jpg" yields one banner
        // image.
        images = new ArrayList();
        ArrayList good_images = new ArrayList();
        try {
            if (goodInfo.get("small_images") != null) {
                good_images = (ArrayList) goodInfo.get("small_images");
            }
        } catch (Exception e) {
        }

        if (good_images.size() == 0) {
            try {
                if (goodInfo.get("thumb") != null) {
                    good_images.add(String.valueOf(goodInfo.get("thumb")));
                }
            } catch (Exception e) {
            }
        }

        if (good_images.size() == 0) {
            try {
                if (goodInfo.get("good_image") != null) {
                    good_images.add(String.valueOf(goodInfo.get("good_image")));
                }
            } catch (Exception e) {
            }
        }
        // Each entry is turned into a String so the banner and preview lists hold plain URLs
        // whatever type the map held.
        for (int i = 0; i < good_images.size(); i++) {
            images.add(String.valueOf(good_images.get(i)));
        }
        initBarnerData(images);
        // Sets the platform icons in the title, the shop row and the score header. The default
        // branch leaves form_shop_icon_img unchanged.
        switch ((int) type) {
            case 11:
                good_from_logo.setBackgroundResource(R.mipmap.taobao_icon);
                shopIcon.setBackgroundResource(R.mipmap.taobao_icon);
                shopcomment_from_logo.setBackgroundResource(R.mipmap.taobao_icon);
                form_shop_icon_img.setBackgroundResource(R.mipmap.tb_shop_iocn);
                break;
            case 12:
                good_from_logo.setBackgroundResource(R.mipmap.tianmao_icon);
                shopIcon.setBackgroundResource(R.mipmap.tianmao_big);
                shopcomment_from_logo.setBackgroundResource(R.mipmap.tianmao_icon);
                form_shop_icon_img.setBackgroundResource(R.mipmap.tm_shop_iocn);
                break;
            case 21:
                good_from_logo.setBackgroundResource(R.mipmap.jidong_icon);
                shopIcon.setBackgroundResource(R.mipmap.jidong_icon);
                shopcomment_from_logo.setBackgroundResource(R.mipmap.jidong_icon);
                form_shop_icon_img.setBackgroundResource(R.mipmap.jd_shop_iocn);
                break;
            case 31:
                good_from_logo.setBackgroundResource(R.mipmap.pinduoduo_icon);
                shopIcon.setBackgroundResource(R.mipmap.pinduoduo_big);
                shopcomment_from_logo.setBackgroundResource(R.mipmap.pinduoduo_icon);
                form_shop_icon_img.setBackgroundResource(R.mipmap.pdd_shop_iocn);
                break;
            default:
                good_from_logo.setBackgroundResource(R.mipmap.taobao_icon);
                shopIcon.setBackgroundResource(R.mipmap.taobao_icon);
                shopcomment_from_logo.setBackgroundResource(R.mipmap.taobao_icon);
                break;
        }

        // Prices are shown as stored. The strike-through flag marks the discount price as the
        // higher reference price.
        shopinfo_jiage_x.setText(String.valueOf(goodInfo.get("coupon_price")));//券后价
        shopinfo_jiage_y.setText("￥" + goodInfo.get("zk_final_price"));//折扣价
        shopinfo_jiage_y.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        yujishouyi.setText("预估赚￥" + goodInfo.get("commission_money"));
        // Stays 0.0 when coupon_money is missing or unparsable, which later puts the page in the
        // no-coupon state.
        Double coupon_money = 0.0;
        try {
            coupon_money = Double.valueOf(String.valueOf(goodInfo.get("coupon_money")));
        } catch (Exception e) {

        }
        if (AppApplication.SHOPINFO_PAGE_CONFIG != null) {
            String GOODS_DETAIL_STYLE = String.valueOf(AppApplication.SHOPINFO_PAGE_CONFIG.get("GOODS_DETAIL_STYLE"));
            if ("2".equals(GOODS_DETAIL_STYLE)) {//新版

            } else {//老版

            }
            String BUY_BUTTON_TYPE = String.valueOf(AppApplication.SHOPINFO_PAGE_CONFIG.get("BUY_BUTTON_TYPE"));
            // Type "2" shows commission then coupon, and type "3" the reverse, both as two
            // separate figures.
            if ("2".equals(BUY_BUTTON_TYPE)) {//佣金
                momeny_txt_1.setText(String.valueOf(goodInfo.get("commission_money")));
                momeny_txt_2.setText(PriceUtils.RemoveZero(String.valueOf(coupon_money)));
            } else if ("3".equals(BUY_BUTTON_TYPE)) {//优惠券
                momeny_txt_1.setText(PriceUtils.RemoveZero(String.valueOf(coupon_money)));
                momeny_txt_2.setText(String.valueOf(goodInfo.get("commission_money")));
            } else if ("4".equals(BUY_BUTTON_TYPE)) {//显示优惠券与佣金之和
                Float couponMoneyFloat = 0.0f;
                Float commissionMoneyFloat = 0.0f;
                try {
                    couponMoneyFloat = Float.valueOf(PriceUtils.RemoveZero(String.valueOf(coupon_money)));
                } catch (Exception e) {
                }
                try {
                    commissionMoneyFloat = Float.valueOf(PriceUtils.RemoveZero(String.valueOf(goodInfo.get("commission_money"))));
                } catch (Exception e) {
                }
                momeny_txt_1.setText(PriceUtils.RemoveZero(String.format("%.2f", couponMoneyFloat + commissionMoneyFloat)));
                momeny_jia.setVisibility(View.GONE);
                momeny_txt_2_yang.setVisibility(View.GONE);
                momeny_txt_2.setVisibility(View.GONE);
            } else {//自购返、（默认）
                momeny_txt_1.setText(String.valueOf(goodInfo.get("commission_money")));
                momeny_jia.setVisibility(View.GONE);
                momeny_txt_2_yang.setVisibility(View.GONE);
                momeny_txt_2.setVisibility(View.GONE);
            }
            // With a config, the button label comes from buy_button_text. Without one it reads
            // "领券￥" plus the coupon amount. The no-coupon branch below overrides both.
            zigou_zhuan.setText(String.valueOf(goodInfo.get("buy_button_text")));
        } else {
            zigou_zhuan.setText("领券￥" +PriceUtils.RemoveZero( String.valueOf(coupon_money)));
        }


        // A zero coupon hides every money figure, the coupon amount and the validity dates, and
        // changes the button label to "立即下单" at 14sp. This runs after the config texts on purpose,
        // so it wins over them.
        if (coupon_money == 0) {
            HAVEQUAN = false;
            ongetyhqlayout.setVisibility(View.VISIBLE);
            ongetyhqlayout.setBackgroundResource(R.mipmap.no_quan);
            shopinfo_yhq_num.setVisibility(View.GONE);
            coupon_at_time.setVisibility(View.GONE);
            noquna_txt.setVisibility(View.GONE);
            momeny_jia.setVisibility(View.GONE);
            momeny_txt_2_yang.setVisibility(View.GONE);
            momeny_txt_2.setVisibility(View.GONE);
            momeny_txt_1.setVisibility(View.GONE);
            momeny_txt_1_yang.setVisibility(View.GONE);
            zigou_zhuan.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
            zigou_zhuan.setText("立即下单");

        } else {
            HAVEQUAN = true;
            ongetyhqlayout.setVisibility(View.VISIBLE);
        }

        // Filled even when hidden, so the views hold current values if they are shown again.
        // Hyphens in each date become dots, and the two dates are joined with "-".
        shopinfo_yhq_num.setText(PriceUtils.RemoveZero(String.valueOf(coupon_money)));
        coupon_at_time.setText("使用期限："
                + String.valueOf(goodInfo.get("coupon_start_at")).replace("-", ".") + "-" +
                String.valueOf(goodInfo.get("coupon_end_at")).replace("-", ".")
        );
        des = String.valueOf(goodInfo.get("description"));
        if (TextUtils.isEmpty(des) || "null".equals(des)) {
            description.setVisibility(View.GONE);
            copy_bu.setVisibility(View.GONE);
        } else {
            description.setVisibility(View.VISIBLE);
            // The img src is an int resource id, which the ImageGetter below parses back into a
            // drawable. The red "推荐理由:" label is placed before the description text.
            String tupian = "<div><img src='2131427656'>" + "<span style='color:#ff0000'>" + "<big>" + "推荐理由:" + "</big>" + "</span>" + des + "</div>";
            description.setText(Html.fromHtml(tupian, new Html.ImageGetter() {
                /**
                 * @param source 字符串内容，这里是html标签img src里面的内容
                 */
                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                @Override
                public Drawable getDrawable(String source) {
                    // Works only because the markup built here puts a resource id in src. The icon
                    // is drawn 14dp square, moved up 5px.
                    int rid = Integer.parseInt(source);
                    Drawable drawable = getResources().getDrawable(rid, null);
                    drawable.setBounds(0, -5, ScreenTools.instance(ShopPddInfoactivity.this).dip2px(14), ScreenTools.instance(ShopPddInfoactivity.this).dip2px(14));
                    return drawable;
                }
            }, null));
            copy_bu.setVisibility(View.VISIBLE);
        }

        // The upgrade text and amount are always filled; whether the row is visible is decided
        // further down from level_commission_money.
        String level_name = String.valueOf(goodInfo.get("level_name"));
        shengjizhuan.setText("现在升级" + level_name + "，本产品最高获得￥");
        shengjizhuan_zhuan.setText(String.valueOf(goodInfo.get("level_commission_money")));
        if (AppApplication.SHOPINFO_PAGE_CONFIG != null) {
            String GOODS_DETAIL_STYLE = String.valueOf(AppApplication.SHOPINFO_PAGE_CONFIG.get("GOODS_DETAIL_STYLE"));
            // Both styles put the commission in share_zhuan_new and keep the label short. Without
            // a config the label carries the amount itself.
            if ("2".equals(GOODS_DETAIL_STYLE)) {//新版


                share_zhuan_new.setText(String.valueOf(goodInfo.get("commission_money")));
                share_zhuan.setText("分享赚");
            } else {//老版
                share_zhuan_new.setText(String.valueOf(goodInfo.get("commission_money")));
                share_zhuan.setText("分享赚");
            }
        } else {
            share_zhuan.setText("分享赚￥" + goodInfo.get("commission_money"));
        }
        // The starting icon also covers type 11 and unknown types; only 12, 21 and 31 replace it.
        int iconTab = R.mipmap.taobao_icon;
        switch ((int) type) {

            case 11:
                break;
            case 12:
                iconTab = R.mipmap.tianmao_icon;
                break;
            case 21:
                iconTab = R.mipmap.jidong_icon;
                break;
            case 31:
                iconTab = R.mipmap.pinduoduo_icon;
                break;
            default:

                break;
        }

        HashMap shop_info = null;
        // The platform icon is inlined before the title through the same resource-id ImageGetter
        // approach, at 17dp square.
        String title_head = "<img src='" + iconTab + "'>" + "  " + goodInfo.get("title");
        goodName.setText(Html.fromHtml(title_head, new Html.ImageGetter() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public Drawable getDrawable(String source) {
                int rid = Integer.parseInt(source);
                Drawable drawable = getResources().getDrawable(rid, null);
                drawable.setBounds(0, 0, ScreenTools.instance(ShopPddInfoactivity.this).dip2px(17), ScreenTools.instance(ShopPddInfoactivity.this).dip2px(17));
                return drawable;
            }
        }, null));
        // Long-pressing the title copies it to the clipboard as plain text and shows a centred
        // toast.
        goodName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                String name = String.valueOf(goodInfo.get("title"));
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("text", name);
                cmb.setPrimaryClip(clipData);
                ToastUtils.showCenter(getApplicationContext(), "复制了标题");
                return false;
            }
        });


        // The shop sub-map is optional. If it is missing, the shop name and scores keep their
        // previous text.
        shop_info = (HashMap) goodInfo.get("shop");
        if (shop_info != null) {

            shopName.setText(String.valueOf(shop_info.get("name")));
            score_1.setText(String.valueOf(shop_info.get("desc")));
            score_2.setText(String.valueOf(shop_info.get("serv")));
            score_3.setText(String.valueOf(shop_info.get("lgst")));
        }
        String levelCommissionMoney = String.valueOf(goodInfo.get("level_commission_money"));


        // A zero, missing or unparsable level commission hides the upgrade row. Any other parsed
        // value shows it.
        Double levelCommission = 0.0;
        try {
            levelCommission = Double.valueOf(levelCommissionMoney);
        } catch (Exception e) {
        }
        if (levelCommission == 0) {
            //无升级提示
            rl_shengji.setVisibility(View.GONE);

        } else {
            rl_shengji.setVisibility(View.VISIBLE);

        }
        // The recommendation list is started again on every render, so it loads once for the
        // intent data and once for the refreshed data.
        if (shoptuijianfrafment_layout != null) {
            shoptuijianfrafment_layout.initData("11", "");
        }

        // isFm is true only for the refreshed data from the handler, so the details fragment gets
        // isDefOpen(false) only on the second render.
        if (isFm) {
            shopdetailsfragment_layout.isDefOpen(false);
        }
    }


    /**
     * The scroll view first fills the parent while the bottom bar slides up from the screen height
     * over 500ms. After that same 500ms, the delayed runnable adds the ABOVE rule so the content
     * ends at the bar. The runnable mutates the same params object, which is why it is final.
     */
    private void initView() {
        shopdetailsfragment_layout = (ShopDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.shopdetailsfragment_layout);
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        shopinfo_scrollView.setLayoutParams(layoutParams);
        shopinfo_scrollView.setFillViewport(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, ScreenTools.instance(this).getScreenHeight(), shops_down_layout.getTranslationY());
        translateAnimation.setDuration(500);
        shops_down_layout.startAnimation(translateAnimation);
        shops_down_layout.setVisibility(View.VISIBLE);
        purchase_btn.setOnClickListener(this);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                layoutParams.addRule(RelativeLayout.ABOVE, shops_down_layout.getId());
                shopinfo_scrollView.setLayoutParams(layoutParams);
            }
        }, 500);
        // Tab 0 reuses this button through performClick, so tapping it and selecting the first tab
        // both scroll to the top.
        gotoTop_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 方向不是 FOCUS_DOWN 时滚动到顶部
                shopinfo_scrollView.fullScroll(0);
                shopinfo_scrollView.fullScroll(0);
            }
        });

        // With no configured image the default coupon drawable is used. Otherwise Glide loads the
        // image without the memory cache and applies it only while HAVEQUAN is true.
        if (TextUtils.isEmpty(AppApplication.GOODINFOLINGQUANBG)) {
            ongetyhqlayout.setBackgroundResource(R.drawable.shopinfo_yhq);
        } else {
            Glide.with(this).load(AppApplication.GOODINFOLINGQUANBG).apply(RequestOptions.skipMemoryCacheOf(true))
                    .apply(new RequestOptions().error(R.drawable.shopinfo_yhq).fallback(R.drawable.shopinfo_yhq)).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    if (HAVEQUAN) {
                        ongetyhqlayout.setBackground(resource);
                    }

                }
            });
        }
    }

    /**
     * Runs on the main thread for any Message posted on the default EventBus. Only GET_IMAGES is
     * handled: it passes the current images list to the details fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGetMore(Message msg) {
        switch (msg.what) {
            case ShopDetailsFragment.GET_IMAGES:
                if (shopdetailsfragment_layout != null) {
                    shopdetailsfragment_layout.initData(images);
                }
                break;
        }
    }

    @OnClick(R.id.copy_bu)
    public void copyDes() {
        // Continues only when ClickUtils.isFastClick() returns true. The same guard is used by the
        // other tap handlers except startApp.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        ClipboardUtil.copeValue(this, des);
    }

    /**
     * The goods id comes from origin_id, or from goodsId when that is empty or "null". It starts
     * the broadcast fragment and fetches detail. A success with a non-null data map is forwarded
     * as what 0, while a failure is ignored, so the page keeps the intent data.
     */
    private void initGoodsData() {
        if (goodInfo != null) {
            shop_order_id = String.valueOf(goodInfo.get("origin_id"));

            if (TextUtils.isEmpty(shop_order_id) || "null".equals(shop_order_id)) {
                shop_order_id = String.valueOf(goodInfo.get("goodsId"));
            }

            initBobao(shop_order_id);

            GoodService.getInstance(this).getGoods_pdd_DetailFromId(shop_order_id, new OnLoadLifefulListener(new OnLoadListener<HashMap>() {
                @Override
                public void success(HashMap model) {
                    HashMap data = (HashMap) model.get("data");
                    if (data != null) {
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = data;
                        handler.sendMessage(msg);
                    }
                }

                @Override
                public void fail(HashMap msg) {

                }
            }, this));
        }
    }

    @OnClick(R.id._colletion_layout)
    public void _colletion_layout() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        // A missing token sends the user to login instead of collecting. SharedPreferences returns
        // "" by default, so "no token" means empty.
        if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(this, "TOKEN", "")))) {
            Intent intent = new Intent(this, LoginSelectActivity.class);
            startActivity(intent);
            return;
        }
        collentionGoods("1");//收藏
    }

    /**
     * Does nothing until commission_rate and coupon_url hold real values. The sale count is
     * volume, else sales_num, else "0": a missing key makes toString throw, which falls through to
     * the next source. The type is sent as an int string, so 31.0 becomes "31". A reply with data
     * is forwarded as what 2.
     */
    private void collentionGoods(final String type) {
        if (!TextUtils.isEmpty(commission_rate) && !"null".equals(commission_rate) && !TextUtils.isEmpty(coupon_url) && !"null".equals(coupon_url)) {
            String good_id = String.valueOf(goodInfo.get("origin_id"));
            String quan_money = String.valueOf(goodInfo.get("coupon_money"));
            String image = String.valueOf(goodInfo.get("thumb"));

            String salenum = "0";
            try {
                salenum = goodInfo.get("volume").toString();
            } catch (Exception e) {
                try {
                    salenum = goodInfo.get("sales_num").toString();
                } catch (Exception e1) {
                }
            }

            String coupon_price = String.valueOf(goodInfo.get("coupon_price"));
            String origin_price = String.valueOf(goodInfo.get("origin_price"));
            String level_commission_money = String.valueOf(goodInfo.get("level_commission_money"));
            String commission_money = String.valueOf(goodInfo.get("commission_money"));
            String title = String.valueOf(goodInfo.get("title"));
            Double goodsType = 31.0;
            try {
                goodsType = Double.valueOf(String.valueOf(goodInfo.get("type")));
            } catch (Exception e) {
                Log.e(TAG, "=============");
            }
            GoodService.getInstance(this).collection(good_id, commission_rate, type, quan_money, image, salenum, coupon_url, coupon_price, origin_price, level_commission_money, commission_money, title, String.valueOf(goodsType.intValue()), new OnLoadLifefulListener(new OnLoadListener<HashMap>() {
                @Override
                public void success(HashMap model) {
                    if (model.get("data") != null) {
                        Message msg = new Message();
                        msg.obj = model.get("data");
                        msg.what = 2;
                        handler.sendMessage(msg);
                    }
                }

                @Override
                public void fail(HashMap msg) {
                }
            }, this));
        }
    }

    /**
     * Clears and refills both lists so a second render replaces the first. A null list gives an
     * empty banner. The banner is made square at screen width, numbered and auto-playing every
     * 3000ms, and each tap opens the preview at the tapped index.
     */
    private void initBarnerData(ArrayList urls) {
        banner_top_images.clear();
        banner_top_titles.clear();
        if (urls != null) {
            for (int i = 0; i < urls.size(); i++) {
                banner_top_images.add(String.valueOf(urls.get(i)));
                banner_top_titles.add("");
            }
        }
        if (shopinfo_banner == null) {
            return;
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenTools.instance(this).getScreenWidth(), ScreenTools.instance(this).getScreenWidth());
        shopinfo_banner.setLayoutParams(params);
        shopinfo_banner.setBannerStyle(Banner.NUM_INDICATOR);
        shopinfo_banner.setImageLoader(new GlideImageLoader());
        shopinfo_banner.setImages(banner_top_images);
        shopinfo_banner.setBannerAnimation(Transformer.Default);
        shopinfo_banner.setBannerTitles(banner_top_titles);
        shopinfo_banner.isAutoPlay(true);
        shopinfo_banner.setDelayTime(3000);
        shopinfo_banner.setIndicatorGravity(7);
        // Rebuilt in step with banner_top_images, so a banner position maps directly to the same
        // index in the preview list.
        mThumbViewInfoList.clear();
        for (int i = 0; i < banner_top_images.size(); i++) {
            UserViewInfo userViewInfo = new UserViewInfo(banner_top_images.get(i));
            mThumbViewInfoList.add(userViewInfo);
        }
        shopinfo_banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                GPreviewBuilder.from(ShopPddInfoactivity.this)
                        .to(CustomImageActivity.class)
                        .setData(mThumbViewInfoList)
                        .setCurrentIndex(position)
                        .setSingleFling(true)
                        .setType(GPreviewBuilder.IndicatorType.Number)
                        .start();//启动
            }
        });
        shopinfo_banner.start();
    }

    private void openImage(String url) {
        Intent intent = new Intent(this, FullImageActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * Opens the rights centre through ActivityManager, which takes a map carrying url, type and
     * label.
     */
    @OnClick(R.id.shegnjiyunyingshang)
    public void shegnjiyunyingshang() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        LinkedTreeMap<String, String> link = new LinkedTreeMap<>();
        link.put("url", Url.getInstance().NEW_RIGHTSCONTER);
        link.put("type", "12.0");
        link.put("label", "权益中心");
        ActivityManager.getInstance().startActivity(this, link);
    }

    /**
     * Tab positions 0, 1 and 2 must match the indices onScrollChange passes to setScrollPosition.
     * reflex resizes the indicators after layout, and isClickSmoot brackets the scroll so the
     * scroll handler does not fight the selection.
     */
    private void initTab() {
        shopinfo_tablayout.addTab(shopinfo_tablayout.newTab().setText("宝贝"), 0);
        shopinfo_tablayout.addTab(shopinfo_tablayout.newTab().setText("详情"), 1);
        shopinfo_tablayout.addTab(shopinfo_tablayout.newTab().setText("推荐"), 2);
        reflex(shopinfo_tablayout);
        shopinfo_tablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.i(TAG, "------" + tab.getPosition());
                isClickSmoot = true;
                switch (tab.getPosition()) {
                    case 0:
                        gotoTop_btn.performClick();
                        break;
                    case 1:
                        // Scrolls to the fragment view's Y inside the scroll content. If the
                        // fragment has no view yet, selecting the tab does not scroll.
                        if (shopdetailsfragment_layout.getView() != null)
                            shopinfo_scrollView.scrollTo(0, (int) shopdetailsfragment_layout.getView().getY());
                        break;
                    case 2:
                        if (shoptuijianfrafment_layout.getView() != null) {
                            shopinfo_scrollView.scrollTo(0, (int) shoptuijianfrafment_layout.getView().getY());
                        }
                        break;
                }
                isClickSmoot = false;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting the first tab scrolls to the top again; reselecting the other tabs
                // does nothing.
                if (tab.getPosition() == 0) {
                    gotoTop_btn.performClick();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.purchase_btn:
                startApp();
                break;
        }
    }

    /**
     * Finishes this page, then opens either the single-tab target from BottonTabUtils or
     * MainTabAcitivity with "gohome" set to "/home".
     */
    @OnClick(R.id.home_icon)
    public void gohome() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        finish();
        LinkedTreeMap<String, String> oneTab = BottonTabUtils.isOneTab();
        if (oneTab != null) {
            ActivityManager.getInstance().startActivity(this, oneTab);
        } else {
            Intent intent = new Intent(this, MainTabAcitivity.class);
            intent.putExtra("gohome", "/home");
            startActivity(intent);
        }
    }

    /**
     * Steps run in order, and each failing one returns. First a 1000ms debounce, then the login
     * token check, then the mobile binding check. With a coupon URL it shows the loading dialog
     * and runs the kamiUtils check. Without one it refetches detail or offers a retry.
     */
    @OnClick(R.id.onGetYhqLayout)
    public void startApp() {
        long nowTime = System.currentTimeMillis();
        // For example, taps at 5000ms and 5600ms are 600ms apart, which is not over 1000, so the
        // second tap is ignored.
        if ((nowTime - mLastClickTime) > 1000) {
            mLastClickTime = nowTime;
        } else {
            return;
        }
        if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(this, "TOKEN", "")))) {
            Intent intent = new Intent();
            intent.setClass(ShopPddInfoactivity.this, LoginSelectActivity.class);
            startActivity(intent);
            return;
        }
        if (TextUtils.isEmpty(UserInfoUtils.getInstance(this).getMobile())) {
            Toast toast = Toast.makeText(ShopPddInfoactivity.this, "您还未绑定手机号，赶快去设置吧~", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            // One-tap binding is used only when the SDK reports it can verify and PHONE_LOGIN_MODE
            // is "1" or "2". Otherwise the bind screen opens with jumping disabled.
            if (JVerificationInterface.checkVerifyEnable(this) && AppApplication.USER_CONFIG != null
                    && ("1".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE"))
                    || "2".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")))
            ) {
                JpushLoginUtils.getInstance(this).bindPhone_jpush("", UserInfoUtils.getInstance(this).getToken());
            } else {
                Intent intent = new Intent(ShopPddInfoactivity.this, MyLoginMobileActivity.class);
                intent.putExtra("isAllowJump", false);
                intent.putExtra("isBind", true);
                startActivity(intent);
            }
            return;
        }
        if (!TextUtils.isEmpty(coupon_url) && !"null".equals(coupon_url)) {

            if (gotoAppLoadingDialog == null) {
                gotoAppLoadingDialog = new GotoAppLoadingDialog(this, R.style.dialogstyle);
            }
            String commission = "￥" + goodInfo.get("commission_money");
            String couponMoney = "￥" + goodInfo.get("coupon_money");
            String kesheng = String.valueOf(goodInfo.get("kesheng"));
            gotoAppLoadingDialog.setDialogViewVaule("正在跳转拼多多", commission, "领券", couponMoney, kesheng, R.mipmap.pdd_logo_icon);
            gotoAppLoadingDialog.show();
            // The goods id and "31" are passed to the check. Status 0 continues to the external
            // link, and any other status just closes the dialog.
            kamiUtils.changeReduceMonney(shop_order_id, "31", new KamiUtils.CheckKamiLister() {
                @Override
                public void checkOverLister(int status) {
                    if (status == 0) {
                        // Posting to the handler keeps the dismiss and startActivity on the main
                        // thread, whichever thread reports the status.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                gotoAppLoadingDialog.dismiss();
                                if (PackageUtils.checkHasApp(ShopPddInfoactivity.this, 3) && !TextUtils.isEmpty(coupon_url_pdd) && !"null".equals(coupon_url_pdd)) {
                                    String replaceUrl = coupon_url_pdd;
                                    if (replaceUrl.startsWith("https://")) {
                                        replaceUrl = replaceUrl.replaceFirst("https://", "pinduoduo://");
                                    }
                                    if (replaceUrl.startsWith("http://")) {
                                        replaceUrl = replaceUrl.replaceFirst("http://", "pinduoduo://");
                                    }

                                    // If no activity can handle the link, the exception is
                                    // swallowed and the user stays on the page.
                                    try {

                                        Intent intent = new Intent();
                                        intent.setAction(Intent.ACTION_VIEW);
                                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                                        intent.setData(Uri.parse(replaceUrl));
                                        startActivity(intent);
                                    } catch (Exception e) {
                                    }
                                } else {
                                    try {
                                        Intent intent = new Intent();
                                        intent.setAction(Intent.ACTION_VIEW);
                                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                                        intent.setData(Uri.parse(coupon_url));
                                        startActivity(intent);
                                    } catch (Exception e) {
                                    }

                                }
                            }
                        });
                    } else {
                        gotoAppLoadingDialog.dismiss();
                    }
                }
            });
        } else {
            // The first tap without a coupon URL quietly refetches detail. Later taps show a
            // dialog whose button refetches.
            if (isFirstClick) {
                isFirstClick = false;
                initGoodsData();
            } else {
                NoTransactionPwdDialog dialog = new NoTransactionPwdDialog(this, R.style.common_dialog, "网络加载失败", "刷新重试", new NoTransactionPwdDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        initGoodsData();
                    }
                });
                dialog.show();
            }
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Every scroll offset is forwarded to the details fragment together with the scroll view.
        if (shopdetailsfragment_layout != null) {
            shopdetailsfragment_layout.scrollY(shopinfo_scrollView, scrollY);
        }


        // Past 5px the title bar turns opaque white with the tab strip and dark back icon shown.
        // At 5px or less it is transparent, since Color.alpha(0) is 0.
        if (scrollY > 5) {
            superTitleLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            shopinfo_tablayout.setVisibility(View.VISIBLE);
            back_icon.setBackgroundResource(R.mipmap.shopback_icon_1);
        } else {
            superTitleLayout.setBackgroundColor(Color.alpha(0));
            shopinfo_tablayout.setVisibility(View.GONE);
            back_icon.setBackgroundResource(R.mipmap.shopinfo_back);
        }
        // The go-to-top button appears only once the page is scrolled more than 1000px.
        if (scrollY > 1000) {
            gotoTop_btn.setVisibility(View.VISIBLE);
        } else {
            gotoTop_btn.setVisibility(View.GONE);
        }
        // The lower section is checked first, so the deepest section passed wins. For example,
        // with details at Y 1800 and recommendations at 4200, scrollY 2500 selects tab 1 and 4300
        // selects tab 2.
        if (!isClickSmoot) {
            if (shoptuijianfrafment_layout.getView() != null && scrollY > shoptuijianfrafment_layout.getView().getY()) {
                shopinfo_tablayout.setScrollPosition(2, 0f, true);
            } else if (shopdetailsfragment_layout.getView() != null && scrollY > shopdetailsfragment_layout.getView().getY()) {
                shopinfo_tablayout.setScrollPosition(1, 0f, true);
            } else {
                shopinfo_tablayout.setScrollPosition(0, 0f, true);

            }
        }
    }


    /**
     * Uses the same login and phone-binding checks as startApp. It then adds "goodid" to
     * shareGoods and passes the whole map as the serializable "obj" extra with type 1. Any
     * exception is swallowed.
     */
    @OnClick(R.id.share_layout)
    public void shareOnClick() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(ShopPddInfoactivity.this, "TOKEN", "")))) {
            Intent intent = new Intent(this, LoginSelectActivity.class);
            startActivity(intent);
            return;
        }
        if (TextUtils.isEmpty(UserInfoUtils.getInstance(this).getMobile())) {

            Toast toast = Toast.makeText(ShopPddInfoactivity.this, "您还未绑定手机号，赶快去设置吧~", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            if (JVerificationInterface.checkVerifyEnable(this) && AppApplication.USER_CONFIG != null
                    && ("1".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE"))
                    || "2".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")))
            ) {
                JpushLoginUtils.getInstance(this).bindPhone_jpush("", UserInfoUtils.getInstance(this).getToken());
            } else {
                Intent intent = new Intent(ShopPddInfoactivity.this, MyLoginMobileActivity.class);
                intent.putExtra("isAllowJump", false);
                intent.putExtra("isBind", true);
                startActivity(intent);
            }
            return;
        }
        try {
            Intent intent = new Intent(ShopPddInfoactivity.this, ShareActivityV3_2.class);
            // shop_order_id is the resolved id (origin_id or goodsId) set by initGoodsData.
            shareGoods.put("goodid", shop_order_id);
            intent.putExtra("obj", shareGoods);
            intent.putExtra("type", 1);
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    @OnClick(R.id.back_icon)
    public void onBackClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Balances the register call in initData, so the destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs after layout through post, so the tab views exist. For each tab the padding is cleared,
     * the width is set to its text width and 23dp margins are added on each side. The indicator
     * follows the tab view's width, so it ends up as wide as the text.
     */
    public void reflex(final TabLayout tabLayout) {
        //线的宽度是根据 tabView的宽度来设置的
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    int dp23 = ScreenTools.instance(ShopPddInfoactivity.this).dip2px(23);
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        //拿到tabView的mTextView属性  tab的字数不固定一定用反射取mTextView
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);
                        TextView mTextView = (TextView) mTextViewField.get(tabView);
                        tabView.setPadding(0, 0, 0, 0);
                        //字多宽线就多宽，所以测量mTextView的宽度
                        int width = mTextView.getWidth();
                        // Before the first layout the width can be 0. Measuring with 0 specs,
                        // which means UNSPECIFIED, yields the text's natural width instead.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        //设置tab左右间距 注意这里不能使用Padding 因为线的宽度是根据 tabView的宽度来设置的
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // Margins rather than padding space the tabs apart, because padding would
                        // widen the tab view and with it the indicator line.
                        params.width = width;
                        params.leftMargin = dp23;
                        params.rightMargin = dp23;
                        tabView.setLayoutParams(params);
                        tabView.invalidate();
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });

    }

}
