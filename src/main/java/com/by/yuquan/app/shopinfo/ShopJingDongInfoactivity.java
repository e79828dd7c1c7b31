/*
 * Shows a product detail page for the item map passed in the launching Intent under "good". It
 * fills price, coupon, commission, title and banner views straight from that map. It then asks
 * GoodService for a purchase link and a shop name. Those two replies, and the collection status,
 * all go through one Handler keyed by message what (1 shop, 2 link, 3 collection), so views are
 * only touched on the main thread. Buying, sharing, collecting and opening the shop need a stored
 * TOKEN, and buying and sharing also need a bound mobile number. The scroll position drives the
 * title bar, the go-to-top button and the three tabs.
 */
package com.by.yuquan.app.shopinfo;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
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
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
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
import com.by.yuquan.app.base.kaipule.KaipuleUtils;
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
import com.by.yuquan.app.webview.google.AutoTitleWebViewActiuvity;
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
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 宝贝详情
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class ShopJingDongInfoactivity extends BaseActivity implements View.OnScrollChangeListener {
    /**
     * Used only as the log tag in this class.
     */
    private String TAG = "ShopTaobaoInfoactivity";
    @BindView(R.id.form_shop_icon_img)
    ImageView form_shop_icon_img;
    @BindView(R.id.shopinfo_banner)
    public Banner shopinfo_banner;
    @BindView(R.id.copy_bu)
    public TextView copy_bu;

    @BindView(R.id.goodName)
    public TextView goodName;

    @BindView(R.id.volume)
    public TextView volume;

    @BindView(R.id.shopinfo_jiage_x)
    public TextView shopinfo_jiage_x;
    @BindView(R.id.shopinfo_jiage_x_yang)
    public TextView shopinfo_jiage_x_yang;
    @BindView(R.id.shopinfo_jiage_y)
    public TextView shopinfo_jiage_y;
    @BindView(R.id.momeny_txt_1)
    public TextView momeny_txt_1;
    @BindView(R.id.momeny_txt_2)
    public TextView momeny_txt_2;
    @BindView(R.id.momeny_txt_1_yang)
    public TextView momeny_txt_1_yang;
    @BindView(R.id.momeny_txt_2_yang)
    public TextView momeny_txt_2_yang;

    @BindView(R.id.momeny_jia)
    public TextView momeny_jia;

    @BindView(R.id.shopinfo_yhq_num)
    public TextView shopinfo_yhq_num;
    @BindView(R.id.coupon_at_time)
    public TextView coupon_at_time;

    @BindView(R.id.share_zhuan)
    public TextView share_zhuan;
    @BindView(R.id.share_zhuan_new)
    public TextView share_zhuan_new;

    @BindView(R.id.zigou_zhuan)
    public TextView zigou_zhuan;
    @BindView(R.id.description)
    public TextView description;
    @BindView(R.id.shopName)
    public TextView shopName_txt;
    @BindView(R.id.shopLogo)
    public ImageView shopLogo;

    @BindView(R.id.shengjizhuan)
    public TextView shengjizhuan;
    @BindView(R.id.shengjizhuan_zhuan)
    public TextView shengjizhuan_zhuan;

    @BindView(R.id.yujishouyi)
    public TextView yujishouyi;
    @BindView(R.id.gotoShop)
    public TextView gotoShop;

    @BindView(R.id.shegnjiyunyingshang)
    public TextView shegnjiyunyingshang;

    @BindView(R.id.shopinfo_tablayout)
    public TabLayout shopinfo_tablayout;

    @BindView(R.id.shopName_layout)
    public RelativeLayout shopName_layout;

    @BindView(R.id.purchase_btn)
    public LinearLayout purchase_btn;
    @BindView(R.id.share_layout)
    public LinearLayout share_layout;



    @BindView(R.id.new_share_zhuan_layout)
    public LinearLayout new_share_zhuan_layout;


    @BindView(R.id.superTitleLayout)
    public RelativeLayout superTitleLayout;
    @BindView(R.id.shops_down_layout)
    public LinearLayout shops_down_layout;



    @BindView(R.id.gotoTop_btn)
    public FloatingActionButton gotoTop_btn;
    @BindView(R.id.shopinfo_scrollView)
    public NestedScrollView shopinfo_scrollView;

    @BindView(R.id.rl_shengji)
    public RelativeLayout rl_shengji;
    @BindView(R.id.righ_row_shengji)
    public ImageView righ_row_shengji;

    @BindView(R.id.back_icon)
    public ImageView back_icon;
    /*
   * 优惠券布局
   * */
    @BindView(R.id.shengjizhuan_icon_img)
    public ImageView shengjizhuan_icon_img;
    @BindView(R.id.yugushouyi_layout)
    public LinearLayout yugushouyi_layout;
    @BindView(R.id.youhuaquan_layout)
    public LinearLayout youhuaquan_layout;



    @BindView(R.id.good_from_logo)
    public ImageView good_from_logo;


    /**
     * Looked up in initGoodsData(HashMap). onScrollChange and the third tab call getView() on it
     * with no null check, so the layout must contain this fragment.
     */
    public ShopTuijianFrafment shoptuijianfrafment_layout;
    /**
     * True only while onTabSelected runs its scrollTo calls, so the scroll callbacks those calls
     * fire do not move the tab indicator back to a different tab.
     */
    private boolean isClickSmoot = false;

    @BindView(R.id.shopdetailsfragment_layout)
    public WebView shopdetailsfragment_webveiw;
    @BindView(R.id.tv_detail_more)
    public TextView tv_detail_more;
    @BindView(R.id.open_icon)
    public ImageView open_icon;
    @BindView(R.id.tv_detail_more_layout)
    public LinearLayout tv_detail_more_layout;

    @BindView(R.id.v_line)
    public View v_line;

    @BindView(R.id._colletion_img)
    public ImageView _colletion_img;

    @BindView(R.id._colletion_txt)
    public TextView _colletion_txt;


    @BindView(R.id.onGetYhqLayout)
    public LinearLayout ongetyhqlayout;

    @BindView(R.id.youhuaquan_layout_1)
    public LinearLayout youhuaquan_layout_1;

    @BindView(R.id.noquna_txt)
    public TextView noquna_txt;
    /**
     * Set in initGoodsData(HashMap) from coupon_money. The remote coupon background loaded in
     * initView is applied only while this is true, so items without a coupon keep the no_quan
     * image.
     */
    private boolean HAVEQUAN = true;//默认有优惠券


    /**
     * origin_id of the current item, set by initGoodsData() and passed to the link check in
     * startApp and to the share screen.
     */
    private String item_id = "";
    private HashMap<String, Object> jdDetail;
    /**
     * Shadowed by a local of the same name in preloadImg.
     */
    private String coupon_url = "";
    /**
     * Purchase link from the what 2 reply. It stays empty until that reply arrives, and then
     * buying shows a toast instead of opening anything.
     */
    private String shortURL = "";//商品链接
    /**
     * Shop address from the what 1 reply. A missing "url" key turns into the text "null", which
     * counts as present.
     */
    private String shopUrl = "";//店铺地址
    /**
     * Images and titles are kept as parallel lists for the banner, one title per image.
     */
    private ArrayList<String> banner_top_images = new ArrayList<>();//数据源
    private ArrayList<String> banner_top_titles = new ArrayList<>();//数据源


    /**
     * The order matters: views are bound before anything touches them, and the handler and
     * kamiUtils exist before initData starts requests whose replies use them.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shopjingdonginfoactivity_layout);
        unbinder = ButterKnife.bind(this);
        // Registered before data arrives, so the title bar and tabs react from the first scroll
        // on.
        shopinfo_scrollView.setOnScrollChangeListener(this);
        initHandler();
        initWebViewSettings();
        // Created before initData so startApp can always use it.
        kamiUtils = new KamiUtils(this);
        initData();
        // Runs after initData, so the config-driven visibility here overrides what
        // initGoodsData(HashMap) set for the same views.
        setPageConfigView();
    }
    private Handler handler;
    /**
     * The handler is built on the main thread in onCreate, so messages posted to it from the
     * network callbacks run on the main looper.
     */
    private void initHandler() {
         handler = new Handler(new Handler.Callback() {
            @SuppressLint("LongLogTag")
            @TargetApi(Build.VERSION_CODES.O)
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public boolean handleMessage(Message msg) {
                // Any failure while handling a reply, such as a wrong cast or a null map, is
                // logged and dropped so one bad reply cannot crash the page.
                try {
                if(msg.what==1){
                    // Shop reply: the gotoShop button appears only with a non-empty url, and the
                    // name row appears only with a non-empty shop name.
                    HashMap shopData=(HashMap)msg.obj;
                    String shopname=String.valueOf(shopData.get("shop"));
                    shopUrl=shopData.get("url")==null?"":String.valueOf(shopData.get("url"));
                    if (TextUtils.isEmpty(shopUrl)){
                        gotoShop.setVisibility(View.GONE);
                    }else{
                        gotoShop.setVisibility(View.VISIBLE);
                    }
                    if(!TextUtils.isEmpty(shopname)){
                        shopName_layout.setVisibility(View.VISIBLE);
                        shopName_txt.setText(shopname);
                        // The tag keeps the shop url next to the shown name.
                        shopName_txt.setTag(shopUrl);
                    }else{
                        shopName_layout.setVisibility(View.GONE);
                    }
                }else if(msg.what==2){
                    // Link reply: the bottom bar is shown only once a link exists, because every
                    // buy and share action depends on shortURL.
                    HashMap linkData=(HashMap)msg.obj;
                    shortURL = linkData.get("shortURL") == null ? "" : String.valueOf(linkData.get("shortURL"));
                    if (TextUtils.isEmpty(shortURL)) {
                        shops_down_layout.setVisibility(View.GONE);
                    } else {
                        // The scroll view first fills the whole parent so the bottom bar can slide
                        // over it. After the 500 ms animation, the same params object gets an
                        // ABOVE rule so the content ends at the bar instead of under it.
                        RelativeLayout.LayoutParams shopinfo_scrollView_params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                        shopinfo_scrollView.setLayoutParams(shopinfo_scrollView_params);
                        shopinfo_scrollView.setFillViewport(true);
                        // Moves the bar from one screen height below to its current translationY
                        // in 500 ms, so it slides up from off-screen.
                        TranslateAnimation showAction = new TranslateAnimation(0, 0,
                                ScreenTools.instance(ShopJingDongInfoactivity.this).getScreenHeight(), shops_down_layout.getTranslationY());
                        showAction.setDuration(500);
                        shops_down_layout.startAnimation(showAction);
                        shops_down_layout.setVisibility(View.VISIBLE);
                        // The delay matches the animation duration, so the layout is resized only
                        // after the bar has arrived.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                shopinfo_scrollView_params.addRule(RelativeLayout.ABOVE, shops_down_layout.getId());
                                shopinfo_scrollView.setLayoutParams(shopinfo_scrollView_params);
                            }
                        }, 500);
                        // Runs only when a link exists, because the share image url is built from
                        // shortURL.
                        preloadImg();
                    }
                    // Runs for both empty and present links. It asks for the collection state with
                    // type "2" (a click sends "1"), and the reply comes back as what 3.
                    collentionGoods("2");
                }else if(msg.what==3){
                    // Collection reply: only the exact integer text "1" marks the item as
                    // collected. Anything unparsable falls back to 0, which shows the uncollected
                    // icon.
                    HashMap collectData = (HashMap) msg.obj;
                    int collectStatus=0;
                    try {
                        collectStatus=Integer.valueOf(String.valueOf(collectData.get("collectStatus")));
                    }catch (Exception e){

                    }
                    if(collectStatus==1){
                        _colletion_txt.setText("已收藏");
                        _colletion_img.setBackgroundResource(R.mipmap.collection2);
                    }else{
                        _colletion_txt.setText("收藏");
                        _colletion_img.setBackgroundResource(R.mipmap.collection1);
                    }
                }
                }catch (Exception e){
                    Log.e("ShopJingDongInfoactivity","----数据异步异常加载-----------");
                }
                return false;
            }
        });
    }

    /**
     * Copies the raw description kept in des, which initGoodsData(HashMap) sets. It goes ahead
     * only when ClickUtils.isFastClick() returns true.
     */
    @OnClick(R.id.copy_bu)
    public void copyDes() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        ClipboardUtil.copeValue(ShopJingDongInfoactivity.this, des);
    }

    /**
     * Raw description value. It can be the text "null" when the key is missing, in which case the
     * copy button is hidden.
     */
    private String des;

    /**
     * Restyles the page from AppApplication.SHOPINFO_PAGE_CONFIG. With no config the layout stays
     * as inflated. GOODS_DETAIL_STYLE "2" swaps to the alternate coupon block and red prices. Any
     * other style keeps the first coupon block and restyles the upgrade row, the earnings badge
     * and the bottom buttons.
     */
    private void setPageConfigView() {
        if (AppApplication.SHOPINFO_PAGE_CONFIG != null) {
            String GOODS_DETAIL_STYLE = String.valueOf(AppApplication.SHOPINFO_PAGE_CONFIG.get("GOODS_DETAIL_STYLE"));
            if ("2".equals(GOODS_DETAIL_STYLE)) {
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
                // Pins the operator badge to the right and centres it vertically, with a 5dp right
                // margin and 5dp by 3dp padding, all converted to pixels through
                // ScreenTools.dip2px.
                RelativeLayout.LayoutParams shegnjiyunyingshang_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                shegnjiyunyingshang_params.setMargins(0, 0, ScreenTools.instance(this).dip2px(5), 0);
                shegnjiyunyingshang_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                shegnjiyunyingshang_params.addRule(RelativeLayout.CENTER_VERTICAL);
                shegnjiyunyingshang.setLayoutParams(shegnjiyunyingshang_params);
                int shegnjiyunyingshang_hshang = ScreenTools.instance(this).dip2px(5);
                int shegnjiyunyingshang_vshang = ScreenTools.instance(this).dip2px(3);
                shegnjiyunyingshang.setPadding(shegnjiyunyingshang_hshang, shegnjiyunyingshang_vshang, shegnjiyunyingshang_hshang, shegnjiyunyingshang_vshang);
                shegnjiyunyingshang.setTextColor(ColorUtil.formtColor("#FF0036"));
                shegnjiyunyingshang.setBackgroundResource(R.drawable.border_color_6);
                // The earnings block gets a fixed 22dp height, right-aligned and centred like the
                // badge above.
                RelativeLayout.LayoutParams yugushouyi_layout_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, ScreenTools.instance(this).dip2px(22));
                yugushouyi_layout_params.setMargins(0, 0, ScreenTools.instance(this).dip2px(5), 0);
                yugushouyi_layout_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                yugushouyi_layout_params.addRule(RelativeLayout.CENTER_VERTICAL);
                yugushouyi_layout.setLayoutParams(yugushouyi_layout_params);
                yugushouyi_layout.setBackgroundResource(R.drawable.border_color_5);
                yujishouyi.setTextColor(ColorUtil.formtColor("#FF0036"));
                //底部
                share_layout.setBackgroundResource(R.drawable.shopdetail_down_left);
                purchase_btn.setBackgroundResource(R.drawable.shopdetail_down_right);
                // Both bottom buttons get weight 1, so they split the bar evenly, with 10dp outer
                // margins and 5dp top and bottom.
                LinearLayout.LayoutParams share_layout_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                share_layout_params.setMargins(ScreenTools.instance(this).dip2px(10), ScreenTools.instance(this).dip2px(5), 0, ScreenTools.instance(this).dip2px(5));
                share_layout_params.weight = 1;
                share_layout.setLayoutParams(share_layout_params);
                LinearLayout.LayoutParams purchase_btn_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                purchase_btn_params.setMargins(0, ScreenTools.instance(this).dip2px(5), ScreenTools.instance(this).dip2px(10), ScreenTools.instance(this).dip2px(5));
                purchase_btn_params.weight = 1;
                purchase_btn.setLayoutParams(purchase_btn_params);
                //底部赚  赚值得买 上下显示 显示模式{{BUY_BUTTON_TYPE}}
                //下单赚
                new_share_zhuan_layout.setVisibility(View.VISIBLE);
                share_zhuan.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                zigou_zhuan.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                String BUY_BUTTON_TYPE = String.valueOf(AppApplication.SHOPINFO_PAGE_CONFIG.get("BUY_BUTTON_TYPE"));
                // Types "2" and "3" keep both amount views. Type "4" and any other value hide the
                // plus sign and the second amount, and initGoodsData(HashMap) then puts a single
                // figure in momeny_txt_1.
                if ("2".equals(BUY_BUTTON_TYPE)) {
                } else if ("3".equals(BUY_BUTTON_TYPE)) {
                } else if ("4".equals(BUY_BUTTON_TYPE)) {
                    momeny_jia.setVisibility(View.GONE);
                    momeny_txt_2_yang.setVisibility(View.GONE);
                    momeny_txt_2.setVisibility(View.GONE);
                } else {
                    momeny_jia.setVisibility(View.GONE);
                    momeny_txt_2_yang.setVisibility(View.GONE);
                    momeny_txt_2.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Sets up the web view that shows the detail page loaded in initGoodsData().
     */
    private void initWebViewSettings() {
        WebSettings websettings = shopdetailsfragment_webveiw.getSettings();
        //支持执行JavaScript 脚本
        websettings.setJavaScriptEnabled(true);

        // The web view allows multiple windows, app cache with no size limit, DOM storage,
        // geolocation and autoplay. File access and zoom are disabled.
        websettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //禁止访问文件
        websettings.setAllowFileAccess(false);
        //将图片调整到适合webview的大小
        websettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //不显示webview缩放按钮
        websettings.setSupportZoom(false);
        websettings.setBuiltInZoomControls(false);

        websettings.setUseWideViewPort(true);
        websettings.setSupportMultipleWindows(true);
        websettings.setAppCacheEnabled(true);
        websettings.setDomStorageEnabled(true);
        websettings.setGeolocationEnabled(true);
        websettings.setAppCacheMaxSize(Long.MAX_VALUE);
        websettings.setMediaPlaybackRequiresUserGesture(false);

        websettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        websettings.setLoadWithOverviewMode(true);
        websettings.setSavePassword(true);
        websettings.setSaveFormData(true);

        shopdetailsfragment_webveiw.requestFocus();
        shopdetailsfragment_webveiw.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {//重写的方法，便于控制在webview内部进行加载
                if (url.contains("http://") || url.contains("https://")) {
                    return super.shouldOverrideUrlLoading(view, url);
                } else {
                    return true;
                }
            }

            // Load errors are ignored, so a failed detail page just stays blank.
            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {

            }

        });
        shopdetailsfragment_webveiw.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);

            }
        });
    }

    /**
     * Scroll offset saved when the detail section collapses. The delayed hide restores it so the
     * page does not jump when the web view is removed.
     */
    private int scrolly = 0;
    /**
     * Script run in the web view: after 200 ms it sets display none on every element with class
     * nav-mesg. It is injected only in the third branch of the detail toggle in initView.
     */
    String hideTitle = "setTimeout(function(){var tag =  document.getElementsByClassName('nav-mesg');for(i=0;i<tag.length;i++){document.getElementsByClassName('nav-mesg')[i].style.display='none';}},200)";

    //图片预览
    private long mLastClickTime = 0L;
    /**
     * Set to the same map object as goodInfo in initGoodsData(HashMap). Keys that shareOnClick
     * puts here (coupon_url, goodid) therefore also show up in goodInfo.
     */
    private HashMap shareGoods;


    /**
     * Filled once from the item map and never overwritten after that. collentionGoods does nothing
     * while this is empty or the text "null".
     */
    private String commission_rate = "";

    //goodinfo
    private HashMap goodInfo;


    /**
     * 预加载分享图片
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void preloadImg() {
        if (shareGoods != null) {
            String coupon_url = shortURL;
            String good_id = String.valueOf(shareGoods.get("origin_id"));
            String title = String.valueOf(shareGoods.get("title"));
            String goodImg = String.valueOf(shareGoods.get("thumb"));
            String couponMoney = String.valueOf(shareGoods.get("coupon_money"));
            String coupon_price = String.valueOf(shareGoods.get("coupon_price"));
            String origin_price = String.valueOf(shareGoods.get("origin_price"));
            String type = String.valueOf(shareGoods.get("type"));
            String cic_url = "";
            String shareImageUrl = GoodService.getInstance(ShopJingDongInfoactivity.this).getShareIamge(good_id, coupon_url, type, title, goodImg, couponMoney, coupon_price, origin_price, String.valueOf(SharedPreferencesUtils.get(ShopJingDongInfoactivity.this, "USERID", "")), cic_url);
            Log.i("AAA", shareImageUrl);
            RequestOptions options = new RequestOptions();
            options.timeout(10000);
            Glide.with(ShopJingDongInfoactivity.this).applyDefaultRequestOptions(options).load(shareImageUrl).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .preload();
        }
    }

    /**
     * Asked in startApp whether the link may be opened. Only status 0 lets the link open.
     */
    private KamiUtils kamiUtils;



    /**
     * Tabs and view listeners are set up first, then the network requests, then the views are
     * filled from the map. Because initGoodsData() runs before initGoodsData(HashMap) sets
     * shoptuijianfrafment_layout, the recommend list is not loaded on this first pass.
     */
    private void initData() {
        goodInfo = (HashMap) getIntent().getSerializableExtra("good");
        initTab();
        initView();
        initGoodsData();
        initGoodsData(goodInfo);
    }

  /**
   * Hands the item id to the fragment with id goods_bobao_fragment, but only if that fragment is
   * in the layout.
   */
  private void initBobao(String good_id){
      ShopbuyDanmuFragment danmuFragment=( ShopbuyDanmuFragment)getSupportFragmentManager().
              findFragmentById(R.id.goods_bobao_fragment);
      if(danmuFragment!=null){
          danmuFragment.initData(good_id);
      }
  }



    /**
     * Fills every item view from data. Both callers pass goodInfo, so data and goodInfo are the
     * same map here. It also sets shareGoods and the recommend fragment reference that other
     * methods rely on.
     */
    private void initGoodsData(HashMap data) {
        shareGoods = data;
        String good_id = String.valueOf(goodInfo.get("origin_id"));
         shoptuijianfrafment_layout = (ShopTuijianFrafment) getSupportFragmentManager().
                findFragmentById(R.id.shoptuijianfrafment_layout);
        shoptuijianfrafment_layout.setCainixihuan_title(2);


        // Taken only the first time. Later calls keep the earlier rate unless it was empty or the
        // text "null".
        if (TextUtils.isEmpty(commission_rate) || "null".equals(commission_rate)) {
            commission_rate = String.valueOf(data.get("commission_rate"));
        }

        // The banner gets a single picture from "thumb", or from "good_image" when "thumb" is missing.
        ArrayList urlList = new ArrayList();
        String goodImg="";
        try {
            goodImg = data.get("thumb").toString();
        }catch (Exception e){
            try {
                goodImg = data.get("good_image").toString();
            }catch (Exception c){
            }
        }
        if (!TextUtils.isEmpty(goodImg)){
            urlList.add(goodImg);
            initBarnerData(urlList);
        }

        // type must be numeric text such as "21" or "21.0". intValue truncates it, so "21.0"
        // selects case 21. Non-numeric text throws here, before any price view is set.
        Double type = Double.valueOf(String.valueOf(data.get("type")));

        // Default badge for the title. The second switch below replaces it for the four known type
        // codes.
        int icon_img = R.mipmap.taobao_icon;
        switch (type.intValue()) {
            case 11:
                good_from_logo.setBackgroundResource(R.mipmap.taobao_icon);
                shopLogo.setBackgroundResource(R.mipmap.taobao_icon);
                form_shop_icon_img.setBackgroundResource(R.mipmap.tb_shop_iocn);
                break;
            case 12:
                good_from_logo.setBackgroundResource(R.mipmap.tianmao_icon);
                shopLogo.setBackgroundResource(R.mipmap.tianmao_icon);
                form_shop_icon_img.setBackgroundResource(R.mipmap.tm_shop_iocn);
                break;
            case 21:
                good_from_logo.setBackgroundResource(R.mipmap.jidong_icon);
                form_shop_icon_img.setBackgroundResource(R.mipmap.jd_shop_iocn);
                // For type 21 the shop logo is drawn as an image, not a background. It is
                // centre-cropped to 58dp square with 5dp rounded corners, and falls back to
                // shopicon_default on error or null.
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(ScreenTools.instance(this).dip2px(5))).diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(false)
                        .transform(new CenterCrop(), new RoundedCorners(ScreenTools.instance(this).dip2px(5)));
                int imageSize= ScreenTools.instance(ShopJingDongInfoactivity.this).dip2px(58);
                Glide.with(this)
                        .load(R.mipmap.jd_logo_icon)
                        .override(imageSize, imageSize)
                        .apply(options)
                        .fallback(R.mipmap.shopicon_default)
                        .error(R.mipmap.shopicon_default)
                        .skipMemoryCache(true)
                        .into(shopLogo);
                break;
            case 31:
                good_from_logo.setBackgroundResource(R.mipmap.pinduoduo_icon);
                shopLogo.setBackgroundResource(R.mipmap.pinduoduo_icon);
                form_shop_icon_img.setBackgroundResource(R.mipmap.pdd_shop_iocn);
                break;
            default:
                good_from_logo.setBackgroundResource(R.mipmap.taobao_icon);
                shopLogo.setBackgroundResource(R.mipmap.taobao_icon);
                break;
        }

        // The fallback to sales_num is taken only if the first lookup throws. A missing volume key
        // shows "null人已购买".
        String volume = "0";
        try {
            volume = String.valueOf(data.get("volume"));
        }catch (Exception e){
            try {
                volume = String.valueOf(data.get("sales_num"));
            }catch (Exception c){
            }
        }
        this.volume.setText(volume + "人已购买");

        // coupon_price is the big price. zk_final_price is shown struck through with a ￥ prefix.
        String coupon_price =String.valueOf(data.get("coupon_price"));
        shopinfo_jiage_x.setText(coupon_price);
        String zk_final_price ="0";
        try {
            zk_final_price = String.valueOf(data.get("zk_final_price"));
        }catch (Exception e){
            try {
                zk_final_price = String.valueOf(data.get("zk_final_price"));
            }catch (Exception c){
            }
        }
        shopinfo_jiage_y.setText("￥" + zk_final_price);
        shopinfo_jiage_y.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        yujishouyi.setText("预估赚￥" +String.valueOf(data.get("commission_money")));

        String couponMoney = String.valueOf(data.get("coupon_money"));

        // BUY_BUTTON_TYPE sets what the buy button amounts show. "2" shows commission then coupon.
        // "3" shows coupon then commission. "4" shows their sum. Anything else shows commission
        // alone.
        String BUY_BUTTON_TYPE ="";

        if (AppApplication.SHOPINFO_PAGE_CONFIG != null) {
            String GOODS_DETAIL_STYLE = String.valueOf(AppApplication.SHOPINFO_PAGE_CONFIG.get("GOODS_DETAIL_STYLE"));
            BUY_BUTTON_TYPE = String.valueOf(AppApplication.SHOPINFO_PAGE_CONFIG.get("BUY_BUTTON_TYPE"));
            if ("2".equals(BUY_BUTTON_TYPE)) {
                momeny_txt_1.setText(String.valueOf(data.get("commission_money")));
                momeny_txt_2.setText(PriceUtils.RemoveZero(String.valueOf(couponMoney)));
            } else if ("3".equals(BUY_BUTTON_TYPE)) {
                momeny_txt_1.setText(PriceUtils.RemoveZero(String.valueOf(couponMoney)));
                momeny_txt_2.setText(String.valueOf(data.get("commission_money")));
            } else if ("4".equals(BUY_BUTTON_TYPE)) {
                // Each part falls back to 0 if it does not parse. For example, coupon "5" and
                // commission "1.2" give 5.0f + 1.2f, shown as "6.2". The sum is not rounded to two
                // decimals.
                float couponMoneyFloat=0.0f;
                float commission_moneyFloat=0.0f;
                try {
                    couponMoneyFloat=Float.valueOf(PriceUtils.RemoveZero(String.valueOf(couponMoney)));
                }catch (Exception e){
                    ;
                }
                try {
                    commission_moneyFloat=Float.valueOf(PriceUtils.RemoveZero(String.valueOf(data.get("commission_money"))));
                }catch (Exception e){
                    ;
                }
                float couponPlusCommission = couponMoneyFloat + commission_moneyFloat;
                momeny_txt_1.setText(String.valueOf(couponPlusCommission));
                momeny_jia.setVisibility(View.GONE);
                momeny_txt_2_yang.setVisibility(View.GONE);
                momeny_txt_2.setVisibility(View.GONE);
            } else {
                momeny_txt_1.setText(String.valueOf(data.get("commission_money")));
                momeny_jia.setVisibility(View.GONE);
                momeny_txt_2_yang.setVisibility(View.GONE);
                momeny_txt_2.setVisibility(View.GONE);
            }
            // With a config, the button caption comes from buy_button_text. Without one it reads
            // "领券￥" plus the coupon amount.
            zigou_zhuan.setText(String.valueOf(data.get("buy_button_text")));
        } else {
            zigou_zhuan.setText("领券￥" + PriceUtils.RemoveZero(String.valueOf(couponMoney)));
        }


        // A coupon counts as absent for "0", "0.0", "0.00", "null" or empty. In that case all
        // amount views are hidden, the no_quan background is shown and the caption is replaced by
        // "立即下单" at 14sp, overriding the text set above. Any other text, for example "0.000",
        // counts as a coupon.
        if ("0.0".equals(couponMoney) || "0".equals(couponMoney) || "0.00".equals(couponMoney)||
                "null".equals(couponMoney)|| TextUtils.isEmpty(couponMoney)) {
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
                    zigou_zhuan.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    zigou_zhuan.setText("立即下单");
        }else {
            HAVEQUAN = true;
            ongetyhqlayout.setVisibility(View.VISIBLE);
        }
        // Set in both cases, even when the view was hidden just above.
        shopinfo_yhq_num.setText(PriceUtils.RemoveZero(couponMoney));

        // Shown only when coupon_start_at is present. Hyphens in both ends become dots, and a
        // missing coupon_end_at shows up as "null" at the end of the text.
        String coupon_start_at = String.valueOf(data.get("coupon_start_at"));
        if (!TextUtils.isEmpty(coupon_start_at)&&!"null".equals(coupon_start_at)) {
            String coupon_time = "使用期限：" + String.valueOf(data.get("coupon_start_at")).replace("-", ".") + "-" + String.valueOf(data.get("coupon_end_at")).replace("-", ".");//使用期限：08.03-08.09
            coupon_at_time.setText(coupon_time);
        }else{
            coupon_at_time.setText("");
        }
        des = String.valueOf(data.get("description"));
        if (!TextUtils.isEmpty(des)&&!"null".equals(des)) {
            description.setVisibility(View.VISIBLE);
            // The description html starts with an img tag whose src is a number. The ImageGetter
            // below parses that number and uses it directly as a drawable resource id.
            String img_src = "<img src='2131427656'>";
            String ms = "<span style='color:#ff0000'><big>推荐理由:</big></span>";
            String des2 = "<div>" + img_src + ms + des + "</div>";

            description.setText(Html.fromHtml(des2, new Html.ImageGetter() {
                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                @Override
                public Drawable getDrawable(String source) {
                    //获取已导入的图片资源
                    int imageId = Integer.parseInt(source);
                    Drawable drawable = getResources().getDrawable(imageId, null);

                    int w = ScreenTools.instance(ShopJingDongInfoactivity.this).dip2px(14);
                    int h = ScreenTools.instance(ShopJingDongInfoactivity.this).dip2px(14);
                    // The icon is 14dp square with its top bound at -5 px, which raises it a few
                    // pixels against the text.
                    drawable.setBounds(0, -5, w, h);
                    return drawable;
                }
            }, null));
            copy_bu.setVisibility(View.VISIBLE);
        } else {
            description.setVisibility(View.GONE);
            copy_bu.setVisibility(View.GONE);
        }

        // Picks the title badge for type codes 11, 12, 21 and 31. Other codes keep the default set
        // above.
        switch (type.intValue()) {
            case 11:
                icon_img = R.mipmap.taobao_icon;
                break;
            case 12:
                icon_img = R.mipmap.tianmao_icon;
                break;
            case 21:
                icon_img = R.mipmap.jidong_icon;
                break;
            case 31:
                icon_img = R.mipmap.pinduoduo_icon;
                break;
        }


        // The badge is embedded as an img tag whose src is the resource id, and the getter below
        // sizes it to 17dp square.
        String icon_src = "<img src='" + icon_img + "'>";
        String GOODNAME = icon_src + "  " + data.get("title");
        goodName.setText(Html.fromHtml(GOODNAME, new Html.ImageGetter() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public Drawable getDrawable(String source) {
                //获取已导入的图片资源
                int imageId = Integer.parseInt(source);
                Drawable drawable = getResources().getDrawable(imageId, null);

                int w = ScreenTools.instance(ShopJingDongInfoactivity.this).dip2px(17);
                int h = ScreenTools.instance(ShopJingDongInfoactivity.this).dip2px(17);
                drawable.setBounds(0, 0, w, h);
                return drawable;
            }
        }, null));

        // Long press copies the raw title to the clipboard. Returning false leaves the long click
        // unconsumed.
        goodName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                String copyTitle=String.valueOf(data.get("title"));
                ClipboardManager cmb = (ClipboardManager)
                        getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("text", copyTitle);
                cmb.setPrimaryClip(mClipData);
                ToastUtils.showCenter(getApplicationContext(), "复制了标题");
                return false;
            }
        });

        // A missing level_name becomes the text "null" in this sentence. showShengjizhuang then
        // decides whether the row is visible at all.
        String level_name = String.valueOf(data.get("level_name"));
        String SHENGJIZHUANZUAN = "现在升级" + level_name + "，本产品最高获得￥";
        shengjizhuan.setText(SHENGJIZHUANZUAN);

        shengjizhuan_zhuan.setText(String.valueOf(data.get("level_commission_money")));
        // Both style branches set the same texts. Without a config the amount is joined into the
        // share caption itself.
        if (AppApplication.SHOPINFO_PAGE_CONFIG != null) {
            String GOODS_DETAIL_STYLE = String.valueOf(AppApplication.SHOPINFO_PAGE_CONFIG.get("GOODS_DETAIL_STYLE"));
            if ("2".equals(GOODS_DETAIL_STYLE)) {
                share_zhuan_new.setText(String.valueOf(data.get("commission_money")));
                share_zhuan.setText("分享赚");
            } else {
                share_zhuan_new.setText(String.valueOf(data.get("commission_money")));
                share_zhuan.setText("分享赚");
            }
        } else {
            share_zhuan.setText("分享赚￥" + data.get("commission_money"));
        }
        showShengjizhuang(level_name);
    }

    /**
     * Decides whether the upgrade row is shown, reading goodInfo (the same map
     * initGoodsData(HashMap) received). The second test always runs and sets the final visibility.
     * For example, "0.00" hides the row, while "2.5" shows it and rewrites the sentence and
     * amount.
     */
    private void showShengjizhuang(String level_name) {
        if (goodInfo == null) {
            return;
        }
        String levelCommissionMoney = String.valueOf(goodInfo.get("level_commission_money"));
        String commissionMoney = String.valueOf(goodInfo.get("commission_money"));
        // Unparsable amounts count as 0 in this first test.
        double levelCommissionFl=0;
        try {
            levelCommissionFl=Double.valueOf(levelCommissionMoney);
        }catch (Exception e){

        }
        if (levelCommissionFl==0||TextUtils.isEmpty(level_name)) {
            rl_shengji.setVisibility(View.GONE);
        } else {
            rl_shengji.setVisibility(View.VISIBLE);
        }
        if ("0".equals(levelCommissionMoney) || "0.0".equals(levelCommissionMoney) || "0.00".equals(levelCommissionMoney) || TextUtils.isEmpty(levelCommissionMoney)
                ||  "null".equals(levelCommissionMoney) ) {
            rl_shengji.setVisibility(View.GONE);
        } else {
            rl_shengji.setVisibility(View.VISIBLE);
            //升级赚
            String SHENGJIZHUANZUAN = "现在升级" + level_name + "，本产品最高获得￥";
            shengjizhuan.setText(SHENGJIZHUANZUAN);
            shengjizhuan_zhuan.setText(levelCommissionMoney);
        }
    }

    /**
     * Without a stored TOKEN this opens login. Otherwise it sends a collection request with type
     * "1", whose reply updates the icon through what 3.
     */
    @OnClick(R.id._colletion_layout)
    public void _colletion_layout() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        Object tocken = SharedPreferencesUtils.get(this, "TOKEN", "");
        if (TextUtils.isEmpty(String.valueOf(tocken))) {//登录
            startActivity(new Intent(this, LoginSelectActivity.class));
        } else {
            collentionGoods("1");
        }
    }

    /**
     * Closes this page first. It then opens the tab returned by BottonTabUtils.isOneTab() if there
     * is one, otherwise the main tab screen with gohome "/home".
     */
    @OnClick(R.id.gohome)
    public void gohome(){
        if (!ClickUtils.isFastClick()) {
            return;
        }
        finish();
        LinkedTreeMap  oneTab= BottonTabUtils.isOneTab();
        if (oneTab!=null){
            ActivityManager.getInstance().startActivity(ShopJingDongInfoactivity.this,oneTab);
        }else {
            //打开底部主菜单
            Intent intent = new Intent(ShopJingDongInfoactivity.this,MainTabAcitivity.class);
            intent.putExtra("gohome","/home");
            startActivity(intent);
        }

    }

    /**
     * 收藏
     *
     * @param type 操作类型
     */
    private void collentionGoods(String type) {
        String COMMISSION_RATE = this.commission_rate;
        if (!TextUtils.isEmpty(COMMISSION_RATE) && !"null".equals(COMMISSION_RATE)) {
            String good_id = String.valueOf(goodInfo.get("origin_id"));
            String couponMoney = String.valueOf(goodInfo.get("coupon_money"));
            String Image = String.valueOf(goodInfo.get("thumb"));
            // Takes volume as an integer, then sales_num, otherwise 0. For example, "350" gives
            // 350, while "350.0" fails the first parse and falls through to sales_num.
            int Volume =0 ;
            try {
                Volume= Integer.valueOf(String.valueOf(goodInfo.get("volume")));
            }catch (Exception e){
                try {
                    Volume= Integer.valueOf(String.valueOf(goodInfo.get("sales_num")));
                }catch (Exception c){
                }
            }
            // Without a purchase link the request carries the text "null" as the link.
            String coupon_url_real = "null";
            if (!TextUtils.isEmpty(shortURL)) {
                coupon_url_real = shortURL;
            }
            String levelCommissionMoney = String.valueOf(goodInfo.get("level_commission_money"));
            String couponPrice = String.valueOf(goodInfo.get("coupon_price"));
            String originPrice = String.valueOf(goodInfo.get("origin_price"));
            String commissionMoney = String.valueOf(goodInfo.get("commission_money")); //佣金
            String goodsName = String.valueOf(goodInfo.get("title")); //商品名称
            // Defaults to 21 when type does not parse. Values like "21.0" go through Double, so
            // they truncate to 21.
            int type_real = 21;

            try {
                type_real= Double.valueOf(String.valueOf(goodInfo.get("type"))).intValue();
            }catch (Exception e){

                Log.e(TAG,"=============");
            }


            GoodService.getInstance(ShopJingDongInfoactivity.this).collection(good_id, COMMISSION_RATE, type, couponMoney, Image,
                    String.valueOf(Volume), coupon_url_real, couponPrice, originPrice,levelCommissionMoney,
                    commissionMoney,goodsName,String.valueOf(type_real),
                    new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
                        @Override
                        public void success(HashMap data) {
                            Object collectData = data.get("data");
                            if (collectData != null) {
                                Message message = new Message();
                                message.obj = collectData;
                                message.what = 3;
                                handler.sendMessage(message);
                            }
                        }

                        @Override
                        public void fail(HashMap e) {
                        }
                    }, this));

        }


    }

    /**
     * onResume also runs right after onCreate. So a fresh start sends the link and shop-name
     * requests twice and fills the views twice. The second pass finds the recommend fragment
     * already set and loads it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initGoodsData();
        initGoodsData(goodInfo);
    }

    private void initView() {
        // The purchase button is routed to onClick below, which starts startApp.
        purchase_btn.setOnClickListener(this);
        gotoTop_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // In NestedScrollView, any direction other than FOCUS_DOWN scrolls to the top,
                    // so 0 brings the page back to the top.
                    shopinfo_scrollView.fullScroll(0);
                    shopinfo_scrollView.fullScroll(0);
                }catch (Exception e) {
                    Log.i(TAG,"-------java.lang.IllegalArgumentException---------ShopJingDongInfoactivity.java:666--");
                }

            }
        });

        //兼容其他背景图
        if (TextUtils.isEmpty(AppApplication.GOODINFOLINGQUANBG)) {
            ongetyhqlayout.setBackgroundResource(R.drawable.shopinfo_yhq);
        } else {
            Glide.with(ShopJingDongInfoactivity.this).load(AppApplication.GOODINFOLINGQUANBG)
                    .skipMemoryCache(true)
                    .error(R.drawable.shopinfo_yhq)
                    .fallback(R.drawable.shopinfo_yhq)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            if (HAVEQUAN)
                                ongetyhqlayout.setBackground(resource);
                        }
                    });
        }
        // open_icon's tag tracks the detail state. "0" expands the section and sets "1". "1"
        // collapses it after 200 ms and restores the saved scroll offset. Any other tag, including
        // none set, expands it and also injects hideTitle into the loaded page.
        tv_detail_more_layout.setOnClickListener(v -> {
            String tag = String.valueOf(open_icon.getTag());
            if ("0".equals(tag)) {//收起
                open_icon.setTag("1");
                shopdetailsfragment_webveiw.setVisibility(View.VISIBLE);
                tv_detail_more.setText("点击关闭");
                open_icon.setRotation(180);
            } else if ("1".equals(tag)) {//展开
                open_icon.setTag("0");
                scrolly = shopinfo_scrollView.getScrollY();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tv_detail_more.setText("展开详情");
                        open_icon.setRotation(0);
                        shopdetailsfragment_webveiw.setVisibility(View.GONE);
                        shopinfo_scrollView.scrollTo(0, scrolly);
                    }
                }, 200);
            } else {
                open_icon.setTag("1");
                tv_detail_more.setText("点击关闭");
                open_icon.setRotation(180);
                shopdetailsfragment_webveiw.setVisibility(View.VISIBLE);
                shopdetailsfragment_webveiw.loadUrl("javascript:" + hideTitle);
            }
        });
    }


    /**
     * 请求数据
     */
    private void initGoodsData() {
        if (goodInfo != null) {
            item_id = String.valueOf(goodInfo.get("origin_id"));
            String coupon_url_user ="";
            // The coupon url comes from goodInfo's "extras" map. If extras is missing, the
            // exception is swallowed and an empty string is sent.
            try {
                HashMap extras=(HashMap)goodInfo.get("extras");
                coupon_url_user =String.valueOf(extras.get("coupon_url"));
            }catch (Exception e){

            }
            initBobao(item_id);

                shopdetailsfragment_webveiw.loadUrl(Url.getInstance().JD_DETAIL + item_id);
            //请求商品链接
            GoodService.getInstance(this).getJdUri(item_id, coupon_url_user,
                    new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
                        @Override
                        public void success(HashMap data) {
                            HashMap linkData=(HashMap) data.get("data");
                            Message message=new Message();
                            message.what=2;
                            message.obj=linkData;
                            handler.sendMessage(message);
                        }
                        @Override
                        public void fail(HashMap e) {

                        }
                    }, this));

            //请求店铺名
            GoodService.getInstance(ShopJingDongInfoactivity.this).get_jd_ShopNameFromId(item_id,  new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
                @Override
                public void success(HashMap data) {
                    HashMap shopData=(HashMap) data.get("data");
                    Message message=new Message();
                    message.what=1;
                    message.obj=shopData;
                    handler.sendMessage(message);
                }

                @Override
                public void fail(HashMap e) {

                }
            }, ShopJingDongInfoactivity.this));
        }

        // This is null on the first call from initData and set on every later call.
        if (shoptuijianfrafment_layout != null)
            shoptuijianfrafment_layout.initData("11", "");
    }


    /**
     * Opens the rights centre page through ActivityManager, with a map holding its url, type
     * "12.0" and label.
     */
    @OnClick(R.id.shegnjiyunyingshang)
    public void shegnjiyunyingshang() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        LinkedTreeMap ltm = new LinkedTreeMap();
        ltm.put("url", Url.getInstance().NEW_RIGHTSCONTER);
        ltm.put("type", "12.0");
        ltm.put("label", "权益中心");
        ActivityManager.getInstance().startActivity(this, ltm);
    }

    /**
     * Runs when the buy button is tapped. It first requires a TOKEN and a bound mobile from
     * UserInfoUtils. For the mobile binding it uses one-tap verification when that is available
     * and PHONE_LOGIN_MODE is "1" or "2", and the mobile login screen otherwise. With a link
     * present it shows the loading dialog, asks kamiUtils, and opens shortURL only on status 0.
     */
    @OnClick(R.id.gotoapp_btn)
    public void startApp() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        Object tocken = SharedPreferencesUtils.get(this, "TOKEN", "");
        if (TextUtils.isEmpty(String.valueOf(tocken))) {//登录
            Intent intent = new Intent();
            intent.setClass(ShopJingDongInfoactivity.this, LoginSelectActivity.class);
            startActivity(intent);
        } else {
            //未绑定手机号时先去绑定
            String MOBILE = UserInfoUtils.getInstance(ShopJingDongInfoactivity.this).getMobile();
            if (TextUtils.isEmpty(MOBILE)) {
                com.by.yuquan.app.base.utils.ToastUtils.showCenter(ShopJingDongInfoactivity.this, "您还未绑定手机号，赶快去设置吧~");
                if (JVerificationInterface.checkVerifyEnable(ShopJingDongInfoactivity.this)&&AppApplication.USER_CONFIG != null && ("1".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")) || "2".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")))) {
                    JpushLoginUtils.getInstance(ShopJingDongInfoactivity.this).bindPhone_jpush("", UserInfoUtils.getInstance(ShopJingDongInfoactivity.this).getToken());
                } else {
                    Intent intent = new Intent(ShopJingDongInfoactivity.this, MyLoginMobileActivity.class);
                    intent.putExtra("isAllowJump", false);
                    intent.putExtra("isBind", true);
                    startActivity(intent);
                }
                return;
            }


            if (!TextUtils.isEmpty(shortURL)) {




                        // The dialog is created once and reused on later taps.
                        if (gotoAppLoadingDialog == null) {
                            gotoAppLoadingDialog = new GotoAppLoadingDialog(this, R.style.dialogstyle);
                        }
                        // The dialog shows commission and coupon with a ￥ prefix and the item's
                        // "kesheng" value as its last text.
                        String fanli = "￥" + goodInfo.get("commission_money");
                        String yhq = "￥" + goodInfo.get("coupon_money");
                        String hongbao = String.valueOf(goodInfo.get("kesheng"));

                        gotoAppLoadingDialog.setDialogViewVaule("正在跳转京东", fanli, "领券", yhq, hongbao, R.mipmap.jd_logo_icon);
                        gotoAppLoadingDialog.show();
                        kamiUtils.changeReduceMonney(item_id, "21", new KamiUtils.CheckKamiLister() {
                            @Override
                            public void checkOverLister(int status) {
                                if (status == 0) {//0 可以跳转
                                    // The link is opened from a Runnable posted to the main-thread
                                    // handler, together with dismissing the dialog.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            gotoAppLoadingDialog.dismiss();
                                            KaipuleUtils.getInstance(ShopJingDongInfoactivity.this).openUrlToApp(shortURL);
                                        }
                                    });

                                } else {
                                    gotoAppLoadingDialog.dismiss();
                                }

                            }


                        });



            } else {
                com.by.yuquan.app.base.utils.ToastUtils.showCenter(ShopJingDongInfoactivity.this, "商品链接获取失败，请重新加载...");
            }
        }
    }

    @OnClick(R.id.gotoShop_btn)
    public void gotoShop() {
        long now = System.currentTimeMillis();
        if (now - mLastClickTime > 1000L) {
            mLastClickTime = now;
            if (!TextUtils.isEmpty(shopUrl)) {
                Intent intent = new Intent();
                if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(this, "TOKEN", "")))) {//登录
                    intent.setClass(ShopJingDongInfoactivity.this, LoginSelectActivity.class);
                } else {
                    intent.setClass(ShopJingDongInfoactivity.this, AutoTitleWebViewActiuvity.class);
                    String imageUrl = shopUrl.contains("http") ? shopUrl : "https://" + shopUrl;
                    intent.putExtra("url", imageUrl);
                }
                startActivity(intent);
            } else {
                ToastUtils.showCenter(ShopJingDongInfoactivity.this, "获取店铺地址失败");
            }
        }
    }

    /**
     * 轮播图
     */
    private ArrayList<UserViewInfo> mThumbViewInfoList = new ArrayList<>();

    /**
     * Replaces the banner images and shows them in a square banner as wide as the screen. The
     * banner autoplays every 3000 ms, and tapping a slide opens CustomImageActivity at that index.
     * banner_top_titles is cleared with it, one title per image.
     */
    private void initBarnerData(ArrayList topBannner) {
        banner_top_images.clear();
        banner_top_titles.clear();
        if (topBannner != null) {
            for (int i = 0; i < topBannner.size(); i++) {
                banner_top_images.add(String.valueOf(topBannner.get(i)));
                banner_top_titles.add("");
            }
        }
        // The lists are filled before this check, so they are current even when the banner view is
        // missing.
        if (shopinfo_banner == null) {
            return;
        }

        LinearLayout.LayoutParams shopinfo_banner_params = new LinearLayout.LayoutParams(
                ScreenTools.instance(this).getScreenWidth(), //控件宽度
                ScreenTools.instance(this).getScreenWidth() //控件高度
        );
        shopinfo_banner.setLayoutParams(shopinfo_banner_params);
        shopinfo_banner.setBannerStyle(Banner.NUM_INDICATOR);
        shopinfo_banner.setImageLoader(new GlideImageLoader());
        shopinfo_banner.setImages(banner_top_images);
        shopinfo_banner.setBannerAnimation(Transformer.Default);
        shopinfo_banner.setBannerTitles(banner_top_titles);
        shopinfo_banner.isAutoPlay(true);
        shopinfo_banner.setDelayTime(3000);
        shopinfo_banner.setIndicatorGravity(7);


        mThumbViewInfoList.clear();
        for (int i = 0; i < banner_top_images.size(); i++) {
            mThumbViewInfoList.add(new UserViewInfo(banner_top_images.get(i)));
        }
        shopinfo_banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

                GPreviewBuilder.from(ShopJingDongInfoactivity.this)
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

    private void openImage(String imgUrl) {
        Intent intent = new Intent(ShopJingDongInfoactivity.this, FullImageActivity.class);
        intent.putExtra("url", imgUrl);
        startActivity(intent);
    }

    /**
     * Adds three tabs: item, details and recommendations. Selecting a tab scrolls to the top, to
     * the web view's Y or to the recommend fragment's Y. isClickSmoot is set around the scroll so
     * onScrollChange leaves the indicator alone.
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
                        try {
                            int detail = (int) shopdetailsfragment_webveiw.getY();
                            shopinfo_scrollView.scrollTo(0, detail);
                        }catch (Exception e){

                        }

                        break;
                    case 2:

                        int tuijian = (int) shoptuijianfrafment_layout.getView().getY();
                        shopinfo_scrollView.scrollTo(0, tuijian);
                        break;
                }

                isClickSmoot = false;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting the first tab does not fire onTabSelected, so the scroll to top is
                // repeated here.
                if (tab.getPosition()==0){
                    gotoTop_btn.performClick();
                }
            }
        });
    }

    /**
     * Only the purchase button is handled here.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.purchase_btn:
                startApp();
                break;

        }
    }

    /**
     * Past 5 px the title bar turns white and shows the tabs. Past 1000 px the go-to-top button
     * appears. When the scroll is not caused by a tab click, the indicator follows the position.
     * The recommend block is tested first, then the web view but only while it is visible,
     * otherwise the first tab.
     */
    @Override
    @SuppressLint("RestrictedApi")
    public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY > 5) {
            superTitleLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            shopinfo_tablayout.setVisibility(View.VISIBLE);
            back_icon.setBackgroundResource(R.mipmap.shopback_icon_1);
        } else {
            superTitleLayout.setBackgroundColor(Color.TRANSPARENT);
            shopinfo_tablayout.setVisibility(View.GONE);
            back_icon.setBackgroundResource(R.mipmap.shopinfo_back);
        }

        if (scrollY > 1000) {
            gotoTop_btn.setVisibility(View.VISIBLE);
        } else {
            gotoTop_btn.setVisibility(View.GONE);
        }
        if (!isClickSmoot) {
            if (scrollY > shoptuijianfrafment_layout.getView().getY()) {
                shopinfo_tablayout.setScrollPosition(2, 0, true);
            } else if (scrollY > shopdetailsfragment_webveiw.getY() && shopdetailsfragment_webveiw.getVisibility() == View.VISIBLE) {
                shopinfo_tablayout.setScrollPosition(1, 0, true);
            } else {
                shopinfo_tablayout.setScrollPosition(0, 0, true);
            }
        }
    }

    private GotoAppLoadingDialog gotoAppLoadingDialog;

    /**
     * Like startApp, this first requires a TOKEN, but it reads the mobile from the stored "MOBILE"
     * preference. It then writes coupon_url and goodid into shareGoods and opens ShareActivityV3_2
     * with the map and shortURL. Any exception there, such as a null shareGoods, is swallowed.
     */
    @OnClick(R.id.share_image)
    public void shareOnClick() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        Object tocken = SharedPreferencesUtils.get(this, "TOKEN", "");
        if (TextUtils.isEmpty(String.valueOf(tocken))) {//登录
            Intent intent = new Intent();
            intent.setClass(ShopJingDongInfoactivity.this, LoginSelectActivity.class);
            startActivity(intent);
        } else {
            //未绑定手机号不让分享并弹窗提示
            String userMoible = String.valueOf(SharedPreferencesUtils.get(this, "MOBILE", ""));
            if (TextUtils.isEmpty(userMoible)) {
                com.by.yuquan.app.base.utils.ToastUtils.showCenter(ShopJingDongInfoactivity.this, "您还未绑定手机号，赶快去设置吧~");
                if (JVerificationInterface.checkVerifyEnable(ShopJingDongInfoactivity.this) &&AppApplication.USER_CONFIG != null && ("1".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")) || "2".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")))) {
                    JpushLoginUtils.getInstance(ShopJingDongInfoactivity.this).bindPhone_jpush("", UserInfoUtils.getInstance(ShopJingDongInfoactivity.this).getToken());
                } else {
                    Intent intent = new Intent(ShopJingDongInfoactivity.this, MyLoginMobileActivity.class);
                    intent.putExtra("isAllowJump", false);
                    intent.putExtra("isBind", true);
                    startActivity(intent);
                }
                return;
            }


            try {
                Intent intent = new Intent(ShopJingDongInfoactivity.this, ShareActivityV3_2.class);
                shareGoods.put("coupon_url", shortURL);
                shareGoods.put("goodid", item_id);
                intent.putExtra("obj", shareGoods);
                intent.putExtra("type", 1);
                intent.putExtra("goodurl",shortURL);
                startActivity(intent);
            } catch (Exception e) {
            }
        }
    }

    @OnClick(R.id.back_icon)
    public void onBackClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
            EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Posted so it runs after the tabs are laid out. Through reflection it reads each tab view's
     * private mTextView and sets the tab width to the text width, with 25dp margins on both sides,
     * so the indicator spans only the text. A text width of 0 is replaced by an unconstrained
     * measure. If the field is missing, a stack trace is printed and the tabs keep their default
     * sizes.
     */
    public void reflex(final TabLayout tabLayout) {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    int dp25 = ScreenTools.instance(ShopJingDongInfoactivity.this).dip2px(25);
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);
                        TextView mTextView = (TextView) mTextViewField.get(tabView);
                        tabView.setPadding(0, 0, 0, 0);
                        //因为我想要的效果是   字多宽线就多宽，所以测量mTextView的宽度
                        int width = mTextView.getWidth();
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        //设置tab左右间距,注意这里不能使用Padding,因为源码中线的宽度是根据 tabView的宽度来设置的
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        params.leftMargin = dp25;
                        params.rightMargin = dp25;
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
