/*
 * Declares the setWebDegradeDebugHost scheme under /debug as constant JSON, with a constructor a
 * Titan Interceptable in $ic may take over.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Scheme(classify = "swan/web")
public class swan_websetWebDegradeDebugHostswan_method_urlScheme {

    /**
     * Shared static, null by default. The constructor tests it before doing anything else.
     */
    public static Interceptable $ic;

    /**
     * A single argument, host, whose type ends in '='. The method carries the _naSwan. prefix, and
     * invoke is swan.method.url with no -async suffix.
     */
    public static final String schemeDescription = "{" +
        "\"args\":[{\"name\":\"host\",\"value\":\"string=\"}]," +
        "\"path\":\"/debug/setWebDegradeDebugHost\","+
        "\"method\":\"_naSwan.Bdbox_android_jsbridge.dispatch\","+
        "\"authority\":\"swanAPI\","+
        "\"name\":\"setWebDegradeDebugHost\","+
        "\"invoke\":\"swan.method.url\"}";

    public transient FieldHolder $fh;

    // Lets a Titan patch take over the constructor body.
    public swan_websetWebDegradeDebugHostswan_method_urlScheme() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // Placed before the flag read because the flag comes from the context this call fills.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Flag 1 gives 1 & 1 = 1 and the patched body takes over; flag 0 does not.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                // Hands the new object to the replacement body inside the context.
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
