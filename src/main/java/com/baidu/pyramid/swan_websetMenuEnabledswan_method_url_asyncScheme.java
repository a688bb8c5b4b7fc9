/*
 * Declares the setMenuEnabled scheme under /menu as constant JSON, plus a constructor that a Titan
 * Interceptable in $ic may take over.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Scheme(classify = "swan/web")
public class swan_websetMenuEnabledswan_method_url_asyncScheme {

    /**
     * Shared and reassignable. With a null value the constructor adds no work.
     */
    public static Interceptable $ic;

    /**
     * Two args entries, enabled of type boolean and cb of type string, neither with a trailing
     * '='. Being a constant String, it is inlined into readers at compile time.
     */
    public static final String schemeDescription = "{" +
        "\"args\":[{\"name\":\"enabled\",\"value\":\"boolean\"}," +
        "{\"name\":\"cb\",\"value\":\"string\"}]," +
        "\"path\":\"/menu/setMenuEnabled\","+
        "\"method\":\"Bdbox_android_jsbridge.dispatch\","+
        "\"authority\":\"swanAPI\","+
        "\"name\":\"setMenuEnabled\","+
        "\"invoke\":\"swan.method.url-async\"}";

    public transient FieldHolder $fh;

    // Lets a Titan patch take over the constructor body.
    public swan_websetMenuEnabledswan_method_url_asyncScheme() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // Comes before the flag read, since that flag is produced by this call.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Only bit 0 counts. Flag 1 gives 1 & 1 = 1 and the patched body takes over.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                // Gives the replacement body the object under construction through the context.
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
