/*
 * Both parseResponse overloads return null, and onFail and onSuccess ignore their arguments. Any
 * failure, including an invalid URL reported by BdtlsHttpManager, is therefore dropped without
 * notice.
 */
package com.baidu.swan.bdtls.open.network;

import com.baidu.searchbox.http.statistics.NetworkStatRecord;
import com.baidu.swan.bdtls.open.callback.BdtlsCommonResponseCallback;
import com.baidu.swan.bdtls.open.request.BdtlsCommonRequest;

import okhttp3.Response;

/**
 * Default no-op callback used when a config has no response callback.
 */
public class BdtlsHttpResponseCallback extends BdtlsCommonResponseCallback {

    public final BdtlsHttpManager manager;

    public BdtlsHttpResponseCallback(BdtlsHttpManager manager, BdtlsCommonRequest request) {
        super(request);
        this.manager = manager;
    }

    @Override
    public byte[] parseResponse(Response response, int id) {
        return null;
    }

    @Override
    public byte[] parseResponse(Response response, int id, NetworkStatRecord statRecord) {
        return null;
    }

    @Override
    public void onFail(final Exception exception) {
    }

    @Override
    public void onSuccess(Object response, int statusCode) {
    }
}
