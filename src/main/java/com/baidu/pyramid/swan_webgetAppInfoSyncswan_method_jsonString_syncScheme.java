/*
 * Describes getAppInfoSync for swan/web: path /getAppInfoSync, method _naSetting.getAppInfoSync,
 * authority swanAPI. Its invoke mode, swan.method.jsonString-sync, is the only jsonString -sync
 * mode among these descriptions. The constructor merely defers to the Titan interceptor when one
 * is set.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Scheme(classify = "swan/web")
public class swan_webgetAppInfoSyncswan_method_jsonString_syncScheme {
    /**
     * A shared static hook; while it is null, construction finishes without any interceptor call.
     */
    public static Interceptable $ic;
    /**
     * Takes no arguments, so args is empty.
     */
    public static final String schemeDescription = "{\"args\":[],\"path\":\"/getAppInfoSync\","
        + "\"method\":\"_naSetting.getAppInfoSync\",\"authority\":\"swanAPI\",\"name\":"
        + "\"getAppInfoSync\",\"invoke\":\"swan.method.jsonString-sync\"}";
    public transient FieldHolder $fh;

    public swan_webgetAppInfoSyncswan_method_jsonString_syncScheme() {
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
