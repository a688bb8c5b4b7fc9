/*
 * Describes the ubcReport call as a JSON string constant. Its arguments are actionId, value,
 * minver and min_v, and it is routed through Bdbox_android_utils.ubcEvent with invoke kind
 * swan.method.ubc. The constructor does nothing unless a Titan Interceptable is set in $ic.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Scheme(classify = "swan/webview")
public class swan_webviewubcReportswan_method_ubcScheme {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Unlike the swanAPI entries, the authority is utils and the path is ubcEvent with no leading
     * slash. MinVer and min_v carry a trailing "=", while actionId and value do not.
     */
    public static final String schemeDescription = "{\"args\":[{\"name\":\"actionId\",\"value\":\"string\"},{\"name\":\"value\",\"value\":\"Object\"},{\"name\":\"minver\",\"value\":\"string=\"},{\"name\":\"min_v\",\"value\":\"string=\"}],\"path\":\"ubcEvent\",\"method\":\"Bdbox_android_utils.ubcEvent\",\"authority\":\"utils\",\"name\":\"ubcReport\",\"invoke\":\"swan.method.ubc\"}";

    public swan_webviewubcReportswan_method_ubcScheme() {
        // Lets a Titan patch intercept construction.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flags = newInitContext.flag;
            if ((flags & 1) != 0) {
                // The context gets this instance before invokeInitBody receives it.
                int maskedFlag = flags & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }
}
