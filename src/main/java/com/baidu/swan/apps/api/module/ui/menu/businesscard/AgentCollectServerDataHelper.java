/*
 * Talks to the server to add or remove an agent as a favourite and to check whether it is one, and
 * opens the agent center page. The interface methods hand off to the single Companion instance.
 * For each request, Companion builds a URL on URLConfig.BAIDU_HOST, passes it through the
 * common-param runtime's processUrl, and sends a cookie-carrying POST (change) or GET (check). It
 * wraps the caller's Boolean callback in an AgentCollectStatusResponseCallback, which turns the
 * reply into a JSONObject or null. A handler then reduces that to true or false, so network
 * failures and unusable replies both reach the caller as false.
 */
package com.baidu.swan.apps.api.module.ui.menu.businesscard;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.searchbox.http.callback.ResponseCallback;
import com.baidu.searchbox.unitedscheme.SchemeRouter;
import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.config.URLConfig;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.ioc.interfaces.IAgentFavoriteManagerAPI;
import com.baidu.swan.apps.llm.api.AbsSwanLLMApiKt;
import com.baidu.swan.apps.network.NetworkDef;
import com.baidu.swan.apps.util.SwanAppJSONUtils;
import com.baidu.swan.apps.util.SwanAppUrlUtils;
import com.baidu.swan.apps.util.SwanAppUtils;
import com.baidu.swan.apps.util.typedbox.TypedCallback;
import com.baidu.swan.network.config.SwanNetworkConfig;
import com.baidu.swan.network.manager.SwanHttpManager;

import java.io.IOException;
import java.util.Arrays;


import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 智能体收藏/取消收藏的服务端接口封装
 */
public final class AgentCollectServerDataHelper implements IAgentFavoriteManagerAPI  {


    /**
     * Timeouts passed as all three arguments of SwanNetworkConfig.timeout: the status query uses
     * 3000 and the change request uses 5000.
     */
    public static final int GET_AGENT_COLLECT_STATUS_TIMEOUT = 3000;
    public static final int CHANGE_AGENT_COLLECT_STATUS_TIMEOUT = 5000;

    /**
     * 返回的状态码：成功
     */
    public static final int SUCCESS_CODE = 0;

    /**
     * 返回的状态码：失败
     */
    public static final int ERROR_CODE = -1;

    /**
     * Value of data.status that means collected; any other value reads as not collected, including
     * a missing one, for which optInt gives 0.
     */
    public static final int COLLECTED_STATUS_CODE = 1;
    public static final int UNCOLLECTED_STATUS_CODE = 0;
    public static final String KEY_APP_KEY = "app_key";
    public static final String KEY_OP_TYPE = "op_type";
    /**
     * Values meant for op_type in the change request body; changeFavoriteStatus passes the
     * caller's opType on unchanged.
     */
    public static final int OP_TYPE_ADD = 1;
    public static final int OP_TYPE_CANCEL = 0;
    public static final String RESPONSE_KEY_DATA = "data";
    public static final String RESPONSE_KEY_ERRNO = "errno";
    public static final String RESPONSE_KEY_STATUS = "status";
    public static final String TAG = "AgentCollectServerDataHelper";

    public static final Companion Companion = new Companion();

    /**
     * Adapts the HTTP callback to a TypedCallback<JSONObject>, which gets the parsed object on
     * success and null on failure.
     */
    public static final class AgentCollectStatusResponseCallback extends ResponseCallback<JSONObject> {
        public TypedCallback<JSONObject> responseFromServer;


        public AgentCollectStatusResponseCallback(TypedCallback<JSONObject> responseFromServer) {
            this.responseFromServer = responseFromServer;
        }

        @Override
        public JSONObject parseResponse(Response response, int statusCode) throws IOException {
            ResponseBody body;
            // A null response or null body yields null instead of throwing; body.string() reads
            // the whole body as text.
            String string = (response == null || (body = response.body()) == null) ? null : body.string();
            if (string == null) {
                return null;
            }
            // Parsing is left to SwanAppJSONUtils.parseString, and its result is handed on as is.
            return SwanAppJSONUtils.parseString(string);
        }

        @Override
        public void onSuccess(JSONObject result, int statusCode) {
            // A null result here reaches the Companion handlers, which report false for it.
            this.responseFromServer.onCallback(result);
        }

        @Override
        public void onFail(Exception exc) {
            // Every failure is collapsed to null, so the caller only sees false and gets no
            // exception detail.
            this.responseFromServer.onCallback(null);
        }
    }

    @Override
    public void changeFavoriteStatus(String appKey, int opType, TypedCallback<Boolean> callback) {
        Companion.changeAgentCollectStatus(appKey, opType, callback);
    }

    @Override
    public void checkFavoriteStatus(String appKey, TypedCallback<Boolean> callback) {
        Companion.getAgentCollectStatus(appKey, callback);
    }

    @Override
    public void navigateToAgentCenter(Context context) {
        StringBuilder sb = new StringBuilder();
        String agentCenterScheme = SwanAppUtils.getAgentCenterScheme();
        // Falls back to a built-in scheme when none is configured or the configured one is empty.
        if (TextUtils.isEmpty(agentCenterScheme)) {
            agentCenterScheme = "baiduboxapp://v1/browser/open?&notShowLandingTopBar=1&bottomBarType=4&isContainer=1&landingPageType=mailuo&url=https%3A%2F%2Fagents.baidu.com%2Fcenter%3Fsource%3D1081000800000000";
        }
        String scheme = agentCenterScheme;
        // If the scheme carries the default source value, that value is swapped for another fixed
        // source value; a scheme without it is used as is.
        boolean hasDefaultSource = scheme.contains("source%3D1081000800000000");
        if ((hasDefaultSource ? 1 : 0) != 0) {
            scheme = scheme.replace("source%3D1081000800000000", "source%3D3621000300000000");
        }
        sb.append(scheme);
        // The tag is appended still percent-encoded, so it joins the value of the scheme's last
        // parameter (the encoded url in the fallback) rather than adding a new scheme parameter.
        sb.append("%26tagId%3D-98");
        if (SwanAppLibConfig.DEBUG) {
            new StringBuilder("跳转智能体应用中心页scheme ：").append((Object) sb);
        }
        SchemeRouter.invoke(context, sb.toString());
    }

