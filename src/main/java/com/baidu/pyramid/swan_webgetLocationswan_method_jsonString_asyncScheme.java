/*
 * Describes getLocation for swan/web: path /getLocation, method _naLocationService.getLocation,
 * authority swanAPI, invoke mode swan.method.jsonString-async. The constructor only passes
 * construction to the static Titan interceptor when one is set.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Scheme(classify = "swan/web")
public class swan_webgetLocationswan_method_jsonString_asyncScheme {
    public static Interceptable $ic;
    /**
     * There are four arguments: type (string=), altitude (boolean=), cb (plain string) and
     * needFullAccuracy (boolean=). cb is the only one without the trailing equals sign.
     */
    public static final String schemeDescription =
        "{\"args\":[{\"name\":\"type\",\"value\":\"string=\"},{\"name\":\"altitude\",\"value\":"
                + "\"boolean=\"},{\"name\":\"cb\",\"value\":\"string\"},{\"name\":\"needFullAccuracy\","
                + "\"value\":\"boolean=\"}],\"path\":\"/getLocation\",\"method\":"
                + "\"_naLocationService.getLocation\",\"authority\":\"swanAPI\",\"name\":"
                + "\"getLocation\",\"invoke\":\"swan.method.jsonString-async\"}";
    public transient FieldHolder $fh;

    public swan_webgetLocationswan_method_jsonString_asyncScheme() {
        // Hands construction to the Titan interceptor when one is installed.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                // thisArg must be set before invokeInitBody so that the body receives this
                // instance.
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                // Returns once the interceptor has run the body.
                return;
            }
        }
    }
}
