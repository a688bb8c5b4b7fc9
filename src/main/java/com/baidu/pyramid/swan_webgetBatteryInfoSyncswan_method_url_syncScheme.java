/*
 * Gives the swan/web JSON description of getBatteryInfoSync: path /getBatteryInfoSync, authority
 * swanAPI, invoke mode swan.method.url-sync. The constructor holds only the optional Titan
 * hand-off.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Scheme(classify = "swan/web")
public class swan_webgetBatteryInfoSyncswan_method_url_syncScheme {
    public static Interceptable $ic;
    /**
     * Routes through Bdbox_aiapps_jsbridge.dispatch rather than the
     * Bdbox_android_jsbridge.dispatch used by the url-async entries, and declares no arguments.
     */
    public static final String schemeDescription =
        "{\"args\":[],\"path\":\"/getBatteryInfoSync\",\"method\":\"Bdbox_aiapps_jsbridge.dispatch\","
                + "\"authority\":\"swanAPI\",\"name\":\"getBatteryInfoSync\",\"invoke\":\"swan.method.url-sync\"}";
    public transient FieldHolder $fh;

    public swan_webgetBatteryInfoSyncswan_method_url_syncScheme() {
        // Hands construction to the Titan interceptor when one is installed.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Flag 1 delegates to invokeInitBody, while flag 2 skips it.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                // thisArg is set first so that the init body sees this instance.
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
