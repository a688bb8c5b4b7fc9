/*
 * Describes getCommonSysInfoSync for swan/web, with path /getCommonSysInfoSync, method
 * _naUtils.getCommonSysInfoSync and no arguments. The constructor runs the Titan hand-off only
 * when $ic is set.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Scheme(classify = "swan/web")
public class swan_webgetCommonSysInfoSyncswan_method_jsonString_asyncScheme {
    public static Interceptable $ic;
    /**
     * The authority is utils rather than swanAPI, and the invoke mode is
     * swan.method.jsonString-async even though the path ends in Sync.
     */
    public static final String schemeDescription = "{\"args\":[],\"path\":\"/getCommonSysInfoSync\","
        + "\"method\":\"_naUtils.getCommonSysInfoSync\",\"authority\":\"utils\",\"name\":"
        + "\"getCommonSysInfoSync\",\"invoke\":\"swan.method.jsonString-async\"}";
    public transient FieldHolder $fh;

    public swan_webgetCommonSysInfoSyncswan_method_jsonString_asyncScheme() {
        // Hands construction to the Titan interceptor when one is installed.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Flag 3 delegates, while flag 0 leaves the constructor with nothing done.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
