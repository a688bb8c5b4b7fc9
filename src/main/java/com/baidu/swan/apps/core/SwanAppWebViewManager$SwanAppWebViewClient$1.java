/*
 * Converts a response from the Android WebView API into the com.baidu.webkit.sdk response type, as
 * a Kotlin Function1 that other code can call as the converter. The constructor keeps the owning
 * web view client, and invoke does the conversion field by field. The $ic interceptor may supply
 * the return value, and then the default conversion is skipped.
 */
package com.baidu.swan.apps.core;

import android.webkit.WebResourceResponse;

import kotlin.jvm.functions.Function1;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SwanAppWebViewManager$SwanAppWebViewClient$1
        implements Function1<android.webkit.WebResourceResponse, com.baidu.webkit.sdk.WebResourceResponse> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SwanAppWebViewManager.SwanAppWebViewClient client;

    public SwanAppWebViewManager$SwanAppWebViewClient$1(SwanAppWebViewManager.SwanAppWebViewClient client) {
        super();
        // Titan hotfix hook: an installed patch may replace the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = client;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.client = client;
    }

    @Override
    public com.baidu.webkit.sdk.WebResourceResponse invoke(android.webkit.WebResourceResponse response) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, response);
            // A non-null InterceptResult means the interceptor handled the call, so its objValue
            // is cast and returned as it is.
            if (result != null) {
                return (com.baidu.webkit.sdk.WebResourceResponse) result.objValue;
            }
        }
        // A null input maps to null, not to an empty response, so callers must still handle null.
        if(response == null) {
            return null;
        }
        // The leading false is the target type's first constructor argument. The MIME type,
        // encoding, status code, reason phrase, headers and body stream are copied from the input,
        // so a 404 with reason "Not Found" comes out with the same code and phrase.
        return new com.baidu.webkit.sdk.WebResourceResponse(false, response.getMimeType(), response.getEncoding(), response.getStatusCode(), response.getReasonPhrase(), response.getResponseHeaders(), response.getData());
    }
}
