/*
 * Holds a JSON description of the chooseFile native API for the swan/v8 scheme group. Its only
 * argument is cb, and it names the method _naSwan._naFileSystem.chooseFile, the path
 * "/chooseFile", the swanAPI authority and the swan.method.jsonString invoke style. The
 * constructor defers to the static $ic field when set.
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
public class swan_v8chooseFileswan_method_jsonStringScheme {
    /**
     * Static, null until assigned.
     */
    public static Interceptable $ic;
    /**
     * One plain "string" argument, cb; the method sits under _naSwan._naFileSystem.
     */
    public static final String  schemeDescription   = "{\"args\":[{\"name\":\"cb\",\"value\":\"string\"}],"
                                                                     +
                                                                     "\"path\":\"/chooseFile\","
                                                                     +
                                                                     "\"method\":\"_naSwan._naFileSystem.chooseFile\","
                                                                     +
                                                                     "\"authority\":\"swanAPI\","
                                                                     +
                                                                     "\"name\":\"chooseFile\","
                                                                     +
                                                                     "\"invoke\":\"swan.method.jsonString\"}";
    /**
     * Transient, so default Java serialization skips it.
     */
    public transient FieldHolder $fh;

    public swan_v8chooseFileswan_method_jsonStringScheme() {
        // Lets an installed Titan patch take over construction.
        Interceptable interceptable = $ic;
        // Copying $ic into a local pins one Interceptable for the check and both calls.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // Called before thisArg is set; answers through context.flag.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Only bit 0 counts: flag 1 takes the branch, flag 0 does not.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                // Attaches this object for invokeInitBody.
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                // Ends the constructor after the patched body.
                return;
            }
        }
    }
}
