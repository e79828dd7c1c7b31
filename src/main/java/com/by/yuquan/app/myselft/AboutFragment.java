/*
 * Shows the version name, opens agreement pages and reflects an update check. onCreateView builds
 * a Handler and hands it to UpdateAppUtil.updateApp(false, handler). The check's result arrives as
 * a message code that sets isupdate_app_txt. The update click later reads that label's text back
 * as the only record of whether a newer version was found.
 */
package com.by.yuquan.app.myselft;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.appupdate.UpdateAppUtil;
import com.by.yuquan.app.base.dialog.CommomDialog;
import com.by.yuquan.base.AppUtils;
import com.by.yuquan.base.ClickUtils;

/**
 * 关于我们界面
 */
public class AboutFragment extends BaseFragment {

    @BindView(R.id.version)
    public TextView version;

    @BindView(R.id.rl_version)
    public RelativeLayout rl_version;

    @BindView(R.id.isupdate_app_txt)
    public TextView isupdate_app_txt;

    /**
     * Created on the thread running onCreateView, so its messages are handled there and may touch
     * views.
     */
    private Handler handler;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.aboutfragment_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        initView();
        try {
            // Must run before the updateApp call below. If it threw, handler stays null and null
            // is passed on.
            initHander();
        }catch (Exception e){
            e.printStackTrace();
        }
        UpdateAppUtil.getInstance(getContext()).updateApp(false,handler);
        return mView;
    }


    private void initHander() throws Exception{
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                try {
                    // Only codes 0 and 201 change the label; any other code leaves the current
                    // text.
                    switch (msg.what) {
                        case 0:
                            // updateApp() compares against this exact text, so the two strings
                            // must change together.
                            isupdate_app_txt.setText("发现新版本");
                            break;
                        case 201:
                            isupdate_app_txt.setText("暂无更新");
                            break;
                        default:
                            break;
                    }

                } catch (Exception e) {
                }
                return false;
            }
        });
    }

    private void initView() {
        setTitleName("关于我们");
        version.setText(AppUtils.getVerName(getContext()));
        rl_version.setOnClickListener(v -> {
            // Html.fromHtml turns the <br/> into a line break, and String.valueOf flattens the
            // result to plain text for the dialog. The close listener does nothing and the cancel
            // button is hidden.
            CommomDialog dialog = new CommomDialog(getContext(), R.style.dialog,String.valueOf(Html.fromHtml("App版本："+ AppUtils.getVerName(getContext())+"<br/>接口版本："+AppUtils.getAppVersion())),new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                }
            }).setTitle("");
            dialog.isShowCancel(View.GONE);
            dialog.show();
        });
    }

    @OnClick(R.id.jiaoyixieyi)
    public void jiaoyixieyi() {
        // Proceeds only when isFastClick returns true; otherwise the tap is dropped. The click
        // handlers below use the same guard.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        Intent it = new Intent(getContext(), AboutAgreementActivity.class);
        // Each agreement button opens the same activity with a different type string: "3" here,
        // "2" and "1" below.
        it.putExtra("type", "3");
        startActivity(it);
    }

    @OnClick(R.id.userxieyi)
    public void userxieyi() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        Intent it = new Intent(getContext(), AboutAgreementActivity.class);
        it.putExtra("type", "2");
        startActivity(it);
    }

    @OnClick(R.id.yinsizhengce)
    public void yinsizhengce() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        Intent it = new Intent(getContext(), AboutAgreementActivity.class);
        it.putExtra("type", "1");
        startActivity(it);
    }

    @OnClick(R.id.updateApp)
    public void updateApp(){
        if (!ClickUtils.isFastClick()) {
            return;
        }
        // Starts the interactive update (true, no handler) only when the label holds the code-0
        // text. With "暂无更新" or the layout's initial text, the tap does nothing.
        if("发现新版本".equals(String.valueOf(isupdate_app_txt.getText()))){
            UpdateAppUtil.getInstance(getContext()).updateApp(true,null);
        }
    }
}
