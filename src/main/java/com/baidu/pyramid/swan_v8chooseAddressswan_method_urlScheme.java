/*
 * Holds a JSON description of the chooseAddress native API for the swan/v8 scheme group, in the
 * swan.method.url invoke style. It lists two arguments, invokeFrom and cb, and routes to the
 * method _naSwan.Bdbox_android_jsbridge.dispatch under the path "/chooseAddress" with swanAPI
 * authority. The constructor defers to the static $ic field when set.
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
public class swan_v8chooseAddressswan_method_urlScheme {
    /**
     * Static and null until assigned.
     */
    public static Interceptable $ic;
    /**
     * invokeFrom is "string=", cb plain "string". The method string matches the other url-style
     * descriptions, so only the path and name tell this entry apart.
     */
    public static final String  schemeDescription   = "{\"args\":[{\"name\":\"invokeFrom\",\"value\":\"string=\"},"
                                                                     +
                                                                     "{\"name\":\"cb\",\"value\":\"string\"}],"
                                                                     +
                                                                     "\"path\":\"/chooseAddress\","
                                                                     +
                                                                     "\"method\":\"_naSwan.Bdbox_android_jsbridge.dispatch\","
                                                                     +
                                                                     "\"authority\":\"swanAPI\","
                                                                     +
                                                                     "\"name\":\"chooseAddress\","
                                                                     +
                                                                     "\"invoke\":\"swan.method.url\"}";
    /**
     * Transient, so default serialization skips it.
     */
    public transient FieldHolder $fh;

    public swan_v8chooseAddressswan_method_urlScheme() {
        // Lets an installed Titan patch take over construction.
        Interceptable interceptable = $ic;
        // Reading $ic once keeps one Interceptable for the check and both calls.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // Called before thisArg is set; reports through context.flag.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Only bit 0 decides: flag 3 runs the branch, flag 2 skips it.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                // Set first so invokeInitBody can act on this object.
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                // Skips code later added after the if once the patched body has run.
                return;
            }
        }
    }
}
