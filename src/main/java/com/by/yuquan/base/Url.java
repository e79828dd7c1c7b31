/*
 * Holds one shared, lazily made set of server addresses whose fields are public and mutable. The
 * constructor fills the page addresses at once from the test base. loadSetting later swaps the
 * bases from saved preferences and refills them. Setting BASEURL or BASE_HTML_URL directly leaves
 * the page addresses on the old base until setAttributeValue is called.
 */
package com.by.yuquan.base;

import android.content.Context;

/**
 * The server addresses. BASEURL is the API server, BASE_HTML_URL the web pages' base; every
 * page address below is derived from them by setAttributeValue, which runs again whenever either
 * base or BIZID changes. API calls go to BASEURL/api/BIZID/path (see getApiUrl), so the request
 * sign covers the path after "BIZID/".
 */
public class Url {
    public static final String APPID_UQUAN = "uquan2018";
    public static final String PROD_URL = "http://api.prod.example";
    public static final String TEST_URL = "http://api.test.example";

    private static Url instance;

    /**
     * Part of every API path, read by getApiUrl on each call, so a change applies to the next
     * request.
     */
    public int BIZID = 1;
    public String BASEURL = TEST_URL;
    public String BASE_HTML_URL = TEST_URL + "/dist/#";

    public String HTML_VERSION, WEIPINHUI_HTML_URL, JD_DETAIL, HELPCENTER, WEIGHTING, VODELBUGURL, PARTNERSHIP,
            UPGRADEAGENCY, MALL_ADDRESS, BEGINNERGUIDER, PULLNEW, UPGRADEOPERATOR, CLASSIFY_SD, TICKETEXIST,
            CLOCKIN_URL, NEWACTIVITIES, NEWFREE, BUSINESSPAGES, SINGLE, VIDEOHOME, VIDEOLIST, RIGHTSCONTER,
            NEW_RIGHTSCONTER, MALL_HOME, MALL_UNDERSHOP, MALL_UNDERSHOP2_0, BLOCK, GOODS_NEW, VIDEO_COUPON,
            ORDER_RED_BAG, XIYONGKA, FREEUPGRADE, PERSONSPEAK;

    private Url() {
        setAttributeValue();
    }

    public static Url getInstance() {
        if (instance == null) {
            instance = new Url();
        }
        return instance;
    }

    /**
     * Applies the server address chosen in SettingIpActivity (prefs ip_state 1, 2 or 3 with
     * ip_zdy_url and ip_h5_url), so the choice holds after a restart.
     */
    public void loadSetting(Context context) {
        // A missing ip_state counts as 2, the test server, and the stored Integer is unboxed by
        // the cast.
        int state = (int) SharedPreferencesUtils.get(context, "ip_state", 2);
        if (state == 1) {
            BASEURL = PROD_URL;
        } else if (state == 3) {
            // A custom choice with no saved address falls back to the test server.
            BASEURL = String.valueOf(SharedPreferencesUtils.get(context, "ip_zdy_url", TEST_URL));
        } else {
            BASEURL = TEST_URL;
        }
        // The page base defaults to the BASEURL just chosen plus "/dist/#", so it must be read
        // after BASEURL is set. A saved ip_h5_url takes precedence over that default.
        BASE_HTML_URL = String.valueOf(SharedPreferencesUtils.get(context, "ip_h5_url", BASEURL + "/dist/#"));
        setAttributeValue();
    }

    public String getApiUrl(String path) {
        // With BIZID 1 and path "user/info" the result is BASEURL + "/api/1/user/info". The path
        // takes no leading slash, since one would give a double slash.
        return BASEURL + "/api/" + BIZID + "/" + path;
    }

    public void setAttributeValue() {
        // Each address is BASE_HTML_URL plus a fixed route. With the default base TEST_URL +
        // "/dist/#", MALL_HOME becomes TEST_URL + "/dist/#/mall/home".
        HTML_VERSION = BASE_HTML_URL + "/version.xml";
        WEIPINHUI_HTML_URL = BASE_HTML_URL + "/vip";
        JD_DETAIL = BASE_HTML_URL + "/jdDetail?id=";
        HELPCENTER = BASE_HTML_URL + "/helpCenter";
        WEIGHTING = BASE_HTML_URL + "/weighting";
        VODELBUGURL = BASE_HTML_URL + "/vodelbug";
        PARTNERSHIP = BASE_HTML_URL + "/partnership";
        UPGRADEAGENCY = BASE_HTML_URL + "/upgradeAgency";
        MALL_ADDRESS = BASE_HTML_URL + "/mall/address";
        BEGINNERGUIDER = BASE_HTML_URL + "/beginnerGuider";
        PULLNEW = BASE_HTML_URL + "/pullNew";
        UPGRADEOPERATOR = BASE_HTML_URL + "/upgradeOperator";
        CLASSIFY_SD = BASE_HTML_URL + "/dayingList";
        TICKETEXIST = BASE_HTML_URL + "/ticketexist";
        CLOCKIN_URL = BASE_HTML_URL + "/clockIn";
        NEWACTIVITIES = BASE_HTML_URL + "/newactivities";
        NEWFREE = BASE_HTML_URL + "/newFree";
        BUSINESSPAGES = BASE_HTML_URL + "/BusinessPages";
        SINGLE = BASE_HTML_URL + "/single";
        VIDEOHOME = BASE_HTML_URL + "/videoHome";
        VIDEOLIST = BASE_HTML_URL + "/videoList";
        RIGHTSCONTER = BASE_HTML_URL + "/rightsConter";
        NEW_RIGHTSCONTER = BASE_HTML_URL + "/newRightsConter";
        MALL_HOME = BASE_HTML_URL + "/mall/home";
        MALL_UNDERSHOP = BASE_HTML_URL + "/mall/underShop";
        MALL_UNDERSHOP2_0 = BASE_HTML_URL + "/mall/underShop2_0";
        BLOCK = BASE_HTML_URL + "/block";
        GOODS_NEW = BASE_HTML_URL + "/fastrob";
        VIDEO_COUPON = BASE_HTML_URL + "/videoCoupon";
        ORDER_RED_BAG = BASE_HTML_URL + "/orderRedBag";
        XIYONGKA = BASE_HTML_URL + "/xiyongka";
        FREEUPGRADE = BASE_HTML_URL + "/freeUpgrade";
        PERSONSPEAK = BASE_HTML_URL + "/personSpeak";
    }
}
