/*
 * Declares the shareFile scheme in swan/web as a constant JSON string, together with a constructor
 * a Titan Interceptable held in $ic can take over.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Scheme(classify = "swan/web")
public class swan_webshareFileswan_method_jsonString_asyncScheme {

    /**
     * Static and assignable by any code. A null value leaves construction untouched.
     */
    public static Interceptable $ic;

    /**
     * Two string args entries, filePath and cb. The method value is _naFile.shareFile rather than
     * the jsbridge dispatch entry, and invoke is swan.method.jsonString-async.
     */
    public static final String schemeDescription = "{" +
        "\"args\":[{\"name\":\"filePath\",\"value\":\"string\"}," +
        "{\"name\":\"cb\",\"value\":\"string\"}]," +
        "\"path\":\"/shareFile\","+
        "\"method\":\"_naFile.shareFile\","+
        "\"authority\":\"swanAPI\","+
        "\"name\":\"shareFile\","+
        "\"invoke\":\"swan.method.jsonString-async\"}";

    public transient FieldHolder $fh;

    // Lets a Titan patch take over the constructor body.
    public swan_webshareFileswan_method_jsonString_asyncScheme() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // With flag 4, 4 & 1 = 0, so the if is skipped and the default body stays in place.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                // Must precede invokeInitBody so the context carries the object being built.
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
