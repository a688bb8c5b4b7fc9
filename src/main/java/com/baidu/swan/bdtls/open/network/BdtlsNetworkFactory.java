/*
 * Chooses the request builder that matches a config's method, using the given manager or the
 * shared default one when none is passed. POST, PUT, DELETE, CONNECT, OPTIONS and TRACE builders
 * get config.requestBody attached. HEAD, GET and any unrecognized method return their builder at
 * once, without a body. BdtlsHttpManager then fills in the URL, headers and other settings.
 */
package com.baidu.swan.bdtls.open.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.searchbox.http.request.HttpCommonRequestBuilder;
import com.baidu.searchbox.http.request.HttpRequestBuilder;

public class BdtlsNetworkFactory {

    @NonNull
    public static HttpRequestBuilder getRequestBuilder(@NonNull BdtlsNetworkConfig config) {
        return getRequestBuilder(config,null);
    }

    @NonNull
    public static HttpRequestBuilder getRequestBuilder(@NonNull BdtlsNetworkConfig config,@Nullable BdtlsHttpManager manager) {
        if (manager == null) {
            manager = BdtlsHttpManager.getDefault();
        }
        HttpCommonRequestBuilder builder;
        // A switch on a String throws NullPointerException if config.method is null; matching is
        // exact and case-sensitive.
        switch (config.method) {
            case "POST":
                builder = manager.postRequest();
                break;

            case "PUT":
                builder = manager.putRequest();
                break;

            case "DELETE":
                builder = manager.deleteRequest();
                break;

            // Returns early, so a request body set on the config is never attached.
            case "HEAD":
                return manager.headerRequest();

            case "CONNECT":
                builder = manager.connectRequest();
                break;

            case "OPTIONS":
                builder = manager.optionsRequest();
                break;

            case "TRACE":
                builder = manager.traceRequest();
                break;

            // Unknown method names fall through to GET and also return before the body step.
            case "GET":
            default:
                return manager.getRequest();
        }

        // Only a non-null body is attached; with null the builder is returned unchanged.
        if (config.requestBody != null) {
            builder.requestBody(config.requestBody);
        }
        return builder;
    }
}
