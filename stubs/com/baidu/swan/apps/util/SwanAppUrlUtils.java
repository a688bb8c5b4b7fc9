/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.util;

import android.net.Uri;
import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the mini-program engine's URL helper: the query-string work its callers need
 * (read one field, drop fields, query string to and from a map), done for real.
 */
public final class SwanAppUrlUtils {

    private SwanAppUrlUtils() {
    }

    /**
     * {@code url} with the query field {@code key=value} appended (the value URL-encoded); an
     * empty key leaves the url as it is.
     */
    public static String addParam(String url, String key, String value) {
        if (url == null || TextUtils.isEmpty(key)) {
            return url;
        }
        String encoded = Uri.encode(value == null ? "" : value);
        String sep = url.indexOf('?') < 0 ? "?" : (url.endsWith("?") || url.endsWith("&") ? "" : "&");
        return url + sep + key + "=" + encoded;
    }

    /**
     * {@code url} with each entry of {@code params} appended as a query field.
     */
    public static String addParam(String url, Map<String, String> params) {
        if (params == null) {
            return url;
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            url = addParam(url, entry.getKey(), entry.getValue());
        }
        return url;
    }

    /**
     * The page path of a launch scheme: the path segments after the app id, joined by "/"; null
     * when the scheme does not name the app or no page follows it.
     */
    public static String getPagePath(String appId, Uri uri, boolean withQuery) {
        if (TextUtils.isEmpty(appId) || uri == null) {
            return null;
        }
        List<String> segments = uri.getPathSegments();
        int index = segments.indexOf(appId);
        if (index < 0 || index == segments.size() - 1) {
            return null;
        }
        String path = TextUtils.join("/", segments.subList(index + 1, segments.size()));
        if (withQuery && !TextUtils.isEmpty(uri.getEncodedQuery())) {
            path = path + "?" + uri.getEncodedQuery();
        }
        return path;
    }

    /**
     * Value of the query field {@code key} in {@code url} (a full URL or a bare query), or null.
     */
    public static String getUrlField(String url, String key) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(key)) {
            return null;
        }
        return stringToMap(queryOf(url)).get(key);
    }

    /**
     * {@code url} (a full URL or a bare query) without the query fields named in {@code keys}.
     */
    public static String deleteQueryParam(String url, Set<String> keys) {
        if (TextUtils.isEmpty(url) || keys == null || keys.isEmpty()) {
            return url;
        }
        int q = url.indexOf('?');
        String head = q >= 0 ? url.substring(0, q + 1) : "";
        String query = q >= 0 ? url.substring(q + 1) : url;
        if (head.isEmpty() && !query.contains("=")) {
            return url;
        }
        StringBuilder kept = new StringBuilder();
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq >= 0 ? pair.substring(0, eq) : pair;
            if (keys.contains(name)) {
                continue;
            }
            if (kept.length() > 0) {
                kept.append('&');
            }
            kept.append(pair);
        }
        if (kept.length() == 0 && head.endsWith("?")) {
            head = head.substring(0, head.length() - 1);
        }
        return head + kept;
    }

    /**
     * Fields of a query string, in order; a field without '=' maps to "".
     */
    public static Map<String, String> stringToMap(String query) {
        Map<String, String> map = new LinkedHashMap<>();
        if (TextUtils.isEmpty(query)) {
            return map;
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            if (eq >= 0) {
                map.put(pair.substring(0, eq), pair.substring(eq + 1));
            } else {
                map.put(pair, "");
            }
        }
        return map;
    }

    /**
     * The map as a query string, in the map's order, values written as they are.
     */
    public static String mapToString(Map<String, String> map) {
        if (map == null || map.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return builder.toString();
    }

    private static String queryOf(String url) {
        int q = url.indexOf('?');
        if (q < 0) {
            return url.contains("=") ? url : "";
        }
        int hash = url.indexOf('#', q);
        return hash >= 0 ? url.substring(q + 1, hash) : url.substring(q + 1);
    }

    /**
     * The page path without its query and without leading and trailing file separators, so two
     * forms of one page compare equal; null stays null.
     */
    public static String delParamsAndFileSeparator(String url) {
        if (url == null) {
            return null;
        }
        int query = url.indexOf('?');
        String path = query >= 0 ? url.substring(0, query) : url;
        int start = 0;
        int end = path.length();
        while (start < end && path.charAt(start) == java.io.File.separatorChar) {
            start++;
        }
        while (end > start && path.charAt(end - 1) == java.io.File.separatorChar) {
            end--;
        }
        return path.substring(start, end);
    }

    public static String delAllParamsFromUrl(String text) {
        return null;
    }

    /**
     * The query string of an address (after '?', without a '#' fragment); "" when there is none.
     */
    public static String getParams(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        int start = url.indexOf('?');
        if (start < 0) {
            return "";
        }
        int end = url.indexOf('#', start);
        return end < 0 ? url.substring(start + 1) : url.substring(start + 1, end);
    }

    /**
     * Signs a request's parameters with the running app's key. No mini-program runs, so there is
     * no key to sign with and the parameters stay as they are.
     */
    public static void md5Token(org.json.JSONObject params, com.baidu.swan.apps.runtime.SwanApp swanApp) {
    }
}
