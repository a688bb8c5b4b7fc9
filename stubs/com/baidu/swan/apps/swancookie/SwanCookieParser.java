/*
 * Stand-in for the mini-program (swan) engine's cookie parser; small working replacement.
 */
package com.baidu.swan.apps.swancookie;

import android.text.TextUtils;

import com.baidu.webkit.net.WebAddress;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Parses Set-Cookie style values.
 */
public final class SwanCookieParser {
    private SwanCookieParser() {
    }

    /**
     * Cookies are kept only for http and https urls.
     */
    public static boolean checkUrlProtocol(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    /**
     * The lower-case host and the path of the address; null without a host.
     */
    public static String[] getHostAndPath(WebAddress address) {
        if (address == null || TextUtils.isEmpty(address.getHost())) {
            return null;
        }
        return new String[]{address.getHost().toLowerCase(Locale.ROOT), address.getPath()};
    }

    /**
     * The cookie of a value like "name=value; domain=.x.com; path=/; expires=...; secure", for
     * the given host and path unless the value names its own.
     */
    public static ArrayList<SwanCookie> parseCookies(String host, String path, String value) {
        ArrayList<SwanCookie> cookies = new ArrayList<>();
        if (TextUtils.isEmpty(value)) {
            return cookies;
        }
        String[] parts = value.split(";");
        SwanCookie cookie = new SwanCookie();
        cookie.domain = host;
        cookie.path = path;
        String first = parts[0].trim();
        int eq = first.indexOf('=');
        cookie.name = eq >= 0 ? first.substring(0, eq).trim() : first;
        cookie.value = eq >= 0 ? first.substring(eq + 1).trim() : "";
        for (int i = 1; i < parts.length; i++) {
            String attr = parts[i].trim();
            int aeq = attr.indexOf('=');
            String key = (aeq >= 0 ? attr.substring(0, aeq) : attr).trim().toLowerCase(Locale.ROOT);
            String val = aeq >= 0 ? attr.substring(aeq + 1).trim() : "";
            if ("domain".equals(key) && !val.isEmpty()) {
                cookie.domain = val.toLowerCase(Locale.ROOT);
            } else if ("path".equals(key) && !val.isEmpty()) {
                cookie.path = val;
            } else if ("expires".equals(key)) {
                cookie.expires = parseExpires(val);
            } else if ("secure".equals(key)) {
                cookie.secure = true;
            }
        }
        cookies.add(cookie);
        return cookies;
    }

    private static long parseExpires(String value) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
            Date date = format.parse(value);
            return date == null ? -1 : date.getTime();
        } catch (java.text.ParseException e) {
            return -1;
        }
    }
}
