package com.by.yuquan.app.webview;

import android.content.Intent;
import android.os.Bundle;

import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;

/**
 * The screen of a web page (extras url, injection_js, isopenapp, gohome, ishidetitle). Leaving
 * it with gohome "/home" goes to the home tab.
 */
public class AutoWebViewActivity1 extends BaseActivity {
    private AutoWebViewFragment1 fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_host_layout);
        fragment = createFragment();
        switchFragment(R.id.host_content, fragment).commitNow();
    }

    protected AutoWebViewFragment1 createFragment() {
        return new AutoWebViewFragment1();
    }

    @Override
    public void onBackPressed() {
        if (fragment.goBack()) return;
        if ("/home".equals(getIntent().getStringExtra("gohome"))) {
            Intent intent = new Intent(this, MainTabAcitivity.class);
            intent.putExtra("gohome", "/home");
            startActivity(intent);
        }
        finish();
    }
}
