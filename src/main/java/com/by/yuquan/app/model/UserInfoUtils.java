/*
 * Keeps the user's record as one JSON string under the "USERINFO" preference key, reached through
 * a process-wide singleton. Every getter re-reads and re-parses that string with Gson on each
 * call, so no cached copy can go stale. setUserInfo and updateAttribute always rewrite the whole
 * string. getBizid falls back to the BIZID field on the Url singleton, and resetBizid reloads that
 * field from the manifest.
 */
package com.by.yuquan.app.model;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.google.gson.Gson;

import java.util.HashMap;

public class UserInfoUtils {
    private Context context;
    private final String TAG = "UserInfoUtils";

    private static UserInfoUtils userInfoUtils;

    private UserInfoUtils(Context context) {
        this.context = context;
    }

    /**
     * The Context passed on the first call is kept for the life of the process; contexts passed on
     * later calls are ignored.
     */
    public static UserInfoUtils getInstance(Context context) {
        if(userInfoUtils == null){
            userInfoUtils = new UserInfoUtils(context);
        }
        return userInfoUtils;
    }

    /**
     * Returns null when the stored text can't be parsed, because the exception is swallowed, so
     * every caller null-checks. Gson fills a raw HashMap with its default types: JSON numbers come
     * back as Double, not as strings.
     */
    public HashMap getUserInfo(){
        String userinfo = String.valueOf(SharedPreferencesUtils.get(context,"USERINFO",""));
        HashMap map = null;
        try {
            Gson gson = new Gson();
            map = gson.fromJson(userinfo, HashMap.class);
        }catch (Exception e){
        }
        return map;
    }

    /**
     * Read-modify-write of the whole record. With no parsable record it returns false and writes
     * nothing. Otherwise it stores value under key, replacing any old value, and saves the full
     * map back.
     */
    public boolean updateAttribute(String key,String value){
        HashMap map = getUserInfo();
        if(map != null){
            if(map.containsKey(key)){
                map.remove(key);
            }
            map.put(key,value);
            SharedPreferencesUtils.put(context,"USERINFO",new Gson().toJson(map));
            return true;
        }
        return false;
    }

    /**
     * Replaces the stored record entirely; a null map is ignored and the old record stays.
     */
    public void setUserInfo(HashMap map){
        try {
            if(map != null){
                String json = new Gson().toJson(map);
                SharedPreferencesUtils.put(this.context,"USERINFO",json);
            }
        }catch (Exception e){
            Log.i(TAG,"存储user信息失败");
        }
    }

    /**
     * Returns "" only when no record parses. If the record lacks "token", String.valueOf(null)
     * gives the text "null". The string getters below follow the same pattern, but getMobile
     * gives "" for a missing mobile.
     */
    public String getToken(){
        String token = "";
        HashMap map = this.getUserInfo();
        if(map != null){
            token = String.valueOf(map.get("token"));
        }
        return token;
    }

    public String getUid(){
        String uid = "";
        HashMap map = this.getUserInfo();
        if(map != null){
            uid =  String.valueOf(map.get("uid"));
        }
        return uid;
    }

    /**
     * The record's biz_id wins only when its text parses as an int. For example, a stored "12"
     * gives 12, but a missing key gives "null", valueOf throws, and the Url value is returned.
     */
    public int getBizid(){
        int biz_id = Url.getInstance().BIZID;
        HashMap map = this.getUserInfo();
        if(map != null){
            try {
                biz_id = Integer.valueOf(String.valueOf(map.get("biz_id")));
            }catch (Exception e){}
        }
        return biz_id;
    }

    public void resetBizid(){
        try {
            // Bundle.getInt gives 0 when BIZID is absent. A missing meta-data bundle throws, and
            // the empty catch leaves BIZID unchanged.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // 从 meta-data 中读取 BIZID
            Url.getInstance().BIZID = info.metaData.getInt("BIZID");
            Url.getInstance().setAttributeValue();
        }catch (Exception e){

        }
    }

    public String getMobile(){
        String phone = "";
        HashMap map = this.getUserInfo();
        if(map != null && map.get("mobile") != null){
            phone =  String.valueOf(map.get("mobile"));
        }
        return phone;
    }

    public String getReferrer(){
        String referrer = "";
        HashMap map = this.getUserInfo();
        if(map != null){
            referrer =  String.valueOf(map.get("referrer"));
        }
        return referrer;
    }

    public String getRealname() {
        String realname = "";
        HashMap map = this.getUserInfo();
        if(map != null){
            realname =  String.valueOf(map.get("realname"));
        }
        return realname;
    }

    public String getNickname() {
        String nickname = "";
        HashMap map = this.getUserInfo();
        if(map != null){
            nickname =  String.valueOf(map.get("nickname"));
        }
        return nickname;
    }

    public String getWx_number() {
        String wx_number = "";
        HashMap map = this.getUserInfo();
        if(map != null){
            wx_number =  String.valueOf(map.get("wx_number"));
        }
        return wx_number;
    }

    public String getInvite_code() {
        String invite_code = "";
        HashMap map = this.getUserInfo();
        if(map != null){
            invite_code =  String.valueOf(map.get("invite_code"));
        }
        return invite_code;
    }

    public String getAvatar() {
        String avatar = "";
        HashMap map = this.getUserInfo();
        if(map != null){
            avatar =  String.valueOf(map.get("avatar"));
        }
        return avatar;
    }

    public String getZfbNumber(){
        String num = "";
        HashMap map = this.getUserInfo();
        if(map != null){
            num =  String.valueOf(map.get("withdraw_to"));
        }
        return num;
    }

    /**
     * Falls back to "0" only when no record parses; a record without the upper-case "PAY_PASSWORD"
     * key yields "null".
     */
    public String getPay_password(){
        String pay_password = "0";
        HashMap map = this.getUserInfo();
        if(map != null){
            pay_password =  String.valueOf(map.get("PAY_PASSWORD"));
        }
        return pay_password;
    }
}
