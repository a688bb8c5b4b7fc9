/*
 * Routes PMS GET and JSON POST requests to PMSHttpClient and picks the callback wrapper from two
 * runtime flags read with the PMS context. The bdtls flag is checked first, and the SDK flag is
 * consulted only when bdtls is on. That gives three outcomes: BdtlsResponseCallbackWrapper,
 * PmsBdtlsResponseCallbackWrapper, or the plain PmsResponseCallbackWrapper. Both builders share
 * this selection, while the synchronous GET bypasses it and takes no callback.
 */
package com.baidu.swan.facade.bdtls;

import com.baidu.pyramid.annotation.Service;
import com.baidu.pyramid.annotation.Singleton;
import com.baidu.swan.bdtls.impl.callback.PmsBdtlsResponseCallbackWrapper;
import com.baidu.swan.bdtls.impl.open.BdtlsResponseCallbackWrapper;
import com.baidu.swan.pms.PMSConstants;
import com.baidu.swan.pms.PMSRuntime;
import com.baidu.swan.pms.network.PMSHttpClient;
import com.baidu.swan.pms.network.PmsHttp;
import com.baidu.swan.pms.network.PmsResponseCallbackWrapper;
import com.baidu.swan.pms.network.download.request.PMSGetRequestManager;
import com.baidu.swan.pms.network.download.request.ResponseWrapper;
import com.baidu.swan.pms.network.ioc.ISwanAppPmsRequest;

import java.util.Map;

import org.json.JSONObject;

/**
 * Builds PMS requests, wrapping the callback according to the bdtls settings.
 */
@Singleton
@Service
public class FacadeSwanAppPmsRequestImpl implements ISwanAppPmsRequest {

    @Override
    public void buildGetRequest(final String key, final Map<String, String> header,
        final Map<String, String> params, final PmsHttp.PmsHttpCallback callback) {
        // Both flags are read on every call, so a changed setting affects the next request; with
        // bdtls off, the SDK flag is never read.
        if (PMSConstants.isPmsBdtlsEnabled(PMSRuntime.getPMSContext())) {
            if (PMSConstants.isBdtlsSDKEnabled(PMSRuntime.getPMSContext())) {
                PMSHttpClient.buildGetRequest(key, header, params, new BdtlsResponseCallbackWrapper(callback));
            } else {
                PMSHttpClient.buildGetRequest(key, header, params, new PmsBdtlsResponseCallbackWrapper(callback));
            }
        } else {
            PMSHttpClient.buildGetRequest(key, header, params, new PmsResponseCallbackWrapper(callback));
        }
    }

    @Override
    public void buildJsonPostRequest(final String key, final Map<String, String> header,
        final Map<String, String> params, final JSONObject requestBody, final PmsHttp.PmsHttpCallback callback) {
        // Same three-way choice as the GET builder; key, headers, params and body pass through
        // unchanged, and only the callback wrapper differs.
        if (PMSConstants.isPmsBdtlsEnabled(PMSRuntime.getPMSContext())) {
            if (PMSConstants.isBdtlsSDKEnabled(PMSRuntime.getPMSContext())) {
                PMSHttpClient.buildJsonPostRequest(key, header, params, requestBody,
                    new BdtlsResponseCallbackWrapper(callback));
            } else {
                PMSHttpClient.buildJsonPostRequest(key, header, params, requestBody,
                    new PmsBdtlsResponseCallbackWrapper(callback));
            }
        } else {
            PMSHttpClient.buildJsonPostRequest(key, header, params, requestBody,
                new PmsResponseCallbackWrapper(callback));
        }
    }

    @Override
    public ResponseWrapper executeGetRequestSync(final String key, final int httpFileType) throws Exception {
        // Delegates directly to PMSGetRequestManager with no bdtls wrapping and lets its
        // exceptions propagate to the caller.
        return PMSGetRequestManager.executeGetRequestSync(key, httpFileType);
    }
}
