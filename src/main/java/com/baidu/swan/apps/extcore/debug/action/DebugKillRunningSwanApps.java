/*
 * Handles a debug scheme call that asks to end the running mini apps tied to the current process.
 * It first checks that the scheme carries a JSON "params" object with a non-empty "cb" and that an
 * app and handler exist. It then asks the app's settings to check or obtain the "mapp_cts_debug"
 * authorization. Only when that authorization succeeds does doKillRunningSwanApps send the current
 * process index over the message channel. On the server side, KillSwanAppServerDelegation turns
 * that index into a broadcast message aimed at that process, and the observer reports success back
 * through cb.
 */
package com.baidu.swan.apps.extcore.debug.action;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.searchbox.unitedscheme.CallbackHandler;
import com.baidu.searchbox.unitedscheme.UnitedSchemeBaseDispatcher;
import com.baidu.searchbox.unitedscheme.UnitedSchemeEntity;
import com.baidu.searchbox.unitedscheme.utils.UnitedSchemeUtility;
import com.baidu.swan.apps.R;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.process.SwanAppProcessInfo;
import com.baidu.swan.apps.process.delegate.delegation.SwanAppMessengerDelegation;
import com.baidu.swan.apps.process.delegate.observe.event.SwanAppMessengerObserveEvent;
import com.baidu.swan.apps.process.delegate.observe.observer.SwanAppDefaultMessengerObserver;
import com.baidu.swan.apps.process.messaging.SwanAppMessenger;
import com.baidu.swan.apps.process.messaging.SwanMsgCooker;
import com.baidu.swan.apps.process.messaging.channel.SwanAppMessageChannel;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.swan.apps.scheme.actions.SwanAppAction;
import com.baidu.swan.apps.setting.oauth.OAuthUtils;
import com.baidu.swan.apps.setting.oauth.TaskResult;
import com.baidu.swan.apps.setting.oauth.request.Authorize;
import com.baidu.swan.apps.toast.UniversalToast;
import com.baidu.swan.apps.util.typedbox.TypedCallback;

import org.json.JSONObject;

/**
 * 用于杀死所有小程序
 */
public final class DebugKillRunningSwanApps extends SwanAppAction {

    public static final String TAG = "killRunningSwanApps";
    public static final String ACTION_NAME = "/swanAPI/debug/killRunningSwanApps";
    public static final String KEY_PROCESS_ID = "processId";

    public DebugKillRunningSwanApps(UnitedSchemeBaseDispatcher dispatcher) {
        super(dispatcher, ACTION_NAME);
    }

    @Override
    public boolean handle(Context context, UnitedSchemeEntity entity, final CallbackHandler handler,
                          SwanApp swanApp) {
        // Falls back to the application context so the toasts below always get a non-null context.
        context = context == null ? SwanAppRuntime.getAppContext() : context;

        final JSONObject joParams = SwanAppAction.getParamAsJo(entity, "params");
        if (joParams == null) {
            UniversalToast.makeText(context, R.string.aiapps_debug_params_empty).showToast();
            // Each early failure writes its error into entity.result only when entity exists, and
            // returns false to reject the scheme call.
            if (entity != null) {
                entity.result = UnitedSchemeUtility.wrapCallbackParams(
                        1001, "params is null");
            }
            return false;
        } else {
            final String cb = joParams.optString("cb");
            if (TextUtils.isEmpty(cb)) {
                UniversalToast.makeText(context, R.string.aiapps_debug_params_cb_empty)
                        .showToast();
                if (entity != null) {
                    entity.result = UnitedSchemeUtility.wrapCallbackParams(
                            1001, "cb is null");
                }
                return false;
            } else if (swanApp == null || handler == null) {
                if (entity != null) {
                    entity.result = UnitedSchemeUtility.wrapCallbackParams(
                            1001, "internal error.");
                }
                return false;
            } else {
                // The authorization outcome arrives through this callback, which may run after
                // handle has returned; the kill is started only from inside it.
                swanApp.getSetting()
                        .checkOrAuthorize(context,
                                "mapp_cts_debug",
                                new TypedCallback<TaskResult<Authorize.Result>>() {
                                    @Override
                                    public void onCallback(TaskResult<Authorize.Result> taskResult) {
                                        // 如果没授权，返回错误给调用方，return
                                        if (!OAuthUtils.isAuthorizeOk(taskResult)) {
                                            // A denial is reported to the JavaScript callback cb
                                            // rather than through entity, since the scheme call
                                            // itself is answered separately below.
                                            OAuthUtils.processPermissionDeny(taskResult, handler, cb);
                                            return;
                                        }

                                        doKillRunningSwanApps(handler, cb);
                                    }
                                });
                // Acknowledges the scheme call with code 0 as soon as the authorization request is
                // made, whatever its outcome; the real outcome reaches the caller later through
                // cb.
                UnitedSchemeUtility.callCallback(handler, entity, UnitedSchemeUtility
                        .wrapCallbackParams(0));
                return true;
            }
        }
    }

    final void doKillRunningSwanApps(final CallbackHandler handler,
                                     final String cb) {
        Bundle params = new Bundle();
        // The index is read on this side, so the server-side delegation knows which process made
        // the request.
        int processId = SwanAppProcessInfo.current().index;
        params.putInt(KEY_PROCESS_ID, processId);
        SwanAppMessageChannel.sendMessageToServer(params, KillSwanAppServerDelegation.class,
                new SwanAppDefaultMessengerObserver() {
                    @Override
                    public void onEvent(SwanAppMessengerObserveEvent event) {
                        // Success is reported for any event received; the event's contents are not
                        // inspected.
                        JSONObject feedback = UnitedSchemeUtility.wrapCallbackParams(0);
                        handler.handleSchemeDispatchCallback(cb, feedback.toString());
                    }
                });
    }

    public static final class KillSwanAppServerDelegation extends SwanAppMessengerDelegation {

        @Override
        public void execCall(Bundle params) {
            // If the bundle lacks the key, the UNKNOWN process index is used as the target.
            int processId = params.getInt(KEY_PROCESS_ID, SwanAppProcessInfo.UNKNOWN.index);
            SwanMsgCooker cooker = new SwanMsgCooker(132);
            // The broadcast targets is a single-element array, so only the requesting process
            // index is addressed.
            cooker.addTargetToBroadcast(new int[]{processId});
            SwanAppMessenger.get().send(cooker);
            // Marks the delegation call as done once the message has been handed to the messenger.
            finish();
        }
    }
}
