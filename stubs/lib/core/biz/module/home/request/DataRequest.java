/*
 * Stand-in for the lib.core business modules, which no registry serves.
 * No request leaves the device: each one fails.
 */
package lib.core.biz.module.home.request;

import android.content.Context;

import lib.core.biz.common.callback.ResponseCallback;
import lib.core.biz.net.RequestTask;

/**
 * The home page's requests.
 */
public class DataRequest {
    public DataRequest(Context context) {
    }

    public <T> RequestTask requestHotNews(String page, ResponseCallback<T> callback) {
        callback.onFail("request not sent: hot news");
        return new RequestTask();
    }

    public <T> RequestTask requestMarketBanner(ResponseCallback<T> callback) {
        callback.onFail("request not sent: market banner");
        return new RequestTask();
    }
}
