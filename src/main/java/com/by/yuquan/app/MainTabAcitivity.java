/*
 * Runs the app's main tabbed screen: it shows a launch image and an optional timed splash ad, then
 * a bottom tab bar that swaps cached fragments into a content frame. Once the splash path ends, by
 * countdown, skip button, ad tap, failure or no ad, showSthDialog runs one time to check for
 * updates, reveal the floating menu and show any activity popup. EventBus messages trigger a
 * clipboard read that can open a product search dialog. Local push broadcasts fetch goods details,
 * which mHandler routes to the Taobao, JD or PDD detail screens. The back key needs two presses
 * within two seconds to exit.
 */
package com.by.yuquan.app;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.appupdate.UpdateAppUtil;
import com.by.yuquan.app.base.dialog.ActivityDialog;
import com.by.yuquan.app.base.dialog.AgreenMentDialog;
import com.by.yuquan.app.base.dialog.IntelligentSearchDialog;
import com.by.yuquan.app.base.dialog.LoadingDialog;
import com.by.yuquan.app.base.dialog.SplashAdDialog;
import com.by.yuquan.app.base.utils.CacheUtils;
import com.by.yuquan.app.base.utils.NetworkUtils;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.base.utils.ToolsUtils;
import com.by.yuquan.app.component.BottomTab_1;
import com.by.yuquan.app.component.MoveMenu;
import com.by.yuquan.app.home.search.HomeMainSearchActivity;
import com.by.yuquan.app.jpush.LocalBroadcastManager;
import com.by.yuquan.app.service.ConfigService;
import com.by.yuquan.app.service.DownLoadService;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.app.shopinfo.ShopJingDongInfoactivity;
import com.by.yuquan.app.shopinfo.ShopPddInfoactivity;
import com.by.yuquan.app.shopinfo.ShopTaobaoInfoactivity;
import com.by.yuquan.base.AppUtils;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.ImageUtils;
import com.by.yuquan.base.ScreenTools;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.felipecsl.gifimageview.library.GifImageView;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Host activity for the bottom tabs; the views below are bound by ButterKnife in onCreate and are
 * null until that bind runs.
 */
public class MainTabAcitivity extends BaseActivity {
    @BindView(R.id.bottom_tab)
    public BottomTab_1 bottom_tab;
    @BindView(R.id.content_layout)
    public FrameLayout content_layout;
    @BindView(R.id.welcome_logo_img)
    public ImageView welcome_logo_img;
    @BindView(R.id.img_top_layout)
    public LinearLayout img_top_layout;
    @BindView(R.id.rl_splash_ad_layout)
    public RelativeLayout rl_splash_ad_layout;
    @BindView(R.id.iv_bg)
    public GifImageView iv_bg;
    @BindView(R.id.tv_time)
    public TextView tv_time;
    @BindView(R.id.ll_jump)
    public LinearLayout ll_jump;

