/*
 * Describes the updateManager.applyUpdate call as a JSON string constant, with the path
 * /applyUpdate, the jsbridge dispatch method and invoke kind swan.method.url. The constructor
 * passes control to a Titan Interceptable when $ic is non-null.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Scheme(classify = "swan/webview")
public class swan_webviewupdateManager_applyUpdateswan_method_urlScheme {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The args array is empty, so the description names no argument at all.
     */
    public static final String schemeDescription = "{\"args\":[],\"path\":\"/applyUpdate\",\"method\":\"Bdbox_android_jsbridge.dispatch\",\"authority\":\"swanAPI\",\"name\":\"updateManager.applyUpdate\",\"invoke\":\"swan.method.url\"}";

    public swan_webviewupdateManager_applyUpdateswan_method_urlScheme() {
        // Lets a Titan patch intercept construction.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flags = newInitContext.flag;
            if ((flags & 1) != 0) {
                int maskedFlag = flags & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                // Returning here ends construction right after invokeInitBody; falling through
                // would end it the same way.
                return;
            }
        }
    }
}
