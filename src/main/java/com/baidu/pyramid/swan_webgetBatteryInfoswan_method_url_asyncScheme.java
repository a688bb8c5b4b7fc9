/*
 * Holds the swan/web JSON description of getBatteryInfo: path /getBatteryInfo,
 * Bdbox_android_jsbridge.dispatch, authority swanAPI, invoke swan.method.url-async. Construction
 * defers to the static Titan interceptor when it is set.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Scheme(classify = "swan/web")
public class swan_webgetBatteryInfoswan_method_url_asyncScheme {
    public static Interceptable $ic;
    /**
     * Its sole argument is cb, a plain string, which the getBatteryInfoSync entry lacks.
     */
    public static final String schemeDescription =
        "{\"args\":[{\"name\":\"cb\",\"value\":\"string\"}],\"path\":\"/getBatteryInfo\","
                + "\"method\":\"Bdbox_android_jsbridge.dispatch\",\"authority\":\"swanAPI\","
                + "\"name\":\"getBatteryInfo\",\"invoke\":\"swan.method.url-async\"}";
    public transient FieldHolder $fh;

    public swan_webgetBatteryInfoswan_method_url_asyncScheme() {
        // Hands construction to the Titan interceptor when one is installed.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Flag values with bit 1 set, such as 1 or 3, hand the body to the interceptor.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