    /**
     * Stateless holder of the request logic; its one instance is the static Companion field of the
     * outer class.
     */
    public static final class Companion {
        private Companion() {

        }


        public final void changeAgentCollectStatus(String appKey, int opType, TypedCallback<Boolean> callback) {
            AgentCollectStatusResponseCallback statusResponseCallback = new AgentCollectStatusResponseCallback(new TypedCallback<JSONObject>() {
                @Override
                public void onCallback(JSONObject response) {
                    boolean succeeded = false;
                    if (response == null) {
                        callback.onCallback(false);
                        return;
                    }
                    // A missing errno defaults to ERROR_CODE, so only an explicit 0 counts as
                    // success: for example {"errno":0} gives true and {} gives false.
                    int errno = response.optInt("errno", AgentCollectServerDataHelper.ERROR_CODE);
                    callback.onCallback(Boolean.valueOf(errno == AgentCollectServerDataHelper.SUCCESS_CODE));
                    if (AbsSwanLLMApiKt.getDEBUG()) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("changeAgentCollectStatus: ");
                        if (errno == AgentCollectServerDataHelper.SUCCESS_CODE) {
                            succeeded = true;
                        }
                        sb.append(succeeded);
                    }
                }
            });
            // Change endpoint on the injected host; the URL is then passed through the
            // common-param runtime's processUrl before use.
            String format = String.format("%s/ma/agent/favorites/receive", Arrays.copyOf(new Object[]{URLConfig.BAIDU_HOST}, 1));
            String processUrl = SwanAppRuntime.getCommonParamRuntime().processUrl(format);
            JSONObject requestJson = new JSONObject();
            // The POST body is the JSON {app_key, op_type}; opType is sent as given, with no check
            // that it is OP_TYPE_ADD or OP_TYPE_CANCEL.
            SwanAppJSONUtils.setValue(requestJson, "app_key", appKey);
            SwanAppJSONUtils.setValue(requestJson, "op_type", opType);
            RequestBody requestBody = RequestBody.create(NetworkDef.ContentType.JSON, requestJson.toString());
            SwanNetworkConfig config = new SwanNetworkConfig(processUrl, requestBody, statusResponseCallback);
            config.isAddCookie = true;
            // Cookies are attached, and the same change timeout fills all three timeout arguments.
            config.timeout(CHANGE_AGENT_COLLECT_STATUS_TIMEOUT, AgentCollectServerDataHelper.CHANGE_AGENT_COLLECT_STATUS_TIMEOUT, AgentCollectServerDataHelper.CHANGE_AGENT_COLLECT_STATUS_TIMEOUT);
            SwanHttpManager.getDefault().execPostRequest(config);
        }

        public final void getAgentCollectStatus(String appKey, TypedCallback<Boolean> callback) {
            AgentCollectStatusResponseCallback statusResponseCallback = new AgentCollectStatusResponseCallback(new TypedCallback<JSONObject>() {


                @Override
                public void onCallback(JSONObject response) {
                    if (response == null) {
                        callback.onCallback(false);
                        return;
                    }
                    // Only errno 0 leads on to reading data.status; any other errno, or none at
                    // all, gives false.
                    int errno = response.optInt("errno", AgentCollectServerDataHelper.ERROR_CODE);
                    if (errno == AgentCollectServerDataHelper.SUCCESS_CODE) {
                        JSONObject data = response.optJSONObject("data");
                        // errno 0 without a data object still counts as not collected.
                        if (data == null) {
                            callback.onCallback(false);
                            return;
                        }
                        int status = data.optInt(AgentCollectServerDataHelper.RESPONSE_KEY_STATUS);
                        // For example, data {"status":1} gives true, while status 0, an absent
                        // status or any other number gives false.
                        callback.onCallback(Boolean.valueOf(status == AgentCollectServerDataHelper.COLLECTED_STATUS_CODE));
                        if (AbsSwanLLMApiKt.getDEBUG()) {
                            StringBuilder sb = new StringBuilder();
                            sb.append("getAgentCollectStatus: ");
                            sb.append(status == AgentCollectServerDataHelper.COLLECTED_STATUS_CODE);
                            return;
                        }
                        return;
                    }
                    callback.onCallback(false);
                }
            });
            String format = String.format("%s/ma/agent/favorites/status", Arrays.copyOf(new Object[]{URLConfig.BAIDU_HOST}, 1));
            // The status query carries app_key as a URL parameter, added after processUrl, and
            // sends no request body.
            String addParam = SwanAppUrlUtils.addParam(SwanAppRuntime.getCommonParamRuntime().processUrl(format), "app_key", appKey);
            SwanNetworkConfig config = new SwanNetworkConfig(addParam, statusResponseCallback);
            config.isAddCookie = true;
            config.timeout(GET_AGENT_COLLECT_STATUS_TIMEOUT, AgentCollectServerDataHelper.GET_AGENT_COLLECT_STATUS_TIMEOUT, AgentCollectServerDataHelper.GET_AGENT_COLLECT_STATUS_TIMEOUT);
            SwanHttpManager.getDefault().execGetRequest(config);
        }

    }
}
