/*
 * Integer-keyed table of path prefixes, filled once in the constructor under the same keys 1 and 2
 * as HostUrlMap. Both keys map to the same proxy prefix, so picking a key changes only the host,
 * not the path.
 */
package com.baidu.platform.domain;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.HashMap;

public final class PathUrlMap extends HashMap<Integer, String> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public PathUrlMap() {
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
        // Skipped on the early return above, which leaves the map empty unless the interceptor's
        // init body fills it.
        put(1, "/sdkproxy/lbs_androidsdk");
        put(2, "/sdkproxy/lbs_androidsdk");
    }
}
