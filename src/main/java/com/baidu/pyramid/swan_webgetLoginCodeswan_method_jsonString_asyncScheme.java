/*
 * Holds the swan/web JSON description of getLoginCode: path /getLoginCode, method
 * _naAccount.getLoginCode, authority swanAPI, invoke mode swan.method.jsonString-async. The
 * constructor's only logic is the conditional hand-off to the static Titan interceptor.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Scheme(classify = "swan/web")
public class swan_webgetLoginCodeswan_method_jsonString_asyncScheme {
    /**
     * Static and public, so one assignment affects every later construction.
     */
    public static Interceptable $ic;
    /**
     * timeout is typed number= and cb is a plain string.
     */
    public static final String schemeDescription =
        "{\"args\":[{\"name\":\"timeout\",\"value\":\"number=\"},{\"name\":\"cb\",\"value\":"
                + "\"string\"}],\"path\":\"/getLoginCode\",\"method\":"
                + "\"_naAccount.getLoginCode\",\"authority\":\"swanAPI\",\"name\":"
                + "\"getLoginCode\",\"invoke\":\"swan.method.jsonString-async\"}";
    public transient FieldHolder $fh;

    public swan_webgetLoginCodeswan_method_jsonString_asyncScheme() {
        // Hands construction to the Titan interceptor when one is installed.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Flag 1 delegates to invokeInitBody, while flag 0 leaves construction as a no-op.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
