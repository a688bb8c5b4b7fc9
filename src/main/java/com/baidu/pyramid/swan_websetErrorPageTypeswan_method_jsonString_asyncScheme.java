/*
 * Describes setErrorPageType as a swan/web scheme in a constant JSON string, with a constructor a
 * Titan Interceptable in $ic can replace.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Scheme(classify = "swan/web")
public class swan_websetErrorPageTypeswan_method_jsonString_asyncScheme {

    /**
     * Assignable static shared across all instances. When null, construction skips the hook
     * entirely.
     */
    public static Interceptable $ic;

    /**
     * One argument, type of type string. The method points at _naSystem.setErrorPageType rather
     * than the jsbridge dispatch entry, and invoke is swan.method.jsonString-async.
     */
    public static final String schemeDescription = "{" +
        "\"args\":[{\"name\":\"type\",\"value\":\"string\"}]," +
        "\"path\":\"/setErrorPageType\","+
        "\"method\":\"_naSystem.setErrorPageType\","+
        "\"authority\":\"swanAPI\","+
        "\"name\":\"setErrorPageType\","+
        "\"invoke\":\"swan.method.jsonString-async\"}";

    public transient FieldHolder $fh;

    // Lets a Titan patch take over the constructor body.
    public swan_websetErrorPageTypeswan_method_jsonString_asyncScheme() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 0 chooses the path. Flag 3 yields 3 & 1 = 1 and the replacement body runs, then
            // the method returns.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                // Assigned before the body call so the context passed on holds the new instance.
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
