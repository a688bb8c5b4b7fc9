/*
 * Describes the disableUserScreenRecord call as a swan/web JSON constant: path
 * /disableUserScreenRecord, method _naSystem.disableUserScreenRecord, authority swanAPI, invoke
 * mode swan.method.jsonString. The class adds nothing beyond the Titan hand-off in its
 * constructor.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Scheme(classify = "swan/web")
public class swan_webdisableUserScreenRecordswan_method_jsonStringScheme {
    public static Interceptable $ic;
    /**
     * The args array is empty, so the call takes no parameters.
     */
    public static final String schemeDescription = "{\"args\":[],\"path\":\"/disableUserScreenRecord\","
        + "\"method\":\"_naSystem.disableUserScreenRecord\",\"authority\":\"swanAPI\",\"name\":\"disableUserScreenRecord\","
        + "\"invoke\":\"swan.method.jsonString\"}";
    public transient FieldHolder $fh;

    public swan_webdisableUserScreenRecordswan_method_jsonStringScheme() {
        // Hands construction to the Titan interceptor when one is installed.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Only bit 1 of the returned flag decides the branch, so flag 3 delegates and flag 2
            // does not.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
