/*
 * Appends a name=value query parameter to a URL unless that name is already present, keeping any
 * #fragment at the end. The value is appended exactly as given, without encoding.
 */
package com.baidu.ubc.utils;

import android.text.TextUtils;

public class UrlUtil {
    /**
     * Examples: ("a.com/p#top", "k", "v") gives "a.com/p?k=v#top", and ("a.com/p?x=1", "k", "v")
     * gives "a.com/p?x=1&k=v". "a.com/p?k=2" comes back unchanged. A null or empty url is returned
     * as is.
     */
    public static String addParam(String url, String name, String value) {
        String charset = name + "=";
        String requestURL = url;
        String suffix = null;
        if (TextUtils.isEmpty(requestURL)) {
            return requestURL;
        }
        int flag = requestURL.indexOf("?");
        if (flag < 0) {
            int pos = requestURL.indexOf("#");
            StringBuilder builder = new StringBuilder();
            if (pos < 0) {
                builder.append(requestURL);
            } else {
                String suffix2 = requestURL.substring(pos);
                builder.append(requestURL.substring(0, pos));
                suffix = suffix2;
            }
            builder.append("?");
            builder.append(charset);
            builder.append(value);
            if (suffix != null) {
                builder.append(suffix);
            }
            return builder.toString();
        } else if (requestURL.indexOf("&" + charset, flag) < 0 && requestURL.indexOf("?" + charset, flag) < 0) {
            int pos2 = requestURL.indexOf("#");
            StringBuilder builder2 = new StringBuilder();
            if (pos2 < 0) {
                builder2.append(requestURL);
            } else {
                String suffix3 = requestURL.substring(pos2);
                requestURL = requestURL.substring(0, pos2);
                builder2.append(requestURL);
                suffix = suffix3;
            }
            // Prevents a doubled separator, so "a?x=1&" becomes "a?x=1&k=v" rather than
            // "a?x=1&&k=v".
            if (!requestURL.endsWith("&") && !requestURL.endsWith("?")) {
                builder2.append("&");
            }
            builder2.append(charset);
            builder2.append(value);
            if (suffix != null) {
                builder2.append(suffix);
            }
            return builder2.toString();
        } else {
            return requestURL;
        }
    }
}
