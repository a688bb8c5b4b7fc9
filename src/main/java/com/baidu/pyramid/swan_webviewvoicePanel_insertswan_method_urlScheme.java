/*
 * Describes voicePanel.insert as a JSON constant in the swan/webview group, under the lower-case
 * path /voicepanel/insert, while the name keeps the capital P. The constructor runs the same
 * interceptor check as the other classes.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Scheme(classify = "swan/webview")
public class swan_webviewvoicePanel_insertswan_method_urlScheme {
    public static Interceptable $ic;
    /**
     * Unlike the video entries, most args here use plain types: hide, gesture, text and scrollTop
     * are string, position and style are Object, and cb is plain string. Only viewId, componentId,
     * the four fixed edges, showVoicePanelOnLongPress and buttonAnimation carry the trailing =.
     */
    public static final String schemeDescription = "{\"args\":[{\"name\":\"slaveId\",\"value\":\"string\"},{\"name\":\"viewId\",\"value\":"
            + "\"string=\"},{\"name\":\"componentId\",\"value\":\"string=\"},{\"name\":\"parentId\",\"value\":\"string\"},{\"name\":\"hide\","
            + "\"value\":\"string\"},{\"name\":\"gesture\",\"value\":\"string\"},{\"name\":\"position\",\"value\":\"Object\"},{\"name\":\"style\","
            + "\"value\":\"Object\"},{\"name\":\"text\",\"value\":\"string\"},{\"name\":\"scrollTop\",\"value\":\"string\"},{\"name\":\"fixedTop\","
            + "\"value\":\"string=\"},{\"name\":\"fixedRight\",\"value\":\"string=\"},{\"name\":\"fixedLeft\",\"value\":\"string=\"},{\"name\":"
            + "\"fixedBottom\",\"value\":\"string=\"},{\"name\":\"showVoicePanelOnLongPress\",\"value\":\"boolean=\"},{\"name\":\"buttonAnimation\","
            + "\"value\":\"string=\"},{\"name\":\"cb\",\"value\":\"string\"}],\"path\":\"/voicepanel/insert\",\"method\":\"Bdbox_android_jsbridge.dispatch\""
            + ",\"authority\":\"swanAPI\",\"name\":\"voicePanel.insert\",\"invoke\":\"swan.method.url\"}";

    /**
     * transient keeps this FieldHolder out of Java serialization of the instance.
     */
    public transient FieldHolder $fh;

    public swan_webviewvoicePanel_insertswan_method_urlScheme() {
        // Titan hotfix hook: an installed patch may take over construction
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When bit 1 is clear, the constructor simply ends and leaves a plain instance.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
