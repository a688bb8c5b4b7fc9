/*
 * Holds the integer codes for two error kinds: no result is 1 and network error is 2.
 */
package com.baidu.swan.apps.api.module.interaction.parallel;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ParallelErrorPageViewKt {
    public static final int ERROR_TYPE_NET_ERROR = 2;
    public static final int ERROR_TYPE_NO_RESULT = 1;
    public static Interceptable $ic;
    public transient FieldHolder $fh;
}
