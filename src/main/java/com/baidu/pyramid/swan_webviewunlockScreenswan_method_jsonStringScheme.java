/*
 * Describes the unlockScreen call as a JSON string constant: a single argument, the path
 * /unlockScreen, the method _naSystem.unlockScreen and invoke kind swan.method.jsonString. The
 * constructor defers to a Titan Interceptable only when $ic is set.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Scheme(classify = "swan/webview")
public class swan_webviewunlockScreenswan_method_jsonStringScheme {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Cb is the only argument and is tagged plain string. The method shares the _naSystem prefix
     * with unlockScreenOrientation.
     */
    public static final String schemeDescription = "{\"args\":[{\"name\":\"cb\",\"value\":\"string\"}],\"path\":\"/unlockScreen\",\"method\":\"_naSystem.unlockScreen\",\"authority\":\"swanAPI\",\"name\":\"unlockScreen\",\"invoke\":\"swan.method.jsonString\"}";

    public swan_webviewunlockScreenswan_method_jsonStringScheme() {
        // Lets a Titan patch intercept construction.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flags = newInitContext.flag;
            // The branch depends solely on bit 0 of the flag that invokeUnInit left in the
            // context.
            if ((flags & 1) != 0) {
                int maskedFlag = flags & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }
}
