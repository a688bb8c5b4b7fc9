/*
 * Holds a JSON description of the canvas.remove native API for the swan/v8 scheme group. Its four
 * arguments are cb, canvasId, componentId and slaveId, and calls are described as going to
 * _naSwan._naCanvas.remove under "/canvas/remove" with swanAPI authority and the
 * swan.method.jsonString invoke style. The constructor defers to the static $ic field when it is
 * set and otherwise leaves the object empty.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * The classify text equals the class name prefix once its slash becomes an underscore.
 */
@Scheme(classify = "swan/v8")
public class swan_v8canvas_removeswan_method_jsonStringScheme {
    /**
     * Null by default, so with nothing assigned every construction skips the TitanRuntime calls
     * entirely.
     */
    public static Interceptable $ic;
    /**
     * Same first four entries, in the same order and with the same types, as the canvas.insert
     * description, but without hide, disableScroll, gesture and position; cb and slaveId are
     * "string", the two ids "string=".
     */
    public static final String  schemeDescription   = "{\"args\":[{\"name\":\"cb\",\"value\":\"string\"},"
                                                                     +
                                                                     "{\"name\":\"canvasId\",\"value\":\"string=\"},"
                                                                     +
                                                                     "{\"name\":\"componentId\",\"value\":\"string=\"},"
                                                                     +
                                                                     "{\"name\":\"slaveId\",\"value\":\"string\"}],"
                                                                     +
                                                                     "\"path\":\"/canvas/remove\","
                                                                     +
                                                                     "\"method\":\"_naSwan._naCanvas.remove\","
                                                                     +
                                                                     "\"authority\":\"swanAPI\","
                                                                     +
                                                                     "\"name\":\"canvas.remove\","
                                                                     +
                                                                     "\"invoke\":\"swan.method.jsonString\"}";
    /**
     * Transient, so default Java serialization leaves it out.
     */
    public transient FieldHolder $fh;

    public swan_v8canvas_removeswan_method_jsonStringScheme() {
        // Lets an installed Titan patch take over construction.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A new context per construction, so two objects built at once never share one.
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            // The flag only holds the answer after invokeUnInit has returned, which is why it is
            // read here and not earlier.
            int flag = context.flag;
            // Example: flag 5 gives 5 & 1 = 1, so the branch runs; flag 4 gives 0 and it is
            // skipped.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                // Set before invokeInitBody so that call can reach this instance through the
                // context.
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                // Ends the constructor right after invokeInitBody, so code later added below the
                // if runs only when no patch takes over.
                return;
            }
        }
    }
}
