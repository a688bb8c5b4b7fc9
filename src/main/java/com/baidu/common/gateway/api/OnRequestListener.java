/*
 * Receives a request's outcome: code and message on failure, payload on success.
 */
package com.baidu.common.gateway.api;

import com.baidu.crm.okhttp.config.OKHttpConfig;

public interface OnRequestListener {
    void onFailed(int code, String msg, OKHttpConfig config);

    void onSuccess(Object data, OKHttpConfig config);
}
