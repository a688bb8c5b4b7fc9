/*
 * Gives the swan/web JSON description of getHistory: path /getHistory,
 * Bdbox_android_jsbridge.dispatch, authority swanAPI, invoke swan.method.url-async. The
 * constructor does no work unless the static Titan interceptor is set.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Scheme(classify = "swan/web")
public class swan_webgetHistoryswan_method_url_asyncScheme {
    public static Interceptable $ic;
    /**
     * cb, a plain string, is the only argument, unlike the five of deleteHistory.
     */
    public static final String schemeDescription = "{\"args\":[{\"name\":"
        + "\"cb\",\"value\":\"string\"}],\"path\":\"/getHistory\",\"method\":"
        + "\"Bdbox_android_jsbridge.dispatch\",\"authority\":\"swanAPI\","
        + "\"name\":\"getHistory\",\"invoke\":\"swan.method.url-async\"}";
    public transient FieldHolder $fh;

    public swan_webgetHistoryswan_method_url_asyncScheme() {
        // Hands construction to the Titan interceptor when one is installed.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // context.flag is read only after this call returns.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Flag 1 delegates, while flag 2 does not.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
