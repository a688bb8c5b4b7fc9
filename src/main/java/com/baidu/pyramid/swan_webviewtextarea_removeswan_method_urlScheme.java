/*
 * Describes the textarea.remove call in a JSON string constant: six arguments, the path
 * /closeTextarea, the method Bdbox_android_jsbridge.dispatch and invoke kind swan.method.url.
 * Apart from that constant and the @Scheme tag, the class only lets a Titan Interceptable held in
 * $ic take over its constructor.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Scheme(classify = "swan/webview")
public class swan_webviewtextarea_removeswan_method_urlScheme {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * SlaveId and parentId are tagged plain string, without the trailing "=" that the other four
     * arguments carry.
     */
    public static final String schemeDescription = "{\"args\":[{\"name\":\"slaveId\",\"value\":\"string\"},{\"name\":\"inputId\",\"value\":\"string=\"},{\"name\":\"componentId\",\"value\":\"string=\"},{\"name\":\"viewId\",\"value\":\"string=\"},{\"name\":\"parentId\",\"value\":\"string\"},{\"name\":\"confirmHold\",\"value\":\"string=\"}],\"path\":\"/closeTextarea\",\"method\":\"Bdbox_android_jsbridge.dispatch\",\"authority\":\"swanAPI\",\"name\":\"textarea.remove\",\"invoke\":\"swan.method.url\"}";

    public swan_webviewtextarea_removeswan_method_urlScheme() {
        // Lets a Titan patch intercept construction.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flags = newInitContext.flag;
            if ((flags & 1) != 0) {
                int maskedFlag = flags & 2;
                // ThisArg is filled in before invokeInitBody is called, so the context handed to
                // that call carries this instance.
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }
}
