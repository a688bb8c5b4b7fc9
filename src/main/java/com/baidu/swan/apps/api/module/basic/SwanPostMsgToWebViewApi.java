/*
 * Forwards a "data" string from the mini-program side to web views hosted by a slave page, as a JS
 * "SwanMessage" event. Both bound APIs parse their JSON through handleParseCommonParam and look up
 * the web view manager registered for "slaveId". That manager must be an ISwanAppSlaveManager, and
 * they then deliver to up to two targets: the page's embedded web view widget, only when its
 * componentId matches, and the window widget fetched by componentId. innerPostMessageToWebView
 * delivers at once. postMessageToWebView first runs the "scope_post_message_to_web" authorization
 * and delivers only inside its asynchronous callback. sendJSMessageToWebview does the actual
 * dispatch and reports success through the JS callback once per delivery.
 */
package com.baidu.swan.apps.api.module.basic;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.adaptation.webview.ISwanAppSlaveManager;
import com.baidu.swan.apps.adaptation.webview.ISwanAppWebViewManager;
import com.baidu.swan.apps.adaptation.webview.ISwanAppWebViewWidget;
import com.baidu.swan.apps.api.base.ISwanApiContext;
import com.baidu.swan.apps.api.base.SwanBaseApi;
import com.baidu.swan.apps.api.result.SwanApiResult;
import com.baidu.swan.apps.component.base.SwanAppBaseComponentModel;
import com.baidu.swan.apps.console.SwanAppLog;
import com.baidu.swan.apps.core.container.JSContainer;
import com.baidu.swan.apps.core.slave.SwanAppSlaveManager;
import com.baidu.swan.apps.core.slave.SwanAppWebViewWidget;
import com.baidu.swan.apps.event.JSEventDispatcher;
import com.baidu.swan.apps.event.message.SwanAppCommonMessage;
import com.baidu.swan.apps.lifecycle.SwanAppController;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.swan.apps.setting.oauth.OAuthUtils;
import com.baidu.swan.apps.setting.oauth.TaskResult;
import com.baidu.swan.apps.setting.oauth.request.Authorize;
import com.baidu.swan.apps.statistic.WebViewSceneStatistic;
import com.baidu.swan.apps.statistic.swan.SwanAppStabilityMonitor;
import com.baidu.swan.apps.util.typedbox.TypedCallback;
import com.baidu.swan.apt.common.api.annotations.BindApi;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * postMessageToWebView api
 * <p>
 * 小程序侧调用，将 data 以 SwanMessage 事件发送到对应的 webview
 */
public class SwanPostMsgToWebViewApi extends SwanBaseApi {
    /**
     * Public API name; it is bound to postMessageToWebView and also passed as the API name in
     * every stability report below, including those from the inner variant.
     */
    public static final String POST_MSG_TO_WEBVIEW = "postMessageToWebView";
    /**
     * API name bound to innerPostMessageToWebView, the variant that skips authorization.
     */
    public static final String INNER_POST_MSG_TO_WEBVIEW = "innerPostMessageToWebView";
    /**
     * Key in the request JSON naming the target component; it selects the window widget and
     * filters the embedded widget.
     */
    public static final String KEY_COMPONENT_ID = "componentId";
    /**
     * Key in the request JSON naming the slave page whose web view manager is looked up.
     */
    public static final String KEY_SLAVE_ID = "slaveId";

    /**
     * Log tag for the failures after the slaveId check; its value is the same string that
     * getLogTag returns.
     */
    public static final String MODULE_TAG = "postMessageToWebView-Api";

    public static final String WHITELIST_POST_MSG_TO_WEBVIEW = "swanAPI/postMessageToWebView";
    public static final String WHITELIST_INNER_POST_MSG_TO_WEBVIEW = "swanAPI/innerPostMessageToWebView";

    public SwanPostMsgToWebViewApi(@NonNull ISwanApiContext context) {
        super(context);
    }

