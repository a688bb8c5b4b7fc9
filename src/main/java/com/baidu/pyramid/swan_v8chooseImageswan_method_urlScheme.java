/*
 * Holds a JSON description of the chooseImage native API for the swan/v8 scheme group, in the
 * swan.method.url invoke style. It lists four arguments and routes to the method
 * _naSwan.Bdbox_android_jsbridge.dispatch under the path "/chooseImage" with swanAPI authority.
 * The constructor defers to the static $ic field when set and is otherwise empty.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Same classify value as the other scheme classes in this package.
 */
@Scheme(classify = "swan/v8")
public class swan_v8chooseImageswan_method_urlScheme {
    /**
     * Static and null until assigned.
     */
    public static Interceptable $ic;
    /**
     * count is "string=", while sizeType and sourceType are "string[]=", array types; cb is plain
     * "string". The + joined literals fold into one constant inlined into classes that name this
     * field.
     */
    public static final String  schemeDescription   = "{\"args\":[{\"name\":\"count\",\"value\":\"string=\"},"
                                                                     +
                                                                     "{\"name\":\"sizeType\",\"value\":\"string[]=\"},"
                                                                     +
                                                                     "{\"name\":\"sourceType\",\"value\":\"string[]=\"},"
                                                                     +
                                                                     "{\"name\":\"cb\",\"value\":\"string\"}],"
                                                                     +
                                                                     "\"path\":\"/chooseImage\","
                                                                     +
                                                                     "\"method\":\"_naSwan.Bdbox_android_jsbridge.dispatch\","
                                                                     +
                                                                     "\"authority\":\"swanAPI\","
                                                                     +
                                                                     "\"name\":\"chooseImage\","
                                                                     +
                                                                     "\"invoke\":\"swan.method.url\"}";
    /**
     * Transient, so default serialization skips it.
     */
    public transient FieldHolder $fh;

    public swan_v8chooseImageswan_method_urlScheme() {
        // Lets an installed Titan patch take over construction.
        Interceptable interceptable = $ic;
        // Reading $ic once keeps one Interceptable across the check and both calls.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // Called while thisArg is unset; its answer lands in context.flag.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Only bit 0 decides: flag 7 runs the branch, flag 6 skips it.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                // Set first so invokeInitBody can reach this object.
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                // Keeps code later added below the if from running on the patched path.
                return;
            }
        }
    }
}
