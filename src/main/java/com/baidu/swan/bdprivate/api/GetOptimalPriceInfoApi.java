/*
 * Exposes a bound API that takes an array of product info from the caller, checks that the user is
 * logged in, and posts that array with the app key as a form to the optimal-price URL. The entry
 * method validates arguments inside the common-parameter handler, then requestCouponInfo builds
 * and sends the request. The synchronous result only reports whether the request was sent. The
 * real outcome arrives later through invokeCallback on the caller's callback name: code 0 with the
 * data array on success, 10002 on network failure, and 10001 for a null body, a nonzero errno or
 * missing data.
 */
package com.baidu.swan.bdprivate.api;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.searchbox.http.callback.ResponseCallback;
import com.baidu.swan.apps.api.base.ISwanApiContext;
import com.baidu.swan.apps.api.base.SwanBaseApi;
import com.baidu.swan.apps.api.result.SwanApiResult;
import com.baidu.swan.apps.console.SwanAppLog;
import com.baidu.swan.apps.network.FormBodyWithType;
import com.baidu.swan.apps.network.NetworkDef;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.swan.apps.util.SwanAppJSONUtils;
import com.baidu.swan.apt.common.api.annotations.BindApi;
import com.baidu.swan.bdprivate.SwanUrlConfig;
import com.baidu.swan.network.config.SwanNetworkConfig;
import com.baidu.swan.network.manager.SwanHttpManager;

import okhttp3.FormBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;
import okhttp3.MediaType;

/**
 * Get Optimal Price Info
 */
public class GetOptimalPriceInfoApi extends SwanBaseApi {

    public static final String TAG = "GetOptimalPriceInfoApi";

    public static final String KEY_CLIENT_ID = "clientid";
    public static final String KEY_PRODUCTS_INFO = "productsInfo";
    public static final String KEY_DATA = "data";
    public static final String KEY_ERR_CODE = "errno";
    public static final String KEY_ERR_MSG = "errmsg";

    public static final int DEFAULT_ERR_CODE = -1;
    public static final int ERR_CODE_SUCCESS = 0;

    public GetOptimalPriceInfoApi(@NonNull ISwanApiContext apiContext) {
        super(apiContext);
    }

    public static final String WHITELIST_GET_OPTIMAL_PRICE = "swanAPI/getOptimalPriceInfo";

    public static final String ACTION_GET_OPTIMAL_PRICE_INFO = "getOptimalPriceInfo";

    /**
     * The annotation registers this method under the PrivateBusiness module with the action name,
     * and names WHITELIST_GET_OPTIMAL_PRICE as its whitelist.
     */
    @BindApi(module = "PrivateBusiness", name = ACTION_GET_OPTIMAL_PRICE_INFO,
            whitelistName = WHITELIST_GET_OPTIMAL_PRICE)
    public SwanApiResult getOptimalPriceInfo(String params) {
        logInfo("#getOptimalPriceInfo", false);
        return handleParseCommonParam(params,
                true,
                true,
                true,
                new CommonApiHandler() {
                    @Override
                    public SwanApiResult handle(@NonNull SwanApp swanApp, @NonNull Activity activity,
                                                @NonNull JSONObject args, @NonNull String callbackName) {
                        // optJSONArray gives null both when the key is missing and when the value
                        // is not an array, such as an object or a string, so both cases return
                        // 202.
                        final JSONArray productsInfo = args.optJSONArray(KEY_PRODUCTS_INFO);
                        if (productsInfo == null) {
                            return new SwanApiResult(202,
                                    "params check fail, productsInfo must be array");
                        }

                        // The login check runs after the parameter check, so a malformed
                        // productsInfo reports 202 even for a logged-out user.
                        if (!swanApp.getAccount().isLogin(activity)) {
                            return new SwanApiResult(10004, "user not logged in");
                        }

                        FormBody.Builder formBuilder = new FormBody.Builder();
                        formBuilder.add(KEY_CLIENT_ID, swanApp.getAppKey());
                        // The array is sent as its JSON text in one form field, e.g.
                        // data=[{"id":1}], next to clientid set to the app key.
                        formBuilder.add(KEY_DATA, productsInfo.toString());

                        return requestCouponInfo(formBuilder, callbackName);
                    }
                });
    }

    /**
     * Returns 202 when no URL is configured and ok otherwise; ok only means the POST was queued,
     * while success or failure is delivered asynchronously to callbackName.
     */
    final SwanApiResult requestCouponInfo(FormBody.Builder formBuilder, final String callbackName) {
        MediaType contentType = NetworkDef.ContentType.FORM_ENCODED;
        FormBodyWithType form = FormBodyWithType.create(formBuilder.build(), contentType);

        String url = SwanUrlConfig.getOptimalPriceInfoUrl();
        // An empty or null URL stops before any network call, and no callback is invoked for it.
        if (TextUtils.isEmpty(url)) {
            return new SwanApiResult(202);
        }
        ResponseCallback<JSONObject> callback = new ResponseCallback<JSONObject>() {
            @Override
            public void onFail(Exception e) {
                invokeCallback(callbackName, new SwanApiResult(10002,
                        "network error"));
                SwanAppLog.e(TAG, "errMsg: " + e.getMessage());
            }

            @Override
            public void onSuccess(final JSONObject jsonObject, int statusCode) {
                if (jsonObject == null) {
                    invokeCallback(callbackName, new SwanApiResult(10001,
                            "internal error"));
                    return;
                }
                // A missing errno defaults to 10001, so a body without one counts as failure.
                // Every failure reports the fixed message "internal error", and the server's
                // errmsg is passed on only when errno is 0.
                int errorCode = jsonObject.optInt(KEY_ERR_CODE, 10001);
                String errMsg = jsonObject.optString(KEY_ERR_MSG, "internal error");
                if (errorCode != ERR_CODE_SUCCESS) {
                    invokeCallback(callbackName, new SwanApiResult(10001,
                            "internal error"));
                    return;
                }
                JSONArray data = jsonObject.optJSONArray(KEY_DATA);
                if (data != null) {
                    JSONObject jsonObj = new JSONObject();
                    // On success the array is wrapped in a new object as {"data":[...]}, with code
                    // 0.
                    invokeCallback(callbackName, new SwanApiResult(0,
                            errMsg, SwanAppJSONUtils.setValue(jsonObj, "data", data)));
                } else {
                    invokeCallback(callbackName, new SwanApiResult(10001,
                            "internal error"));
                }
            }

            @Override
            public JSONObject parseResponse(Response response, int statusCode) throws Exception {
                // A null response or a null body yields null instead of throwing.
                if (null == response) {
                    return null;
                }
                ResponseBody body = response.body();
                if (null == body) {
                    return null;
                }
                // The whole body is read into one string before it is parsed into JSON.
                final String result = body.string();
                JSONObject response1 = SwanAppJSONUtils.parseString(result);
                return response1;
            }
        };
        SwanNetworkConfig requestConfig = new SwanNetworkConfig(url, form, callback);
        // The user-agent is added only when the HTTP manager enables it, but cookies are attached
        // to every request.
        if (SwanHttpManager.getDefault().enableFrameworkUa()) {
            requestConfig.isAddUa = true;
        }
        requestConfig.isAddCookie = true;
        SwanHttpManager.getDefault().execPostRequest(requestConfig);
        return SwanApiResult.ok();
    }

    @Override
    public String getApiModule() {
        // Matches the module given in the BindApi annotation above.
        return "PrivateBusiness";
    }

    @Override
    public String getLogTag() {
        return TAG;
    }
}
