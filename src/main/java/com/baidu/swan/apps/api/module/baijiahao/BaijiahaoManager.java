/*
 * Talks to the server about the guide component and caches its configuration per app key. Three
 * request methods build URLs from BaijiahaoUrlConfig, add cookies, and hand the response to
 * BaijiahaoResponseCallback, which parses the body into a JSONObject and forwards it to a
 * CallbackFromServer. BaijiahaoGuideConfigDataUpdater chains these steps: it checks authorization,
 * fetches the guide config, stores its data object in shared preferences, then asks the top
 * fragment to show the guide. getBaijiahaoGuideConfigDataFromCache reads that stored object back
 * through BaijiahaoGuideConfigData.parseFromJson, so the stored value must contain
 * component_config.
 */
package com.baidu.swan.apps.api.module.baijiahao;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.searchbox.http.callback.ResponseCallback;
import com.baidu.swan.apps.core.fragment.SwanAppFragment;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.lifecycle.SwanAppController;
import com.baidu.swan.apps.network.NetworkDef;
import com.baidu.swan.apps.performance.HybridUbcFlow;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.apps.setting.oauth.OAuthUtils;
import com.baidu.swan.apps.setting.oauth.TaskResult;
import com.baidu.swan.apps.setting.oauth.request.Authorize;
import com.baidu.swan.apps.statistic.SwanAppStatsUtils;
import com.baidu.swan.apps.storage.sp.SwanAppSpHelper;
import com.baidu.swan.apps.util.SwanAppJSONUtils;
import com.baidu.swan.apps.util.SwanAppUrlUtils;
import com.baidu.swan.apps.util.typedbox.TypedCallback;
import com.baidu.swan.network.config.SwanNetworkConfig;
import com.baidu.swan.network.manager.SwanHttpManager;

import java.util.HashMap;

