/*
 * Declares a swan/web scheme for a payment request as one constant JSON description, plus a
 * constructor that a Titan Interceptable stored in $ic may take over when it is set.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Scheme(classify = "swan/web")
public class swan_webrequestWeChatPaymentswan_method_url_asyncScheme {

    /**
     * Shared static hook that is read on every construction. When it is null, no interception
     * happens.
     */
    public static Interceptable $ic;

    /**
     * There are five args entries. src and extraData have types without a trailing '=', while cb,
     * from and version end in '='. As a constant String it is inlined wherever it is read.
     */
    public static final String schemeDescription = "{" +
        "\"args\":[{\"name\":\"src\",\"value\":\"string\"}," +
        "{\"name\":\"extraData\",\"value\":\"Object\"}," +
        "{\"name\":\"cb\",\"value\":\"string=\"}," +
        "{\"name\":\"from\",\"value\":\"string=\"}," +
        "{\"name\":\"version\",\"value\":\"string=\"}]," +
        "\"path\":\"/requestWeChatPayment\","+
        "\"method\":\"Bdbox_android_jsbridge.dispatch\","+
        "\"authority\":\"BDWallet\","+
        "\"name\":\"requestWeChatPayment\","+
        "\"invoke\":\"swan.method.url-async\"}";

    public transient FieldHolder $fh;

    // Lets a Titan patch take over the constructor body.
    public swan_webrequestWeChatPaymentswan_method_url_asyncScheme() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // For example, flag 1 gives 1 & 1 = 1, so the patched body runs and the method returns
            // early.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                // Set before invokeInitBody so the context handed over carries the object being
                // built.
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
