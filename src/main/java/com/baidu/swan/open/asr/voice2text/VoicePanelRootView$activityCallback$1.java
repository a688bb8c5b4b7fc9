/*
 * Reacts to lifecycle events of the host activity for one VoicePanelRootView. Pausing or stopping
 * writes BREAK into the panel's mCurrentStatus. Resuming looks for that mark, redraws the break
 * state and, if audio permission was lost meanwhile, switches to the no-permission state.
 * Destruction reports failure to the panel's listener and starts the exit animation. Each callback
 * first offers the call to the static Interceptable in $ic and runs its own body only when none is
 * set or it returns null.
 */
package com.baidu.swan.open.asr.voice2text;

import com.baidu.swan.apps.framework.DefaultActivityCallback;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class VoicePanelRootView$activityCallback$1 extends DefaultActivityCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public VoicePanelRootView this$0;

    public VoicePanelRootView$activityCallback$1(VoicePanelRootView voicePanelRootView) {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {voicePanelRootView};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            // When a hook is set and bit 1 of its flag is on, the hook runs the construction and
            // returns early, leaving this$0 unassigned.
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.this$0 = voicePanelRootView;
    }

    @Override
    public void onActivityPaused() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            this.this$0.mCurrentStatus = VoicePanelStatus.BREAK;
        }
    }

    @Override
    public void onActivityStopped() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
            this.this$0.mCurrentStatus = VoicePanelStatus.BREAK;
        }
    }

    @Override
    public void onActivityResumed() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048578, this) == null) {
            VoicePanelRootView voicePanelRootView = this.this$0;
            // Only a panel interrupted by pause or stop is redrawn; a resume with any other status
            // changes nothing.
            if (voicePanelRootView.mCurrentStatus == VoicePanelStatus.BREAK) {
                voicePanelRootView.changeToBreakStatus();
                // Permission is rechecked after the break view is drawn, so a revocation made
                // while the activity was away replaces it with the no-permission view.
                if (!this.this$0.hasAudioPermission(this.this$0.getSwanActivity())) {
                    this.this$0.changeToNoPermission();
                }
            }
        }
    }

    @Override
    public void onActivityDestroyed() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            this.this$0.getListener().onFail(this.this$0.getErrorCode());
            this.this$0.runExitAnim();
        }
    }
}
