/*
 * Holds two static hooks for player info events. Each packs the listener, the two codes and the
 * extra object, plus a flag in the second hook, into one array for the static interceptor $ic.
 */
package com.baidu.newbridge;

import com.baidu.cyberplayer.sdk.DuMediaPlayStatus;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class PlayerInfoDispatcher {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static boolean dispatchInfo(DuMediaPlayStatus.OnInfoListener onInfoListener, int i, int i2, Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeCommon(65536, null, new Object[]{onInfoListener, i, i2, obj});
            if (result != null) {
                return result.booleanValue;
            }
        }
        // With no interceptor, or a null result, the arguments are not read and true is returned.
        return true;
    }

    public static boolean dispatchInfoWithFlag(DuMediaPlayStatus.OnInfoListener onInfoListener, boolean z, int i, int i2, Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeCommon(65537, null, new Object[]{onInfoListener, z, i, i2, obj});
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Same as above; the flag reaches only the interceptor.
        return true;
    }
}
