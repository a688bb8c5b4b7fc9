/*
 * Holds the webDegradeExit entry of the swan/web group as a JSON string, with a constructor that
 * an Interceptable in $ic can take over.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * web降级退出
 */
@Scheme(classify = "swan/web")
public class swan_webwebDegradeExitswan_method_url_asyncScheme {
    public static Interceptable $ic;
    /**
     * The args array is empty, and invoke is swan.method.url-async instead of swan.method.url. The
     * name has no webView prefix, and the call goes to path /webDegradeExit through
     * Bdbox_android_jsbridge.dispatch.
     */
    public static final String schemeDescription = "{\"args\":[],\"path\":\"/webDegradeExit\",\"method\":\"Bdbox_android_jsbridge.dispatch\",\"authority\":\"swanAPI\",\"name\":\"webDegradeExit\",\"invoke\":\"swan.method.url-async\"}";
    public transient FieldHolder $fh;

    public swan_webwebDegradeExitswan_method_url_asyncScheme() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Flag 1 or 3 hands the body to the interceptor; flag 0 or 2 leaves an ordinary empty
            // construction.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
