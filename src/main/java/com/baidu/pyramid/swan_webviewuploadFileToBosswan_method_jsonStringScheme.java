/*
 * Describes the uploadFileToBos call in a JSON string constant: ten arguments, the path
 * /uploadFileToBos, the method _naPrivateFile.uploadFileToBos and invoke kind
 * swan.method.jsonString. The class otherwise only lets a Titan Interceptable in $ic intercept its
 * constructor.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Scheme(classify = "swan/webview")
public class swan_webviewuploadFileToBosswan_method_jsonStringScheme {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * FilePath and cb are tagged plain string. The other eight (from, bucket, fileName,
     * contentType, ak, sk, token, endpoint) are string=.
     */
    public static final String schemeDescription = "{\"args\":[{\"name\":\"filePath\",\"value\":\"string\"},{\"name\":\"cb\",\"value\":\"string\"},{\"name\":\"from\",\"value\":\"string=\"},{\"name\":\"bucket\",\"value\":\"string=\"},{\"name\":\"fileName\",\"value\":\"string=\"},{\"name\":\"contentType\",\"value\":\"string=\"},{\"name\":\"ak\",\"value\":\"string=\"},{\"name\":\"sk\",\"value\":\"string=\"},{\"name\":\"token\",\"value\":\"string=\"},{\"name\":\"endpoint\",\"value\":\"string=\"}],\"path\":\"/uploadFileToBos\",\"method\":\"_naPrivateFile.uploadFileToBos\",\"authority\":\"swanAPI\",\"name\":\"uploadFileToBos\",\"invoke\":\"swan.method.jsonString\"}";

    public swan_webviewuploadFileToBosswan_method_jsonStringScheme() {
        // Lets a Titan patch intercept construction.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flags = newInitContext.flag;
            // For example, flag 3 gives 3 & 1 = 1, so thisArg is set and invokeInitBody runs; flag
            // 2 gives 0 and skips both.
            if ((flags & 1) != 0) {
                int maskedFlag = flags & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }
}
