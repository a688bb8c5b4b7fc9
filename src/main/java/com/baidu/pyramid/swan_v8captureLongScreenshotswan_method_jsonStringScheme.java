/*
 * Holds a JSON description of the captureLongScreenshot native API for the swan/v8 scheme group.
 * It lists three arguments, logo, cb and banner, the method
 * _naSwan._naUtils.captureLongScreenshot, the path "/captureLongScreenshot", the swanAPI authority
 * and the swan.method.jsonString invoke style. The constructor hands its body to the static $ic
 * field when that is set, and otherwise does nothing.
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
public class swan_v8captureLongScreenshotswan_method_jsonStringScheme {
    /**
     * Null until assigned; one static value shared by all instances of this class.
     */
    public static Interceptable $ic;
    /**
     * cb sits between logo and banner rather than first; logo and banner are "string=", cb plain
     * "string". The method lives under _naSwan._naUtils, not _naCanvas or _naSystem.
     */
    public static final String  schemeDescription   = "{\"args\":[{\"name\":\"logo\",\"value\":\"string=\"},"
                                                                     +
                                                                     "{\"name\":\"cb\",\"value\":\"string\"},"
                                                                     +
                                                                     "{\"name\":\"banner\",\"value\":\"string=\"}],"
                                                                     +
                                                                     "\"path\":\"/captureLongScreenshot\","
                                                                     +
                                                                     "\"method\":\"_naSwan._naUtils.captureLongScreenshot\","
                                                                     +
                                                                     "\"authority\":\"swanAPI\","
                                                                     +
                                                                     "\"name\":\"captureLongScreenshot\","
                                                                     +
                                                                     "\"invoke\":\"swan.method.jsonString\"}";
    /**
     * Transient, so default Java serialization skips it.
     */
    public transient FieldHolder $fh;

    public swan_v8captureLongScreenshotswan_method_jsonStringScheme() {
        // Lets an installed Titan patch take over construction.
        Interceptable interceptable = $ic;
        // The local copy of $ic keeps one Interceptable for the null test and both calls.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // Runs first, with thisArg still unset, and reports through context.flag.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Only bit 0 counts: flag 3 takes the branch, flag 2 does not.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                // Needed before invokeInitBody so that call can work on this instance.
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                // Stops here after invokeInitBody, so anything later added below the if runs only
                // on the unpatched path.
                return;
            }
        }
    }
}
