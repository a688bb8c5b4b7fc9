/*
 * Describes the uploadFile call as a JSON string constant: nine arguments, the path /uploadFile,
 * the jsbridge dispatch method and invoke kind swan.method.url. The @Scheme tag files it under
 * swan/webview. The constructor defers to a Titan Interceptable only when $ic is set.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Scheme(classify = "swan/webview")
public class swan_webviewuploadFileswan_method_urlScheme {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Header and formData use a lowercase object= tag, not the Object= seen in the textarea
     * entries. HeadersReceivedEvent and __plugin__ also end in "=", while url, filePath, name,
     * onProgressUpdate and cb do not.
     */
    public static final String schemeDescription = "{\"args\":[{\"name\":\"url\",\"value\":\"string\"},{\"name\":\"header\",\"value\":\"object=\"},{\"name\":\"filePath\",\"value\":\"string\"},{\"name\":\"formData\",\"value\":\"object=\"},{\"name\":\"name\",\"value\":\"string\"},{\"name\":\"onProgressUpdate\",\"value\":\"string\"},{\"name\":\"headersReceivedEvent\",\"value\":\"string=\"},{\"name\":\"__plugin__\",\"value\":\"string=\"},{\"name\":\"cb\",\"value\":\"string\"}],\"path\":\"/uploadFile\",\"method\":\"Bdbox_android_jsbridge.dispatch\",\"authority\":\"swanAPI\",\"name\":\"uploadFile\",\"invoke\":\"swan.method.url\"}";

    public swan_webviewuploadFileswan_method_urlScheme() {
        // Lets a Titan patch intercept construction.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flags = newInitContext.flag;
            // Only bit 0 of flag decides whether the init body runs.
            if ((flags & 1) != 0) {
                int maskedFlag = flags & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }
}
