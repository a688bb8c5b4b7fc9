/*
 * Holds the webView.update entry of the swan/webview group as a JSON string, with a constructor
 * that an Interceptable in $ic can take over.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * 更新webview
 */
@Scheme(classify = "swan/webview")
public class swan_webviewwebView_updateswan_method_urlScheme {
    public static Interceptable $ic;
    /**
     * There are fifteen arguments, and every type ends in an equals sign. They cover four ids,
     * hide, src, userAgent, type, targetUrls as an Array, cb, the enableDrag and enableAdsorb
     * booleans, position and style objects, and adsorbSpacing as a number. The path is
     * /updateWebView, dispatched through Bdbox_android_jsbridge.dispatch.
     */
    public static final String schemeDescription = "{\"args\":[{\"name\":\"slaveId\",\"value\":\"string=\"},{\"name\":\"viewId\",\"value\":\"string=\"},{\"name\":\"componentId\",\"value\":\"string=\"},{\"name\":\"parentId\",\"value\":\"string=\"},{\"name\":\"hide\",\"value\":\"boolean=\"},{\"name\":\"src\",\"value\":\"string=\"},{\"name\":\"userAgent\",\"value\":\"string=\"},{\"name\":\"type\",\"value\":\"string=\"},{\"name\":\"targetUrls\",\"value\":\"Array=\"},{\"name\":\"cb\",\"value\":\"string=\"},{\"name\":\"enableDrag\",\"value\":\"boolean=\"},{\"name\":\"enableAdsorb\",\"value\":\"boolean=\"},{\"name\":\"position\",\"value\":\"Object=\"},{\"name\":\"adsorbSpacing\",\"value\":\"number=\"},{\"name\":\"style\",\"value\":\"Object=\"}],\"path\":\"/updateWebView\",\"method\":\"Bdbox_android_jsbridge.dispatch\",\"authority\":\"swanAPI\",\"name\":\"webView.update\",\"invoke\":\"swan.method.url\"}";
    public transient FieldHolder $fh;

    public swan_webviewwebView_updateswan_method_urlScheme() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                // thisArg is set before invokeInitBody so that the interceptor receives the object
                // under construction. Once that call ends, the constructor returns at once.
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
