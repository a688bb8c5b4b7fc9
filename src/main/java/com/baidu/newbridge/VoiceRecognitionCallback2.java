/*
 * Callback that casts its untyped result to Boolean and hands it, with the captured result
 * callback and activity, to VoiceRecognizePanelManager.onVoicePanelShowingResult.
 */
package com.baidu.newbridge;

import android.app.Activity;

import com.baidu.swan.apps.llm.api.StartVoiceRecognitionApi;
import com.baidu.swan.apps.llm.manager.VoiceRecognizePanelManager;
import com.baidu.swan.apps.util.typedbox.TypedCallback;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class VoiceRecognitionCallback2 implements TypedCallback {

    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final StartVoiceRecognitionApi.IVoiceRecognitionResultCallback callback;
    public final Activity activity;

    public VoiceRecognitionCallback2(StartVoiceRecognitionApi.IVoiceRecognitionResultCallback callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public final void onCallback(Object result) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, result) == null) {
            // A result that is not a Boolean makes the cast throw ClassCastException; a null
            // result passes through as a null Boolean.
            VoiceRecognizePanelManager.onVoicePanelShowingResult(callback, activity, (Boolean) result);
        }
    }

}
