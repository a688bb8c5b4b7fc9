/*
 * Uploads logging payloads by HTTP POST through one of two network stacks, picked per instance by
 * mUseH2Enable, which is read from the A/B test config when the instance is built. Each upload
 * entry point (one for a stream body, one for a byte array) either builds a request on the
 * okhttp-based default HttpManager or hands off to its ob-prefixed twin on the outback stack. Both
 * paths copy every header, attach the matching cookie manager, run the call synchronously and
 * return a UBCResponseWrapper. init() must run before the okhttp path or setDebugCookie, because
 * only init() sets mH1CookieManager; the outback managers are also created lazily on first use.
 */
package com.baidu.ubc;

import com.baidu.pyramid.annotation.Service;
import com.baidu.pyramid.annotation.Singleton;
import com.baidu.searchbox.common.runtime.AppRuntime;
import com.baidu.searchbox.http.cookie.CookieManager;
import com.baidu.searchbox.http.request.PostBodyRequest;
import com.baidu.searchbox.network.outback.core.Response;
import com.baidu.searchbox.network.outback.manager.HttpManager;
import com.baidu.searchbox.network.outback.request.PostByteRequest;
import com.baidu.searchbox.network.outback.statistics.RequestCallException;
import com.baidu.searchbox.network.outback.support.request.HttpRequestCompat;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

@Service
@Singleton
public class BehaviorUploader extends BaseUBCUploader {

    /**
     * Outback manager used for H2 calls; it stays null until initH2HttpManager runs, either from
     * init() with the flag on or lazily from an ob upload.
     */
    public HttpManager mH2HttpManager;
    public com.baidu.searchbox.network.outback.cookie.CookieManager mH2CookieManager;
    public CookieManager mH1CookieManager;

    /**
     * Read once as a field initializer, so a later change in the A/B config does not move an
     * existing uploader between stacks.
     */
    public boolean mUseH2Enable = UBCHelper.getUBCABTest().isUseH2Enable();

    private void initH2HttpManager() {
        // The cookie manager comes from the default outback manager, not from the new manager
        // created on the next line.
        mH2CookieManager = HttpManager.getDefault(AppRuntime.getAppContext()).getCookieManager(true, true);
        mH2HttpManager = com.baidu.searchbox.network.outback.manager.HttpManager.newHttpManager(AppRuntime.getAppContext(), "CRONET");
    }

    @Override
    public void init() {
        // Set whatever the flag says; the outback managers are built here only when the flag is
        // on, otherwise on the first ob upload.
        mH1CookieManager = com.baidu.searchbox.http.HttpManager.getDefault(AppRuntime.getAppContext()).getCookieManager(true, true);
        if (mUseH2Enable) {
            initH2HttpManager();
        }
    }

    @Override
    public UBCResponseWrapper uploadDataRequest(String url, InputStream inputStream, Map<String, String> heads)
            throws IOException {
        // With the flag on, the whole call is delegated, including its null result when the call
        // fails; the okhttp code below does not run.
        if (mUseH2Enable) return obUploadDataRequest(url, inputStream, heads);
        com.baidu.searchbox.http.HttpManager manager = com.baidu.searchbox.http.HttpManager.getDefault(AppRuntime.getAppContext());
        com.baidu.searchbox.http.request.PostBodyRequest.PostBodyRequestBuilder requestBuilder = manager.postRequest();
        // The same requestFrom value is set on all four upload paths.
        requestBuilder.requestFrom(3);
        requestBuilder.url(url);
        for (Map.Entry<String, String> entry : heads.entrySet()) {
            requestBuilder.addHeader(entry.getKey(), entry.getValue());
        }
        requestBuilder.cookieManager(mH1CookieManager);
        // The body streams inputStream unchanged and takes its length from the Content-Length
        // entry of heads, so that entry should equal the stream's byte count.
        okhttp3.RequestBody requestBody = new HeaderInputStreamRequestBody(this, heads, inputStream);
        requestBuilder.requestBody(requestBody);
        PostBodyRequest request = requestBuilder.build();
        // Runs on the calling thread; the result is final so the anonymous wrapper below can
        // capture it.
        final okhttp3.Response response = request.executeSync();
        return new UBCResponseWrapper() {

            // Callers should close the wrapper once done so the response body is released.
            @Override
            public void close() {
                if (response != null && response.body() != null) {
                    response.body().close();
                }
            }

            @Override
            public String getBody() throws IOException {
                if (response != null && response.body() != null) {
                    return response.body().string();
                } else {
                    return null;
                }
            }

            @Override
            public boolean isSuccessful() {
                return response.isSuccessful();
            }

            @Override
            public int getErrorCode() {
                return response.code();
            }

            @Override
            public String getMessage() {
                return response.message();
            }
        };
    }

