/*
 * Runs the Taobao/Tmall goods detail screen. The intent's "good" map is drawn at once by
 * initGoodsView. getGoodsInfoFromId then fetches the full detail by origin_id; its reply comes
 * through the handler as what 0, redraws the same views and asks for the collect status, and what
 * 2 replies update the collect button. Three layout fragments are looked up once in initData and
 * driven from here: the review fragment gets the goods map, the picture fragment gets every scroll
 * position and is given the banner list when it posts its EventBus request, and the
 * recommendations fragment reloads on each redraw. Scrolling also switches the title bar, the
 * back-to-top button and the tab indicator, and tapping a tab scrolls to its section. Buying and
 * sharing first pass checkUser; buying then needs Taobao authorisation and a coupon_url before
 * KamiUtils is asked and the link opened.
 */
package com.by.yuquan.app.shopinfo;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.GlideImageLoader;
import com.by.yuquan.app.base.baichuan.BaiChuanUtils;
import com.by.yuquan.app.base.banner.Banner;
import com.by.yuquan.app.base.banner.Transformer;
import com.by.yuquan.app.base.banner.listener.OnBannerListener;
import com.by.yuquan.app.base.dialog.GotoAppLoadingDialog;
import com.by.yuquan.app.base.dialog.TaoBaoQuanDaoDialog;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.component.util.BottonTabUtils;
import com.by.yuquan.app.jpush.JpushLoginUtils;
import com.by.yuquan.app.login.LoginSelectActivity;
import com.by.yuquan.app.login.MyLoginMobileActivity;
import com.by.yuquan.app.model.UserInfoUtils;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.app.shopinfo.img.CustomImageActivity;
import com.by.yuquan.app.shopinfo.img.UserViewInfo;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.ClipboardUtil;
import com.by.yuquan.base.ColorUtil;
import com.by.yuquan.base.PriceUtils;
import com.by.yuquan.base.ScreenTools;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.internal.LinkedTreeMap;
import com.previewlibrary.GPreviewBuilder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;

import butterknife.ButterKnife;
import cn.jiguang.verifysdk.api.JVerificationInterface;

/**
 * 淘宝/天猫宝贝详情: opened with the goods map under "good"; shows it at once, then the full detail
 * from the server (pictures, shop, buy link), reviews, detail pictures, recommendations and the
 * buy broadcast. Buying goes through the login, phone and Taobao-authorisation gates.
 */
public class ShopTaobaoInfoactivity extends BaseActivity implements View.OnScrollChangeListener {
    ImageView good_from_logo;
    TabLayout shopinfo_tablayout;
    Banner shopinfo_banner;
    RelativeLayout superTitleLayout;
    NestedScrollView shopinfo_scrollView;
    FloatingActionButton gotoTop_btn;
    TextView volume, shopinfo_jiage_x, shopinfo_jiage_x_yang, yujishouyi, shopinfo_jiage_y, shopinfo_yhq_num,
            shopinfo_yhq_num_1, coupon_at_time, coupon_at_time_1, description, shengjizhuan, shengjizhuan_zhuan;
    RelativeLayout rl_shengji;
    TextView share_zhuan, zigou_zhuan;
    LinearLayout shops_down_layout;
    TextView goodName;
    LinearLayout purchase_btn;
    ImageView back_icon;
    TextView copy_bu;
    LinearLayout yugushouyi_layout;
    TextView shegnjiyunyingshang;
    ImageView _colletion_img;
    TextView _colletion_txt;
    LinearLayout baobei_content, ongetyhqlayout;
    TextView noquna_txt, noquna_txt_1;
    LinearLayout pl_webView_layout, titleBar_back;
    TextView titleBar_title;
    ImageView shengjizhuan_icon_img, righ_row_shengji;
    LinearLayout youhuaquan_layout_1, youhuaquan_layout, share_layout, new_share_zhuan_layout;
    TextView share_zhuan_new, momeny_txt_1_yang, momeny_txt_1, momeny_jia, momeny_txt_2_yang, momeny_txt_2;

