/*
 * Declares the startLocationUpdate scheme as constant JSON, paired by path with the
 * stopLocationUpdate scheme in the same group, plus a constructor a Titan Interceptable in $ic can
 * replace.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Scheme(classify = "swan/web")
public class swan_webstartLocationUpdateswan_method_jsonString_asyncScheme {

    /**
     * Shared static hook. When null, no interception work runs.
     */
    public static Interceptable $ic;

    /**
     * Two args entries: cb of type string, and needFullAccuracy, whose boolean type ends in '='.
     * The method is _naLocationService.startLocationUpdate, and invoke is
     * swan.method.jsonString-async.
     */
    public static final String schemeDescription = "{" +
        "\"args\":[{\"name\":\"cb\",\"value\":\"string\"}," +
        "{\"name\":\"needFullAccuracy\",\"value\":\"boolean=\"}]," +
        "\"path\":\"/startLocationUpdate\","+
        "\"method\":\"_naLocationService.startLocationUpdate\","+
        "\"authority\":\"swanAPI\","+
        "\"name\":\"startLocationUpdate\","+
        "\"invoke\":\"swan.method.jsonString-async\"}";

    public transient FieldHolder $fh;

    // Lets a Titan patch take over the constructor body.
    public swan_webstartLocationUpdateswan_method_jsonString_asyncScheme() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Flag 3 gives 3 & 1 = 1, so the replacement body runs and the constructor returns at
            // once.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                // Set first so the body call gets the new instance through the context.
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
