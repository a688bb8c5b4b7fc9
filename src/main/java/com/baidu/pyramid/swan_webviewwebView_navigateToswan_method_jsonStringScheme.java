/*
 * Describes webView.navigateTo as a JSON constant routed through _naRouter.navigateTo with the
 * swan.method.jsonString invoke style. The constructor hands off to a Titan interceptor when $ic
 * is set.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Scheme(classify = "swan/webview")
public class swan_webviewwebView_navigateToswan_method_jsonStringScheme {
    public static Interceptable $ic;
    /**
     * url and cb are plain string, initData is Object= and startTime is string=. The same four
     * args, in the same order, appear in the reLaunch description.
     */
    public static final String schemeDescription = "{\"args\":[{\"name\":\"url\",\"value\":\"string\"},{\"name\":\"initData\",\"value\":\"Object="
            + "\"},{\"name\":\"startTime\",\"value\":\"string=\"},{\"name\":\"cb\",\"value\":\"string\"}],\"path\":\"/navigateTo\",\"method\":"
            + "\"_naRouter.navigateTo\",\"authority\":\"swanAPI\",\"name\":\"webView.navigateTo\",\"invoke\":\"swan.method.jsonString\"}";


    public transient FieldHolder $fh;

    public swan_webviewwebView_navigateToswan_method_jsonStringScheme() {
        // Titan hotfix hook: an installed patch may take over construction
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // Both hook calls share the id 65536 and the same context, so the flag read after
            // invokeUnInit governs whether invokeInitBody is called.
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
