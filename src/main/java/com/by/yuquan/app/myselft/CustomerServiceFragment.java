/*
 * Fetches service hours and a contact id from MySelfService, and lets the user copy that id and
 * launch another app. onViewCreated creates the Handler before initData starts the request. The
 * request's success callback posts the data map with code 0, and the handler fills service_time
 * and service_weixin. Both copy buttons read service_weixin at tap time, so tapping before the
 * data arrives copies the layout's initial text.
 */
package com.by.yuquan.app.myselft;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * 联系客服界面
 */
public class CustomerServiceFragment extends BaseFragment {

    @BindView(R.id.service_time)
    public TextView service_time;

    @BindView(R.id.service_weixin)
    public TextView service_weixin;

    @BindView(R.id.riv_imageview)
    RoundImageView rivImageview;
    @BindView(R.id.iv_closeWin)
    ImageView ivCloseWin;
    @BindView(R.id.btn_goAdd)
    Button btnGoAdd;
    @BindView(R.id.rl_partA)
    RelativeLayout rlPartA;
    /**
     * Built in onViewCreated on the main thread, so handleMessage updates views directly.
     */
    private Handler handler;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.customerservicefragment_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        // Only inflates and binds; the setup waits for onViewCreated, when the bound views exist.
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must precede initData, whose callback calls handler.sendMessage; a null handler would
        // throw there.
        initHandler();
        initView();
        initData();
    }

    private void initView(){
        setTitleName("联系客服");
    }
//复制客服微信号按钮
    @OnClick(R.id.fuzhi)
    public  void fuzhi(){
        if (!ClickUtils.isFastClick()) {
            return;
        }
        copyAndGoWx();
    }

    /**
     * Unlike the other buttons there is no fast-click guard; it only hides rlPartA.
     */
    @OnClick(R.id.iv_closeWin)
    public void onIvCloseWinClicked() {
        rlPartA.setVisibility(View.GONE);
    }
    @OnClick(R.id.btn_goAdd)
    public  void onBtnGoAddClicked(){
        if (!ClickUtils.isFastClick()) {
            return;
        }
        // rlPartA is hidden only after copyAndGoWx returns; if startActivity throws, the panel
        // stays visible.
        copyAndGoWx();
        rlPartA.setVisibility(View.GONE);
    }

    /**
     * 复制客服微信号并且打开微信
     * */
    private void copyAndGoWx(){
        // 获取系统剪贴板
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
        ClipData clipData = ClipData.newPlainText("text", service_weixin.getText().toString());
        // 把数据集设置（复制）到剪贴板
        clipboard.setPrimaryClip(clipData);
        // The explicit component, with ACTION_MAIN, CATEGORY_LAUNCHER and FLAG_ACTIVITY_NEW_TASK,
        // opens that package's launcher activity in its own task. If the package isn't installed,
        // startActivity throws ActivityNotFoundException, which nothing here catches.
        Intent intent =new Intent();
        ComponentName cmp = new ComponentName("com.tencent.mm","com.tencent.mm.ui.LauncherUI");
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(cmp);
        startActivity(intent);
    }
    private void initHandler(){
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if(msg.what == 0){
                    // obj is the response's "data" map. A missing key shows as the text "null",
                    // e.g. "服务时间：null null".
                    HashMap map = (HashMap) msg.obj;
                    String openday = String.valueOf(map.get("openday"));
                    String opentime = String.valueOf(map.get("opentime"));
                    String wechat = String.valueOf(map.get("wechat"));
                    service_time.setText("服务时间："+openday+" "+opentime);
                    service_weixin.setText(wechat);
                }
                return false;
            }
        });
    }

    private void initData() {
        MySelfService.getInstance(getContext()).user_service_qrcode(new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                // Only a non-null "data" entry is forwarded. Failures and missing data leave the
                // layout's default texts in place.
                if(map.get("data") != null){
                    Message message = new Message();
                    message.what = 0;
                    message.obj = map.get("data");
                    handler.sendMessage(message);
                }
            }

            @Override
            public void fail(HashMap map) {

            }
        },this));
    }
}
