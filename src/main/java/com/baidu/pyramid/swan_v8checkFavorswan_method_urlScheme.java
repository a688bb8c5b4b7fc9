/*
 * Holds a JSON description of the checkFavor native API for the swan/v8 scheme group, using the
 * swan.method.url invoke style rather than swan.method.jsonString. It lists five arguments and
 * routes to the method _naSwan.Bdbox_android_jsbridge.dispatch under the path "/isFavor" with
 * swanAPI authority. The constructor defers to the static $ic field when set and is otherwise
 * empty.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Same classify value as the other scheme classes in this package, whichever invoke style they
 * use.
 */
@Scheme(classify = "swan/v8")
public class swan_v8checkFavorswan_method_urlScheme {
    /**
     * Null by default; one static value for all instances.
     */
    public static Interceptable $ic;
    /**
     * The path "/isFavor" differs from the name "checkFavor", and the class name follows the name.
     * The method is the same dispatch string used by the other url-style descriptions here, so the
     * path is what sets them apart. isFavorButton is "boolean=", slaveId and invokeFrom "string=",
     * appid and cb "string".
     */
    public static final String  schemeDescription   = "{\"args\":[{\"name\":\"isFavorButton\",\"value\":\"boolean=\"},"
                                                                     +
                                                                     "{\"name\":\"appid\",\"value\":\"string\"},"
                                                                     +
                                                                     "{\"name\":\"cb\",\"value\":\"string\"},"
                                                                     +
                                                                     "{\"name\":\"slaveId\",\"value\":\"string=\"},"
                                                                     +
                                                                     "{\"name\":\"invokeFrom\",\"value\":\"string=\"}],"
                                                                     +
                                                                     "\"path\":\"/isFavor\","
                                                                     +
                                                                     "\"method\":\"_naSwan.Bdbox_android_jsbridge.dispatch\","
                                                                     +
                                                                     "\"authority\":\"swanAPI\","
                                                                     +
                                                                     "\"name\":\"checkFavor\","
                                                                     +
                                                                     "\"invoke\":\"swan.method.url\"}";
    /**
     * Transient, so default serialization skips it.
     */
    public transient FieldHolder $fh;

    public swan_v8checkFavorswan_method_urlScheme() {
        // Lets an installed Titan patch take over construction.
        Interceptable interceptable = $ic;
        // Reading $ic once into a local keeps the null test and both calls on one Interceptable.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // Called before thisArg is set; its answer arrives in context.flag.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 0 alone decides: flag 1 runs the branch, flag 0 skips it.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                // Set first so invokeInitBody receives the new object.
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                // Ends construction after the patched body, so code later added below the if is
                // skipped.
                return;
            }
        }
    }
}
