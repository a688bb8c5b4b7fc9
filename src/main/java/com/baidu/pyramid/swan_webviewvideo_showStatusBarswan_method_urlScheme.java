/*
 * Keeps the call description for video.showStatusBar as one JSON string constant: its arguments,
 * path, bridge method and invoke style. The constructor does nothing beyond consulting a Titan
 * interceptor when one is installed.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Scheme(classify = "swan/webview")
public class swan_webviewvideo_showStatusBarswan_method_urlScheme {
    public static Interceptable $ic;
    /**
     * videoId and componentId are typed string=, while slaveId is plain string.
     */
    public static final String schemeDescription = "{\"args\":[{\"name\":\"videoId\",\"value\":\"string=\"},{\"name\":\"componentId\",\"value\":\"string=\"},{\"name\":\"slaveId\","
            + "\"value\":\"string\"}],\"path\":\"/video/showStatusBar\",\"method\":\"Bdbox_android_jsbridge.dispatch\",\"authority\":\"swanAPI\",\"name\":\"video.showStatusBar"
            + "\",\"invoke\":\"swan.method.url\"}";

    public transient FieldHolder $fh;

    public swan_webviewvideo_showStatusBarswan_method_urlScheme() {
        // Titan hotfix hook: an installed patch may take over construction
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 of the returned flag decides whether the interceptor also runs the constructor
            // body; when it is clear, construction ends with an ordinary empty object.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
