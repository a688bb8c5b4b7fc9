/*
 * Holds a JSON description of the changeScreenOrientation native API for the swan/v8 scheme group.
 * Its three arguments are slaveId, orientation and cb, and calls are described as going to
 * _naSwan._naSystem.changeScreenOrientation under "/changeScreenOrientation" with swanAPI
 * authority and the swan.method.jsonString invoke style. The constructor lets the static $ic field
 * take over when set and is otherwise empty.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * The classify value matches the swan_v8 prefix of the class name.
 */
@Scheme(classify = "swan/v8")
public class swan_v8changeScreenOrientationswan_method_jsonStringScheme {
    /**
     * Static, null until assigned, and read once per construction.
     */
    public static Interceptable $ic;
    /**
     * All three arguments are typed plain "string"; none uses the "=" suffix seen on other
     * descriptions. The + joined literals become one compile-time constant.
     */
    public static final String  schemeDescription   = "{\"args\":[{\"name\":\"slaveId\",\"value\":\"string\"},"
                                                                     +
                                                                     "{\"name\":\"orientation\",\"value\":\"string\"},"
                                                                     +
                                                                     "{\"name\":\"cb\",\"value\":\"string\"}],"
                                                                     +
                                                                     "\"path\":\"/changeScreenOrientation\","
                                                                     +
                                                                     "\"method\":\"_naSwan._naSystem.changeScreenOrientation\","
                                                                     +
                                                                     "\"authority\":\"swanAPI\","
                                                                     +
                                                                     "\"name\":\"changeScreenOrientation\","
                                                                     +
                                                                     "\"invoke\":\"swan.method.jsonString\"}";
    /**
     * Transient and never set by the constructor.
     */
    public transient FieldHolder $fh;

    public swan_v8changeScreenOrientationswan_method_jsonStringScheme() {
        // Lets an installed Titan patch take over construction.
        Interceptable interceptable = $ic;
        // Copying $ic into a local means a later reassignment cannot split the check from the
        // calls.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // Fills context.flag before the object is attached to the context.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Example: flag 7 gives 7 & 1 = 1 and the branch runs; flag 6 gives 0 and the
            // constructor ends.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                // Attaches this instance so invokeInitBody can act on it.
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                // Keeps any code later placed after the if from running on the patched path.
                return;
            }
        }
    }
}
