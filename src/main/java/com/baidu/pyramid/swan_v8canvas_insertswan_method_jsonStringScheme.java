/*
 * Holds a JSON description of the canvas.insert native API for the swan/v8 scheme group, and a
 * constructor that a Titan patch can take over. The JSON lists eight named arguments, the method
 * path _naSwan._naCanvas.insert, the path "/canvas/insert", the swanAPI authority and the
 * swan.method.jsonString invoke style. No instance state is built, and the only shared state is
 * the static $ic field, read once each time an instance is created.
 */
package com.baidu.pyramid;

import com.baidu.pyramid.annotation.Scheme;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * The classify value matches the swan_v8 prefix of the class name, and the rest of the name is the
 * "name" field with its dot turned into an underscore followed by the "invoke" value written the
 * same way.
 */
@Scheme(classify = "swan/v8")
public class swan_v8canvas_insertswan_method_jsonStringScheme {
    /**
     * Static with no initializer, so it is null until assigned and one value serves every instance
     * of this class.
     */
    public static Interceptable $ic;
    /**
     * The + joined literals form a compile-time constant, so Java folds them into one string and
     * inlines it into classes that reference this field by name, which must be recompiled after an
     * edit. Types are kept as written: "string" for cb, slaveId, hide, disableScroll and gesture,
     * "string=" for canvasId and componentId, and "Object" for position.
     */
    public static final String  schemeDescription   = "{\"args\":[{\"name\":\"cb\",\"value\":\"string\"},"
                                                                     +
                                                                     "{\"name\":\"canvasId\",\"value\":\"string=\"},"
                                                                     +
                                                                     "{\"name\":\"componentId\",\"value\":\"string=\"},"
                                                                     +
                                                                     "{\"name\":\"slaveId\",\"value\":\"string\"},"
                                                                     +
                                                                     "{\"name\":\"hide\",\"value\":\"string\"},"
                                                                     +
                                                                     "{\"name\":\"disableScroll\",\"value\":\"string\"},"
                                                                     +
                                                                     "{\"name\":\"gesture\",\"value\":\"string\"},"
                                                                     +
                                                                     "{\"name\":\"position\",\"value\":\"Object\"}],"
                                                                     +
                                                                     "\"path\":\"/canvas/insert\","
                                                                     +
                                                                     "\"method\":\"_naSwan._naCanvas.insert\","
                                                                     +
                                                                     "\"authority\":\"swanAPI\","
                                                                     +
                                                                     "\"name\":\"canvas.insert\","
                                                                     +
                                                                     "\"invoke\":\"swan.method.jsonString\"}";
    /**
     * Transient, so default Java serialization skips it, and the constructor below never sets it.
     */
    public transient FieldHolder $fh;

    /**
     * With $ic null the constructor does nothing beyond Object's own constructor.
     */
    public swan_v8canvas_insertswan_method_jsonStringScheme() {
        // Lets an installed Titan patch take over construction.
        Interceptable interceptable = $ic;
        // Copying the static into a local first means the null test and both calls use the same
        // Interceptable even if $ic is reassigned meanwhile.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // Runs before thisArg is set, so this call gets a fresh context without the new
            // instance; afterwards context.flag holds its answer.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Only bit 0 decides: flag 3 gives 3 & 1 = 1 and the Interceptable builds the object,
            // while flag 2 gives 0 and the constructor simply ends.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                // Must come before invokeInitBody so that call receives the object being built.
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                // Nothing follows the if today, but this return keeps the patched path from also
                // running code later added after it.
                return;
            }
        }
    }
}
