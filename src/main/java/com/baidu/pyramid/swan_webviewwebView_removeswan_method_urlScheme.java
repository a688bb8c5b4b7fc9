/*
 * Holds the webView.remove entry of the swan/webview group as a JSON string, with a constructor
 * that an Interceptable in $ic can take over.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * 删除webview
 */
@Scheme(classify = "swan/webview")
public class swan_webviewwebView_removeswan_method_urlScheme {
    public static Interceptable $ic;
    /**
     * All four arguments (slaveId, parentId, viewId and componentId) are strings ending in an
     * equals sign. The call goes through Bdbox_android_jsbridge.dispatch at path /removeWebView
     * with invoke style swan.method.url.
     */
    public static final String schemeDescription = "{\"args\":[{\"name\":\"slaveId\",\"value\":\"string=\"},{\"name\":\"parentId\",\"value\":\"string=\"},{\"name\":\"viewId\",\"value\":\"string=\"},{\"name\":\"componentId\",\"value\":\"string=\"}],\"path\":\"/removeWebView\",\"method\":\"Bdbox_android_jsbridge.dispatch\",\"authority\":\"swanAPI\",\"name\":\"webView.remove\",\"invoke\":\"swan.method.url\"}";
    public transient FieldHolder $fh;

    public swan_webviewwebView_removeswan_method_urlScheme() {
        // $ic is read once into a local, so the null check and both interceptor calls use the same
        // object even if the static field changes in the meantime.
        Interceptable interceptable = $ic;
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
