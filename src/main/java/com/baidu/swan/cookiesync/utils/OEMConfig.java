/*
 * Holds the shared constants for cookie syncing: cookie names, domains, paths, parameter keys and
 * a GMT date pattern. It also holds four static sets, and CookieSyncUtil checks host names and
 * cookie names against them. The static initializer builds the sets once, when the class loads.
 * They are public and non-final, so any later change to them affects every lookup that reads them.
 */
package com.baidu.swan.cookiesync.utils;

import kotlin.collections.SetsKt;
import com.baidu.swan.cookieadapter.utils.OEMConstants;

import java.util.HashSet;

public class OEMConfig {

    public static HashSet<String> sHostSetCookieToSwan;

    public static HashSet<String> sNameSetCookieToSwan;

    public static HashSet<String> sHostSetCookieToWise;

    public static HashSet<String> sNameSetCookieToWise;

    public static final String STR_EMPTY = "";
    /**
     * CookieSyncUtil.getGMTTime uses this pattern with an English locale, giving weekday and month
     * abbreviations, a two-digit day, a four-digit year, 24-hour time and a literal GMT.
     */
    public static final String GMT_FORMAT = "EEE, dd MMM yyyy HH:mm:ss 'GMT'";

    public static final String COOKIE_NAME_BDUSS = "BDUSS";
    public static final String COOKIE_NAME_CUID = "BAIDUCUID";
    public static final String COOKIE_NAME_SIDS = "H_WISE_SIDS";
    public static final String COOKIE_NAME_WISE_AB = "BROWSER_W_SIDS";
    public static final String COOKIE_NAME_BAIDUID = "BAIDUID";

    public static final String BAIDU_URL = "https://baidu.com";
    public static final String BAIDU_DOMAIN = ".baidu.com";
    public static final String BAIDU_BASE_DOMAIN = "baidu.com";
    public static final String ASSETS_COOKIE_PATH = "Cookies-main.db";
    public static final String XIAOMI_KERNEL_COOKIE_PATH =
            "/data/data/com.android.browser/app_miui_webview/Default/Cookies";
    public static final String ANDROID_WEBVIEW_FACTORY = "android.webkit.WebViewFactory";

    public static final String KEY_AB_PARAM_VALUE = "value";
    public static final String KEY_AB_PARAM_SID = "sid";
    public static final String KEY_AB_PARAM_RESET_CUID = "resetCuid";
    public static final String KEY_AB_PARAM_SECURE_EXT = "SecureExt";

    public static final String KEY_OPEN_CUID_ADD_COOKIE = "swan_open_cuid_add_cookie";

    public static final String PARAMS_SWAN_SIDS = "swan-sids";
    public static final String PARAMS_SWAN_CUID = "swan-cuid";

    static {
        // Both host sets hold the same four names in a different order; Kotlin's hashSetOf copies
        // the array into a new HashSet, so the order has no effect on membership checks.
        sHostSetCookieToSwan = SetsKt.hashSetOf(
                new String[]{"swandemo", OEMConstants.OPPO_HOST_NAME, "vivobrowser", "mibrowser"});
        sNameSetCookieToSwan = SetsKt.hashSetOf(new String[]{COOKIE_NAME_BAIDUID, COOKIE_NAME_BDUSS, COOKIE_NAME_SIDS});

        sHostSetCookieToWise = SetsKt.hashSetOf(
                new String[]{"swandemo", "vivobrowser", "mibrowser", OEMConstants.OPPO_HOST_NAME});
        sNameSetCookieToWise = SetsKt.hashSetOf(new String[]{COOKIE_NAME_CUID, COOKIE_NAME_WISE_AB});
    }
}
