/*
 * Describes the updateBookshelfReadTime call in a JSON string constant: three arguments, the path
 * /bookshelf/updateBookshelfReadTime, the method _naBookshelf.updateBookshelfReadTime and invoke
 * kind swan.method.jsonString. Aside from the @Scheme tag, the class only hands its constructor to
 * a Titan Interceptable stored in $ic.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Scheme(classify = "swan/webview")
public class swan_webviewupdateBookshelfReadTimeswan_method_jsonStringScheme {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Category, contentId and cb all carry a plain string tag. The path has two segments, unlike
     * the single-segment paths elsewhere.
     */
    public static final String schemeDescription = "{\"args\":[{\"name\":\"category\",\"value\":\"string\"},{\"name\":\"contentId\",\"value\":\"string\"},{\"name\":\"cb\",\"value\":\"string\"}],\"path\":\"/bookshelf/updateBookshelfReadTime\",\"method\":\"_naBookshelf.updateBookshelfReadTime\",\"authority\":\"swanAPI\",\"name\":\"updateBookshelfReadTime\",\"invoke\":\"swan.method.jsonString\"}";

    public swan_webviewupdateBookshelfReadTimeswan_method_jsonStringScheme() {
        // Lets a Titan patch intercept construction.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flags = newInitContext.flag;
            // Bit 0 set (flag 1 or 3) runs the interceptor's init body; otherwise the constructor
            // just ends.
            if ((flags & 1) != 0) {
                int maskedFlag = flags & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }
}
