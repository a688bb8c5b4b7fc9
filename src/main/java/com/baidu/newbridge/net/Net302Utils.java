/*
 * Resolves the final address behind a URL by following 301 and 302 responses by hand, then
 * delivers it on the main thread. get302Url does the lookup on a new background thread and posts
 * the result to the main looper. There, notifyCallback turns a null or empty result into
 * onFail(-1, null).
 */
package com.baidu.newbridge.net;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 处理302跳转的链接
 */
public class Net302Utils {


    public static void get302Url(final String url, final NetworkRequestCallBack<String> callBack) {
        // Each call starts a new thread so the network work stays off the main thread. The Handler
        // on the main looper brings the callback back to it.
        new Thread(() -> {
            String redirectUrl = getRedirectUrl(url);
            new Handler(Looper.getMainLooper()).post(() -> notifyCallback(redirectUrl, callBack));
        }).start();
    }

    /**
     * 二次请求获取跳转的路径地址
     */
    public static String getRedirectUrl(String url) {
        try {
            // Any exception, such as a malformed URL or a missing Location header, yields null,
            // which notifyCallback reports as a failure.
            return reload(url);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String reload(String url) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // Automatic redirects are turned off so the 301 or 302 status stays visible. reload then
        // recurses once per hop: for A→302→B→200, it returns B.
        conn.setInstanceFollowRedirects(false);
        try {
            conn.setRequestMethod("GET");
            conn.connect();
            // Only 301 and 302 are followed. Any other status ends the chain and returns the
            // current url.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_MOVED_TEMP || conn.getResponseCode() == HttpURLConnection.HTTP_MOVED_PERM) {
                return reload(conn.getHeaderField("location"));
            }
        } finally {
            // Each hop disconnects in finally, after any recursive call has returned.
            conn.disconnect();
        }
        return url;
    }

    private static void notifyCallback(String newUrl, final NetworkRequestCallBack<String> callBack) {
        if (TextUtils.isEmpty(newUrl)) {
            callBack.onFail(-1, null);
        } else {
            callBack.onSuccess(newUrl);
        }
    }
}