    /**
     * post Message to Webview Api, 不做授权检查
     *
     * @param params 包含 slaveId、componentId 与 data 的 json 字符串
     * @return 调用结果
     */
    @BindApi(
            module = "Basic",
            name = INNER_POST_MSG_TO_WEBVIEW,
            whitelistName = WHITELIST_INNER_POST_MSG_TO_WEBVIEW
    )
    public SwanApiResult innerPostMessageToWebView(String params) {
        logInfo("#" + INNER_POST_MSG_TO_WEBVIEW, false);
        // The handler runs with the parsed JSON and the name of the JS callback "cb"; its returned
        // result is the synchronous answer to the caller.
        return handleParseCommonParam(params, true, true, true,
                new CommonApiHandler() {
                    @Override
                    public SwanApiResult handle(SwanApp swanApp, Activity activity,
                                                @NonNull JSONObject params, String cb) {
                        // optString yields "" for a missing key, so the isEmpty check rejects both
                        // an absent and an empty slaveId.
                        final String slaveId = params.optString(KEY_SLAVE_ID);
                        if (TextUtils.isEmpty(slaveId)) {
                            SwanAppLog.e("Api-Base", "slaveId is null");
                            SwanAppStabilityMonitor.onStabilityMonitor("webView",
                                    1000, "slaveId is null",
                                    String.valueOf(202),
                                    "slaveId is null",
                                    null, null, null, "postMessageToWebView",
                                    WebViewSceneStatistic.EMPTY_SLAVEID.getJSON());
                            // A missing slaveId fails fast with 202 after a stability report with
                            // code 1000; nothing is dispatched.
                            return new SwanApiResult(202,
                                    "slaveId is null");
                        }

                        // componentId is not validated; when it is absent it is "", which matches
                        // no embedded widget whose componentId is null.
                        final String targetComponentId = params.optString(KEY_COMPONENT_ID);
                        final String data = params.optString("data");
                        // The manager registered for a slaveId may be null or of a type other than
                        // a slave manager; only a slave manager exposes the widgets needed below.
                        ISwanAppWebViewManager viewManager =
                                SwanAppController.getInstance().getWebViewManager(slaveId);
                        ISwanAppSlaveManager swanAppSlaveManager = null;
                        if (viewManager instanceof ISwanAppSlaveManager) {
                            swanAppSlaveManager = (ISwanAppSlaveManager) viewManager;
                        }
                        // Covers both the null lookup and the wrong type, answering 1001 after a
                        // stability report with code 2001.
                        if (swanAppSlaveManager == null) {
                            SwanAppLog.e(MODULE_TAG, "viewManager is null");
                            SwanAppStabilityMonitor.onStabilityMonitor("webView",
                                    2001, "viewManager is null",
                                    String.valueOf(1001),
                                    "viewManager is null",
                                    null, null, null, "postMessageToWebView",
                                    WebViewSceneStatistic.SLAVE_NOT_FOUND.getJSON());

                            return new SwanApiResult(1001,
                                    "viewManager is null");
                        }
                        // Two independent targets: the page's embedded widget, and a window widget
                        // keyed by componentId; the call fails only when both are absent.
                        ISwanAppWebViewWidget webViewWidget = swanAppSlaveManager.getWebViewWidget();
                        ISwanAppWebViewManager webViewManager =
                                swanAppSlaveManager.getWindowWebViewWidget(targetComponentId);
                        if (webViewWidget == null && webViewManager == null) {
                            SwanAppLog.e(MODULE_TAG, "webViewWidget is null");
                            return new SwanApiResult(1001);
                        }
                        if (webViewWidget != null) {
                            SwanAppBaseComponentModel swanAppBaseComponentModel =
                                    webViewWidget.getParams();
                            // The embedded widget receives the message only if its component model
                            // exists and its componentId equals the target. For example, a target
                            // of "a" and a widget id of "b" skip it, and the call still returns 0.
                            if (swanAppBaseComponentModel != null &&
                                    TextUtils.equals(targetComponentId,
                                            swanAppBaseComponentModel.componentId)) {
                                sendJSMessageToWebview(data, webViewWidget.getWebView(), cb);
                            }
                        }
                        // The window widget was already looked up by componentId, so it receives
                        // the message without a further id check; when both targets qualify, data
                        // is sent twice and cb is invoked twice.
                        if (webViewManager != null) {
                            sendJSMessageToWebview(data, webViewManager.getWebView(), cb);
                        }
                        // Success is reported whenever at least one target exists, even if the
                        // embedded widget was skipped by the id check.
                        return new SwanApiResult(0);
                    }
                });
    }

