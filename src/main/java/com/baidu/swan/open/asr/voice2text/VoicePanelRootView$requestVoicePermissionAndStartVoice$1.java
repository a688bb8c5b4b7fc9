/*
 * Receives the result of an audio permission request made for a VoicePanelRootView. Both outcomes
 * invoke $onPermissionResult first; success then starts recognition through startVoice, and
 * failure switches the panel to its no-permission view.
 */
package com.baidu.swan.open.asr.voice2text;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.baidu.swan.apps.permission.RequestPermissionListener;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class VoicePanelRootView$requestVoicePermissionAndStartVoice$1 implements RequestPermissionListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public Function0<Unit> $onPermissionResult;
    public VoicePanelRootView this$0;

    /**
     * resultSupplier is stored as $onPermissionResult and is invoked once in each outcome
     * callback.
     */
    public VoicePanelRootView$requestVoicePermissionAndStartVoice$1(Function0<Unit> resultSupplier, VoicePanelRootView voicePanelRootView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {resultSupplier, voicePanelRootView};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.$onPermissionResult = resultSupplier;
        this.this$0 = voicePanelRootView;
    }

    @Override
    public void onAuthorizedSuccess(String str) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, str) == null) {
            // The callback runs before startVoice, so whatever it does is finished before
            // recognition begins.
            this.$onPermissionResult.invoke();
            this.this$0.startVoice();
        }
    }

    @Override
    public void onAuthorizedFailed(int i, String str) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048576, this, i, str) == null) {
            // The failure code and message are ignored; every refusal leads to the same callback
            // and the same no-permission view.
            this.$onPermissionResult.invoke();
            this.this$0.changeToNoPermission();
        }
    }
}
