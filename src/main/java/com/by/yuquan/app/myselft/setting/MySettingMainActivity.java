/*
 * Shows the profile and settings rows. onCreate first draws the cached user, then asks
 * LoginService for fresh info; on success saveUser merges it into the cache and showUser redraws.
 * onViewClicked sends each row to its screen, a path link or an action. The static helpers are
 * package-visible and MyAccountnumberSafeActivity uses value and orUnset. Cache size and clearing
 * both cover the internal and external cache directories.
 */
package com.by.yuquan.app.myselft.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.appupdate.UpdateAppUtil;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.model.UserInfoUtils;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.base.AppUtils;
import com.by.yuquan.base.HttpUitl;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.internal.LinkedTreeMap;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 个人信息 (the /info route): the signed-in user's record and the settings rows, each opening
 * its screen; the real name and WeChat id screens' results (codes 3 and 2) refresh their rows.
 */
public class MySettingMainActivity extends BaseActivity {
    public ImageView ivUserLogo;
    public TextView tvNickname;
    public TextView tvUserid;
    public TextView tvRealname;
    public TextView tvWeixinNumber;
    public TextView tvVersionValue;
    public TextView tvCacheValue;
    public RelativeLayout rlSettingIp;
    public RelativeLayout rl_userid;
    public View rl_userid_line;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mysettingmainactivity_layout);
        unbinder = ButterKnife.bind(this);
        setTitleName("个人信息");
        tvVersionValue.setText("v" + AppUtils.getVerName(this));
        tvCacheValue.setText(cacheSize(this));
        // Draws the cached record first so the rows are filled while the request runs.
        showUser();
        LoginService.getInstance(this).getUserInfo(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                // A failed request leaves the cached values on screen.
                saveUser(MySettingMainActivity.this, map.get("data"));
                showUser();
            }

            @Override
            public void fail(HashMap map) {
            }
        }, this));
    }

    private void showUser() {
        HashMap user = UserInfoUtils.getInstance(this).getUserInfo();
        // With no cached user, every row keeps the text from its layout.
        if (user == null) return;
        tvNickname.setText(value(user, "nickname"));
        String uid = value(user, "uid");
        tvUserid.setText(uid);
        // Hides the user-id row and its divider together when the uid is empty.
        rl_userid.setVisibility(TextUtils.isEmpty(uid) ? View.GONE : View.VISIBLE);
        rl_userid_line.setVisibility(rl_userid.getVisibility());
        tvRealname.setText(orUnset(value(user, "realname")));
        tvWeixinNumber.setText(orUnset(value(user, "wx_number")));
        String avatar = value(user, "avatar");
        // An empty avatar URL leaves the image view as it is.
        if (!TextUtils.isEmpty(avatar)) {
            Glide.with(this).load(avatar).into(ivUserLogo);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_setting_ip:
                startActivity(new Intent(this, SettingIpActivity.class));
                break;
            case R.id.rl_realname:
                // onActivityResult matches on resultCode and the extra, not on this request code,
                // so the screen must return resultCode 3 with a non-empty "realname" extra.
                startActivityForResult(new Intent(this, ChangeRealNameActivity.class), 3);
                break;
            case R.id.rl_weixin:
                // Refreshed only when the screen returns resultCode 2 with a non-empty "wx_number"
                // extra.
                startActivityForResult(new Intent(this, WeixNumberActivity.class), 2);
                break;
            case R.id.rl_address:
                openLink(this, "/mall/address");
                break;
            case R.id.rl_accountnumber:
                startActivity(new Intent(this, MyAccountnumberSafeActivity.class));
                break;
            case R.id.rl_notice:
                openLink(this, "/notice");
                break;
            case R.id.rl_privacy:
                startActivity(new Intent(this, PrivacySettingsActivity.class));
                break;
            case R.id.rl_version:
                UpdateAppUtil.getInstance(this).updateApp(true, null);
                break;
            case R.id.tv_clear:
                clearCache(this);
                // Measures again after clearing so the row shows what is left.
                tvCacheValue.setText(cacheSize(this));
                ToastUtils.showCenter(this, "清除成功");
                break;
            case R.id.exit_login:
                exitLogin(this);
                break;
            default:
                // 昵称、意见反馈: the app has no screen for them
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A screen closed without result data changes nothing.
        if (data == null) return;
        if (resultCode == 3 && !TextUtils.isEmpty(data.getStringExtra("realname"))) {
            tvRealname.setText(data.getStringExtra("realname"));
        } else if (resultCode == 2 && !TextUtils.isEmpty(data.getStringExtra("wx_number"))) {
            tvWeixinNumber.setText(data.getStringExtra("wx_number"));
        }
    }

    static void openLink(Context context, String url) {
        // A map holding only the "url" key is all ActivityManager.startActivity receives.
        LinkedTreeMap map = new LinkedTreeMap();
        map.put("url", url);
        ActivityManager.getInstance().startActivity(context, map);
    }

    /** A record value as text: "" when absent, whole numbers without ".0". */
    static String value(Map user, String key) {
        // A null map or a missing key both give "".
        Object v = user == null ? null : user.get(key);
        if (v == null) return "";
        // A whole-number Double loses its fraction, so 10086.0 shows as "10086"; 2.5 stays "2.5".
        if (v instanceof Double && (Double) v == Math.floor((Double) v)) return String.valueOf(((Double) v).longValue());
        return String.valueOf(v);
    }

    static String orUnset(String text) {
        return TextUtils.isEmpty(text) ? "未设置" : text;
    }

    /** Merges user/info's data into the cached USERINFO, keeping keys (the token) it lacks. */
    static void saveUser(Context context, Object data) {
        // Non-map data, including null, leaves the cache untouched.
        if (!(data instanceof Map)) return;
        HashMap user = UserInfoUtils.getInstance(context).getUserInfo();
        if (user == null) user = new HashMap();
        // Fresh keys overwrite cached ones of the same name; cached keys absent from the fresh
        // data stay.
        user.putAll((Map) data);
        UserInfoUtils.getInstance(context).setUserInfo(user);
    }

    static String cacheSize(Context context) {
        // getExternalCacheDir can return null when external storage is unavailable; size() counts
        // that as 0.
        return Formatter.formatFileSize(context, size(context.getCacheDir()) + size(context.getExternalCacheDir()));
    }

    private static long size(File file) {
        // Missing directories count as zero bytes.
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long total = 0;
        // listFiles returns null on an I/O error, which is counted as empty.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) total += size(child);
        }
        return total;
    }

    static void clearCache(Context context) {
        // Clears Glide's in-memory cache; the loops below empty the cache directories on disk.
        Glide.get(context).clearMemory();
        delete(context.getCacheDir(), false);
        delete(context.getExternalCacheDir(), false);
    }

    /**
     * With self false, the cache roots themselves stay and only their contents go. Children
     * recurse with true, and failed deletes are ignored.
     */
    private static void delete(File file, boolean self) {
        if (file == null || !file.exists()) return;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) delete(child, true);
        }
        if (self) file.delete();
    }

    /** Forgets the signed-in user and goes back to the main tabs. */
    static void exitLogin(Activity activity) {
        for (String key : new String[]{"USERINFO", "TOKEN", "USERID", "MOBILE", "REFERRER"}) {
            // Each key is overwritten with "" rather than removed.
            SharedPreferencesUtils.put(activity, key, "");
        }
        // Clears the static token held by HttpUitl as well as the stored one.
        HttpUitl.TOKEN = "";
        Intent intent = new Intent(activity, MainTabAcitivity.class);
        // If MainTabAcitivity is already in the task, the activities above it are finished and
        // that instance receives the intent instead of a new one starting.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        // Finishes this screen as well, so it cannot be returned to after signing out.
        activity.finish();
    }

    @Override
    public void onClick(View v) {
    }
}
