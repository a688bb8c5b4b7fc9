/*
 * Describes webView.exit as a short JSON constant with a single boolean= arg, isDestroy, under the
 * path /exit. The constructor runs the usual interceptor check.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Scheme(classify = "swan/webview")
public class swan_webviewwebView_exitswan_method_urlScheme {
    public static Interceptable $ic;
    /**
     * The path /exit has no webView segment, even though the name is webView.exit.
     */
    public static final String schemeDescription = "{\"args\":[{\"name\":\"isDestroy\",\"value\":\"boolean=\"}],"
            + "\"path\":\"/exit\",\"method\":\"Bdbox_android_jsbridge.dispatch\",\"authority\":\"swanAPI\","
            + "\"name\":\"webView.exit\",\"invoke\":\"swan.method.url\"}";

    public transient FieldHolder $fh;

    public swan_webviewwebView_exitswan_method_urlScheme() {
        // Titan hotfix hook: an installed patch may take over construction
        Interceptable interceptable = $ic;
        // With $ic null, which is its default, the constructor does nothing at all.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // invokeUnInit runs before this class stores the instance in the context.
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
