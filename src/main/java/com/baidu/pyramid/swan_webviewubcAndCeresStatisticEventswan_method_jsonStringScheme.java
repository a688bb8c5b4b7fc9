/*
 * Describes the ubcAndCeresStatisticEvent call in a JSON string constant: three arguments, the
 * path /ubcAndCeresStatisticEvent, the method _naStatisticEvent.ubcAndCeresStatisticEvent and
 * invoke kind swan.method.jsonString. The @Scheme tag places the class under swan/webview. The
 * constructor does nothing unless a Titan Interceptable sits in $ic.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Scheme(classify = "swan/webview")
public class swan_webviewubcAndCeresStatisticEventswan_method_jsonStringScheme {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Content is tagged Object and ubcId plain string, with no trailing "="; bizId alone is
     * string=.
     */
    public static final String schemeDescription = "{\"args\":[{\"name\":\"content\",\"value\":\"Object\"},{\"name\":\"bizId\",\"value\":\"string=\"},{\"name\":\"ubcId\",\"value\":\"string\"}],\"path\":\"/ubcAndCeresStatisticEvent\",\"method\":\"_naStatisticEvent.ubcAndCeresStatisticEvent\",\"authority\":\"swanAPI\",\"name\":\"ubcAndCeresStatisticEvent\",\"invoke\":\"swan.method.jsonString\"}";

    public swan_webviewubcAndCeresStatisticEventswan_method_jsonStringScheme() {
        // Lets a Titan patch intercept construction.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flags = newInitContext.flag;
            // With flag 1 or 3 the interceptor's init body runs and the constructor returns; with
            // 0 or 2 it simply ends.
            if ((flags & 1) != 0) {
                int maskedFlag = flags & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }
}