    /**
     * post Message to Webview Api, 需要 scope_post_message_to_web 授权
     *
     * @param params 包含 slaveId、componentId 与 data 的 json 字符串
     * @return 调用结果
     */
    @BindApi(
            module = "Basic",
            name = POST_MSG_TO_WEBVIEW,
            whitelistName = WHITELIST_POST_MSG_TO_WEBVIEW
    )
    public SwanApiResult postMessageToWebView(String params) {
        logInfo("#" + POST_MSG_TO_WEBVIEW, false);
        return handleParseCommonParam(params, true, true, true,
                new CommonApiHandler() {
                    // Same parsing and lookup steps as the inner variant, but delivery is deferred
                    // until authorization succeeds.
                    @Override
                    public SwanApiResult handle(SwanApp swanApp, Activity activity,
                                                @NonNull JSONObject params, String cb) {
                        final String slaveId = params.optString(KEY_SLAVE_ID);
                        if (TextUtils.isEmpty(slaveId)) {
                            SwanAppLog.e("Api-Base", "slaveId is null");
                            SwanAppStabilityMonitor.onStabilityMonitor("webView",
                                    1000, "slaveId is null",
                                    String.valueOf(202),
                                    "slaveId is null",
                                    null, null, null, "postMessageToWebView",
                                    WebViewSceneStatistic.EMPTY_SLAVEID.getJSON());
                            return new SwanApiResult(202,
                                    "slaveId is null");
                        }

                        final String targetComponentId = params.optString(KEY_COMPONENT_ID);
                        final String data = params.optString("data");
                        final ISwanAppWebViewManager webViewManager =
                                SwanAppController.getInstance().getWebViewManager(
                                        slaveId);
                        // Same filter as the inner variant: a null manager or one of another type
                        // both become null here and fail with 1001.
                        final ISwanAppSlaveManager viewManager =
                                webViewManager instanceof ISwanAppSlaveManager
                                        ? (ISwanAppSlaveManager) webViewManager : null;
                        if (viewManager == null) {
                            SwanAppLog.e(MODULE_TAG, "viewManager is null");
                            SwanAppStabilityMonitor.onStabilityMonitor("webView",
                                    2001, "viewManager is null",
                                    String.valueOf(1001),
                                    "viewManager is null",
                                    null, null, null, "postMessageToWebView",
                                    WebViewSceneStatistic.SLAVE_NOT_FOUND.getJSON());

                            return new SwanApiResult(1001,
                                    "viewManager is null");
                        }
                        final ISwanAppWebViewWidget webViewWidget = viewManager.getWebViewWidget();
                        // Unlike the inner variant, the window target is typed as a widget; both
                        // targets are captured as finals for use in the later authorization
                        // callback.
                        final ISwanAppWebViewWidget windowWebViewWidget =
                                viewManager.getWindowWebViewWidget(targetComponentId);
                        if (webViewWidget == null && windowWebViewWidget == null) {
                            SwanAppLog.e(MODULE_TAG, "webViewWidget is null");
                            return new SwanApiResult(1001);
                        }
                        // Authorization completes asynchronously, so the 0 returned below only
                        // means the request was accepted; delivery or the authorization error
                        // reaches JS later through cb.
                        swanApp.getSetting().checkOrAuthorize(
                                getContext(), "scope_post_message_to_web",
                                new TypedCallback<TaskResult<Authorize.Result>>() {
                                    @Override
                                    public void onCallback(TaskResult<Authorize.Result> object) {
                                        if (OAuthUtils.isAuthorizeOk(object)) {
                                            // Beyond the interface checks above, delivery also
                                            // requires the concrete slave manager and widget
                                            // classes; other implementations receive nothing and
                                            // cb is not called.
                                            if (viewManager instanceof SwanAppSlaveManager) {
                                                if (webViewWidget instanceof SwanAppWebViewWidget) {
                                                    SwanAppBaseComponentModel swanAppBaseComponentModel =
                                                            webViewWidget.getParams();
                                                    if (swanAppBaseComponentModel != null &&
                                                            TextUtils.equals(targetComponentId,
                                                                    swanAppBaseComponentModel.componentId)) {
                                                        sendJSMessageToWebview(data, webViewWidget.getWebView(), cb);
                                                    }
                                                }
                                                if (windowWebViewWidget instanceof SwanAppWebViewWidget) {
                                                    sendJSMessageToWebview(data, windowWebViewWidget.getWebView(), cb);
                                                }
                                            }
                                        } else {
                                            // The failed task's error code is mapped to a message,
                                            // sent to the stability monitor under code 1005, and
                                            // returned through cb with that code.
                                            int code = object.getErrorCode();
                                            String errMsg = OAuthUtils.getErrorMessage(code);
                                            SwanAppStabilityMonitor.onStabilityMonitor("webView",
                                                    1005, errMsg,
                                                    String.valueOf(code),
                                                    errMsg,
                                                    null, null, null, "postMessageToWebView",
                                                    WebViewSceneStatistic.POST_MESSAGE_NO_SCOPE_PERMISSION.getJSON());
                                            invokeCallback(cb, new SwanApiResult(code, errMsg));
                                        }
                                    }
                                });
                        // Returned before the authorization callback has run.
                        return new SwanApiResult(0);
                    }
                });
    }

    @Override
    public String getApiModule() {
        // Module name; it matches the module given in both @BindApi bindings.
        return "Basic";
    }

    @Override
    public String getLogTag() {
        return "postMessageToWebView-Api";
    }

    /**
     * Wraps the raw data string under the key "data" and dispatches it to the given container as a
     * "SwanMessage" event. Every call also answers cb with 0, so a caller gets one success
     * callback per web view reached.
     */
    final void sendJSMessageToWebview(String params, JSContainer webView, String cb) {
        Map<String, String> messgageParams = new HashMap<>();
        messgageParams.put("data", params);
        // Dispatch happens before the callback, so JS learns of success only after the event has
        // been handed to the web view.
        JSEventDispatcher.dispatchJSEvent(webView, new SwanAppCommonMessage("SwanMessage", messgageParams));
        invokeCallback(cb, new SwanApiResult(0));
    }
}
