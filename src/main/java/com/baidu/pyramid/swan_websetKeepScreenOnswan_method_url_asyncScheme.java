/*
 * Declares the setKeepScreenOn scheme in swan/web as a constant JSON string, alongside a
 * constructor a Titan Interceptable stored in $ic can take over.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Scheme(classify = "swan/web")
public class swan_websetKeepScreenOnswan_method_url_asyncScheme {

    /**
     * Static hook, null unless some code assigns it. Read at the start of every construction.
     */
    public static Interceptable $ic;

    /**
     * The name setKeepScreenOn differs from the path /brightness/keepScreenOn, so code matching on
     * name and code matching on path use different strings. The only argument is a boolean, and
     * there is no cb entry.
     */
    public static final String schemeDescription = "{" +
        "\"args\":[{\"name\":\"keepScreenOn\",\"value\":\"boolean\"}]," +
        "\"path\":\"/brightness/keepScreenOn\","+
        "\"method\":\"Bdbox_android_jsbridge.dispatch\","+
        "\"authority\":\"swanAPI\","+
        "\"name\":\"setKeepScreenOn\","+
        "\"invoke\":\"swan.method.url-async\"}";

    public transient FieldHolder $fh;

    // Lets a Titan patch take over the constructor body.
    public swan_websetKeepScreenOnswan_method_url_asyncScheme() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Flag 2 gives 2 & 1 = 0, so this branch is skipped and the default empty body
            // applies.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                // Must be set before invokeInitBody so the handed-over context names this object.
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
