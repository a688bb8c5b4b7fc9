/*
 * Describes webView.reLaunch as a JSON constant with the same args as webView.navigateTo but with
 * the path /reLaunch and the method _naRouter.reLaunch. The constructor follows the shared
 * interceptor pattern.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Scheme(classify = "swan/webview")
public class swan_webviewwebView_reLaunchswan_method_jsonStringScheme {
    public static Interceptable $ic;
    /**
     * The method value is split across two literals, _naRouter. and reLaunch, which the + joins
     * into one constant.
     */
    public static final String schemeDescription = "{\"args\":[{\"name\":\"url\",\"value\":\"string\"},{\"name\":\"initData\",\"value\":\"Object=\"},"
            + "{\"name\":\"startTime\",\"value\":\"string=\"},{\"name\":\"cb\",\"value\":\"string\"}],\"path\":\"/reLaunch\",\"method\":\"_naRouter."
            + "reLaunch\",\"authority\":\"swanAPI\",\"name\":\"webView.reLaunch\",\"invoke\":\"swan.method.jsonString\"}";


    public transient FieldHolder $fh;

    public swan_webviewwebView_reLaunchswan_method_jsonStringScheme() {
        // Titan hotfix hook: an installed patch may take over construction
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                // thisArg is assigned only after the flag check passes, just before
                // invokeInitBody, so it is set only when the hook will run the body.
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
