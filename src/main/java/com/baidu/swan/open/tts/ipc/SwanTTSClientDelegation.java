/*
 * Passes TTS status notifications received over IPC to the running Swan app. They go to the scheme
 * callbacks registered in SwanTTSAction, to the navigation bar TTS button, or to both. A
 * notification whose app key does not match the running app is dropped.
 */
package com.baidu.swan.open.tts.ipc;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.baidu.searchbox.unitedscheme.CallbackHandler;
import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.process.delegate.delegation.SwanAppMessengerDelegation;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.open.tts.action.SwanTTSAction;
import com.baidu.swan.open.tts.manager.SwanTTSButtonManager;
import com.baidu.swan.open.tts.model.SwanTTSNotify;

import java.util.Map;

/**
 * Swan播放TTS时服务端二次回调，由从进程->主进程回调
 */
public class SwanTTSClientDelegation extends SwanAppMessengerDelegation {
    public static final String TAG = "SwanTTSClientDelegation";
    public static boolean DEBUG = SwanAppLibConfig.DEBUG;

    /**
     * 二次回调
     */
    private void doSecondaryCallback(@NonNull SwanTTSNotify notify) {
        // Only the first app key the notification matches is used. Its callback name and handler
        // receive the notification's source string, and the loop stops there even if that entry
        // has no handler.
        Map<String, Pair<String, CallbackHandler>> callbackHandlerMap = SwanTTSAction.getCallbackHandlerMap();
        for (String appKey : callbackHandlerMap.keySet()) {
            if (notify.isMatchAppKey(appKey)) {
                Pair<String, CallbackHandler> callbackHandler = callbackHandlerMap.get(appKey);
                if (callbackHandler != null && callbackHandler.second != null) {
                    callbackHandler.second.handleSchemeDispatchCallback(callbackHandler.first, notify.getSource());
                }
                return;
            }
        }
    }

    @Override
    public void execCall(@NonNull Bundle params) {
        boolean hasCallbacks = !SwanTTSAction.getCallbackHandlerMap().isEmpty();
        boolean showNavigationBarTtsButton = SwanAppRuntime.getSwanTTSEventManager().isShowNavigationBarTtsButton();
        // Returning here, before any unparcelling, means the Bundle is not read when neither
        // consumer exists.
        if (!hasCallbacks && !showNavigationBarTtsButton) {
            return;
        }
        // The class loader must be set so that getParcelable can rebuild a SwanTTSNotify from the
        // Bundle.
        params.setClassLoader(SwanTTSNotify.class.getClassLoader());
        SwanTTSNotify notify = params.getParcelable("key_tts_notify");
        if (notify == null) {
            return;
        }
        // Both consumers are skipped unless the notification matches the app key of the running
        // Swan app.
        if (notify.isMatchAppKey(Swan.get().getApp().getAppKey())) {
            if (hasCallbacks){
                doSecondaryCallback(notify);
            }
            if (showNavigationBarTtsButton){
                // 更新导航栏TTS按钮状态
                SwanTTSButtonManager.INSTANCE.updateTopNavigationBarTtsButtonStatus(notify);
            }
        }
    }
}
