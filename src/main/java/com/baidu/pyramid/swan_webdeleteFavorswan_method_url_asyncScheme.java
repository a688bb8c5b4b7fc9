/*
 * Describes the deleteFavor call in one JSON constant tagged swan/web. The call uses path
 * /deleteFavor and is routed to Bdbox_android_jsbridge.dispatch under authority swanAPI in
 * swan.method.url-async mode. Nothing in this class reads or computes the string, and the
 * constructor's only work is the optional Titan hand-off.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Scheme(classify = "swan/web")
public class swan_webdeleteFavorswan_method_url_asyncScheme {
    public static Interceptable $ic;
    /**
     * The arguments in order are isFavorButton (boolean=), appid and cb (plain string), then
     * slaveId (string=).
     */
    public static final String schemeDescription =
        "{\"args\":[{\"name\":\"isFavorButton\",\"value\":\"boolean=\"},{\"name\":\"appid\","
                + "\"value\":\"string\"},{\"name\":\"cb\",\"value\":\"string\"},{\"name\":"
                + "\"slaveId\",\"value\":\"string=\"}],\"path\":\"/deleteFavor\",\"method\":"
                + "\"Bdbox_android_jsbridge.dispatch\",\"authority\":\"swanAPI\",\"name\":"
                + "\"deleteFavor\",\"invoke\":\"swan.method.url-async\"}";
    public transient FieldHolder $fh;

    public swan_webdeleteFavorswan_method_url_asyncScheme() {
        // Hands construction to the Titan interceptor when one is installed.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                // Set before invokeInitBody so that the interceptor's body receives the instance
                // under construction.
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
