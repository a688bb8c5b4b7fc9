/*
 * Holds the webView.redirectTo entry of the swan/webview group as a JSON string. The constructor
 * does no work of its own, but an Interceptable stored in $ic can take it over.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * 跳转到应用内的某个页面
 */
@Scheme(classify = "swan/webview")
public class swan_webviewwebView_redirectToswan_method_jsonStringScheme {
    public static Interceptable $ic;
    /**
     * Four arguments: url and cb have a bare type, while initData and startTime have a type ending
     * in an equals sign. The call maps to _naRouter.redirectTo at path /redirectTo with invoke
     * style swan.method.jsonString.
     */
    public static final String schemeDescription = "{\"args\":[{\"name\":\"url\",\"value\":\"string\"},{\"name\":\"initData\",\"value\":\"Object=\"},{\"name\":\"startTime\",\"value\":\"string=\"},{\"name\":\"cb\",\"value\":\"string\"}],\"path\":\"/redirectTo\",\"method\":\"_naRouter.redirectTo\",\"authority\":\"swanAPI\",\"name\":\"webView.redirectTo\",\"invoke\":\"swan.method.jsonString\"}";
    public transient FieldHolder $fh;

    public swan_webviewwebView_redirectToswan_method_jsonStringScheme() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Only bit 1 of the flag picks the branch. Flag 1 or 3 runs the body through the
            // interceptor and returns; flag 0 or 2 falls through to plain construction.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
