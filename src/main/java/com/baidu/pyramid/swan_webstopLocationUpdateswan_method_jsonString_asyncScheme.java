/*
 * Declares the stopLocationUpdate scheme as constant JSON with an empty argument list, plus a
 * constructor that a Titan Interceptable in $ic can take over.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Scheme(classify = "swan/web")
public class swan_webstopLocationUpdateswan_method_jsonString_asyncScheme {

    /**
     * Shared static hook read on each construction. Null disables the interception block.
     */
    public static Interceptable $ic;

    /**
     * No args entries. The method is _naLocationService.stopLocationUpdate, and invoke is
     * swan.method.jsonString-async, the same kind as its start counterpart.
     */
    public static final String schemeDescription = "{" +
        "\"args\":[]," +
        "\"path\":\"/stopLocationUpdate\","+
        "\"method\":\"_naLocationService.stopLocationUpdate\","+
        "\"authority\":\"swanAPI\","+
        "\"name\":\"stopLocationUpdate\","+
        "\"invoke\":\"swan.method.jsonString-async\"}";

    public transient FieldHolder $fh;

    // Lets a Titan patch take over the constructor body.
    public swan_webstopLocationUpdateswan_method_jsonString_asyncScheme() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Only bit 0 matters. Flag 5 gives 5 & 1 = 1 and the patched body runs.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                // Must be set before invokeInitBody so the context names the new object.
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
