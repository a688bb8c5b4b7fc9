/*
 * Holds a JSON description of the checkSession native API for the swan/v8 scheme group. Its only
 * argument is cb, and it names the method _naSwan._naAccount.checkSession, the path
 * "/checkSession", the swanAPI authority and the swan.method.jsonString invoke style. The
 * constructor hands its body to the static $ic field when that is set.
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
public class swan_v8checkSessionswan_method_jsonStringScheme {
    /**
     * Null until assigned; one value for every instance.
     */
    public static Interceptable $ic;
    /**
     * One plain "string" argument, cb; the method sits under _naSwan._naAccount rather than
     * _naSystem.
     */
    public static final String  schemeDescription   = "{\"args\":[{\"name\":\"cb\",\"value\":\"string\"}],"
                                                                     +
                                                                     "\"path\":\"/checkSession\","
                                                                     +
                                                                     "\"method\":\"_naSwan._naAccount.checkSession\","
                                                                     +
                                                                     "\"authority\":\"swanAPI\","
                                                                     +
                                                                     "\"name\":\"checkSession\","
                                                                     +
                                                                     "\"invoke\":\"swan.method.jsonString\"}";
    /**
     * Transient and never set by the constructor.
     */
    public transient FieldHolder $fh;

    public swan_v8checkSessionswan_method_jsonStringScheme() {
        // Lets an installed Titan patch take over construction.
        Interceptable interceptable = $ic;
        // The local copy keeps the null test and both calls on the same Interceptable.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // Runs before thisArg is set and answers through context.flag.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Example: flag 1 gives 1 & 1 = 1, so the branch runs; flag 0 skips it.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                // Attaches this instance for invokeInitBody.
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                // Ends the constructor after the patched body.
                return;
            }
        }
    }
}
