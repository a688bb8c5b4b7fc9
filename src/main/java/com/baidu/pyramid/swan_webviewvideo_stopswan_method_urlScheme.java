/*
 * Describes video.stop as a JSON constant in the swan/webview group. Its args list and its bridge
 * method are the same as those of video.showStatusBar; only the path and the name differ.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Scheme(classify = "swan/webview")
public class swan_webviewvideo_stopswan_method_urlScheme {
    public static Interceptable $ic;
    public static final String schemeDescription = "{\"args\":[{\"name\":\"videoId\",\"value\":\"string=\"},{\"name\":\"componentId\",\"value\":\"string=\"},{\"name\":\"slaveId\",\"value\":\"string\"}],"
            + "\"path\":\"/video/stop\",\"method\":\"Bdbox_android_jsbridge.dispatch\",\"authority\":\"swanAPI\",\"name\":\"video.stop\",\"invoke\":\"swan.method.url\"}";


    public transient FieldHolder $fh;

    public swan_webviewvideo_stopswan_method_urlScheme() {
        // Titan hotfix hook: an installed patch may take over construction
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // invokeUnInit gets the fresh context first, and the flag read right after it decides
            // whether the body hook is called.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                // thisArg is set before invokeInitBody so that the hook receives the instance
                // being built.
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
