/*
 * Describes voicePanel.remove as a JSON constant with four args, which are the same id fields that
 * voicePanel.insert takes, and with no cb entry. Construction defers to the Titan interceptor when
 * one is installed.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Scheme(classify = "swan/webview")
public class swan_webviewvoicePanel_removeswan_method_urlScheme {
    public static Interceptable $ic;
    /**
     * slaveId and parentId are plain string and viewId and componentId are string=, the same
     * spelling the insert and update descriptions use for them.
     */
    public static final String schemeDescription = "{\"args\":[{\"name\":\"slaveId\",\"value\":\"string\"},{\"name\":\"viewId\",\"value\":\"string=\"},{\"name\":\"componentId\",\"value\":\"string=\"},"
            + "{\"name\":\"parentId\",\"value\":\"string\"}],\"path\":\"/voicepanel/remove\",\"method\":\"Bdbox_android_jsbridge.dispatch\",\"authority\":\"swanAPI\",\"name\":"
            + "\"voicePanel.remove\",\"invoke\":\"swan.method.url\"}";

    public transient FieldHolder $fh;

    public swan_webviewvoicePanel_removeswan_method_urlScheme() {
        // Titan hotfix hook: an installed patch may take over construction
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // The id 65536 passed here is the same one given to invokeInitBody below.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
