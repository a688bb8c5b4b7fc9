/*
 * Describes the ubcFlowJar call as a JSON string constant: three arguments, the path /ubcFlowJar,
 * the method _naUtils.ubcFlowJar and invoke kind swan.method.jsonString. Beyond that constant, the
 * class only routes its constructor to a Titan Interceptable when $ic holds one.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Scheme(classify = "swan/webview")
public class swan_webviewubcFlowJarswan_method_jsonStringScheme {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * FlowId is a plain string, ext an Object with a trailing "=", and data an Array. The method
     * is a _naUtils entry rather than the jsbridge dispatch used by the url-invoked descriptions.
     */
    public static final String schemeDescription = "{\"args\":[{\"name\":\"flowId\",\"value\":\"string\"},{\"name\":\"ext\",\"value\":\"Object=\"},{\"name\":\"data\",\"value\":\"Array\"}],\"path\":\"/ubcFlowJar\",\"method\":\"_naUtils.ubcFlowJar\",\"authority\":\"swanAPI\",\"name\":\"ubcFlowJar\",\"invoke\":\"swan.method.jsonString\"}";

    public swan_webviewubcFlowJarswan_method_jsonStringScheme() {
        // Lets a Titan patch intercept construction.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flags = newInitContext.flag;
            // Only the lowest bit of flag matters here. For example, 5 & 1 = 1 runs the init body,
            // and 4 & 1 = 0 does not.
            if ((flags & 1) != 0) {
                int maskedFlag = flags & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }
}
