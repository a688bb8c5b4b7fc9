/*
 * Describes voicePanel.update as a JSON constant. Its args repeat those of voicePanel.insert in
 * the same order and with the same types, plus one more entry, transition, placed after scrollTop.
 * The constructor hands off to a Titan interceptor when $ic is set.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Grouped under swan/webview like the other scheme classes; that value, with an underscore for the
 * slash, is also the prefix of the class name.
 */
@Scheme(classify = "swan/webview")
public class swan_webviewvoicePanel_updateswan_method_urlScheme {
    public static Interceptable $ic;
    /**
     * transition is typed Object=, whereas position and style, also objects, are plain Object.
     */
    public static final String schemeDescription = "{\"args\":[{\"name\":\"slaveId\",\"value\":\"string\"},{\"name\":\"viewId\",\"value\":\"string=\"},{\"name\":\"componentId\","
            + "\"value\":\"string=\"},{\"name\":\"parentId\",\"value\":\"string\"},{\"name\":\"hide\",\"value\":\"string\"},{\"name\":\"gesture\",\"value\":\"string\"},{\"name\":\"position\","
            + "\"value\":\"Object\"},{\"name\":\"style\",\"value\":\"Object\"},{\"name\":\"text\",\"value\":\"string\"},{\"name\":\"scrollTop\",\"value\":\"string\"},{\"name\":\"transition\","
            + "\"value\":\"Object=\"},{\"name\":\"fixedTop\",\"value\":\"string=\"},{\"name\":\"fixedRight\",\"value\":\"string=\"},{\"name\":\"fixedLeft\",\"value\":\"string=\"},{\"name\":"
            + "\"fixedBottom\",\"value\":\"string=\"},{\"name\":\"showVoicePanelOnLongPress\",\"value\":\"boolean=\"},{\"name\":\"buttonAnimation\",\"value\":\"string=\"},{\"name\":\"cb\","
            + "\"value\":\"string\"}],\"path\":\"/voicepanel/update\",\"method\":\"Bdbox_android_jsbridge.dispatch\",\"authority\":\"swanAPI\",\"name\":\"voicePanel.update\",\"invoke\":"
            + "\"swan.method.url\"}";

    /**
     * transient, so Java serialization leaves this FieldHolder out.
     */
    public transient FieldHolder $fh;

    public swan_webviewvoicePanel_updateswan_method_urlScheme() {
        // Titan hotfix hook: an installed patch may take over construction
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                // Setting thisArg before invokeInitBody gives the body hook the object under
                // construction as its receiver.
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
