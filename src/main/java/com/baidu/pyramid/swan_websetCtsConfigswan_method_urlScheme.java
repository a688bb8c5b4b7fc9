/*
 * Describes the setCtsConfig scheme, filed under the /debug path, as a constant JSON string. Its
 * constructor can be handed to a Titan Interceptable held in $ic.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Scheme(classify = "swan/web")
public class swan_websetCtsConfigswan_method_urlScheme {

    /**
     * A shared static hook. A null value makes the constructor a no-op.
     */
    public static Interceptable $ic;

    /**
     * Three args entries, of which only ctsTempUrl ends in '='. The method value carries the
     * _naSwan. prefix, and invoke is swan.method.url, which has no -async suffix.
     */
    public static final String schemeDescription = "{" +
        "\"args\":[{\"name\":\"loadCts\",\"value\":\"string\"}," +
        "{\"name\":\"cb\",\"value\":\"string\"}," +
        "{\"name\":\"ctsTempUrl\",\"value\":\"object=\"}]," +
        "\"path\":\"/debug/setCtsConfig\","+
        "\"method\":\"_naSwan.Bdbox_android_jsbridge.dispatch\","+
        "\"authority\":\"swanAPI\","+
        "\"name\":\"setCtsConfig\","+
        "\"invoke\":\"swan.method.url\"}";

    public transient FieldHolder $fh;

    // Lets a Titan patch take over the constructor body.
    public swan_websetCtsConfigswan_method_urlScheme() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // Runs first because the flag tested next is taken from the context it fills.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Tests bit 0 only. Flag 5 gives 5 & 1 = 1 and is taken over, while flag 4 gives 0 and
            // is not.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
