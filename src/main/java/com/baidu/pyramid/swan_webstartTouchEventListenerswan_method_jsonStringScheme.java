/*
 * Declares the startTouchEventListener scheme as a constant JSON string with no arguments, plus a
 * constructor a Titan Interceptable in $ic may take over.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Scheme(classify = "swan/web")
public class swan_webstartTouchEventListenerswan_method_jsonStringScheme {

    /**
     * Reassignable static. With null, construction does nothing beyond the implicit super call.
     */
    public static Interceptable $ic;

    /**
     * The args array is empty. The method is _naSystem.startTouchEventListener, and invoke is
     * swan.method.jsonString, with no -async suffix.
     */
    public static final String schemeDescription = "{" +
        "\"args\":[]," +
        "\"path\":\"/startTouchEventListener\","+
        "\"method\":\"_naSystem.startTouchEventListener\","+
        "\"authority\":\"swanAPI\","+
        "\"name\":\"startTouchEventListener\","+
        "\"invoke\":\"swan.method.jsonString\"}";

    public transient FieldHolder $fh;

    // Lets a Titan patch take over the constructor body.
    public swan_webstartTouchEventListenerswan_method_jsonStringScheme() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Flag 2 gives 2 & 1 = 0, so the branch is skipped; flag 1 would take it.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                // Places this in the context so the replacement body has an object to act on.
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
