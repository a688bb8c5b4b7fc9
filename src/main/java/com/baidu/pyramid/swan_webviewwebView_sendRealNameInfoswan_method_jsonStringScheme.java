/*
 * Holds the webView.sendRealNameInfo entry of the swan/webview group as a JSON string, with a
 * constructor that an Interceptable in $ic can take over.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * 发送实名信息
 */
@Scheme(classify = "swan/webview")
public class swan_webviewwebView_sendRealNameInfoswan_method_jsonStringScheme {
    public static Interceptable $ic;
    /**
     * The single argument, data, is typed Object with no trailing equals sign. The call maps to
     * _naAccount.sendRealNameInfo instead of the jsbridge dispatch used by the url-style entries.
     */
    public static final String schemeDescription = "{\"args\":[{\"name\":\"data\",\"value\":\"Object\"}],\"path\":\"/sendRealNameInfo\",\"method\":\"_naAccount.sendRealNameInfo\",\"authority\":\"swanAPI\",\"name\":\"webView.sendRealNameInfo\",\"invoke\":\"swan.method.jsonString\"}";
    public transient FieldHolder $fh;

    public swan_webviewwebView_sendRealNameInfoswan_method_jsonStringScheme() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When the flag's low bit is clear, the constructor ends having set nothing.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
