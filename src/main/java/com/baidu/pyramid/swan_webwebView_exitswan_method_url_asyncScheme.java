/*
 * Holds the webView.exit entry of the swan/web group as a JSON string, with a constructor that an
 * Interceptable in $ic can take over.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * 退出web view
 */
@Scheme(classify = "swan/web")
public class swan_webwebView_exitswan_method_url_asyncScheme {
    public static Interceptable $ic;
    /**
     * There is one argument, isDestroy, a boolean ending in an equals sign. The path is /exit,
     * dispatched through Bdbox_android_jsbridge.dispatch with invoke style swan.method.url-async.
     */
    public static final String schemeDescription = "{\"args\":[{\"name\":\"isDestroy\",\"value\":\"boolean=\"}],\"path\":\"/exit\",\"method\":\"Bdbox_android_jsbridge.dispatch\",\"authority\":\"swanAPI\",\"name\":\"webView.exit\",\"invoke\":\"swan.method.url-async\"}";
    public transient FieldHolder $fh;

    public swan_webwebView_exitswan_method_url_asyncScheme() {
        Interceptable interceptable = $ic;
        // With $ic null, no InitContext is created and construction is a plain no-op.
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
