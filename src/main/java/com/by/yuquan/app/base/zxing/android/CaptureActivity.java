package com.by.yuquan.app.base.zxing.android;

import android.os.Bundle;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;

/**
 * The QR-code scanner. The camera scanner is not part of this build: the screen says so and
 * returns no code (RESULT_CANCELED, no "codedContent").
 */
public class CaptureActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.captureactivity_layout);
        setTitleName("扫一扫");
        setResult(RESULT_CANCELED);
    }
}
