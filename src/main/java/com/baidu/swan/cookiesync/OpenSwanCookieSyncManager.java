/*
 * Turns a cookie read from the real cookie store into a parsed SwanCookie. The entry path goes
 * from getOpenCookie or syncRealCookieToSwanCookie, to the URL overload of syncCookie, to the
 * WebAddress overload, and then to parseCookie. Each stage returns null as soon as a check fails,
 * and callers get the first parsed cookie or null. Only the singleton holder is shared state; the
 * sync methods are static and keep nothing between calls.
 */
package com.baidu.swan.cookiesync;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.console.SwanAppLog;
import com.baidu.swan.apps.cookie.RealCookieManager;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.apps.swancookie.SwanCookie;
import com.baidu.swan.apps.swancookie.SwanCookieParser;
import com.baidu.swan.cookiesync.utils.CookieSyncUtil;
import com.baidu.webkit.net.WebAddress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 小程序Cookie同步管理器，将宿主的cookie同步为小程序cookie
 */
public class OpenSwanCookieSyncManager {
    // 是否打开debug模式
    public static final boolean DEBUG = SwanAppLibConfig.DEBUG;

    // 标志tag
    public static final String TAG = "OpenSwanCookieSyncManager";
    // 单例对象
    public static volatile OpenSwanCookieSyncManager sInstance;
    // 小程序cookie映射表
    public Map<String, SwanCookie> mOpenCookieMap;

    /**
     * the separator between path and expires in the cached cookies string.
     */
    public static final char PATH_DELIM = '/';
    /**
     * max cookie length.
     */
    public static final int MAX_COOKIE_LENGTH = 4 * 1024;

    /**
     * @return cookie的同步管理类，负责管理宿主同步管理器能获取到的cookie集合获取
     */
    public static OpenSwanCookieSyncManager getInstance() {
        // The null check and the creation both happen under the class lock, so concurrent first
        // calls create a single instance.
        synchronized (OpenSwanCookieSyncManager.class) {
            if (sInstance == null) {
                sInstance = new OpenSwanCookieSyncManager();
            }
        }
        return sInstance;
    }

    /**
     * 实例化其余管理器
     */
    public OpenSwanCookieSyncManager() {
        mOpenCookieMap = new HashMap<>(2);
    }

    /**
     * 获取这个OPENID指定的cookie
     *
     * @param openID 需要同步的cookie名
     */
    public static SwanCookie getOpenCookie(String openID) {
        return syncRealCookieToSwanCookie(openID);
    }

    /**
     * 真实的cookie中获取cookie，再组合成一个小程序cookie
     *
     * @param cookieName 真实的cookie key值
     * @return 对应的key生成的一个swan类的cookie
     */
    @SuppressLint("LongLogTag")
    public static SwanCookie syncRealCookieToSwanCookie(String cookieName) {
        // The manager is built fresh each time and queried for the fixed domain, and the cookie
        // string may be empty or null.
        RealCookieManager realCookieManager = new RealCookieManager();
        String cookie = realCookieManager.getCookie(".baidu.com");
        if (!TextUtils.isEmpty(CookieSyncUtil.getValue(cookie, cookieName))) {
            StringBuilder onceCookie = new StringBuilder();
            // The cookie value is extracted twice, once for the emptiness check and once for
            // building. The result looks like "<value>;expires=<time from
            // CookieSyncUtil.getGMTTime()>".
            onceCookie.append(CookieSyncUtil.getValue(cookie, cookieName)).append(";")
                    .append("expires=").append(CookieSyncUtil.getGMTTime());
            // It is parsed as if set by the site's root HTTPS URL, so it gets that URL's host and
            // path.
            return syncCookie("https://baidu.com", onceCookie.toString());
        }
        return null;
    }

    /**
     * 将真实的cookie进行同步
     *
     * @param url    智能小程序域名
     * @param cookie 需要同步的cookie
     */
    @SuppressLint("LongLogTag")
    public static SwanCookie syncCookie(String url, String cookie) {
        // Nothing is synced unless a mini-program currently occupies the runtime.
        if (!Swan.get().hasAppOccupied()) {
            return null;
        }
        if (!SwanCookieParser.checkUrlProtocol(url)) {
            return null;
        }
        WebAddress addr = null;
        // A URL that passes the protocol check can still be rejected by WebAddress. That exception
        // is logged and turned into a null result rather than thrown.
        try {
            addr = new WebAddress(url);
        } catch (Exception ex) {
            SwanAppLog.w(TAG, "setCookie with bad address: " + url);
            return null;
        }
        return syncCookie(addr, cookie);
    }

    /**
     * 同步真实的cookie到小程序中,同步成功并返回同步的cookie实例
     */
    @SuppressLint("LongLogTag")
    public static SwanCookie syncCookie(WebAddress webAddress, String value) {
        if (webAddress == null || TextUtils.isEmpty(value)) {
            return null;
        }

        SwanCookie swanCookie = null;
        // The limit is 4 * 1024 = 4096 characters, so a 4096-character value passes and a
        // 4097-character one is rejected.
        if (value.length() > MAX_COOKIE_LENGTH) {
            SwanAppLog.w(TAG, "setCookie value is too large");
            return null;
        }
        String hostAndPath[] = SwanCookieParser.getHostAndPath(webAddress);
        if (hostAndPath == null) {
            return null;
        }

        // 解析所有的cookie信息
        ArrayList<SwanCookie> swanCookieArray = parseCookie(hostAndPath, value);
        // Only the first parsed cookie is returned, and any further cookies in the value are
        // dropped.
        if (swanCookieArray != null && swanCookieArray.size() > 0) {
            swanCookie = swanCookieArray.get(0);
        }
        return swanCookie;
    }

    /**
     * 解析Cookie组合
     *
     * @param hostAndPath Cookie解析地址
     * @param value       cookie值
     * @return ArrayList<SwanCookie>组合
     */
    @SuppressLint("LongLogTag")
    public static ArrayList<SwanCookie> parseCookie(String hostAndPath[], String value) {
        // parse cookies
        ArrayList<SwanCookie> swanCookieArray = null;
        // If either the host and path array or the value is missing, this returns null before any
        // parsing.
        if (hostAndPath == null || TextUtils.isEmpty(value)) {
            return swanCookieArray;
        }
        // deal if path is format as .../
        if (hostAndPath.length == 2 && hostAndPath[1].length() > 1) {
            // The path is trimmed to its parent directory in place, which changes the caller's
            // array. For example, "/a/b" gives index 2 and becomes "/a".
            int idx = hostAndPath[1].lastIndexOf(PATH_DELIM);
            // An index of 0 (as in "/abc") becomes 1, leaving "/". An index of -1, when there is
            // no slash, becomes 0 and leaves an empty path.
            if (idx <= 0) {
                idx++;
            }
            hostAndPath[1] = hostAndPath[1].substring(0, idx);
        }
        try {
            // Parser exceptions are caught and logged, so a parse failure returns null, just as
            // missing input does.
            swanCookieArray = SwanCookieParser.parseCookies(hostAndPath[0],
                    hostAndPath[1], value);
        } catch (Exception e) {
            SwanAppLog.w(TAG, "parse cookie failed");
        }

        return swanCookieArray;
    }
}
