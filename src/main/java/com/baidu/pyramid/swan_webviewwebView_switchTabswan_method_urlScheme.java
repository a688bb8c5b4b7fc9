/*
 * Holds the webView.switchTab entry of the swan/webview group as a JSON string, with a constructor
 * that an Interceptable in $ic can take over.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * 跳转tabBar页面
 */
@Scheme(classify = "swan/webview")
public class swan_webviewwebView_switchTabswan_method_urlScheme {
    public static Interceptable $ic;
    /**
     * url is a bare string and startTime is a string ending in an equals sign. Like the other
     * swan.method.url entries, it is sent through Bdbox_android_jsbridge.dispatch, here at path
     * /switchTab.
     */
    public static final String schemeDescription = "{\"args\":[{\"name\":\"url\",\"value\":\"string\"},{\"name\":\"startTime\",\"value\":\"string=\"}],\"path\":\"/switchTab\",\"method\":\"Bdbox_android_jsbridge.dispatch\",\"authority\":\"swanAPI\",\"name\":\"webView.switchTab\",\"invoke\":\"swan.method.url\"}";
    public transient FieldHolder $fh;

    public swan_webviewwebView_switchTabswan_method_urlScheme() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // invokeUnInit runs before the flag is read, so the branch sees whatever the
            // interceptor left in this fresh context.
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
