/*
 * Describes the vibrateLong call in a JSON string constant, with the path /vibrateLong, the
 * jsbridge dispatch method and invoke kind swan.method.url. The constructor hands off to a Titan
 * Interceptable only when $ic holds one.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Scheme(classify = "swan/webview")
public class swan_webviewvibrateLongswan_method_urlScheme {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Empty args array: this entry declares no arguments.
     */
    public static final String schemeDescription = "{\"args\":[],\"path\":\"/vibrateLong\",\"method\":\"Bdbox_android_jsbridge.dispatch\",\"authority\":\"swanAPI\",\"name\":\"vibrateLong\",\"invoke\":\"swan.method.url\"}";

    public swan_webviewvibrateLongswan_method_urlScheme() {
        // Lets a Titan patch intercept construction.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flags = newInitContext.flag;
            // A flag of 1 or 3 runs invokeInitBody; 0 or 2 skips it.
            if ((flags & 1) != 0) {
                int maskedFlag = flags & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }
}