    /**
     * Index of the selected bottom tab. It starts at 0, is written to the saved-state bundle under
     * "position", and is compared with the clicked index to detect a second tap on the first tab.
     */
    private int currentPostion = 0;//当前选择的
    /**
     * Fragment cache keyed by the tab link's url, so each url gets one fragment, built on its
     * first selection and reused afterwards; two tabs with the same url would share one fragment.
     */
    private HashMap<String, BaseFragment> tabFragment = new HashMap<>();
    public boolean isGrideGlobal = false;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 until the first
     * press.
     */
    private long mExitTime;
    /**
     * Drives the splash ad countdown and receives the ad request's callbacks; created in
     * initSplashAd before the request is sent.
     */
    private Handler handler;
    private LoadingDialog loadingDialog;
    /**
     * Gate for showSthDialog, so the post-splash work runs one time even though several splash
     * paths can each call it.
     */
    private boolean isOnlyOnce = true;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maintabacitivity_layout);
        unbinder = ButterKnife.bind(this);
        setQidongBg();
        EventBus.getDefault().register(this);
        initView();
        registerMessageReceiver();
        AppApplication.IS_SHOW_SEARCH = false;

        initSplashAd();
        // If the HTML resources report an update, the WebView cache is cleared one second later on
        // mHandler; any exception from posting is swallowed.
        AppUtils.checkIsUpdateHtml(this, new AppUtils.CheckIsUpdatedHtmlLister() {
            @Override
            public void updated(boolean isUpdated) {
                try {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isUpdated) {
                                CacheUtils.getInstance().clearWebViewCacheData();
                            }
                        }
                    }, 1000);
                } catch (Exception e) {
                }
            }
        });
        AppUtils.getAvailMemory(this);
        Log.i("AAA", "---------主页面加载完成时间---------" + (System.currentTimeMillis() - AppApplication.startTime));
    }

    /**
     * The first call flips isOnlyOnce, then runs a silent update check, shows the floating menu
     * and scans for an activity popup. Every later call, for example a countdown tick arriving
     * after the skip button was pressed, returns without doing anything.
     */
    private void showSthDialog() {
        if (isOnlyOnce) {
            isOnlyOnce = false;
            UpdateAppUtil.getInstance(this).updateApp(false, null);
            moveMenu.setVisibility(View.VISIBLE);
            createActivityDialog();

        }

    }

    /**
     * On notch screens the top strip is resized to the status bar height so the welcome image
     * starts below it; both branches load the same welcome image.
     */
    private void setQidongBg() {
        ScreenTools screenTools = ScreenTools.instance(this);
        if (screenTools.hasNotchScreen(this)) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, ScreenTools.instance(this).getStatusBarHeight());
            img_top_layout.setLayoutParams(layoutParams);
            ImageUtils.setBigImgBackground(this, welcome_logo_img, R.mipmap.welcome);
        } else {
            ImageUtils.setBigImgBackground(this, welcome_logo_img, R.mipmap.welcome);
        }
    }

    /**
     * Countdown messages carry what 1 and the seconds still to show. Trace with time 3: the caller
     * shows "3s" and posts 3; the handler gets 3 and shows "2s", then 2 shows "1s", then 1 shows
     * "0s", and 0 hides the ad and calls showSthDialog, about four seconds after the start. A bad
     * payload falls into the catch, which hides the ad the same way.
     */
    private void initSplashAd() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (msg.what == 1) {
                    try {
                        int seconds = (int) msg.obj;
                        if (seconds == 0) {
                            handler.removeMessages(0);
                            rl_splash_ad_layout.setVisibility(View.GONE);
                            showSthDialog();
                        } else {
                            int left = seconds - 1;
                            tv_time.setText(left + "s");
                            Message message = new Message();
                            message.what = 1;
                            message.obj = left;
                            handler.sendMessageDelayed(message, 1000);
                        }
                    } catch (Exception e) {
                        if (rl_splash_ad_layout != null) {
                            rl_splash_ad_layout.setVisibility(View.GONE);
                        }
                        showSthDialog();
                    }
                }
            }
        };
        requestSplashAdData();
    }

    /**
     * Requests the ad config and decides on the UI thread whether to show the splash ad. Any parse
     * error, such as a non-numeric app_ad_time, ends in the catch block, which hides the ad layout
     * and continues to showSthDialog.
     */
    private void requestSplashAdData() {
        ConfigService.getInstance(this).getAdInfo(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap success) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            HashMap hashMap = (HashMap) success.get("data");
                            String img = String.valueOf(hashMap.get("app_ad_img"));
                            String app_ad_url = String.valueOf(hashMap.get("app_ad_url"));
                            String adTime = String.valueOf(hashMap.get("app_ad_time"));
                            int time = Integer.valueOf(adTime);
                            // APP_AD_STATUS defaults to "0" and AD_IMG to an empty string, so with
                            // nothing stored the ad is never shown.
                            String appAdGetStauts = String.valueOf(SharedPreferencesUtils.get(MainTabAcitivity.this, "APP_AD_STATUS", "0"));
                            String adImgSP = String.valueOf(SharedPreferencesUtils.get(MainTabAcitivity.this, "AD_IMG", ""));
                            // The ad is shown only when ads are enabled and the stored image
                            // matches the current app_ad_img. Otherwise the layout is hidden after
                            // one second. When ads are enabled but the image differs, the new
                            // image is fetched now, ignoring the result, so a later launch can
                            // show it.
                            if (!"1".equals(appAdGetStauts) || TextUtils.isEmpty(adImgSP) || !adImgSP.equals(img)) {
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (rl_splash_ad_layout != null) {
                                            rl_splash_ad_layout.setVisibility(View.GONE);
                                        }
                                        showSthDialog();
                                    }
                                }, 1000);
                                if ("1".equals(appAdGetStauts)) {
                                    ToolsUtils.getAdFileFromNet(MainTabAcitivity.this, img);
                                }

                            } else {
                                if (rl_splash_ad_layout != null) {
                                    rl_splash_ad_layout.setVisibility(View.VISIBLE);
                                }
                                if (ll_jump != null) {
                                    ll_jump.setVisibility(View.VISIBLE);
                                }
                                // The floating menu is hidden while the ad covers the screen;
                                // showSthDialog makes it visible again.
                                if(moveMenu!=null){
                                    moveMenu.setVisibility(View.GONE);
                                }

                                //得到的文件
                                File adFile = ToolsUtils.getAdFileFromNet(MainTabAcitivity.this, img);
                                // No local file means there is nothing to display, so the ad is
                                // skipped at once.
                                if (adFile != null) {
                                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                                            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                                    iv_bg.setLayoutParams(lp);
                                    // The image is loaded at full screen size with a half-size
                                    // thumbnail shown first.
                                    Glide.with(MainTabAcitivity.this).load(adFile)
                                            .override(ScreenTools.instance(MainTabAcitivity.this).getScreenWidth(), ScreenTools.instance(MainTabAcitivity.this).getScreenHeight()
                                            )
                                            .thumbnail(0.5f)
                                            .into(iv_bg);
                                    if (!TextUtils.isEmpty(app_ad_url)) {
                                        // Tapping the ad opens its url through ActivityManager,
                                        // but only when ClickUtils reports the click as not too
                                        // fast. It then closes the splash exactly like the skip
                                        // button.
                                        iv_bg.setOnClickListener(view -> {
                                            if (!ClickUtils.isFastClick()) return;
                                            LinkedTreeMap map = new LinkedTreeMap();
                                            map.put("url", app_ad_url);
                                            ActivityManager.getInstance().startActivity(MainTabAcitivity.this, map);
                                            rl_splash_ad_layout.setVisibility(View.GONE);
                                            showSthDialog();
                                        });
                                    }

                                    ll_jump.setOnClickListener(view -> {
                                        rl_splash_ad_layout.setVisibility(View.GONE);
                                        showSthDialog();
                                    });
                                    // A zero or negative configured duration falls back to a 3
                                    // second countdown.
                                    if (time <= 0) {
                                        time = 3;
                                    }
                                    tv_time.setText(time+"s");
                                    Message message = new Message();
                                    message.what = 1;
                                    message.obj = time;
                                    handler.sendMessageDelayed(message, 1000);
                                } else {
                                    rl_splash_ad_layout.setVisibility(View.GONE);
                                    showSthDialog();
                                }
                            }
                        } catch (Exception e) {
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                            if (rl_splash_ad_layout != null) {
                                rl_splash_ad_layout.setVisibility(View.GONE);
                            }
                            showSthDialog();
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void fail(HashMap error) {
                // A failed config request shows the server's message and skips the ad, so the user
                // is never left on the splash screen.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        ToastUtils.show(MainTabAcitivity.this, String.valueOf(error.get("msg")));
                        if (rl_splash_ad_layout != null) {
                            rl_splash_ad_layout.setVisibility(View.GONE);
                        }
                        showSthDialog();
                    }
                });
            }
        });
    }

    /**
     * Without a network it only shows a toast. isAgree defaults to "2", meaning no answer yet, so
     * the tips are fetched only until the user accepts or declines.
     */
    private void createAgreementDialog() {
        if (!NetworkUtils.isNetWorkAvailable(this)) {
            ToastUtils.showCenter(this, "网络异常，请检查网络连接");
            return;
        }
        String status = String.valueOf(SharedPreferencesUtils.get(this, "isAgree", "2"));
        if ("2".equals(status)) {
            requestAgreementTipsData();
        }
    }

    /**
     * Runs only when APP_AD_STATUS is "1". A SplashAdDialog is shown only when both the image url
     * and the jump url are non-empty; its jump callback opens app_ad_url through ActivityManager.
     */
    private void createSplashAdDialog() {
        String appHtmlStatus = String.valueOf(SharedPreferencesUtils.get(this, "APP_AD_STATUS", "0"));
        if ("1".equals(appHtmlStatus)) {
            ConfigService.getInstance(this).getAdInfo(new OnLoadListener<HashMap>() {
                @Override
                public void success(HashMap success) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                HashMap hashMap = (HashMap) success.get("data");
                                String imgUrl = String.valueOf(hashMap.get("app_ad_img"));
                                String app_ad_url = String.valueOf(hashMap.get("app_ad_url"));
                                String app_ad_time = String.valueOf(hashMap.get("app_ad_time"));
                                if (!TextUtils.isEmpty(imgUrl) && !TextUtils.isEmpty(app_ad_url)) {
                                    new SplashAdDialog(MainTabAcitivity.this, imgUrl, app_ad_url, app_ad_time, new SplashAdDialog.OnJumpListener() {
                                        @Override
                                        public void onClick() {
                                            LinkedTreeMap map = new LinkedTreeMap();
                                            map.put("url", app_ad_url);
                                            ActivityManager.getInstance().startActivity(MainTabAcitivity.this, map);
                                        }
                                    }).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                }

                @Override
                public void fail(HashMap error) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.show(MainTabAcitivity.this, String.valueOf(error.get("msg")));
                        }
                    });
                }
            });
        }

    }

    /**
     * Shows the agreement tips in a dialog when they are non-empty. The answer is stored as
     * isAgree "1" for accept or "0" for decline, and either value stops createAgreementDialog from
     * asking again. Request failures are ignored.
     */
    private void requestAgreementTipsData() {
        MySelfService.getInstance(this).getAgreementTips(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            HashMap data = (HashMap) msg.get("data");
                            String tips = String.valueOf(data.get("tips"));
                            if (!TextUtils.isEmpty(tips)) {
                                new AgreenMentDialog(MainTabAcitivity.this, 0, tips, new AgreenMentDialog.OnJumpListener() {
                                    @Override
                                    public void onClick(boolean isOk) {
                                        if (isOk) {
                                            SharedPreferencesUtils.put(MainTabAcitivity.this, "isAgree", "1");
                                        } else {
                                            SharedPreferencesUtils.put(MainTabAcitivity.this, "isAgree", "0");
                                        }

                                    }
                                }).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void fail(HashMap msg) {

            }
        });
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Restores the saved tab index and re-selects that tab through a simulated click, so the
        // listener in initView rebuilds the content fragment.
        currentPostion = savedInstanceState.getInt("position");
        if (bottom_tab != null) {
            bottom_tab.performClickTab(currentPostion);
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Only the tab index is written to the bundle. super is not called, so the framework's own
     * view and fragment state is not added to it.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        savedInstanceState.putInt("position", currentPostion);
    }

    /**
     * Returns early when binding failed. Otherwise it wires tab selection to fragment switching,
     * fills the bar from AppApplication.FOOTERDATA and takes the shared MoveMenu instance.
     */
    private void initView() {
        if (bottom_tab == null) {
            return;
        }
        bottom_tab.setOnSelectChangedLister(new BottomTab_1.onSelectChangedLister() {
            @Override
            public void onchanged(int position, View v) {
                try {
                    // Each tab view's tag is a map whose "link" entry holds url, label and type.
                    // These are copied into a new map that ActivityManager turns into a fragment.
                    // A missing tag or link throws and is only logged.
                    LinkedTreeMap tag = (LinkedTreeMap) v.getTag();
                    LinkedTreeMap linkdata = (LinkedTreeMap) tag.get("link");
                    String url = String.valueOf(linkdata.get("url"));
                    String label = String.valueOf(linkdata.get("label"));
                    String open_inline = String.valueOf(linkdata.get("type"));
                    LinkedTreeMap map = new LinkedTreeMap();
                    map.put("url", url);
                    map.put("type", open_inline);
                    map.put("label", label);
                    BaseFragment fragment = null;
                    if (tabFragment.get(url) == null) {
                        fragment = ActivityManager.getInstance().getFragmentFromLink(MainTabAcitivity.this, map);
                        if (fragment != null) {
                            // The fragment tag records the tab index that first created it, for
                            // example "botton_tab_2".
                            fragment.setFragmentTag("botton_tab_" + position);
                            tabFragment.put(url, fragment);
                        }
                    }
                    // Selecting tab 0 while tab 0 is already current posts what 11 on EventBus as
                    // a refresh request for the home tab.
                    if (currentPostion == 0 && position == 0) {
                        //如果点击的是首页的tab  刷新首页
                        Message message = new Message();
                        message.what = 11;
                        EventBus.getDefault().post(message);
                    }
                    currentPostion = position;
                    // commitAllowingStateLoss lets the switch go through even after the activity
                    // state has been saved, for example during a restore.
                    switchFragment(R.id.fl_content, tabFragment.get(url)).commitAllowingStateLoss();
                    switchMoveMenu(currentPostion);
                } catch (Exception e) {
                    Log.i("MainTabAcitivity", "=======error=====");
                }
            }
        });

        bottom_tab.setItems(AppApplication.FOOTERDATA);
        moveMenu = MoveMenu.getInstance(this);
    }

    private MoveMenu moveMenu;
    /**
     * Unless getCloseStatus reports true, the floating menu shows only on tab 0 and is hidden on
     * every other tab.
     */
    private void switchMoveMenu(int currentPostion) {
        if (!moveMenu.getCloseStatus()) {
            if (currentPostion == 0) {
                moveMenu.setVisibility(View.VISIBLE);
            } else {
                moveMenu.setVisibility(View.GONE);
            }
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A "gohome" extra of "/home" selects the first tab. A "tab_index" above 0 selects that
        // tab; the default -1 and the value 0 are skipped by that check. When both extras are
        // present, tab_index is applied last and wins.
        if ("/home".equals(intent.getStringExtra("gohome"))) {
            if (bottom_tab != null) {
                bottom_tab.performClickTab(0);
            }
        }
        int tabIndex = intent.getIntExtra("tab_index", -1);
        if (tabIndex > 0) {
            try {
                bottom_tab.performClickTab(tabIndex);
            } catch (Exception e) {

            }
        }
        super.onNewIntent(intent);
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onClick(View view) {
        view.getId();
    }


    @Override
    protected void onDestroy() {
        // Undoes the registrations made in onCreate, so neither the receiver nor EventBus keeps
        // delivering to a destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Receives EventBus Message objects on the main thread: what 79 relabels the update dialog's
     * button, and what 86 starts a clipboard check. Other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSth(Message message) {
        switch (message.what) {
            case 79:
                UpdateAppUtil.getInstance(this).setText("立即更新");
                break;
            case 86:
                checkClipBoard();
                break;
        }
    }

    private void checkClipBoard() {
        try {
            // The read is posted to the decor view so it runs on the UI thread after the window's
            // pending work.
            getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    ClipboardManager manager = (ClipboardManager) MainTabAcitivity.this.getSystemService(MainTabAcitivity.this.CLIPBOARD_SERVICE);
                    if (manager.hasPrimaryClip()) {
                        ClipData clipData = manager.getPrimaryClip();
                        int itemCount = clipData.getItemCount();
                        if (itemCount > 0) {
                            ClipData.Item item = clipData.getItemAt(0);
                            CharSequence text = item.coerceToText(MainTabAcitivity.this);
                            if (text != null) {
                                String clipboard = String.valueOf(text);
                                // AppApplication.IS_ON_FRONT is used up by each read. An empty
                                // clipboard clears it. Otherwise one search request is made and
                                // the flag is cleared first, so a repeated event does not query
                                // the same text again until the flag is set once more.
                                if (TextUtils.isEmpty(clipboard)) {
                                    AppApplication.IS_ON_FRONT = false;
                                    return;
                                }
                                if (AppApplication.IS_ON_FRONT) {
                                    AppApplication.IS_ON_FRONT = false;
                                    requestIntelligentSearch(clipboard);
                                }
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The server decides the outcome: istanchuang "1" shows the search dialog, and isqingchu "1"
     * also clears the clipboard. If the reply cannot be parsed or the request fails, the dialog is
     * shown and the clipboard is cleared anyway.
     */
    private void requestIntelligentSearch(String clipboard) {
        GoodService.getInstance(this).getTanChuang(clipboard, new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap success) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            HashMap hashMap = (HashMap) success.get("data");
                            String istanchuang = String.valueOf(hashMap.get("istanchuang"));
                            String isqingchu = String.valueOf(hashMap.get("isqingchu"));
                            if ("1".equals(istanchuang)) {
                                showIntelligentSearchDialog(clipboard);
                                if ("1".equals(isqingchu)) {
                                    clearClipboard();
                                }
                            }
                        } catch (Exception e) {
                            showIntelligentSearchDialog(clipboard);
                            clearClipboard();
                        }
                    }
                });
            }

            @Override
            public void fail(HashMap map) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        showIntelligentSearchDialog(clipboard);
                        clearClipboard();
                    }
                });
            }
        });
    }

    /**
     * Does nothing once the activity is no longer alive. A dialog reference that is no longer
     * showing is discarded, so a new dialog is built only when none is on screen. While one is
     * open, a new keyword is ignored.
     */
    private void showIntelligentSearchDialog(String keyword) {
        Log.i("clipboard", "111" + keyword);
        if(!isAlive()){
            return;
        }
        if (intelligentSearchDialog != null && !intelligentSearchDialog.isShowing()) intelligentSearchDialog = null;
        if (intelligentSearchDialog == null) {
            intelligentSearchDialog = new IntelligentSearchDialog(MainTabAcitivity.this, R.style.dialog, keyword, new IntelligentSearchDialog.OnJumpListener() {
                @Override
                public void onClick(Dialog dialog, String updatecontent, String byType) {
                    Intent searchintent = new Intent(MainTabAcitivity.this, HomeMainSearchActivity.class);
                    searchintent.putExtra("keywork", updatecontent);
                    Log.i("keywork", "11" + updatecontent);
                    // The chosen platform becomes the search type extra: TB gives 0, JD 1, PDD 2
                    // and WPH 3. Any other value opens nothing.
                    switch (byType) {
                        case "TB":
                            searchintent.putExtra("type", 0);
                            MainTabAcitivity.this.startActivity(searchintent);
                            break;
                        case "JD":
                            searchintent.putExtra("type", 1);
                            MainTabAcitivity.this.startActivity(searchintent);
                            break;
                        case "PDD":
                            searchintent.putExtra("type", 2);
                            MainTabAcitivity.this.startActivity(searchintent);
                            break;
                        case "WPH":
                            searchintent.putExtra("type", 3);
                            MainTabAcitivity.this.startActivity(searchintent);
                            break;
                        default:
                            break;
                    }
                }
            });
            intelligentSearchDialog.updateContentValue(keyword);
            intelligentSearchDialog.show();
        }
    }

    @Override
    public void clearClipboard() {
        ClipboardManager clipboardManager = (ClipboardManager) this.getSystemService(this.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            try {
                clipboardManager.setPrimaryClip(clipboardManager.getPrimaryClip());
                clipboardManager.setText(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Intent extra keys for push messages. Only KEY_EXTRAS is used for routing, and it holds a
     * JSON object of string values.
     */
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    private MessageReceiver mMessageReceiver;

    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // The filter uses the highest allowed priority and listens for the single push action
        // defined below.
        filter.setPriority(1000);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }

    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";

    public class MessageReceiver extends BroadcastReceiver {

        /**
         * The extras JSON is parsed into a String map and routed. Malformed JSON, or missing
         * extras leading to a null map, throws inside the try and the broadcast is dropped without
         * notice.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    intent.getStringExtra(KEY_MESSAGE);
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    HashMap<String, String> map = new Gson().fromJson(extras, new TypeToken<HashMap<String, String>>() {
                    }.getType());
                    startActivity(MainTabAcitivity.this, map);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * With no goods_id, or the literal text "null", the app is only brought to the front.
     * goods_type falls back to 12 when it is missing or not a number. msg_type "1" opens goods
     * details, "2" opens the notice centre link "/notice", and any other value does nothing.
     */
    private void startActivity(Context context, HashMap<String, String> map) {
        String goodId = map.get("goods_id");
        if (TextUtils.isEmpty(goodId) || "null".equals(goodId)) {
            AppUtils.setTopApp(context);
            return;
        }
        int goodType = 12;
        try {
            goodType = Integer.valueOf(map.get("goods_type"));
        } catch (Exception e) {
        }
        String msgType = map.get("msg_type");
        //消息跳转  1-商品   2-消息中心
        if ("1".equals(msgType)) {
            gotoGoodDetails(context, goodType, goodId);
        } else if ("2".equals(msgType)) {
            LinkedTreeMap noticeLink = new LinkedTreeMap();
            noticeLink.put("url", "/notice");
            noticeLink.put("label", "消息中心");
            ActivityManager.getInstance().startActivity(context, noticeLink);
        }
    }

    /**
     * Every branch forwards to getGoodsInfo with the same arguments, so the per-type handling is
     * decided there.
     */
    private void gotoGoodDetails(Context context, int goodType, String goodId) {
        switch (goodType) {
            case 12:
                getGoodsInfo(goodType, goodId);
                break;
            case 21:
                getGoodsInfo(goodType, goodId);
                break;
            case 31:
                getGoodsInfo(goodType, goodId);
                break;
            default:
                getGoodsInfo(goodType, goodId);
                break;

        }
    }

    /**
     * Picks the detail request by type and posts the result to mHandler with what set to the type.
     * 21 uses the first entry of the material list and only when its origin_id is non-empty, 31
     * uses the PDD detail map, and every other type uses getGoodsInfoFromId. Example: goods_type
     * 99 takes the default request and posts what 99, which mHandler only logs. All failures are
     * ignored.
     */
    private void getGoodsInfo(int goodType, String goodId) {
        switch (goodType) {
            case 21:
                // The listener is wrapped together with this activity through
                // OnLoadLifefulListener; the PDD request below passes its listener directly.
                GoodService.getInstance(this).getmaterial_detail(String.valueOf(goodType), goodId, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap map) {
                        if (map.get("data") != null) {
                            try {
                                String originId = String.valueOf(((HashMap) ((ArrayList) map.get("data")).get(0)).get("origin_id"));
                                if (!TextUtils.isEmpty(originId)) {
                                    HashMap hashMap = (HashMap) ((ArrayList) map.get("data")).get(0);
                                    Message message = new Message();
                                    message.what = goodType;
                                    message.obj = hashMap;
                                    mHandler.sendMessage(message);
                                }
                            } catch (Exception e) {

                            }
                        }
                    }

                    @Override
                    public void fail(HashMap map) {

                    }
                }, this));
                break;
            default:
                GoodService.getInstance(this).getGoodsInfoFromId(goodId, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap map) {
                        Message message = new Message();
                        message.what = goodType;
                        message.obj = map.get("data");
                        mHandler.sendMessage(message);
                    }

                    @Override
                    public void fail(HashMap map) {

                    }
                }, this));
                break;
            case 31:
                GoodService.getInstance(this).getGoods_pdd_DetailFromId(goodId, new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap map) {
                        HashMap data = (HashMap) map.get("data");
                        if (data != null) {
                            Message message = new Message();
                            message.what = goodType;
                            message.obj = data;
                            mHandler.sendMessage(message);
                        }

                    }

                    @Override
                    public void fail(HashMap map) {

                    }
                });
                break;
        }
    }

    /**
     * Serves two roles: Runnables posted from network callbacks run directly on the main thread,
     * while Messages are dispatched here. Goods messages with what 11 or 12 open the Taobao page,
     * 21 the JD page and 31 the PDD page, each with the data map as the "good" extra.
     * MSG_SET_ALIAS sets the push alias.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 11:
                case 12:
                    //淘宝商品
                    if (!TextUtils.isEmpty(String.valueOf(msg.obj))) {
                        Intent intent = new Intent();
                        intent.setClass(MainTabAcitivity.this, ShopTaobaoInfoactivity.class);
                        HashMap itemGoodsBean = (HashMap) msg.obj;
                        intent.putExtra("good", itemGoodsBean);
                        startActivity(intent);
                    }
                    break;
                case 21:
                    if (!TextUtils.isEmpty(String.valueOf(msg.obj))) {
                        Intent intent = new Intent();
                        intent.setClass(MainTabAcitivity.this, ShopJingDongInfoactivity.class);
                        HashMap itemGoodsBean = (HashMap) msg.obj;
                        intent.putExtra("good", itemGoodsBean);
                        startActivity(intent);
                    }
                    break;
                case 31:
                    //拼多多
                    if (!TextUtils.isEmpty(String.valueOf(msg.obj))) {

                        Intent intent = new Intent();
                        intent.setClass(MainTabAcitivity.this, ShopPddInfoactivity.class);
                        HashMap itemGoodsBean = (HashMap) msg.obj;
                        intent.putExtra("good", itemGoodsBean);
                        startActivity(intent);
                    }
                    break;
                case MSG_SET_ALIAS:
                    Log.d("jpush", "Set alias in handler.");
                    // msg.obj must be the alias String; null passed for tags means only the alias
                    // is sent to JPush.
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;
                default:
                    Log.i("jpush", "Unhandled msg - " + msg.what);
            }
        }
    };
    /**
     * Kept apart from the goods codes 11, 12, 21 and 31 so alias messages and goods messages
     * cannot collide in mHandler.
     */
    private static final int MSG_SET_ALIAS = 1001;
    final String TAG = "jpush";
    /**
     * Code 0 is success. Code 6002 is a timeout, which re-queues the same alias after 1000 * 60 =
     * 60000 ms. Any other code is only logged as an error.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.i(TAG, logs);
                    break;
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i(TAG, logs);
                    // 延迟 60 秒来调用 Handler 设置别名
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e(TAG, logs);
            }
        }
    };

    /**
     * 退出运用程序
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a back press counts; a held key with repeat count above 0 goes
        // to the default handling. Returning true keeps the default back action from finishing the
        // activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 退出客户端
     */
    public void exit() {
        // Trace: mExitTime starts at 0, so a first press at t=10000 ms exceeds the 2000 ms window,
        // shows the toast and stores 10000. A press at 11500 ms is 1500 ms later, so the activity
        // finishes and the process exits. A press at 12500 ms would instead show the toast again.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            ToastUtils.showCenter(this, "再按一次退出程序");
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }

    private void setAlias(){
        // Queues an alias request with the literal text "alias"; mHandler forwards it to JPush.
        Message msg = mHandler.obtainMessage(MSG_SET_ALIAS, "alias");
        mHandler.sendMessage(msg);
    }

    private void startDownService(){
        Intent intent = new Intent(this, DownLoadService.class);
        startService(intent);
    }

    /**
     * Does nothing when the home content list is null. Every entry named "edit-activity-alert"
     * opens its own ActivityDialog built from that entry's params, so several matches show several
     * dialogs. A params value that is not a map is caught and logged.
     */
    private void createActivityDialog() {
        if(AppApplication.HOMEN_CHILD_CONTENT==null){
            return;
        }
        String type = "edit-activity-alert";
        List homenChildContent = AppApplication.HOMEN_CHILD_CONTENT;
        for (int i = 0; i < homenChildContent.size(); i++) {
            LinkedTreeMap treeMap = (LinkedTreeMap) homenChildContent.get(i);
            Object name = treeMap.get("name");
            if(type.equals(name)){
                try {
                    LinkedTreeMap paramsMap = (LinkedTreeMap) treeMap.get("params");
                    new ActivityDialog(this,R.style.dialog,paramsMap).show();
                }catch (Exception e){
                    Log.e("ERROR","------EDIT_ACTIVITY_ALERT--------ERROR----");
                }

            }
        }

    }

}
