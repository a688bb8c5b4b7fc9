/*
 * Declares the scanCode scheme in the swan/web group as a constant JSON string, with a constructor
 * that a Titan Interceptable in $ic may take over.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Scheme(classify = "swan/web")
public class swan_webscanCodeswan_method_url_asyncScheme {

    /**
     * Not final and null by default. The constructor checks it each time an instance is made.
     */
    public static Interceptable $ic;

    /**
     * Lists a single argument, cb of type string, under authority swanAPI and invoke kind
     * swan.method.url-async.
     */
    public static final String schemeDescription = "{" +
        "\"args\":[{\"name\":\"cb\",\"value\":\"string\"}]," +
        "\"path\":\"/scanCode\","+
        "\"method\":\"Bdbox_android_jsbridge.dispatch\","+
        "\"authority\":\"swanAPI\","+
        "\"name\":\"scanCode\","+
        "\"invoke\":\"swan.method.url-async\"}";

    public transient FieldHolder $fh;

    // Lets a Titan patch take over the constructor body.
    public swan_webscanCodeswan_method_url_asyncScheme() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // With flag 0, 0 & 1 = 0, so control falls out of the if and the empty default body
            // stands.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                // The context must carry this before invokeInitBody, or the replacement body would
                // get no target object.
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
