/*
 * Describes the unlockScreenOrientation call in a JSON string constant: two arguments, the path
 * /unlockScreenOrientation, the method _naSystem.unlockScreenOrientation and invoke kind
 * swan.method.jsonString. Apart from the @Scheme tag, the class only lets a Titan Interceptable in
 * $ic take over construction.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Scheme(classify = "swan/webview")
public class swan_webviewunlockScreenOrientationswan_method_jsonStringScheme {
    /**
     * Static and null by default, so construction is a no-op until an interceptor is assigned.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * SlaveId and cb are both tagged plain string, with no trailing "=".
     */
    public static final String schemeDescription = "{\"args\":[{\"name\":\"slaveId\",\"value\":\"string\"},{\"name\":\"cb\",\"value\":\"string\"}],\"path\":\"/unlockScreenOrientation\",\"method\":\"_naSystem.unlockScreenOrientation\",\"authority\":\"swanAPI\",\"name\":\"unlockScreenOrientation\",\"invoke\":\"swan.method.jsonString\"}";

    public swan_webviewunlockScreenOrientationswan_method_jsonStringScheme() {
        // Lets a Titan patch intercept construction.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flags = newInitContext.flag;
            // A flag of 1 or 3 sends construction through invokeInitBody; a flag of 0 or 2 falls
            // out of the if.
            if ((flags & 1) != 0) {
                int maskedFlag = flags & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }
}
