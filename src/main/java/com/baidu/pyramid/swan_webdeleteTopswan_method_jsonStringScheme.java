/*
 * Gives the swan/web JSON description of deleteTop, at path /deleteTop under authority swanAPI.
 * Unlike the url-async entries, it names _naTopping.deleteTop as its method and
 * swan.method.jsonString as its invoke mode. The constructor only defers to the static Titan
 * interceptor when one is present.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Scheme(classify = "swan/web")
public class swan_webdeleteTopswan_method_jsonStringScheme {
    /**
     * Static, so one interceptor serves every instance, and while it is null the constructor does
     * nothing.
     */
    public static Interceptable $ic;
    /**
     * The value of appid is an object, {"arrayOf":"string="}, rather than a type string, while
     * invokeFrom and cb are plain string.
     */
    public static final String schemeDescription =
        "{\"args\":[{\"name\":\"invokeFrom\",\"value\":\"string\"},{\"name\":\"appid\",\"value\":"
                + "{\"arrayOf\":\"string=\"}},{\"name\":\"cb\",\"value\":\"string\"}],\"path\":"
                + "\"/deleteTop\",\"method\":\"_naTopping.deleteTop\",\"authority\":\"swanAPI\","
                + "\"name\":\"deleteTop\",\"invoke\":\"swan.method.jsonString\"}";
    public transient FieldHolder $fh;

    public swan_webdeleteTopswan_method_jsonStringScheme() {
        // Hands construction to the Titan interceptor when one is installed.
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
}
