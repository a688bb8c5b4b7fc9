/*
 * Typed callback that keeps a SwanAppVoiceTouchListener, a VoiceTouchData and an Activity. On
 * callback, it passes them with the received value to the static SwanAppVoiceTouchListener.b.
 */
package com.baidu.newbridge;

import android.app.Activity;

import com.baidu.swan.apps.component.components.coverview.voice.SwanAppVoiceTouchListener;
import com.baidu.swan.apps.util.typedbox.TypedCallback;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class VoiceTouchCallback implements TypedCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SwanAppVoiceTouchListener listener;
    public final VoiceTouchData callbackData;
    public final Activity activity;

    public VoiceTouchCallback(SwanAppVoiceTouchListener listener, VoiceTouchData data, Activity activity) {
        this.listener = listener;
        this.callbackData = data;
        this.activity = activity;
    }

    @Override
    public final void onCallback(Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            // The callback value is cast to Boolean, so any other non-null type throws
            // ClassCastException, while null passes the cast unchanged.
            SwanAppVoiceTouchListener.b(this.listener, this.callbackData, this.activity, (Boolean) obj);
        }
    }
}