    public ShopTuijianFrafment shoptuijianfrafment_layout;
    public ShopDetailsFragment shopdetailsfragment_layout;
    public ShopTaoBaoCommentFragment shopcommentfragment_layout;
    /**
     * Holds the intent's map. The server detail is drawn but not stored here, so startApp and
     * collentionGoods read the values of this first map.
     */
    private HashMap goodInfo;
    /**
     * The last map drawn, which becomes the server's map once it arrives. shareOnClick writes
     * extra keys into it.
     */
    private HashMap shareGoods;
    private String item_id = "";
    /**
     * Overwritten only when a drawn map has coupon_url, so a later map without it keeps the
     * earlier link.
     */
    private String coupon_url = "";
    /**
     * Taken from the first map that has a value and not changed after that. collentionGoods sends
     * nothing while it is empty.
     */
    private String commission_rate = "";
    private String des = "";
    /**
     * Whether the goods drawn last has a coupon. The asynchronous background load checks it so
     * that it does not cover the no_quan picture.
     */
    private boolean HAVEQUAN = true;
    /**
     * True while a tab tap is scrolling, so that onScrollChange does not move the indicator at the
     * same time.
     */
    private boolean isClickSmoot = false;
    /**
     * The banner's picture list, rebuilt on each redraw. It is also what the picture fragment
     * receives.
     */
    private ArrayList images = new ArrayList();
    /**
     * Preview entries kept in the same order as the banner, so a banner position maps straight to
     * a preview index.
     */
    private ArrayList<UserViewInfo> mThumbViewInfoList = new ArrayList<>();
    private Handler handler;
    private KamiUtils kamiUtils;
    private GotoAppLoadingDialog gotoAppLoadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shoptaobaoinfoactivity_layout);
        unbinder = ButterKnife.bind(this);
        shopinfo_scrollView.setOnScrollChangeListener(this);
        // The handler must exist before initData starts the request whose reply is posted to it.
        initHandler();
        kamiUtils = new KamiUtils(this);
        initData();
        setPageConfigView();
    }

    private void initHandler() {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                try {
                    // what 0 carries the server's full goods map; what 2 carries the collect
                    // reply.
                    if (msg.what == 0) {
                        initGoodsView((HashMap) msg.obj, true);
                        // "2" is sent once the detail is drawn; the collect button sends "1".
                        // Either reply comes back here as what 2.
                        collentionGoods("2");
                    } else if (msg.what == 2) {
                        int collectStatus = 0;
                        try {
                            // Any collectStatus other than 1, including a missing or unparsable
                            // one, shows the not-collected state.
                            collectStatus = Double.valueOf(String.valueOf(((HashMap) msg.obj).get("collectStatus"))).intValue();
                        } catch (Exception e) {
                        }
                        _colletion_txt.setText(collectStatus == 1 ? "已收藏" : "收藏");
                        _colletion_img.setBackgroundResource(collectStatus == 1 ? R.mipmap.collection2 : R.mipmap.collection1);
                    }
                } catch (Exception e) {
                }
                return false;
            }
        });
    }

    private void initData() {
        // Registered before the null check below, so the screen receives EventBus messages even
        // without a goods map. onDestroy unregisters it.
        EventBus.getDefault().register(this);
        goodInfo = (HashMap) getIntent().getSerializableExtra("good");
        shoptuijianfrafment_layout = (ShopTuijianFrafment) getSupportFragmentManager().findFragmentById(R.id.shoptuijianfrafment_layout);
        shoptuijianfrafment_layout.setCainixihuan_title(2);
        shopdetailsfragment_layout = (ShopDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.shopdetailsfragment_layout);
        shopcommentfragment_layout = (ShopTaoBaoCommentFragment) getSupportFragmentManager().findFragmentById(R.id.shopcommentfragment_layout);
        initTab();
        initView();
        // Without a goods map the screen keeps its layout defaults and sends no request.
        if (goodInfo == null) {
            return;
        }
        initGoodsView(goodInfo, false);
        initGoodsData();
    }

    private void initGoodsData() {
        item_id = String.valueOf(goodInfo.get("origin_id"));
        // The buy-broadcast fragment is optional and is only given the item id.
        ShopbuyDanmuFragment bobao = (ShopbuyDanmuFragment) getSupportFragmentManager().findFragmentById(R.id.goods_bobao_fragment);
        if (bobao != null) {
            bobao.initData(item_id);
        }
        if (shopcommentfragment_layout != null) {
            shopcommentfragment_layout.initData(goodInfo);
        }
        GoodService.getInstance(this).getGoodsInfoFromId(item_id, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                // Data that is not a map is ignored, and a failure does nothing, so the first
                // quick view stays on screen.
                if (map.get("data") instanceof HashMap) {
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = map.get("data");
                    // The reply reaches the views through handler, which was built on the main
                    // thread in onCreate.
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void fail(HashMap map) {
            }
        }, this));
    }

    private void initView() {
        purchase_btn.setOnClickListener(this);
        copy_bu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyDes();
            }
        });
        gotoTop_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // fullScroll with any direction other than FOCUS_DOWN scrolls to the top.
                shopinfo_scrollView.fullScroll(0);
                shopinfo_scrollView.fullScroll(0);
            }
        });
        // Without a configured coupon background the bundled drawable is used. Otherwise the image
        // loads asynchronously, and the drawable serves on error or a null URL.
        if (TextUtils.isEmpty(AppApplication.GOODINFOLINGQUANBG)) {
            ongetyhqlayout.setBackgroundResource(R.drawable.shopinfo_yhq);
        } else {
            Glide.with(this).load(AppApplication.GOODINFOLINGQUANBG).apply(RequestOptions.skipMemoryCacheOf(true))
                    .apply(new RequestOptions().error(R.drawable.shopinfo_yhq).fallback(R.drawable.shopinfo_yhq)).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    // The load may finish after initGoodsView has found no coupon; in that case
                    // the no_quan picture stays.
                    if (HAVEQUAN) {
                        ongetyhqlayout.setBackground(resource);
                    }
                }
            });
        }
    }

    private void setPageConfigView() {
        if (AppApplication.SHOPINFO_PAGE_CONFIG == null) {
            return;
        }
        // Style "2" shows the second coupon layout and a red price. Every other style restyles the
        // upgrade row, the earnings and the bottom buttons.
        if ("2".equals(String.valueOf(AppApplication.SHOPINFO_PAGE_CONFIG.get("GOODS_DETAIL_STYLE")))) {
            youhuaquan_layout_1.setVisibility(View.VISIBLE);
            youhuaquan_layout.setVisibility(View.GONE);
            shopinfo_jiage_x.setTextColor(ColorUtil.formtColor("#D92121"));
            shopinfo_jiage_x_yang.setTextColor(ColorUtil.formtColor("#D92121"));
        } else {
            youhuaquan_layout_1.setVisibility(View.GONE);
            youhuaquan_layout.setVisibility(View.VISIBLE);
            shengjizhuan_icon_img.setVisibility(View.GONE);
            rl_shengji.setBackgroundResource(R.drawable.shopinfo_shengji_bg);
            shengjizhuan.setTextColor(ColorUtil.formtColor("#FF0036"));
            shengjizhuan_zhuan.setTextColor(ColorUtil.formtColor("#FF0036"));
            righ_row_shengji.setVisibility(View.GONE);
            shegnjiyunyingshang.setTextColor(ColorUtil.formtColor("#FF0036"));
            shegnjiyunyingshang.setBackgroundResource(R.drawable.border_color_6);
            yugushouyi_layout.setBackgroundResource(R.drawable.border_color_5);
            yujishouyi.setTextColor(ColorUtil.formtColor("#FF0036"));
            share_layout.setBackgroundResource(R.drawable.shopdetail_down_left);
            purchase_btn.setBackgroundResource(R.drawable.shopdetail_down_right);
            new_share_zhuan_layout.setVisibility(View.VISIBLE);
            share_zhuan.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f);
            zigou_zhuan.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f);
            String BUY_BUTTON_TYPE = String.valueOf(AppApplication.SHOPINFO_PAGE_CONFIG.get("BUY_BUTTON_TYPE"));
            // Only BUY_BUTTON_TYPE 2 or 3 show a second amount on the buy button, so any other
            // type hides the plus sign and that amount.
            if (!"2".equals(BUY_BUTTON_TYPE) && !"3".equals(BUY_BUTTON_TYPE)) {
                momeny_jia.setVisibility(View.GONE);
                momeny_txt_2_yang.setVisibility(View.GONE);
                momeny_txt_2.setVisibility(View.GONE);
            }
        }
    }

    /** Fills the views from goodInfo; isFm marks the server's full detail. */
    private void initGoodsView(final HashMap goodInfo, boolean isFm) {
        shareGoods = goodInfo;
        if (goodInfo.get("coupon_url") != null) {
            coupon_url = String.valueOf(goodInfo.get("coupon_url"));
        }
        if (TextUtils.isEmpty(commission_rate) || "null".equals(commission_rate)) {
            commission_rate = String.valueOf(goodInfo.get("commission_rate"));
        }
        // Stays 11 when type is missing or unparsable; "12.0" parses to 12, which selects the
        // Tmall icon.
        int type = 11;
        try {
            type = Double.valueOf(String.valueOf(goodInfo.get("type"))).intValue();
        } catch (Exception e) {
        }
        // A new list on each call, so the banner and the picture fragment get this map's pictures.
        // small_images is used first, thumb only when that is empty, and with neither the banner
        // is empty.
        images = new ArrayList();
        if (goodInfo.get("small_images") instanceof ArrayList) {
            for (Object url : (ArrayList) goodInfo.get("small_images")) images.add(String.valueOf(url));
        }
        if (images.isEmpty() && goodInfo.get("thumb") != null) {
            images.add(String.valueOf(goodInfo.get("thumb")));
        }
        initBarnerData(images);
        int iconTab = type == 12 ? R.mipmap.tianmao_icon : R.mipmap.taobao_icon;
        good_from_logo.setBackgroundResource(iconTab);

        shopinfo_jiage_x.setText(String.valueOf(goodInfo.get("coupon_price")));
        shopinfo_jiage_y.setText("￥" + goodInfo.get("zk_final_price"));
        // Strikes through the original price.
        shopinfo_jiage_y.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        yujishouyi.setText("预估赚￥" + goodInfo.get("commission_money"));
        String volumeTxt = String.valueOf(goodInfo.get("volume"));
        // A missing volume prints as "null", so sales_num is used instead.
        if (TextUtils.isEmpty(volumeTxt) || "null".equals(volumeTxt)) {
            volumeTxt = String.valueOf(goodInfo.get("sales_num"));
        }
        volume.setText(volumeTxt + "人已购买");

        double coupon_money = 0.0;
        try {
            coupon_money = Double.valueOf(String.valueOf(goodInfo.get("coupon_money")));
        } catch (Exception e) {
        }
        String couponTxt = PriceUtils.RemoveZero(String.valueOf(coupon_money));
        if (AppApplication.SHOPINFO_PAGE_CONFIG != null) {
            String BUY_BUTTON_TYPE = String.valueOf(AppApplication.SHOPINFO_PAGE_CONFIG.get("BUY_BUTTON_TYPE"));
            String commission = String.valueOf(goodInfo.get("commission_money"));
            // The buy button amounts depend on BUY_BUTTON_TYPE: 2 is commission then coupon, 3 is
            // the reverse, and 4 is their sum (a coupon of 5.0 with commission "1.5" gives 5f +
            // 1.5f, shown as "6.5"). Any other type shows the commission alone.
            if ("2".equals(BUY_BUTTON_TYPE)) {
                momeny_txt_1.setText(commission);
                momeny_txt_2.setText(couponTxt);
            } else if ("3".equals(BUY_BUTTON_TYPE)) {
                momeny_txt_1.setText(couponTxt);
                momeny_txt_2.setText(commission);
            } else if ("4".equals(BUY_BUTTON_TYPE)) {
                float commissionFloat = 0f;
                try {
                    commissionFloat = Float.valueOf(PriceUtils.RemoveZero(commission));
                } catch (Exception e) {
                }
                momeny_txt_1.setText(String.valueOf((float) coupon_money + commissionFloat));
            } else {
                momeny_txt_1.setText(commission);
            }
            zigou_zhuan.setText(String.valueOf(goodInfo.get("buy_button_text")));
        } else {
            zigou_zhuan.setText("领券￥" + couponTxt);
        }
        // With no coupon (a zero, missing or unparsable coupon_money), every coupon part and
        // amount is hidden and the button reads 立即下单. This block runs after the texts above, so it
        // overrides them.
        if (coupon_money == 0) {
            HAVEQUAN = false;
            ongetyhqlayout.setBackgroundResource(R.mipmap.no_quan);
            shopinfo_yhq_num.setVisibility(View.GONE);
            coupon_at_time.setVisibility(View.GONE);
            noquna_txt.setVisibility(View.GONE);
            noquna_txt_1.setText("暂无优惠券");
            momeny_jia.setVisibility(View.GONE);
            momeny_txt_2_yang.setVisibility(View.GONE);
            momeny_txt_2.setVisibility(View.GONE);
            momeny_txt_1.setVisibility(View.GONE);
            momeny_txt_1_yang.setVisibility(View.GONE);
            zigou_zhuan.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
            zigou_zhuan.setText("立即下单");
        } else {
            HAVEQUAN = true;
        }
        shopinfo_yhq_num.setText(couponTxt);
        shopinfo_yhq_num_1.setText(coupon_money == 0 ? "" : couponTxt);
        String start = String.valueOf(goodInfo.get("coupon_start_at"));
        // The validity text joins start and end with dashes turned into dots. A missing start
        // gives an empty text in both coupon layouts.
        String time = TextUtils.isEmpty(start) || "null".equals(start) ? "" : "使用期限：" + start.replace("-", ".") + "-"
                + String.valueOf(goodInfo.get("coupon_end_at")).replace("-", ".");
        coupon_at_time.setText(time);
        coupon_at_time_1.setText(time);

        des = String.valueOf(goodInfo.get("description"));
        if (TextUtils.isEmpty(des) || "null".equals(des)) {
            description.setVisibility(View.GONE);
            copy_bu.setVisibility(View.GONE);
        } else {
            description.setVisibility(View.VISIBLE);
            copy_bu.setVisibility(View.VISIBLE);
            // The img src is a drawable resource id, which IconGetter turns back into a drawable.
            description.setText(Html.fromHtml("<div><img src='" + R.mipmap.tuijian_icon + "'><span style='color:#ff0000'><big>推荐理由:</big></span>" + des + "</div>",
                    new IconGetter(14), null));
        }
        goodName.setText(Html.fromHtml("<img src='" + iconTab + "'>  " + goodInfo.get("title"), new IconGetter(17), null));
        // A long press copies the title. Returning false leaves the long click unconsumed.
        goodName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("text", String.valueOf(goodInfo.get("title"))));
                ToastUtils.showCenter(getApplicationContext(), "复制了标题");
                return false;
            }
        });

        String level_name = String.valueOf(goodInfo.get("level_name"));
        String levelCommission = String.valueOf(goodInfo.get("level_commission_money"));
        shengjizhuan.setText("现在升级" + level_name + "，本产品最高获得￥");
        shengjizhuan_zhuan.setText(levelCommission);
        // A level commission that is zero, missing or unparsable hides the upgrade row.
        double levelCommissionValue = 0;
        try {
            levelCommissionValue = Double.valueOf(levelCommission);
        } catch (Exception e) {
        }
        rl_shengji.setVisibility(levelCommissionValue == 0 ? View.GONE : View.VISIBLE);
        // With a page config the amount goes into its own view, so the label carries no price.
        if (AppApplication.SHOPINFO_PAGE_CONFIG != null) {
            share_zhuan_new.setText(String.valueOf(goodInfo.get("commission_money")));
            share_zhuan.setText("分享赚");
        } else {
            share_zhuan.setText("分享赚￥" + goodInfo.get("commission_money"));
        }
        if (shoptuijianfrafment_layout != null) {
            // Recommendations reload on each redraw, so the first view and the server reply each
            // start a load.
            shoptuijianfrafment_layout.initData("11", "");
        }
        // Once the full detail arrives, the picture block is set to closed.
        if (isFm && shopdetailsfragment_layout != null) {
            shopdetailsfragment_layout.isDefOpen(false);
        }
    }

    /**
     * Resolves the img sources written by initGoodsView into square drawables sizeDp on a side.
     * The 14 dp icon has its top edge set 5 px higher.
     */
    private class IconGetter implements Html.ImageGetter {
        private final int sizeDp;

        IconGetter(int sizeDp) {
            this.sizeDp = sizeDp;
        }

        @Override
        public Drawable getDrawable(String source) {
            // parseInt works only because each source written here is a numeric resource id.
            Drawable drawable = getResources().getDrawable(Integer.parseInt(source), null);
            int size = ScreenTools.instance(ShopTaobaoInfoactivity.this).dip2px(sizeDp);
            drawable.setBounds(0, sizeDp == 14 ? -5 : 0, size, size);
            return drawable;
        }
    }

    private void initBarnerData(ArrayList urls) {
        // Makes the banner a square as wide as the screen.
        shopinfo_banner.setLayoutParams(new LinearLayout.LayoutParams(ScreenTools.instance(this).getScreenWidth(), ScreenTools.instance(this).getScreenWidth()));
        ArrayList<String> titles = new ArrayList<>();
        // The preview list is rebuilt alongside the banner, so the position that OnBannerClick
        // reports indexes it directly.
        mThumbViewInfoList.clear();
        for (Object url : urls) {
            titles.add("");
            mThumbViewInfoList.add(new UserViewInfo(String.valueOf(url)));
        }
        shopinfo_banner.setBannerStyle(Banner.NUM_INDICATOR);
        shopinfo_banner.setImageLoader(new GlideImageLoader());
        shopinfo_banner.setImages(urls);
        shopinfo_banner.setBannerAnimation(Transformer.Default);
        shopinfo_banner.setBannerTitles(titles);
        shopinfo_banner.isAutoPlay(true);
        shopinfo_banner.setDelayTime(3000);
        shopinfo_banner.setIndicatorGravity(7);
        shopinfo_banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                GPreviewBuilder.from(ShopTaobaoInfoactivity.this)
                        .to(CustomImageActivity.class)
                        .setData(mThumbViewInfoList)
                        .setCurrentIndex(position)
                        .setSingleFling(true)
                        .setType(GPreviewBuilder.IndicatorType.Number)
                        .start();
            }
        });
        shopinfo_banner.start();
    }

    private void initTab() {
        shopinfo_tablayout.addTab(shopinfo_tablayout.newTab().setText("宝贝"), 0);
        shopinfo_tablayout.addTab(shopinfo_tablayout.newTab().setText("详情"), 1);
        shopinfo_tablayout.addTab(shopinfo_tablayout.newTab().setText("推荐"), 2);
        shopinfo_tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Covers the scrollTo calls below, whose scroll callbacks would otherwise re-sync
                // the indicator.
                isClickSmoot = true;
                // Tab 1 goes to the details layout and tab 2 to the recommendations fragment's
                // view. Tab 0, or a fragment without a view, goes to the top.
                View target = tab.getPosition() == 1 ? pl_webView_layout
                        : tab.getPosition() == 2 ? shoptuijianfrafment_layout.getView() : null;
                if (target == null) {
                    gotoTop_btn.performClick();
                } else {
                    shopinfo_scrollView.scrollTo(0, (int) target.getY());
                }
                isClickSmoot = false;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Only re-tapping tab 0 acts, returning to the top.
                if (tab.getPosition() == 0) {
                    gotoTop_btn.performClick();
                }
            }
        });
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (shopdetailsfragment_layout != null) {
            // The picture fragment gets every position and decides for itself when to ask for
            // pictures.
            shopdetailsfragment_layout.scrollY(shopinfo_scrollView, scrollY);
        }
        // Past 5 px the header turns opaque and the tabs show. Past 1000 px the back-to-top button
        // appears.
        if (scrollY > 5) {
            superTitleLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            shopinfo_tablayout.setVisibility(View.VISIBLE);
            back_icon.setBackgroundResource(R.mipmap.shopback_icon_1);
        } else {
            superTitleLayout.setBackgroundColor(Color.TRANSPARENT);
            shopinfo_tablayout.setVisibility(View.GONE);
            back_icon.setBackgroundResource(R.mipmap.shopinfo_back);
        }
        gotoTop_btn.setVisibility(scrollY > 1000 ? View.VISIBLE : View.GONE);
        // Checked from the lowest section upward: past the recommendations' top selects tab 2,
        // past the details' top selects tab 1, and anything else selects tab 0.
        if (!isClickSmoot) {
            View tuijian = shoptuijianfrafment_layout.getView();
            if (tuijian != null && scrollY > tuijian.getY()) {
                shopinfo_tablayout.setScrollPosition(2, 0f, true);
            } else if (scrollY > pl_webView_layout.getY()) {
                shopinfo_tablayout.setScrollPosition(1, 0f, true);
            } else {
                shopinfo_tablayout.setScrollPosition(0, 0f, true);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGetMore(Message msg) {
        // Answers the picture fragment's request with the current banner list. Any other Message
        // on the bus is ignored.
        if (msg.what == ShopDetailsFragment.GET_IMAGES && shopdetailsfragment_layout != null) {
            shopdetailsfragment_layout.initData(images);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.purchase_btn) {
            startApp();
        }
    }

    public void copyDes() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        ClipboardUtil.copeValue(this, des);
    }

    /** false (and the login or phone-binding screen) while the user may not buy or share yet. */
    private boolean checkUser() {
        // An empty stored TOKEN means not logged in.
        if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(this, "TOKEN", "")))) {
            startActivity(new Intent(this, LoginSelectActivity.class));
            return false;
        }
        if (TextUtils.isEmpty(UserInfoUtils.getInstance(this).getMobile())) {
            ToastUtils.showCenter(this, "您还未绑定手机号，赶快去设置吧~");
            // One-tap binding is used when the verify SDK is available and PHONE_LOGIN_MODE is "1"
            // or "2". Otherwise the manual phone screen opens in binding mode.
            if (JVerificationInterface.checkVerifyEnable(this) && AppApplication.USER_CONFIG != null
                    && ("1".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")) || "2".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")))) {
                JpushLoginUtils.getInstance(this).bindPhone_jpush("", UserInfoUtils.getInstance(this).getToken());
            } else {
                Intent intent = new Intent(this, MyLoginMobileActivity.class);
                intent.putExtra("isAllowJump", false);
                intent.putExtra("isBind", true);
                startActivity(intent);
            }
            return false;
        }
        return true;
    }

    public void startApp() {
        if (!ClickUtils.isFastClick() || !checkUser()) {
            return;
        }
        // While the stored TBAUTH is 1, which is also the value when nothing is stored, buying
        // stops at the authorisation dialog; confirming starts the BaiChuan auth.
        if (1 == (int) SharedPreferencesUtils.get(this, "TBAUTH", 1)) {
            new TaoBaoQuanDaoDialog(this, R.style.dialog, "由于淘宝需要对渠道加强精细化管理，邀请您进行淘宝身份认证操作，届时没有进行身份认证得，将可能无法分享推广淘宝商品功能，请您提前认证。", new TaoBaoQuanDaoDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        BaiChuanUtils.getInstance(ShopTaobaoInfoactivity.this).auth(AppApplication.OAUTHURL);
                    }
                }
            }).setTitle("淘宝渠道认证").show();
            return;
        }
        // Without a link the detail is fetched again, and the user has to tap again once it
        // arrives.
        if (TextUtils.isEmpty(coupon_url) || "null".equals(coupon_url)) {
            ToastUtils.showCenter(this, "商品链接获取失败，请重新加载...");
            initGoodsData();
            return;
        }
        // The loading dialog is created once and reused on later taps.
        if (gotoAppLoadingDialog == null) {
            gotoAppLoadingDialog = new GotoAppLoadingDialog(this, R.style.dialogstyle);
        }
        gotoAppLoadingDialog.setDialogViewVaule("正在跳转淘宝", "￥" + goodInfo.get("commission_money"), "领券",
                "￥" + goodInfo.get("coupon_money"), String.valueOf(goodInfo.get("kesheng")), R.mipmap.taobao_icon);
        gotoAppLoadingDialog.show();
        // "12.0" becomes "12" before it is sent.
        String type = String.valueOf(goodInfo.get("type")).replace(".0", "");
        kamiUtils.changeReduceMonney(item_id, type, new KamiUtils.CheckKamiLister() {
            @Override
            public void checkOverLister(int status) {
                gotoAppLoadingDialog.dismiss();
                // The dialog closes whatever the status, but only status 0 opens Taobao.
                if (status == 0) {
                    BaiChuanUtils.getInstance(ShopTaobaoInfoactivity.this).openTaobaoFormUrl(coupon_url);
                }
            }
        });
    }

    public void shareOnClick() {
        if (!ClickUtils.isFastClick() || !checkUser()) {
            return;
        }
        Intent intent = new Intent(this, ShareActivityV3_2.class);
        // These keys are written into the map that is currently drawn, and it is passed whole to
        // the share screen.
        shareGoods.put("goodid", item_id);
        if (!TextUtils.isEmpty(coupon_url)) {
            shareGoods.put("coupon_url", coupon_url);
        }
        intent.putExtra("obj", shareGoods);
        intent.putExtra("type", 1);
        intent.putExtra("goodurl", coupon_url);
        startActivity(intent);
    }

    public void _colletion_layout() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(this, "TOKEN", "")))) {
            startActivity(new Intent(this, LoginSelectActivity.class));
            return;
        }
        collentionGoods("1");
    }

    private void collentionGoods(String type) {
        // With no commission rate nothing is sent, so neither the status query nor a tap on the
        // collect button reaches the server.
        if (TextUtils.isEmpty(commission_rate) || "null".equals(commission_rate)) {
            return;
        }
        int goodsType = 11;
        try {
            goodsType = Double.valueOf(String.valueOf(goodInfo.get("type"))).intValue();
        } catch (Exception e) {
        }
        GoodService.getInstance(this).collection(item_id, commission_rate, type, String.valueOf(goodInfo.get("coupon_money")),
                String.valueOf(goodInfo.get("thumb")), String.valueOf(goodInfo.get("volume")), coupon_url,
                String.valueOf(goodInfo.get("coupon_price")), String.valueOf(goodInfo.get("origin_price")),
                String.valueOf(goodInfo.get("level_commission_money")), String.valueOf(goodInfo.get("commission_money")),
                String.valueOf(goodInfo.get("title")), String.valueOf(goodsType),
                new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap map) {
                        // A reply without data leaves the collect button as it is.
                        if (map.get("data") != null) {
                            Message msg = new Message();
                            msg.what = 2;
                            msg.obj = map.get("data");
                            handler.sendMessage(msg);
                        }
                    }

                    @Override
                    public void fail(HashMap map) {
                    }
                }, this));
    }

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

    public void gohome() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        // The screen finishes first, then the home tab starts. A one-tab setup opens that tab's
        // link; otherwise MainTabAcitivity opens with "/home".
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

    public void onBackClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Matches the register call in initData.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
