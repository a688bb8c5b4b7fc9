/*
 * Reads an optional timeout from a request header map and applies it to either a SwanRequestConfig
 * or a POST request builder. Both overloads follow the same path. The timeout entry is taken out
 * of the map and checked to be a positive decimal integer. It is then written to the read, write
 * and connection timeouts alike. A value that fails any check leaves the target unchanged, but the
 * entry has still been removed from the map.
 */
package com.baidu.swan.pms;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.searchbox.http.request.PostByteRequest;
import com.baidu.searchbox.http.request.PostStringRequest;
import com.baidu.swan.pms.network.SwanRequestConfig;

import java.util.Map;

/**
 * 配置底层网络库的超时
 */
public class PmsRequestUtil {

    public static final String SWAN_TIMEOUT_SETTING = "SWAN-TIMEOUT-SETTING";
    public static final int DEFAULT_TIMEOUT = 60;

    /**
     * 设置网络库超时
     *
     * @param requestConfig 网络配置对象
     * @param header        网络配置头部
     */
    public static void setTimeout(@NonNull SwanRequestConfig requestConfig,
                                  @Nullable Map<String, String> header) {

        if (header != null && header.containsKey(SWAN_TIMEOUT_SETTING)) {

            // remove both reads and deletes the entry, so the map must be modifiable and is
            // changed even when the value is later rejected.
            String timeOut = header.remove(SWAN_TIMEOUT_SETTING);
            // isDigitsOnly rejects signs, spaces and decimals, so values like "-5" or "30s" leave
            // the target untouched.
            if (timeOut != null && !timeOut.isEmpty() && TextUtils.isDigitsOnly(timeOut)) {

                int requestTimeOut;
                try {
                    // A digits-only string can still overflow int, e.g. "99999999999", which
                    // throws and returns with no change.
                    requestTimeOut = Integer.parseInt(timeOut);
                } catch (NumberFormatException e) {
                    return;
                }

                // "0" or "000" passes the digit check but parses to 0, which is rejected here.
                if (requestTimeOut <= 0) {
                    return;
                }

                // The same value goes to all three timeouts; e.g. header "30" sets read, write and
                // connection to 30.
                requestConfig.readTimeout = requestTimeOut;
                requestConfig.writeTimeout = requestTimeOut;
                requestConfig.connectionTimeout = requestTimeOut;
            }
        }

    }

    /**
     * 设置网络库超时
     *
     * @param builder PostStringRequestBuilder 或 PostByteRequestBuilder
     * @param header  网络配置头部
     */
    public static void setTimeout(@NonNull Object builder,
                                  @Nullable Map<String, String> header) {
        if (header != null && header.containsKey(SWAN_TIMEOUT_SETTING)) {

            String timeOut = header.remove(SWAN_TIMEOUT_SETTING);
            if (timeOut != null && !timeOut.isEmpty() && TextUtils.isDigitsOnly(timeOut)) {

                int requestTimeOut;
                try {
                    requestTimeOut = Integer.parseInt(timeOut);
                } catch (NumberFormatException e) {
                    return;
                }

                if (requestTimeOut <= 0) {
                    return;
                }

                // Only these two builder types are handled; any other object is left as is,
                // although the header entry has already been consumed.
                if (builder instanceof PostStringRequest.PostStringRequestBuilder) {

                    PostStringRequest.PostStringRequestBuilder requestBuilder =
                            (PostStringRequest.PostStringRequestBuilder) builder;
                    requestBuilder.readTimeout(requestTimeOut);
                    requestBuilder.writeTimeout(requestTimeOut);
                    requestBuilder.connectionTimeout(requestTimeOut);

                } else if (builder instanceof PostByteRequest.PostByteRequestBuilder) {

                    PostByteRequest.PostByteRequestBuilder requestBuilder =
                            (PostByteRequest.PostByteRequestBuilder) builder;
                    requestBuilder.readTimeout(requestTimeOut);
                    requestBuilder.writeTimeout(requestTimeOut);
                    requestBuilder.connectionTimeout(requestTimeOut);

                }
            }

        }

    }
}
