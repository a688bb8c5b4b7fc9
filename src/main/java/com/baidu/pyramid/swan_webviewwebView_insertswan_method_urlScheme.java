/*
 * Describes webView.insert as a JSON constant mapped to the path /insertWebView rather than a
 * /webView/... form. It keeps the same interceptor-aware constructor as the other classes.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * The classify attribute places webView.insert in the swan/webview group alongside the video and
 * voicePanel schemes.
 */
@Scheme(classify = "swan/webview")
public class swan_webviewwebView_insertswan_method_urlScheme {
    public static Interceptable $ic;
    /**
     * All seventeen args end their type with =. adsorbSpacing is the only number, targetUrls is
     * the only Array, position and style are Object, and the rest are string or boolean.
     */
    public static final String schemeDescription = "{\"args\":[{\"name\":\"slaveId\",\"value\":\"string=\"},{\"name\":\"viewId\",\"value\":\"string=\"},{\"name\":\"componentId\","
            + "\"value\":\"string=\"},{\"name\":\"parentId\",\"value\":\"string=\"},{\"name\":\"hide\",\"value\":\"boolean=\"},{\"name\":\"src\",\"value\":\"string=\"},{\"name\":"
            + "\"userAgent\",\"value\":\"string=\"},{\"name\":\"type\",\"value\":\"string=\"},{\"name\":\"targetUrls\",\"value\":\"Array=\"},{\"name\":\"cb\",\"value\":\"string=\"},"
            + "{\"name\":\"enableWindowMode\",\"value\":\"boolean=\"},{\"name\":\"enableDrag\",\"value\":\"boolean=\"},{\"name\":\"enableAdsorb\",\"value\":\"boolean=\"},{\"name\":"
            + "\"position\",\"value\":\"Object=\"},{\"name\":\"adsorbSpacing\",\"value\":\"number=\"},{\"name\":\"style\",\"value\":\"Object=\"},"
            + "{\"name\":\"injection\",\"value\":\"string=\"}]"
            + ",\"path\":\"/insertWebView\",\"method\":\"Bdbox_android_jsbridge.dispatch\",\"authority\":\"swanAPI\",\"name\":\"webView.insert\",\"invoke\":"
            + "\"swan.method.url\"}";


    /**
     * transient keeps this runtime FieldHolder out of Java serialization.
     */
    public transient FieldHolder $fh;

    public swan_webviewwebView_insertswan_method_urlScheme() {
        // Titan hotfix hook: an installed patch may take over construction
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // If bit 1 is clear, neither thisArg nor invokeInitBody is touched and the constructor
            // returns normally.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
