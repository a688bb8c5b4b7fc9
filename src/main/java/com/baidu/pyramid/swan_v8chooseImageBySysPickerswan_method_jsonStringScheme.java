/*
 * Holds a JSON description of the chooseImageBySysPicker native API for the swan/v8 scheme group.
 * It lists sizeType and cb and names the method _naSwan._naFileSystem.chooseImageBySysPicker, the
 * path "/chooseImageBySysPicker", the swanAPI authority and the swan.method.jsonString invoke
 * style. The constructor hands its body to the static $ic field when that is set.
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
public class swan_v8chooseImageBySysPickerswan_method_jsonStringScheme {
    /**
     * Null until assigned; one value for every instance.
     */
    public static Interceptable $ic;
    /**
     * sizeType is "string[]=", the same type chooseImage gives it, but this entry calls
     * _naFileSystem directly in jsonString style instead of going through the url dispatch method.
     * cb is plain "string".
     */
    public static final String  schemeDescription   = "{\"args\":[{\"name\":\"sizeType\",\"value\":\"string[]=\"},"
                                                                     +
                                                                     "{\"name\":\"cb\",\"value\":\"string\"}],"
                                                                     +
                                                                     "\"path\":\"/chooseImageBySysPicker\","
                                                                     +
                                                                     "\"method\":\"_naSwan._naFileSystem.chooseImageBySysPicker\","
                                                                     +
                                                                     "\"authority\":\"swanAPI\","
                                                                     +
                                                                     "\"name\":\"chooseImageBySysPicker\","
                                                                     +
                                                                     "\"invoke\":\"swan.method.jsonString\"}";
    /**
     * Transient and never set by the constructor.
     */
    public transient FieldHolder $fh;

    public swan_v8chooseImageBySysPickerswan_method_jsonStringScheme() {
        // Lets an installed Titan patch take over construction.
        Interceptable interceptable = $ic;
        // The local copy keeps the null test and both calls on one Interceptable.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // Runs before thisArg is set and fills context.flag.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Example: flag 3 gives 3 & 1 = 1 and the branch runs; flag 2 gives 0.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                // Must precede invokeInitBody so that call gets this instance.
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                // Skips code later placed after the if once the patched body has run.
                return;
            }
        }
    }
}
