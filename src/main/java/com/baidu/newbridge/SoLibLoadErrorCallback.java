/*
 * Stateless callback, shared through INSTANCE, that hands a reported load error to
 * SoLibManager.handleLoadError.
 */
package com.baidu.newbridge;

import com.baidu.swan.apps.env.so.SoLibManager;
import com.baidu.swan.apps.util.typedbox.TypedCallback;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class SoLibLoadErrorCallback implements TypedCallback {
    public static Interceptable $ic;
    public static final SoLibLoadErrorCallback INSTANCE = new SoLibLoadErrorCallback();
    public transient FieldHolder $fh;

    @Override
    public final void onCallback(Object typedObj) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, typedObj) == null) {
            // The callback object is cast to Exception, so passing any other type fails with a
            // ClassCastException.
            SoLibManager.handleLoadError((Exception) typedObj);
        }
    }
}
