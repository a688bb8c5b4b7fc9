/*
 * Mirrors the disable entry with the swan/web JSON description of enableUserScreenRecord: path
 * /enableUserScreenRecord, method _naSystem.enableUserScreenRecord, authority swanAPI, invoke
 * swan.method.jsonString. Its constructor runs the Titan hand-off only when $ic is set.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Scheme(classify = "swan/web")
public class swan_webenableUserScreenRecordswan_method_jsonStringScheme {
    public static Interceptable $ic;
    /**
     * No arguments are declared, so args is an empty array.
     */
    public static final String schemeDescription = "{\"args\":[],\"path\":\"/enableUserScreenRecord\","
        + "\"method\":\"_naSystem.enableUserScreenRecord\",\"authority\":\"swanAPI\",\"name\":\"enableUserScreenRecord\","
        + "\"invoke\":\"swan.method.jsonString\"}";
    public transient FieldHolder $fh;

    public swan_webenableUserScreenRecordswan_method_jsonStringScheme() {
        // Hands construction to the Titan interceptor when one is installed.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // With flag 1 the interceptor's init body runs and construction ends, while with flag
            // 0 nothing happens.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
