/*
 * Receives an authorization result and passes it, with the text and int id captured at
 * construction, to SwanTTSManager's static onTtsTapAuthResult.
 */
package com.baidu.newbridge;

import com.baidu.swan.apps.setting.oauth.TaskResult;
import com.baidu.swan.apps.util.typedbox.TypedCallback;
import com.baidu.swan.open.tts.manager.SwanTTSManager;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

// Function: TTS回调

public final class TtsCallback implements TypedCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final String text;
    public final int id;
    public TtsCallback(String text, int id) {
        this.text = text;
        this.id = id;
    }

    @Override
    public final void onCallback(Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            // The argument is cast to TaskResult, so any other non-null object throws
            // ClassCastException here, while a null passes the cast unchanged.
            SwanTTSManager.onTtsTapAuthResult(this.text, this.id, (TaskResult)obj);
        }
    }
}
