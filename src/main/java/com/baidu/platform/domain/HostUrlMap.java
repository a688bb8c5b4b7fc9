/*
 * Integer-keyed table of base host addresses, filled once in the constructor with two entries: key
 * 1 for the api host and key 2 for the apitest host. UrlConfig builds one instance for its static
 * hostUrls field, and PathUrlMap uses the same two keys.
 */
package com.baidu.platform.domain;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.HashMap;

public final class HostUrlMap extends HashMap<Integer, String> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public HostUrlMap() {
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
        // Reached only when the interceptor did not take over construction; after the early return
        // above, the map stays empty unless the replacement body fills it.
        put(1, "https://api.map.baidu.com");
        put(2, "https://apitest.map.baidu.com");
    }
}
