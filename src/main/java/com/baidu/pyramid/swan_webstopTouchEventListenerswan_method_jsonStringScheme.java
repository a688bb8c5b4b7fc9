/*
 * Declares the stopTouchEventListener scheme as a constant JSON string with no arguments, plus a
 * constructor a Titan Interceptable held in $ic can take over.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Scheme(classify = "swan/web")
public class swan_webstopTouchEventListenerswan_method_jsonStringScheme {

    /**
     * Static and not final. Null leaves the constructor a no-op.
     */
    public static Interceptable $ic;

    /**
     * The args array is empty. The method is _naSystem.stopTouchEventListener and invoke is
     * swan.method.jsonString, the same as the start counterpart.
     */
    public static final String schemeDescription = "{" +
        "\"args\":[]," +
        "\"path\":\"/stopTouchEventListener\","+
        "\"method\":\"_naSystem.stopTouchEventListener\","+
        "\"authority\":\"swanAPI\","+
        "\"name\":\"stopTouchEventListener\","+
        "\"invoke\":\"swan.method.jsonString\"}";

    public transient FieldHolder $fh;

    // Lets a Titan patch take over the constructor body.
    public swan_webstopTouchEventListenerswan_method_jsonStringScheme() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Flag 0 gives 0 & 1 = 0, so the empty default body stands; flag 1 hands over.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                // Gives the replacement body this object by way of the context before it is
                // invoked.
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
