/*
 * Holds a JSON description of the canvas.measureTextSync native API of the swan/v8 scheme group.
 * It names five arguments, the method _naSwan._naCanvas.measureTextSync, the path
 * "/canvas/measureTextSync", the swanAPI authority and the swan.method.jsonString invoke style.
 * Construction does no work of its own unless the static $ic field is set, in which case the
 * Interceptable may run the constructor body instead.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Same classify value as the other scheme classes in this package, matching the swan_v8 prefix of
 * the class name.
 */
@Scheme(classify = "swan/v8")
public class swan_v8canvas_measureTextSyncswan_method_jsonStringScheme {
    /**
     * One static value per class, null until some code assigns it.
     */
    public static Interceptable $ic;
    /**
     * Unlike the other canvas descriptions here, this one has no cb argument; slaveId is plain
     * "string" while canvasId, componentId, text and font use "string=". As a constant expression
     * the joined text is inlined into classes that name this field.
     */
    public static final String  schemeDescription   = "{\"args\":[{\"name\":\"slaveId\",\"value\":\"string\"},"
                                                                     +
                                                                     "{\"name\":\"canvasId\",\"value\":\"string=\"},"
                                                                     +
                                                                     "{\"name\":\"componentId\",\"value\":\"string=\"},"
                                                                     +
                                                                     "{\"name\":\"text\",\"value\":\"string=\"},"
                                                                     +
                                                                     "{\"name\":\"font\",\"value\":\"string=\"}],"
                                                                     +
                                                                     "\"path\":\"/canvas/measureTextSync\","
                                                                     +
                                                                     "\"method\":\"_naSwan._naCanvas.measureTextSync\","
                                                                     +
                                                                     "\"authority\":\"swanAPI\","
                                                                     +
                                                                     "\"name\":\"canvas.measureTextSync\","
                                                                     +
                                                                     "\"invoke\":\"swan.method.jsonString\"}";
    /**
     * Transient, so default serialization skips it; nothing in this class assigns it.
     */
    public transient FieldHolder $fh;

    public swan_v8canvas_measureTextSyncswan_method_jsonStringScheme() {
        // Lets an installed Titan patch take over construction.
        Interceptable interceptable = $ic;
        // The local copy pins one Interceptable for the whole check-and-call sequence, even if $ic
        // changes while the constructor runs.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // Fills context.flag; thisArg is not yet set at this point.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 0 alone picks the branch, so flag 1 or 3 takes it and flag 0 or 2 leaves the
            // constructor with nothing more to do.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                // Uses the same id, 65536, as invokeUnInit, now with a context that carries
                // thisArg.
                interceptable.invokeInitBody(65536, context);
                // Keeps code later placed after the if from running once invokeInitBody has built
                // the object.
                return;
            }
        }
    }
}
