/*
 * Supplies the swan/web JSON description of getFavor: path /getFavor, routed to
 * Bdbox_android_jsbridge.dispatch under authority swanAPI with invoke mode swan.method.url-async.
 * The constructor's sole logic is the conditional Titan hand-off.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Scheme(classify = "swan/web")
public class swan_webgetFavorswan_method_url_asyncScheme {
    public static Interceptable $ic;
    /**
     * Declares one argument, cb, as a plain string without the trailing equals sign.
     */
    public static final String schemeDescription = "{\"args\":"
        + "[{\"name\":\"cb\",\"value\":\"string\"}],\"path\":\"/getFavor\","
        + "\"method\":\"Bdbox_android_jsbridge.dispatch\",\"authority\":"
        + "\"swanAPI\",\"name\":\"getFavor\",\"invoke\":\"swan.method.url-async\"}";
    public transient FieldHolder $fh;

    public swan_webgetFavorswan_method_url_asyncScheme() {
        // Hands construction to the Titan interceptor when one is installed.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                // Assigned before invokeInitBody so that the interceptor gets the object under
                // construction.
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                // Returns early once the interceptor has run the body.
                return;
            }
        }
    }
}
