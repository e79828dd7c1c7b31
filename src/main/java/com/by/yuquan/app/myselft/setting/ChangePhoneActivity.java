/*
 * Screen for changing the phone number. It binds the old phone, code and new phone fields and sets
 * the title. initView builds a handler that shows the countdown seconds on the code button.
 * Tapping the code button starts CountDownTime with that handler. The handler exists only after
 * initView, so clicks rely on onCreate having finished.
 */
package com.by.yuquan.app.myselft.setting;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.base.CountDownTime;

public class ChangePhoneActivity extends BaseActivity {

    @BindView(R.id.getYzmBtn)
    public TextView getYzmBtn;
    @BindView(R.id.userOldPhone)
    public EditText userOldPhone;
    @BindView(R.id.userYZM)
    public EditText userYZM;
    @BindView(R.id.userNewPhone)
    public EditText userNewPhone;

    /**
     * Created in initHandler; only messages 0 and 1 change the code button.
     */
    private Handler handler;
    /**
     * One countdown per screen, started by the code button.
     */
    private CountDownTime countdowntime = new CountDownTime();

    private void initHandler() throws Exception{
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Message 0 shows arg1 seconds, so arg1 = 9 becomes "9S"; message 1 restores the
                // prompt text.
                switch (msg.what) {
                    case 0:// 倒计时
                        getYzmBtn.setText(msg.arg1 + "S");
                        break;
                    case 1:
                        getYzmBtn.setText("获取验证码");
                        break;
                    default:
                        break;
                }
                // Returning false passes the message on to Handler's own handleMessage as well.
                return false;
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.changephoneactivity_layout);
        // Binding runs after setContentView, because the views are looked up in the window's decor
        // view. The returned unbinder is kept in the inherited field.
        unbinder= ButterKnife.bind(this);
        initView();
    }

    @OnClick(R.id.getYzmBtn)
    public void getYzmBtn(View v){
        // The handler passed here receives the countdown updates for the button.
        countdowntime.start(handler, new CountDownTime.OnExecuteChangeListerner() {
            @Override
            public void execute() {

            }
        });
    }

    @OnClick(R.id.submit)
    public void submit() {

    }

    private void initView() {
        setTitleName("修改手机号");
        // An exception from initHandler is swallowed, which would leave handler null.
        try {
            initHandler();
        }catch (Exception e){

        }

    }

    @Override
    public void onClick(View view) {

    }

}
