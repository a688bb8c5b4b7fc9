/*
 * Declares one scheme in the swan/web group as pure data: a constant JSON string describing the
 * requestPolymerPayment call, and a constructor whose empty default body a Titan Interceptable
 * held in $ic can take over. No instance state is used; $ic is shared by all instances and is read
 * once per construction.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Scheme(classify = "swan/web")
public class swan_webrequestPolymerPaymentswan_method_url_asyncScheme {

    /**
     * Static and not final, so any code can assign it. While it is null, the constructor does
     * nothing past the implicit super call.
     */
    public static Interceptable $ic;

    /**
     * A compile-time constant, so Java inlines it into classes that read it. It has 11 args
     * entries, and only orderInfo and cb have a type without a trailing '='. The escaped quotes
     * must stay balanced for the text to remain valid JSON.
     */
    public static final String schemeDescription = "{" +
        "\"args\":[{\"name\":\"orderInfo\",\"value\":\"object\"}," +
        "{\"name\":\"bannedChannels\",\"value\":\"string[]=\"}," +
        "{\"name\":\"cb\",\"value\":\"string\"}," +
        "{\"name\":\"from\",\"value\":\"string=\"}," +
        "{\"name\":\"version\",\"value\":\"string=\"}," +
        "{\"name\":\"slaveId\",\"value\":\"string=\"}," +
        "{\"name\":\"componentId\",\"value\":\"string=\"}," +
        "{\"name\":\"__plugin__\",\"value\":\"string=\"}," +
        "{\"name\":\"error\",\"value\":\"Object=\"}," +
        "{\"name\":\"panelType\",\"value\":\"string=\"}," +
        "{\"name\":\"chosenChannel\",\"value\":\"string=\"}]," +
        "\"path\":\"/requestPolymerPayment\","+
        "\"method\":\"Bdbox_android_jsbridge.dispatch\","+
        "\"authority\":\"BDWallet\","+
        "\"name\":\"requestPolymerPayment\","+
        "\"invoke\":\"swan.method.url-async\"}";

    public transient FieldHolder $fh;

    // Lets a Titan patch take over the constructor body.
    public swan_webrequestPolymerPaymentswan_method_url_asyncScheme() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // Must run before context.flag is read, because the flag checked below comes out of
            // this call.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Only bit 0 decides the branch. With flag 3, 3 & 1 = 1, so the replacement body runs.
            // With flag 2, 2 & 1 = 0, so the empty default stays.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
