/*
 * Checks the running host name against OEMConfig's host sets, finds a named cookie in a
 * semicolon-separated cookie string, and formats a GMT expiry time 364 days ahead.
 */
package com.baidu.swan.cookiesync.utils;

import android.text.TextUtils;

import com.baidu.swan.apps.ioc.SwanAppRuntime;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class CookieSyncUtil {

    public CookieSyncUtil() {
    }

    public static boolean isTargetHostCookieToSwan() {
        return OEMConfig.sHostSetCookieToSwan.contains(SwanAppRuntime.getConfig()
                .getHostName());
    }

    public static boolean isTargetHostCookieToWise() {
        return OEMConfig.sHostSetCookieToWise.contains(SwanAppRuntime.getConfig()
                .getHostName());
    }

    public static boolean isContainTargetCookie(String name) {
        return OEMConfig.sNameSetCookieToSwan.contains(name);
    }

    /**
     * True when the string is empty or has no segment for the name, so "A=1; B=2" with "B" gives
     * false.
     */
    public static boolean isNeedSetCookie(String cookies, String paramsName) {
        return TextUtils.isEmpty(cookies) ||
                !TextUtils.isEmpty(cookies) && TextUtils.isEmpty(getValue(cookies, paramsName));
    }

    public static String getValue(String cookies, String paramsName) {
        if (TextUtils.isEmpty(cookies) || TextUtils.isEmpty(paramsName)) {
            return "";
        }
        int i = 0;
        String[] key = cookies.split(";");
        while (i < key.length) {
            // Trimming lets segments after "; " match, and the appended "=" stops "B" from
            // matching "BB=1"; the segment comes back untrimmed, so "B" in "A=1; B=2" yields "
            // B=2".
            if (key[i] != null &&
                    key[i].trim().startsWith(paramsName + "=")) {
                return key[i];
            }
            i++;
        }
        return "";
    }

    public static String getGMTTime() {
        // The English locale keeps day and month names fixed whatever the device language, and the
        // long literal below keeps 31,449,600,000 ms from overflowing int.
        SimpleDateFormat formatter = new SimpleDateFormat(OEMConfig.GMT_FORMAT, Locale.ENGLISH);
        formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
        // 364 days from now
        return formatter.format(new Date(System.currentTimeMillis() + 364L * 1000 * 24 * 3600));
    }
}
