/*
 * Receives the outcome of the "mapp_cts_debug" authorization and keeps the handler, callback name,
 * action and address from the original request. A denied result goes to OAuthUtils to be reported
 * on cb. A granted one is passed to doDynamicLibAutoPreview, which sends the address onward.
 */
package com.baidu.swan.apps.extcore.debug.action;

import com.baidu.searchbox.unitedscheme.CallbackHandler;
import com.baidu.swan.apps.setting.oauth.OAuthUtils;
import com.baidu.swan.apps.setting.oauth.TaskResult;
import com.baidu.swan.apps.setting.oauth.request.Authorize;
import com.baidu.swan.apps.util.typedbox.TypedCallback;

public final class DynamicLibAutoPreviewAuthCallback implements TypedCallback<TaskResult<Authorize.Result>> {
    private final DebugDynamicLibAutoPreviewAction action;
    private String cb;
    private CallbackHandler handler;
    private String wsAddress;

    public DynamicLibAutoPreviewAuthCallback(CallbackHandler callbackHandler, String cb, DebugDynamicLibAutoPreviewAction action, String wsAddress) {
        this.handler = callbackHandler;
        this.cb = cb;
        this.action = action;
        this.wsAddress = wsAddress;
    }

    @Override
    public void onCallback(TaskResult<Authorize.Result> taskResult) {
        // Denial ends here, so no message is sent and the preview never starts.
        if (!OAuthUtils.isAuthorizeOk(taskResult)) {
            OAuthUtils.processPermissionDeny(taskResult, this.handler, this.cb);
            return;
        }
        DebugDynamicLibAutoPreviewAction debugDynamicLibAutoPreviewAction = this.action;
        CallbackHandler callbackHandler = this.handler;
        String address = this.wsAddress;
        String callbackName = this.cb;
        // Passes the stored request data on unchanged; the action creates the observer that later
        // answers cb.
        debugDynamicLibAutoPreviewAction.doDynamicLibAutoPreview(callbackHandler, address, callbackName);
    }
}
