/*
 * Stand-in for the sign-in (sapi2) SDK: a login that the app starts signs in one local account (PassportSDK).
 */
package com.baidu.sapi2.utils;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * QR-code login links: a link with the parameters "sign" and "cmd" is a login request.
 */
public final class SapiUtils {
    private SapiUtils() {
    }

    public static boolean isQrLoginSchema(String url) {
        if (url == null) {
            return false;
        }
        Map<String, String> params = parseQrLoginSchema(url);
        return params.containsKey("sign") && params.containsKey("cmd");
    }

    public static Map<String, String> parseQrLoginSchema(String url) {
        Map<String, String> params = new HashMap<>();
        Uri uri = Uri.parse(url);
        if (uri.isOpaque()) {
            return params;
        }
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        return params;
    }
}
