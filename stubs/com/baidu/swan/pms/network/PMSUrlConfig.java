/*
 * Stand-in for the mini-program (swan) engine's package-manager (PMS) URL helper: small working
 * replacement that appends the query parameters.
 */
package com.baidu.swan.pms.network;

import android.net.Uri;

import java.util.Map;

/**
 * Builds package-manager request addresses.
 */
public final class PMSUrlConfig {

    private PMSUrlConfig() {
    }

    /**
     * Appends each parameter to the URL's query.
     */
    public static String processUrlWithParams(String url, Map<String, String> params) {
        if (url == null || params == null || params.isEmpty()) {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.appendQueryParameter(param.getKey(), param.getValue());
        }
        return builder.build().toString();
    }

    /**
     * The address with the package manager's common parameters; this host adds none.
     */
    public static String processUrl(String url, boolean isEncode) {
        return url;
    }
}
