/*
 * Describes webView.navigateBack as a JSON constant whose invoke style is swan.method.jsonString
 * and whose method is _naRouter.navigateBack, rather than the jsbridge dispatch that the urlScheme
 * classes name. The class name ends in jsonStringScheme to match.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Scheme(classify = "swan/webview")
public class swan_webviewwebView_navigateBackswan_method_jsonStringScheme {
    public static Interceptable $ic;
    /**
     * delta is plain string and startTime is string=; there is no cb entry, unlike in navigateTo
     * and reLaunch.
     */
    public static final String schemeDescription = "{\"args\":[{\"name\":\"delta\",\"value\":\"string\"},{\"name\":\"startTime\",\"value\":\"string=\"}],"
            + "\"path\":\"/navigateBack\",\"method\":\"_naRouter.navigateBack\",\"authority\":\"swanAPI\",\"name\":\"webView.navigateBack\","
            + "\"invoke\":\"swan.method.jsonString\"}";


    public transient FieldHolder $fh;

    public swan_webviewwebView_navigateBackswan_method_jsonStringScheme() {
        // Titan hotfix hook: an installed patch may take over construction
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When bit 1 is set, the hook runs the body with this as its receiver.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
