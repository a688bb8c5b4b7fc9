/*
 * Publishes a JSON description of the closeReplyEditor call under the swan/web classification of
 * @Scheme. The call uses path /community/closeReplyEditor, is routed to
 * Bdbox_android_jsbridge.dispatch with authority swanAPI, and uses invoke mode
 * swan.method.url-async. The class has no other behavior: its constructor only offers construction
 * to the static Titan interceptor, if one is set.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Scheme(classify = "swan/web")
public class swan_webcloseReplyEditorswan_method_url_asyncScheme {
    public static Interceptable $ic;
    /**
     * Declares one argument, cb, typed as string= with a trailing equals sign.
     */
    public static final String schemeDescription =
        "{\"args\":[{\"name\":\"cb\",\"value\":\"string=\"}],\"path\":\"/community/closeReplyEditor\","
                + "\"method\":\"Bdbox_android_jsbridge.dispatch\",\"authority\":\"swanAPI\",\"name\":"
                + "\"closeReplyEditor\",\"invoke\":\"swan.method.url-async\"}";
    public transient FieldHolder $fh;

    public swan_webcloseReplyEditorswan_method_url_asyncScheme() {
        // Hands construction to the Titan interceptor when one is installed.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Flag 1 or 3 delegates here, while flag 0 or 2 falls through to the empty end.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
