/*
 * Declares the setPageStyle scheme under /menu as a constant JSON string, with a constructor a
 * Titan Interceptable stored in $ic may take over.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Scheme(classify = "swan/web")
public class swan_websetPageStyleswan_method_url_asyncScheme {

    /**
     * Shared static hook. Null skips the interception block entirely.
     */
    public static Interceptable $ic;

    /**
     * Four args entries. menuColorStyle, immersion and pageUrl end in '=', and only cb, listed
     * last, has a plain string type. Because this is a compile-time constant, readers hold an
     * inlined copy of it.
     */
    public static final String schemeDescription = "{" +
        "\"args\":[{\"name\":\"menuColorStyle\",\"value\":\"string=\"}," +
        "{\"name\":\"immersion\",\"value\":\"boolean=\"}," +
        "{\"name\":\"pageUrl\",\"value\":\"string=\"}," +
        "{\"name\":\"cb\",\"value\":\"string\"}]," +
        "\"path\":\"/menu/setPageStyle\","+
        "\"method\":\"Bdbox_android_jsbridge.dispatch\","+
        "\"authority\":\"swanAPI\","+
        "\"name\":\"setPageStyle\","+
        "\"invoke\":\"swan.method.url-async\"}";

    public transient FieldHolder $fh;

    // Lets a Titan patch take over the constructor body.
    public swan_websetPageStyleswan_method_url_asyncScheme() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // Runs before the flag is read; the decision below depends on what it writes into
            // context.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Flag 3 gives 3 & 1 = 1, so the patched body runs and the constructor returns.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                // Set before invokeInitBody so the context handed over names this instance.
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
