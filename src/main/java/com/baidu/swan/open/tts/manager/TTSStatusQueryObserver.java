/*
 * Turns the reply to the stream status query into a typed callback. It reads a SwanTTSNotify from
 * "key_get_status" in the result bundle, or passes null when there is no result, so the callback
 * is called exactly once per event.
 */
package com.baidu.swan.open.tts.manager;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.process.delegate.observe.event.SwanAppMessengerObserveEvent;
import com.baidu.swan.apps.process.delegate.observe.observer.SwanAppDefaultMessengerObserver;
import com.baidu.swan.apps.util.typedbox.TypedCallback;
import com.baidu.swan.open.tts.model.SwanTTSNotify;

public class TTSStatusQueryObserver extends SwanAppDefaultMessengerObserver {
    /**
     * Raw TypedCallback; it is given either a SwanTTSNotify or null.
     */
    private final TypedCallback callback;

    TTSStatusQueryObserver(TypedCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onEvent(@NonNull SwanAppMessengerObserveEvent observeEvent) {
        Bundle result = observeEvent.getResult();
        if (result != null) {
            // Without the notify's class loader, getParcelable could not rebuild SwanTTSNotify
            // from the bundle.
            result.setClassLoader(SwanTTSNotify.class.getClassLoader());
            SwanTTSNotify notify = result.getParcelable("key_get_status");
            callback.onCallback(notify);
        } else {
            callback.onCallback(null);
        }
    }
}
