/*
 * Holds the swan/web JSON description of getImageInfo: path /getImageInfo,
 * Bdbox_android_jsbridge.dispatch, authority swanAPI, invoke mode swan.method.url-async. Besides
 * the constant, only the conditional Titan hand-off runs in the constructor.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Scheme(classify = "swan/web")
public class swan_webgetImageInfoswan_method_url_asyncScheme {
    public static Interceptable $ic;
    /**
     * Declares just src as a plain string and, unlike the other url-async entries, has no cb
     * argument.
     */
    public static final String schemeDescription = "{\"args\":[{\"name\":"
        + "\"src\",\"value\":\"string\"}],\"path\":\"/getImageInfo\",\"method\":"
        + "\"Bdbox_android_jsbridge.dispatch\",\"authority\":\"swanAPI\",\"name\":"
        + "\"getImageInfo\",\"invoke\":\"swan.method.url-async\"}";
    public transient FieldHolder $fh;

    public swan_webgetImageInfoswan_method_url_asyncScheme() {
        // Hands construction to the Titan interceptor when one is installed.
        Interceptable interceptable = $ic;
        // A null $ic skips all interceptor calls.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Flag 1 or 3 hands off, while flag 0 or 2 falls through.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
