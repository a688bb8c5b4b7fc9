/*
 * Declares a swan/web scheme named setTopFavor as constant JSON, plus a constructor that a Titan
 * Interceptable in $ic can take over.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Scheme(classify = "swan/web")
public class swan_websetTopFavorswan_method_url_asyncScheme {

    /**
     * Reassignable static read on each construction. While null, nothing is intercepted.
     */
    public static Interceptable $ic;

    /**
     * The name setTopFavor differs from the path /topFavor, so lookups by name and by path use
     * different strings. It has two string args entries, appid and cb.
     */
    public static final String schemeDescription = "{" +
        "\"args\":[{\"name\":\"appid\",\"value\":\"string\"}," +
        "{\"name\":\"cb\",\"value\":\"string\"}]," +
        "\"path\":\"/topFavor\","+
        "\"method\":\"Bdbox_android_jsbridge.dispatch\","+
        "\"authority\":\"swanAPI\","+
        "\"name\":\"setTopFavor\","+
        "\"invoke\":\"swan.method.url-async\"}";

    public transient FieldHolder $fh;

    // Lets a Titan patch take over the constructor body.
    public swan_websetTopFavorswan_method_url_asyncScheme() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 0 alone decides. Flag 2 gives 2 & 1 = 0, so construction keeps the empty default
            // body.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                // The replacement body receives the object through this context field.
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