import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class BaijiahaoManager {
    public static final String APP_KEY = "app_key";
    public static final String BAIJIAHAO_ID = "bjh_id";
    public static final String DATA_TYPE = "data_type";
    public static final String OPERATE_FOLLOW_BAIJIAHAO_STATE_TYPE = "op_type";
    public static final String QUERY_PARAMS_KEY_COMPONENT_NAME = "component_name";
    public static final String QUERY_PARAMS_VALUE_COMPONENT_BAIJIAHAO_FOLLOW = "baijiahao_follow";
    public static final String QUERY_PARAMS_VALUE_COMPONENT_BAIJIAHAO_GUIDE = "baijiahao_guide";
    public static final int RESULT_OK = 0;
    public static final String SP_KEY_BAIJIAHAO_GUIDE_CONFIG_DATA_PROFIX = "sp_baijiahao_guide_config_data_";
    public static final int REQUEST_ALL_BAIJIAHAO_INFO = 0;

    /**
     * Adapts the HTTP client's callback to CallbackFromServer. The exception and request code are
     * dropped, so listeners see only the parsed object or a bare failure.
     */
    public static class BaijiahaoResponseCallback extends ResponseCallback<JSONObject> {
        public CallbackFromServer callback;

        public BaijiahaoResponseCallback(CallbackFromServer callback) {
            this.callback = callback;
        }

        @Override
        public JSONObject parseResponse(Response response, int i) throws Exception {
            String body;
            // A null response, a null body or an empty body yields null, and that null is still
            // passed on to onSuccess. Listeners must therefore handle a null object. A body that
            // is not valid JSON makes the JSONObject constructor throw.
            if (!(response == null || response.body() == null || (body = response.body().string()) == null || TextUtils.isEmpty(body))) {
                return new JSONObject(body);
            }
            return null;
        }

        @Override
        public void onSuccess(JSONObject object, int i) {
            // A null callback is allowed, and the result is then discarded.
            if (this.callback != null) {
                this.callback.onSuccess(object);
            }
        }

        @Override
        public void onFail(Exception e) {
            if (this.callback != null) {
                this.callback.onFail();
            }
        }
    }

    /**
     * Runs when the flow callback fires and starts the chain authorize, fetch, cache, show.
     */
    public static class BaijiahaoGuideConfigDataUpdater implements TypedCallback<HybridUbcFlow> {
        public BaijiahaoGuideConfigDataUpdater() {
        }

        @Override
        public void onCallback(HybridUbcFlow flow) {
            // Start type 2 skips the whole update; any other value goes on to the
            // scope_guide_baijiahao authorization check.
            if (!(SwanAppStatsUtils.getStartType() == 2)) {
                Swan.get().getApp().getSetting().checkOrAuthorize(Swan.get().getActivity(), "scope_guide_baijiahao", new TypedCallback<TaskResult<Authorize.Result>>() {
                    @Override
                    public void onCallback(TaskResult<Authorize.Result> result) {
                        if (OAuthUtils.isAuthorizeOk(result)) {
                            BaijiahaoManager.fetchBaijiahaoGuideConfigFromServer(new CallbackFromServer() {
                                @Override
                                public void onSuccess(JSONObject response) {
                                    // The response is used only when errno is 0 and a data object
                                    // is present. Anything else leaves the earlier cached config
                                    // in place.
                                    if (response != null && response.optInt("errno") == 0) {
                                        JSONObject data = response.optJSONObject("data");
                                        if (data != null) {
                                            // The cache is written before the guide check runs, so
                                            // the new config is already stored when
                                            // checkAndShowBaijiahaoGuide is called.
                                            BaijiahaoManager.setCachedBaijiahaoGuideConfigData(data);
                                            SwanAppFragment topSwanAppFragment = SwanAppController.getInstance().getTopSwanAppFragment();
                                            if (topSwanAppFragment != null) {
                                                BaijiahaoGuideViewHelper.checkAndShowBaijiahaoGuide(topSwanAppFragment);
                                            }
                                        }
                                    }
                                }

                                // A failed fetch is ignored, and the cached config from an earlier
                                // run stays in use.
                                @Override
                                public void onFail() {
                                }
                            });
                        }
                    }
                });
            }
        }
    }

    /**
     * Builds the JSON body for the follow POST with the current app key, the id and the operation
     * type.
     */
    public static String createFollowPostParams(String baijiahaoId, String opType) {
        JSONObject params = new JSONObject();
        SwanAppJSONUtils.setValue(params, APP_KEY, Swan.get().getApp().getInfo().getAppKey());
        SwanAppJSONUtils.setValue(params, BAIJIAHAO_ID, baijiahaoId);
        SwanAppJSONUtils.setValue(params, OPERATE_FOLLOW_BAIJIAHAO_STATE_TYPE, opType);
        return params.toString();
    }

    /**
     * Each app key gets its own entry. For app key "abc" the key is
     * sp_baijiahao_guide_config_data_abc.
     */
    public static String createBaijiahaoConfigCacheKey() {
        return SP_KEY_BAIJIAHAO_GUIDE_CONFIG_DATA_PROFIX + Swan.get().getApp().getInfo().getAppKey();
    }

    /**
     * Sends a GET with all parameters in the query string. dataType is sent as its decimal text,
     * so REQUEST_ALL_BAIJIAHAO_INFO (0) becomes "0".
     */
    public static void fetchBaijiahaoInfoFromServer(String componentName, String baijiahaoId, int dataType, final CallbackFromServer callbackFromServer) {
        BaijiahaoResponseCallback responseCallback = new BaijiahaoResponseCallback(callbackFromServer);
        String processUrl = SwanAppRuntime.getCommonParamRuntime().processUrl(BaijiahaoUrlConfig.getBaijiahaoInfoUrl());
        HashMap<String, String> params = new HashMap<>();
        params.put(APP_KEY, Swan.get().getApp().getInfo().getAppKey());
        params.put(BAIJIAHAO_ID, baijiahaoId);
        params.put(DATA_TYPE, Integer.toString(dataType));
        params.put(QUERY_PARAMS_KEY_COMPONENT_NAME, componentName);
        SwanNetworkConfig swanNetworkConfig = new SwanNetworkConfig(SwanAppUrlUtils.addParam(processUrl, params), responseCallback);
        swanNetworkConfig.isAddCookie = true;
        SwanHttpManager.getDefault().execGetRequest(swanNetworkConfig);
    }

    /**
     * Like fetchBaijiahaoInfoFromServer, but sends only the app key and the fixed guide component
     * name.
     */
    public static void fetchBaijiahaoGuideConfigFromServer(final CallbackFromServer callbackFromServer) {
        BaijiahaoResponseCallback responseCallback = new BaijiahaoResponseCallback(callbackFromServer);
        String processUrl = SwanAppRuntime.getCommonParamRuntime().processUrl(BaijiahaoUrlConfig.getBaijiahaoGuideConfigUrl());
        HashMap<String, String> params = new HashMap<>();
        params.put(APP_KEY, Swan.get().getApp().getInfo().getAppKey());
        params.put(QUERY_PARAMS_KEY_COMPONENT_NAME, QUERY_PARAMS_VALUE_COMPONENT_BAIJIAHAO_GUIDE);
        SwanNetworkConfig swanNetworkConfig = new SwanNetworkConfig(SwanAppUrlUtils.addParam(processUrl, params), responseCallback);
        swanNetworkConfig.isAddCookie = true;
        SwanHttpManager.getDefault().execGetRequest(swanNetworkConfig);
    }

    /**
     * Unlike the two fetches, this sends its parameters as a JSON POST body instead of in the
     * query string.
     */
    public static void reportFollowBaijiahaoToServer(String baijiahaoId, String opType, CallbackFromServer callbackFromServer) {
        String processUrl = SwanAppRuntime.getCommonParamRuntime().processUrl(BaijiahaoUrlConfig.followBaijiahaoUrl());
        String followPostParams = createFollowPostParams(baijiahaoId, opType);
        RequestBody requestBody = RequestBody.create(NetworkDef.ContentType.JSON, followPostParams);
        BaijiahaoResponseCallback responseCallback = new BaijiahaoResponseCallback(callbackFromServer);
        SwanNetworkConfig swanNetworkConfig = new SwanNetworkConfig(processUrl, requestBody, responseCallback);
        swanNetworkConfig.isAddCookie = true;
        SwanHttpManager.getDefault().execPostRequest(swanNetworkConfig);
    }

    public static void setCachedBaijiahaoGuideConfigData(@NonNull JSONObject config) {
        SwanAppSpHelper.getInstance().putString(createBaijiahaoConfigCacheKey(), config.toString());
    }

    @NonNull
    public static BaijiahaoGuideConfigData getBaijiahaoGuideConfigDataFromCache() {
        // Whatever parseString yields for the stored string, including a missing entry,
        // parseFromJson returns a non-null object, with defaults when nothing usable is found.
        return BaijiahaoGuideConfigData.parseFromJson(SwanAppJSONUtils.parseString(SwanAppSpHelper.getInstance().getString(createBaijiahaoConfigCacheKey(), null)));
    }
}
