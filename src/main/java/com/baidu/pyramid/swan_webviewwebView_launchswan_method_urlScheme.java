/*
 * Describes webView.launch as a JSON constant: appid is the only plain string arg, and the rest,
 * cb included, end in =. The constructor defers to a Titan interceptor when one is present.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Scheme(classify = "swan/webview")
public class swan_webviewwebView_launchswan_method_urlScheme {
    public static Interceptable $ic;
    /**
     * extraData is the only arg typed as a union, string|Object=.
     */
    public static final String schemeDescription = "{\"args\":[{\"name\":\"appid\",\"value\":\"string\"},{\"name\":\"url\",\"value\":\"string=\"},"
            + "{\"name\":\"navi\",\"value\":\"string=\"},{\"name\":\"from\",\"value\":\"string=\"},{\"name\":\"extraData\",\"value\":\"string|Object="
            + "\"},{\"name\":\"cb\",\"value\":\"string=\"}],\"path\":\"/launch\",\"method\":\"Bdbox_android_jsbridge.dispatch\",\"authority\":"
            + "\"swanAPI\",\"name\":\"webView.launch\",\"invoke\":\"swan.method.url\"}";

    public transient FieldHolder $fh;

    public swan_webviewwebView_launchswan_method_urlScheme() {
        // Titan hotfix hook: an installed patch may take over construction
        Interceptable interceptable = $ic;
        // Because $ic was copied into a local, the check and both calls below use one interceptor
        // even if the static field changes meanwhile.
        if (interceptable != null) {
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
