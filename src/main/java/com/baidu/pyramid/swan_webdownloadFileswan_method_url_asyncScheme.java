/*
 * Carries the swan/web JSON description of downloadFile, which has the longest argument list among
 * these entries. It is routed to Bdbox_android_jsbridge.dispatch at path /downloadFile, with
 * authority swanAPI and invoke mode swan.method.url-async. Apart from that constant, the class
 * only offers its construction to the Titan interceptor.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Scheme(classify = "swan/web")
public class swan_webdownloadFileswan_method_url_asyncScheme {
    public static Interceptable $ic;
    /**
     * The seven arguments in order are url, filePath (string=), header (object=),
     * onProgressUpdate, headersReceivedEvent (string=), __plugin__ (string=) and cb; url,
     * onProgressUpdate and cb are plain string.
     */
    public static final String schemeDescription =
        "{\"args\":[{\"name\":\"url\",\"value\":\"string\"},{\"name\":\"filePath\",\"value\":"
                + "\"string=\"},{\"name\":\"header\",\"value\":\"object=\"},{\"name\":"
                + "\"onProgressUpdate\",\"value\":\"string\"},{\"name\":\"headersReceivedEvent\","
                + "\"value\":\"string=\"},{\"name\":\"__plugin__\",\"value\":\"string=\"},"
                + "{\"name\":\"cb\",\"value\":\"string\"}],\"path\":\"/downloadFile\","
                + "\"method\":\"Bdbox_android_jsbridge.dispatch\",\"authority\":\"swanAPI\","
                + "\"name\":\"downloadFile\",\"invoke\":\"swan.method.url-async\"}";
    /**
     * Marked transient, so Java serialization skips it.
     */
    public transient FieldHolder $fh;

    public swan_webdownloadFileswan_method_url_asyncScheme() {
        // Hands construction to the Titan interceptor when one is installed.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                // Returning here skips the rest of the constructor, which is empty either way.
                return;
            }
        }
    }
}
