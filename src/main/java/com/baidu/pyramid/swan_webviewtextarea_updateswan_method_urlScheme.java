/*
 * Keeps the description of the textarea.update call as a JSON string constant. It holds 25
 * arguments with type tags, the path /updateTextarea, the jsbridge dispatch method, authority
 * swanAPI and invoke kind swan.method.url. The @Scheme annotation files the class under
 * swan/webview. The constructor hands control to a Titan Interceptable only when $ic is non-null,
 * and does nothing otherwise.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Scheme(classify = "swan/webview")
public class swan_webviewtextarea_updateswan_method_urlScheme {
    /**
     * Null unless something assigns it. Being static, a single assignment affects construction of
     * every instance.
     */
    public static Interceptable $ic;
    /**
     * Transient, so Java serialization skips it; nothing in this class reads or writes it.
     */
    public transient FieldHolder $fh;
    /**
     * Same 25 arguments in the same order as textarea.insert, each with a trailing "=" on its tag.
     * Only the path and name set this entry apart. An argument added to one textarea entry
     * therefore appears in the others only if added there too.
     */
    public static final String schemeDescription = "{\"args\":[{\"name\":\"slaveId\",\"value\":\"string=\"},{\"name\":\"inputId\",\"value\":\"string=\"},{\"name\":\"componentId\",\"value\":\"string=\"},{\"name\":\"viewId\",\"value\":\"string=\"},{\"name\":\"parentId\",\"value\":\"string=\"},{\"name\":\"disabled\",\"value\":\"string=\"},{\"name\":\"placeholder\",\"value\":\"string=\"},{\"name\":\"value\",\"value\":\"string=\"},{\"name\":\"maxLength\",\"value\":\"string=\"},{\"name\":\"style\",\"value\":\"Object=\"},{\"name\":\"position\",\"value\":\"Object=\"},{\"name\":\"focus\",\"value\":\"string=\"},{\"name\":\"cursor\",\"value\":\"string=\"},{\"name\":\"cursorSpacing\",\"value\":\"string=\"},{\"name\":\"selectionStart\",\"value\":\"string=\"},{\"name\":\"selectionEnd\",\"value\":\"string=\"},{\"name\":\"showConfirmBar\",\"value\":\"string=\"},{\"name\":\"adjustPosition\",\"value\":\"string=\"},{\"name\":\"fixed\",\"value\":\"string=\"},{\"name\":\"autoHeight\",\"value\":\"string=\"},{\"name\":\"placeholderStyle\",\"value\":\"Object=\"},{\"name\":\"hide\",\"value\":\"string=\"},{\"name\":\"cb\",\"value\":\"string=\"},{\"name\":\"confirmType\",\"value\":\"string=\"},{\"name\":\"confirmHold\",\"value\":\"string=\"}],\"path\":\"/updateTextarea\",\"method\":\"Bdbox_android_jsbridge.dispatch\",\"authority\":\"swanAPI\",\"name\":\"textarea.update\",\"invoke\":\"swan.method.url\"}";

    public swan_webviewtextarea_updateswan_method_urlScheme() {
        // Lets a Titan patch intercept construction.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            // Flag is read only after invokeUnInit has seen the context. Whatever that call leaves
            // there picks the branch below.
            int flags = newInitContext.flag;
            if ((flags & 1) != 0) {
                int maskedFlag = flags & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }
}
