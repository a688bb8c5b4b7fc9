/*
 * Holds the description of the textarea.insert call as one JSON string constant. The description
 * lists 25 named arguments with their type tags, the path /openTextarea, the method
 * Bdbox_android_jsbridge.dispatch, authority swanAPI and invoke kind swan.method.url. The class
 * has no other logic. Its constructor only defers to a Titan Interceptable when the static $ic
 * field has been set.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Scheme(classify = "swan/webview")
public class swan_webviewtextarea_insertswan_method_urlScheme {
    /**
     * The field is static, so one interceptor serves every instance of this class. While it is
     * null, the constructor does nothing at all.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Every argument here has a type tag ending in "=". Style, position and placeholderStyle are
     * tagged Object= and the rest string=. The list matches textarea.update entry for entry; only
     * path and name differ.
     */
    public static final String schemeDescription = "{\"args\":[{\"name\":\"slaveId\",\"value\":\"string=\"},{\"name\":\"inputId\",\"value\":\"string=\"},{\"name\":\"componentId\",\"value\":\"string=\"},{\"name\":\"viewId\",\"value\":\"string=\"},{\"name\":\"parentId\",\"value\":\"string=\"},{\"name\":\"disabled\",\"value\":\"string=\"},{\"name\":\"placeholder\",\"value\":\"string=\"},{\"name\":\"value\",\"value\":\"string=\"},{\"name\":\"maxLength\",\"value\":\"string=\"},{\"name\":\"style\",\"value\":\"Object=\"},{\"name\":\"position\",\"value\":\"Object=\"},{\"name\":\"focus\",\"value\":\"string=\"},{\"name\":\"cursor\",\"value\":\"string=\"},{\"name\":\"cursorSpacing\",\"value\":\"string=\"},{\"name\":\"selectionStart\",\"value\":\"string=\"},{\"name\":\"selectionEnd\",\"value\":\"string=\"},{\"name\":\"showConfirmBar\",\"value\":\"string=\"},{\"name\":\"adjustPosition\",\"value\":\"string=\"},{\"name\":\"fixed\",\"value\":\"string=\"},{\"name\":\"autoHeight\",\"value\":\"string=\"},{\"name\":\"placeholderStyle\",\"value\":\"Object=\"},{\"name\":\"hide\",\"value\":\"string=\"},{\"name\":\"cb\",\"value\":\"string=\"},{\"name\":\"confirmType\",\"value\":\"string=\"},{\"name\":\"confirmHold\",\"value\":\"string=\"}],\"path\":\"/openTextarea\",\"method\":\"Bdbox_android_jsbridge.dispatch\",\"authority\":\"swanAPI\",\"name\":\"textarea.insert\",\"invoke\":\"swan.method.url\"}";

    public swan_webviewtextarea_insertswan_method_urlScheme() {
        // Lets a Titan patch intercept construction.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flags = newInitContext.flag;
            // Bit 0 of flag alone chooses the branch. A flag of 3 gives 3 & 1 = 1 and runs
            // invokeInitBody, while a flag of 2 gives 0 and the constructor ends without it.
            if ((flags & 1) != 0) {
                int maskedFlag = flags & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }
}