    /**
     * Outback version of the stream upload; it is public and may run with the manager still unset,
     * which is why the manager is created here on demand.
     */
    public UBCResponseWrapper obUploadDataRequest(String url, InputStream inputStream, Map<String, String> heads) {
        if (mH2HttpManager == null) {
            initH2HttpManager();
        }
        HttpRequestCompat compat = new HttpRequestCompat(mH2HttpManager);
        com.baidu.searchbox.network.outback.support.request.PostBodyRequest.PostBodyRequestBuilder requestBuilder = compat.postRequest();
        requestBuilder.requestFrom(3);
        requestBuilder.url(url);
        for (Map.Entry<String, String> entry : heads.entrySet()) {
            requestBuilder.addHeader(entry.getKey(), entry.getValue());
        }
        requestBuilder.cookieManager(mH2CookieManager);
        // Same length rule as the okhttp body, except that an empty Content-Length reports 0 here
        // instead of the default.
        com.baidu.searchbox.network.outback.core.RequestBody requestBody = new H2InputStreamRequestBody(this, heads, inputStream);
        requestBuilder.requestBody(requestBody);
        com.baidu.searchbox.network.outback.support.request.PostBodyRequest request =
                (com.baidu.searchbox.network.outback.support.request.PostBodyRequest) requestBuilder.build();
        Response response;
        try {
            response = request.executeSync();
            // Stream uploads get H2StreamResponseWrapper, while the byte twin uses
            // H2ResponseWrapper; both read the response the same way.
            return new H2StreamResponseWrapper(this, response);
        } catch (RequestCallException e) {
            e.printStackTrace();
        }
        // a failed call yields no response wrapper
        return null;
    }

    @Override
    public UBCResponseWrapper uploadDataRequest(String url, byte[] bytes, Map<String, String> heads) throws IOException {
        // Byte arrays follow the same flag dispatch as streams.
        if (mUseH2Enable) return obUploadDataRequest(url, bytes, heads);
        com.baidu.searchbox.http.HttpManager manager = com.baidu.searchbox.http.HttpManager.getDefault(AppRuntime.getAppContext());
        com.baidu.searchbox.http.request.PostByteRequest.PostByteRequestBuilder postByteRequestBuilder = manager.postByteRequest();
        postByteRequestBuilder.requestFrom(3);
        postByteRequestBuilder.url(url);
        for (Map.Entry<String, String> entry : heads.entrySet()) {
            postByteRequestBuilder.addHeader(entry.getKey(), entry.getValue());
        }
        postByteRequestBuilder.cookieManager(mH1CookieManager);
        // Unlike the stream path, no custom body class is used: the bytes go straight into
        // content(), and heads only supplies headers.
        final okhttp3.Response response = postByteRequestBuilder.content(bytes).build().executeSync();
        return new UBCResponseWrapper() {

            @Override
            public void close() {
                if (response != null && response.body() != null) {
                    response.body().close();
                }
            }

            @Override
            public String getBody() throws IOException {
                String str;
                if (response != null && response.body() != null) {
                    str = response.body().string();
                } else {
                    str = null;
                }
                return str;
            }

            @Override
            public boolean isSuccessful() {
                return response.isSuccessful();
            }

            @Override
            public int getErrorCode() {
                return response.code();
            }

            @Override
            public String getMessage() {
                return response.message();
            }
        };
    }

    /**
     * Builds from mH2HttpManager directly rather than through HttpRequestCompat as the stream twin
     * does, and drops the exception without printing it.
     */
    public UBCResponseWrapper obUploadDataRequest(String url, byte[] bytes, Map<String, String> heads) {
        if (mH2HttpManager == null) {
            initH2HttpManager();
        }
        PostByteRequest.PostByteRequestBuilder postByteRequestBuilder =
                                                                                                    mH2HttpManager.postByteRequest();
        postByteRequestBuilder.requestFrom(3);
        postByteRequestBuilder.url(url);
        for (Map.Entry<String, String> entry : heads.entrySet()) {
            postByteRequestBuilder.addHeader(entry.getKey(), entry.getValue());
        }
        postByteRequestBuilder.cookieManager(mH2CookieManager);
        Response response;
        try {
            response = postByteRequestBuilder.content(bytes).build().executeSync();
            return new H2ResponseWrapper(this, response);
        } catch (RequestCallException e) {
        }
        // a failed call yields no response wrapper
        return null;
    }

    /**
     * Stores mSetCookieList under UBC_ONLINE_URL only when isContainCookieKey rejects the cookie
     * string currently held for that URL. The manager read and written follows mUseH2Enable, so
     * with the flag on mH2CookieManager must already exist; init() creates it.
     */
    @Override
    public void setDebugCookie() {
        String oldCookie;
        if (mUseH2Enable) {
            oldCookie = mH2CookieManager.getCookie(UBC_ONLINE_URL);
        } else {
            oldCookie = mH1CookieManager.getCookie(UBC_ONLINE_URL);
        }
        if (!isContainCookieKey(oldCookie)) {
            if (mUseH2Enable) {
                mH2CookieManager.storeCookie(UBC_ONLINE_URL,mSetCookieList);
            } else {
                mH1CookieManager.storeCookie(UBC_ONLINE_URL,mSetCookieList);
            }
        }
    }
}
