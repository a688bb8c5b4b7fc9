/*
 * Fallback voice recognition that never shows a panel or recognizes speech. Back presses are not
 * consumed, the panel is reported as hidden, and both start methods report success at once with a
 * null result. Each method first offers its arguments to the static $ic interceptor and skips its
 * default body when that returns a non-null result. The default bodies check required parameters
 * with Kotlin's Intrinsics.checkNotNullParameter, which throws on null before any callback runs.
 */
package com.baidu.swan.apps.adaptation.implementation;

import android.app.Activity;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import com.baidu.swan.apps.ioc.interfaces.IStartVoiceRecognition;
import com.baidu.swan.apps.llm.api.StartVoiceRecognitionApi;
import com.baidu.swan.apps.util.typedbox.TypedCallback;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class DefaultStartVoiceRecognition implements IStartVoiceRecognition {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public DefaultStartVoiceRecognition() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override
    public boolean handleBackPressed(ViewGroup container) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null interceptor result decides whether the back press is consumed.
            InterceptResult result = interceptable.invokeL(1048576, this, container);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // The container is passed with its name to Intrinsics.checkNotNullParameter. The back press is then left unconsumed.
        Intrinsics.checkNotNullParameter(container, "container");
        return false;
    }

    @Override
    public void isVoicePanelShowing(TypedCallback<Boolean> listener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, listener) == null) {
            // The listener is called directly, before this method returns, with Boolean.FALSE.
            Intrinsics.checkNotNullParameter(listener, "listener");
            listener.onCallback(Boolean.FALSE);
        }
    }

    @Override
    public void startLongPressVoiceRecognition(Activity activity, ITouchEventHandlerHolder holder, StartVoiceRecognitionApi.IVoiceRecognitionResultCallback listener, String extra) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLLL(1048578, this, activity, holder, listener, extra) == null) {
            // A null activity is reported under the name swanActivity. holder and listener are
            // checked too, but extra may be null and is never read.
            Intrinsics.checkNotNullParameter(activity, "swanActivity");
            Intrinsics.checkNotNullParameter(holder, "holder");
            Intrinsics.checkNotNullParameter(listener, "listener");
            // Success carries null rather than a recognized result, so the callback must accept a
            // null payload.
            listener.onSuccess(null);
        }
    }

    @Override
    public void startVoiceRecognition(Activity activity, StartVoiceRecognitionApi.IVoiceRecognitionResultCallback listener, String extra) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048579, this, activity, listener, extra) == null) {
            Intrinsics.checkNotNullParameter(activity, "swanActivity");
            Intrinsics.checkNotNullParameter(listener, "listener");
            // Same default as the long-press variant, without the holder check.
            listener.onSuccess(null);
        }
    }
}
