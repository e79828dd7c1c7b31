/*
 * Wraps one shared OkHttp client for the app's API calls. Every get and post variant sends the
 * same headers (content type, app version, device model, OS version, deviceId, Unix time in
 * seconds and a sign) and enqueues the call, so results reach the caller's Callback on OkHttp's
 * background thread. The sign comes from getSigin and depends on the static TOKEN: while TOKEN is
 * empty every request carries an empty sign. getastoken and postAsToken also send TOKEN as a token
 * header; downloadFile stands apart and blocks on HttpURLConnection.
 */
package com.by.yuquan.base;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class HttpUitl {
    /**
     * One client for all calls, built once in the static block with 10-second connect and read
     * timeouts.
     */
    private static OkHttpClient client;
    public static final String CONTENTTYPE_1 = "application/x-www-form-urlencoded";//post 第一种传参数
    private static final String TAG = "HttpUitl";
    /**
     * Serves as the HMAC key in getHmacMd5Str and as the token header; nothing in this class
     * assigns it.
     */
    public static String TOKEN = "";

    static {
        client = new OkHttpClient().newBuilder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS)
                .build();
    }


    private static String getSigin(String url, String time) {
        if (TextUtils.isEmpty(TOKEN))
            return "";
        StringBuffer sb = new StringBuffer();
        String path = "";
        try {
            // split treats BIZID as a regular expression; the text after the first "BIZID/" up to
            // any next occurrence loses its slashes, e.g. ".../BIZ/user/info" gives "userinfo". A
            // URL without that segment throws ArrayIndexOutOfBoundsException, caught here, and
            // gets no sign.
            path = url.split(Url.getInstance().BIZID + "/")[1].replaceAll("/", "");
        } catch (Exception e) {
            return "";
        }

        // The signed text is BIZID, path, current seconds and APPID_UQUAN joined, e.g. "BIZ" +
        // "userinfo" + seconds + APPID_UQUAN.
        sb.append(Url.getInstance().BIZID).append(path).
                append(time).append(Url.APPID_UQUAN);
        return getHmacMd5Str(sb.toString());


    }


    private static String getHmacMd5Str(String signin) {
        String hmacMd5 = null;
        try {
            // TOKEN's UTF-8 bytes form the key while the message is encoded as ASCII, so any
            // non-ASCII character in the path becomes '?' before signing.
            SecretKeySpec signinKey = new SecretKeySpec(TOKEN.getBytes("UTF-8"), "HmacMD5");

            Mac mac = Mac.getInstance("HmacMD5");
            mac.init(signinKey);


            byte[] rawHmac = mac.doFinal(signin.getBytes("ASCII"));

            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < rawHmac.length; i++) {
                // & 0xFF maps a negative byte into 0..255 and single digits get a leading zero, so
                // byte -1 becomes "ff" and byte 10 becomes "0a"; the 16-byte digest yields 32
                // lowercase hex characters.
                String s = Integer.toHexString((rawHmac[i] & 0XFF));
                if (s.length() == 1)
                    hexString.append('0');
                hexString.append(s);
            }
            hmacMd5 = hexString.toString();


        } catch (Exception e) {
            // Any crypto or encoding failure gives null, which the request builders turn into an
            // empty sign header.
            hmacMd5 = null;
        }
        return hmacMd5;
    }


    public static void get(String url, HashMap<String, String> values, Callback callback) {

        // The sign is computed from the bare URL before the query is added, so parameters are not
        // covered by it.
        String time = String.valueOf((new Date().getTime()) / 1000);
        String sign = getSigin(url, time);
        StringBuffer sb = new StringBuffer(url);
        // The "1=1" pair lets every real parameter start with "&"; keys and values are appended as
        // given, each value URL-encoded, in HashMap iteration order.
        sb.append("?1=1");
        Iterator<Map.Entry<String, String>> iter = values.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, String> entry = iter.next();
            if (entry != null) {
                sb.append("&");
                sb.append(entry.getKey());
                sb.append("=");
                sb.append(Uri.encode(entry.getValue()));
            }
        }
        Log.i(TAG, sb.toString() + "");
        Request request = new Request.Builder()
                .addHeader("Content-type", CONTENTTYPE_1)
                .addHeader("version", AppUtils.getAppVersion())
                .addHeader("device", AppUtils.getMobileModel())
                .addHeader("system", "android")
                .addHeader("systemVersion", AppUtils.getSystemVersion())
                .addHeader("deviceId", AppUtils.IEMI)
                .url(sb.toString())
                .addHeader("time", time)
                .addHeader("sign", sign != null && !TextUtils.isEmpty(sign) ? sign : "")
                .build();
        client.newCall(request).enqueue(callback);
    }

    public static boolean checkNetwork(Activity activity) {
        ConnectivityManager cm = (ConnectivityManager) activity
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // False when there is no active network or it is not connected; whether the server is
        // reachable is not tested.
        return (info != null && info.isConnected());
    }

    /**
     * Same headers as the map variant, but the URL is sent unchanged, so any query must already be
     * part of it.
     */
    public static void get(String url, Callback callback) {
        Log.i(TAG, url + "");
        String time = String.valueOf((new Date().getTime()) / 1000);
        String sign = getSigin(url, time);

        Request request = new Request.Builder()
                .addHeader("Content-type", CONTENTTYPE_1)
                .addHeader("version", AppUtils.getAppVersion())
                .addHeader("device", AppUtils.getMobileModel())
                .addHeader("system", "android")
                .addHeader("systemVersion", AppUtils.getSystemVersion())
                .addHeader("deviceId", AppUtils.IEMI)
                .addHeader("time", time)
                .addHeader("sign", sign != null && !TextUtils.isEmpty(sign) ? sign : "")
                .url(url).build();
        client.newCall(request).enqueue(callback);
    }

    //带Token请求服务器
    public static void getastoken(String url, HashMap<String, String> values, Callback callback) {

        String time = String.valueOf((new Date().getTime()) / 1000);
        String sign = getSigin(url, time);

        StringBuffer sb = new StringBuffer(url);
        sb.append("?1=1");
        Iterator<Map.Entry<String, String>> iter = values.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, String> entry = iter.next();
            if (entry != null) {
                sb.append("&");
                sb.append(entry.getKey());
                sb.append("=");
                sb.append(Uri.encode(entry.getValue()));
            }
        }
        Log.i(TAG, sb.toString() + "");
        Request request = new Request.Builder()
                .addHeader("Content-type", CONTENTTYPE_1)
                .addHeader("token", TOKEN)
                .addHeader("version", AppUtils.getAppVersion())
                .addHeader("device", AppUtils.getMobileModel())
                .addHeader("system", "android")
                .addHeader("systemVersion", AppUtils.getSystemVersion())
                .addHeader("deviceId", AppUtils.IEMI)
                .addHeader("time", time)
                .addHeader("sign", sign != null && !TextUtils.isEmpty(sign) ? sign : "")
                .url(sb.toString())
                .build();
        client.newCall(request).enqueue(callback);
    }

    //带Token POST请求服务器
    public static void postAsToken(String url, HashMap<String, String> values, Callback callback) {

        String time = String.valueOf((new Date().getTime()) / 1000);
        String sign = getSigin(url, time);
        // Parameters go into a form body that FormBody encodes, so, as in the GET variants, values
        // may hold reserved characters.
        FormBody.Builder builder = new FormBody.Builder();
        Iterator<Map.Entry<String, String>> iter = values.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, String> entry = iter.next();
            if (entry != null)
                builder.add(entry.getKey(), entry.getValue());
        }
        Request request = new Request.Builder().url(url).post(builder.build())
                .addHeader("Content-type", CONTENTTYPE_1)
                .addHeader("token", TOKEN)
                .addHeader("version", AppUtils.getAppVersion())
                .addHeader("device", AppUtils.getMobileModel())
                .addHeader("system", "android")
                .addHeader("systemVersion", AppUtils.getSystemVersion())
                .addHeader("deviceId", AppUtils.IEMI)
                .addHeader("time", time)
                .addHeader("sign", sign == null || TextUtils.isEmpty(sign) ? "" : sign)
                .build();
        client.newCall(request).enqueue(callback);
    }


    /**
     * Same as postAsToken except that no token header is sent.
     */
    public static void post(String url, HashMap<String, String> values, Callback callback) {
        String time = String.valueOf((new Date().getTime()) / 1000);
        String sign = getSigin(url, time);
        FormBody.Builder builder = new FormBody.Builder();
        Iterator<Map.Entry<String, String>> iter = values.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, String> entry = iter.next();
            if (entry != null)
                builder.add(entry.getKey(), entry.getValue());
        }
        Request request = new Request.Builder().url(url).post(builder.build())
                .addHeader("Content-type", CONTENTTYPE_1)
                .addHeader("version", AppUtils.getAppVersion())
                .addHeader("device", AppUtils.getMobileModel())
                .addHeader("system", "android")
                .addHeader("systemVersion", AppUtils.getSystemVersion())
                .addHeader("deviceId", AppUtils.IEMI)
                .addHeader("time", time)
                .addHeader("sign", sign == null || TextUtils.isEmpty(sign) ? "" : sign)
                .build();
        client.newCall(request).enqueue(callback);
    }


    /**
     * 下载文件
     *
     * @param uri
     * @param filepath
     * @param filename
     */
    public static void downloadFile(String uri, String filepath, String filename) {

        try {
            URL url = new URL(uri);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // 50-second connect timeout and no read timeout, so a stalled transfer blocks the
            // calling thread, which must not be the main thread.
            conn.setConnectTimeout(50000);
            conn.setDoInput(true);
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Charset", "utf-8");
            conn.connect();
            File dir = new File(filepath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // The target is filepath and filename joined with no separator added, so filepath must
            // end with one, e.g. "dl/" + "a.apk".
            File file = new File(filepath + filename);
            file.createNewFile();

            FileOutputStream fos = new FileOutputStream(file);

            // The file is created before this check, so a non-200 response leaves an empty file
            // behind.
            if (conn.getResponseCode() == 200) {
                InputStream is = conn.getInputStream();
                BufferedInputStream bis = new BufferedInputStream(is);
                byte[] buf = new byte[1024];

                int len = 0;
                // Copies in 1 KB chunks until read returns -1 at end of stream.
                while ((len = bis.read(buf)) != -1) {
                    // 处理下载的数据
                    fos.write(buf, 0, len);
                }
                fos.close();
                // 关闭文件下载流
                is.close();
                bis.close();
            } else {
                fos.close();
                conn.disconnect();
            }
        } catch (Exception e) {
            // Network and file errors are only printed; the caller gets no sign of failure.
            e.printStackTrace();
        }

    }
}
