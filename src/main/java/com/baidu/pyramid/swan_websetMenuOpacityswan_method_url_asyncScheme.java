/*
 * Declares the setMenuOpacity scheme under /menu as constant JSON, plus a constructor that a Titan
 * Interceptable in $ic can take over.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Scheme(classify = "swan/web")
public class swan_websetMenuOpacityswan_method_url_asyncScheme {

    /**
     * Static and not final. Null means no interception on construction.
     */
    public static Interceptable $ic;

    /**
     * Two args entries, alpha typed number and cb typed string. The description states no range
     * for alpha; it only names the type.
     */
    public static final String schemeDescription = "{" +
        "\"args\":[{\"name\":\"alpha\",\"value\":\"number\"}," +
        "{\"name\":\"cb\",\"value\":\"string\"}]," +
        "\"path\":\"/menu/setMenuOpacity\","+
        "\"method\":\"Bdbox_android_jsbridge.dispatch\","+
        "\"authority\":\"swanAPI\","+
        "\"name\":\"setMenuOpacity\","+
        "\"invoke\":\"swan.method.url-async\"}";

    public transient FieldHolder $fh;

    // Lets a Titan patch take over the constructor body.
    public swan_websetMenuOpacityswan_method_url_asyncScheme() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // Must precede the flag read, because context.flag is filled by this call.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Flag 6 gives 6 & 1 = 0 and is not taken over, while flag 7 gives 1 and is.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                // The context carries this so the replacement body acts on the new object.
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
