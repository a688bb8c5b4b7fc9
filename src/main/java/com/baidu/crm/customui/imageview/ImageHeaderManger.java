/*
 * Process-wide registry mapping an image URL to its request headers. getInstance creates the
 * single instance lazily. Callers add, look up, test for or remove headers by the exact URL
 * string.
 */
package com.baidu.crm.customui.imageview;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class ImageHeaderManger {
    public static ImageHeaderManger instance;
    public Map<String, Map<String, String>> map = new HashMap<>();

    private ImageHeaderManger() {
    }

    public static ImageHeaderManger getInstance() {
        if (instance == null) {
            instance = new ImageHeaderManger();
        }
        return instance;
    }

    public void addHeader(String url, Map<String, String> headers) {
        // Empty or null URLs and null header maps are ignored, and a repeated URL replaces its
        // earlier headers.
        if (TextUtils.isEmpty(url) || headers == null) {
            return;
        }
        map.put(url, headers);
    }

    public Map<String, String> getHeader(String url) {
        // Returns null when no headers were added for the URL.
        return map.get(url);
    }

    public boolean containsKey(String url) {
        return map.containsKey(url);
    }

    public Map<String, String> removeHeader(String url) {
        return map.remove(url);
    }

    public void remove(String url) {
        map.remove(url);
    }
}
