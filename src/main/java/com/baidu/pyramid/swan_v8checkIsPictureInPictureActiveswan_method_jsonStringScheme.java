/*
 * Holds a JSON description of the checkIsPictureInPictureActive native API for the swan/v8 scheme
 * group, taking no arguments. It names the method _naSwan._naSystem.checkIsPictureInPictureActive,
 * the path "/checkIsPictureInPictureActive", the swanAPI authority and the swan.method.jsonString
 * invoke style. The constructor lets the static $ic field take over when set.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Same classify value as the other scheme classes here.
 */
@Scheme(classify = "swan/v8")
public class swan_v8checkIsPictureInPictureActiveswan_method_jsonStringScheme {
    /**
     * Null until assigned; shared by all instances.
     */
    public static Interceptable $ic;
    /**
     * The args array is empty, so unlike the other descriptions here not even a cb entry is
     * listed.
     */
    public static final String  schemeDescription   = "{\"args\":[],\"path\":\"/checkIsPictureInPictureActive\","
                                                                     +
                                                                     "\"method\":\"_naSwan._naSystem.checkIsPictureInPictureActive\","
                                                                     +
                                                                     "\"authority\":\"swanAPI\","
                                                                     +
                                                                     "\"name\":\"checkIsPictureInPictureActive\","
                                                                     +
                                                                     "\"invoke\":\"swan.method.jsonString\"}";
    /**
     * Transient; nothing in this class assigns it.
     */
    public transient FieldHolder $fh;

    public swan_v8checkIsPictureInPictureActiveswan_method_jsonStringScheme() {
        // Lets an installed Titan patch take over construction.
        Interceptable interceptable = $ic;
        // The local copy keeps one Interceptable across the check and both calls.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // Runs before thisArg is set and answers through context.flag.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Example: flag 3 gives 1 and the branch runs; flag 2 gives 0.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                // Needed so invokeInitBody can reach this instance.
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                // Skips any code later added below the if once the patched body has run.
                return;
            }
        }
    }
}
