/*
 * Handles a debug scheme request that asks to start an auto-preview against a websocket address.
 * The request must carry a non-empty address and callback name. It then asks for the
 * "mapp_cts_debug" permission and at once answers the request with code 0. When
 * DynamicLibAutoPreviewAuthCallback reports a granted permission, doDynamicLibAutoPreview puts the
 * address in a Bundle and sends it with sendMessageToServer. DynamicLibAutoPreviewDelegation reads
 * the address back and passes it to DebugDynamicLibAutoPreviewControl on an elastic thread.
 * DynamicLibAutoPreviewObserver then reports the outcome to the named callback.
 */
package com.baidu.swan.apps.extcore.debug.action;

import android.content.Context;
import android.os.Bundle;

import com.baidu.searchbox.elasticthread.ExecutorUtilsExt;
import com.baidu.searchbox.unitedscheme.CallbackHandler;
import com.baidu.searchbox.unitedscheme.UnitedSchemeBaseDispatcher;
import com.baidu.searchbox.unitedscheme.UnitedSchemeEntity;
import com.baidu.searchbox.unitedscheme.utils.UnitedSchemeUtility;
import com.baidu.swan.apps.extcore.debug.DebugDynamicLibAutoPreviewControl;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.process.delegate.delegation.SwanAppMessengerDelegation;
import com.baidu.swan.apps.process.messaging.channel.SwanAppMessageChannel;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.swan.apps.scheme.actions.SwanAppAction;

import org.json.JSONObject;

public final class DebugDynamicLibAutoPreviewAction extends SwanAppAction {
    public static final String ACTION_NAME = "/swanAPI/debug/dynamicLibAutoPreview";
    public static final String TAG = "dynamicLibAutoPreview";
    /**
     * Bundle key shared by the sender in doDynamicLibAutoPreview and the reader in execCall, so
     * both must use this same constant.
     */
    public static final String KEY_WS_ADDRESS = "wsAddress";

    public DebugDynamicLibAutoPreviewAction(UnitedSchemeBaseDispatcher unitedSchemeBaseDispatcher) {
        super(unitedSchemeBaseDispatcher, ACTION_NAME);
    }

    @Override
    public boolean handle(Context context, UnitedSchemeEntity entity, CallbackHandler handler, SwanApp swanApp) {
        if (context == null) {
            // Falls back to the application context so that checkOrAuthorize always gets a
            // non-null context.
            context = SwanAppRuntime.getAppContext();
        }
        JSONObject params = SwanAppAction.getParamAsJo(entity, "params");
        // Every validation failure writes code 1001 into entity.result only when entity is
        // non-null, and returns false.
        if (params == null) {
            if (entity != null) {
                entity.result = UnitedSchemeUtility.wrapCallbackParams(1001, "params is null");
            }
            return false;
        }
        String wsAddress = params.optString(KEY_WS_ADDRESS);
        // optString yields an empty string for a missing key, so the length check is what rejects
        // an absent address.
        if (wsAddress == null || wsAddress.length() == 0) {
            if (entity != null) {
                entity.result = UnitedSchemeUtility.wrapCallbackParams(1001, "wsAddress is null");
            }
            return false;
        }
        // cb names the page callback that later receives the permission denial or the final
        // success.
        String cb = params.optString("cb");
        if (cb == null || cb.length() == 0) {
            if (entity != null) {
                entity.result = UnitedSchemeUtility.wrapCallbackParams(1001, "cb is null");
            }
            return false;
        }
        // Both are required because swanApp supplies the authorization setting and handler
        // delivers every later callback; without either the request fails with "internal error.".
        if (swanApp != null && handler != null) {
            // The preview only starts once the debug permission has been granted
            swanApp.getSetting().checkOrAuthorize(context, "mapp_cts_debug",
                    new DynamicLibAutoPreviewAuthCallback(handler, cb, this, wsAddress));
            // This code 0 is sent before authorization finishes, so it only acknowledges the
            // request; the preview outcome arrives later through cb.
            UnitedSchemeUtility.callCallback(handler, entity, UnitedSchemeUtility.wrapCallbackParams(0));
            return true;
        }
        if (entity != null) {
            entity.result = UnitedSchemeUtility.wrapCallbackParams(1001, "internal error.");
        }
        return false;
    }

    /**
     * Reached only from the authorization callback after a granted result, so handler is non-null
     * here.
     */
    final void doDynamicLibAutoPreview(CallbackHandler callbackHandler, String wsAddress, String cb) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_WS_ADDRESS, wsAddress);
        SwanAppMessageChannel.sendMessageToServer(bundle, DynamicLibAutoPreviewDelegation.class, new DynamicLibAutoPreviewObserver(callbackHandler, cb));
    }

    public static final class DynamicLibAutoPreviewDelegation extends SwanAppMessengerDelegation {
        @Override
        public void execCall(Bundle bundle) {
            String string = bundle.getString(DebugDynamicLibAutoPreviewAction.KEY_WS_ADDRESS);
            String address = string;
            // A missing key becomes an empty string, so startAutoPreview never receives null.
            if (address == null) {
                address = "";
            }
            final String wsAddress = address;
            // The preview start runs on the elastic executor with priority 1, and finish() is
            // called right after posting, without waiting for that task to run.
            ExecutorUtilsExt.postOnElastic(() -> DynamicLibAutoPreviewDelegation.startAutoPreview(wsAddress), "MDelegate-Delegation", 1);
            finish();
        }

        private static void startAutoPreview(String wsAddress) {
            DebugDynamicLibAutoPreviewControl.INSTANCE.startDynamicLibAutoPreview(wsAddress);
        }
    }
}
