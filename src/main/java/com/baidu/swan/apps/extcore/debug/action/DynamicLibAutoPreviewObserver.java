/*
 * Observer given to sendMessageToServer that reports the delegation's completion to the page
 * callback named by cb.
 */
package com.baidu.swan.apps.extcore.debug.action;

import com.baidu.searchbox.unitedscheme.CallbackHandler;
import com.baidu.searchbox.unitedscheme.utils.UnitedSchemeUtility;
import com.baidu.swan.apps.process.delegate.observe.event.SwanAppMessengerObserveEvent;
import com.baidu.swan.apps.process.delegate.observe.observer.SwanAppDefaultMessengerObserver;

import org.json.JSONObject;

public final class DynamicLibAutoPreviewObserver extends SwanAppDefaultMessengerObserver {
    private final String cb;
    private final CallbackHandler handler;

    public DynamicLibAutoPreviewObserver(CallbackHandler callbackHandler, String cb) {
        this.handler = callbackHandler;
        this.cb = cb;
    }

    @Override
    public void onEvent(SwanAppMessengerObserveEvent event) {
        CallbackHandler callbackHandler = this.handler;
        String callbackName = this.cb;
        JSONObject wrapCallbackParams = UnitedSchemeUtility.wrapCallbackParams(0);
        callbackHandler.handleSchemeDispatchCallback(callbackName, wrapCallbackParams.toString());
    }
}
