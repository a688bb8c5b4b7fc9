/*
 * Holds the swan/web JSON description of deleteHistory, at path /deleteHistory. It is dispatched
 * through Bdbox_android_jsbridge.dispatch with authority swanAPI and invoke mode
 * swan.method.url-async. The constructor either returns after the Titan interceptor runs the init
 * body, or completes with nothing done.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Scheme(classify = "swan/web")
public class swan_webdeleteHistoryswan_method_url_asyncScheme {
    public static Interceptable $ic;
    /**
     * Of the five arguments, version is number=, appKey, type and appid are string=, and cb alone
     * is a plain string.
     */
    public static final String schemeDescription =
        "{\"args\":[{\"name\":\"version\",\"value\":\"number=\"},{\"name\":\"appKey\","
                + "\"value\":\"string=\"},{\"name\":\"type\",\"value\":\"string=\"},{\"name\":"
                + "\"appid\",\"value\":\"string=\"},{\"name\":\"cb\",\"value\":\"string\"}],"
                + "\"path\":\"/deleteHistory\",\"method\":\"Bdbox_android_jsbridge.dispatch\","
                + "\"authority\":\"swanAPI\",\"name\":\"deleteHistory\",\"invoke\":\"swan.method.url-async\"}";
    public transient FieldHolder $fh;

    public swan_webdeleteHistoryswan_method_url_asyncScheme() {
        // Hands construction to the Titan interceptor when one is installed.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A new InitContext for each construction keeps one instance's flag and thisArg apart
            // from another's.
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
