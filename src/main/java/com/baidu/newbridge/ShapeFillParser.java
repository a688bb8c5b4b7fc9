/*
 * Builds a ShapeFill from one JSON object read through Lottie's JsonReader, matching keys against
 * the six names in FIELD_NAMES. Locals start at defaults and are overwritten as branches are hit,
 * so a key seen twice keeps its last value. After the loop, a missing integer animation gets a
 * default, and the rule int is mapped to a Path.FillType.
 */
package com.baidu.newbridge;

import android.graphics.Path;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.io.IOException;
import java.util.Collections;

public class ShapeFillParser {
    public static JsonReader.a_2 FIELD_NAMES;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static ShapeFill parseFill(JsonReader jsonReader, Composition composition) throws IOException {
        Interceptable interceptable = $ic;
        InterceptResult invokeLL = interceptable == null ? null : interceptable.invokeLL(65537, null, jsonReader, composition);
        if (invokeLL != null) {
            return (ShapeFill) invokeLL.objValue;
        }
        AnimatableIntegerValue animatableIntegerValue = null;
        String str = null;
        AnimatableColorValue animatableColorValue = null;
        boolean z = false;
        // Starts at 1, so an object without a rule value ends up with WINDING.
        int i = 1;
        boolean z2 = false;
        // Branches 0 to 5 follow the order of the names in FIELD_NAMES; any other value takes the
        // x() then y() path and changes no local.
        while (jsonReader.i()) {
            int w = jsonReader.w(FIELD_NAMES);
            if (w != 0) {
                if (w != 1) {
                    if (w != 2) {
                        if (w != 3) {
                            if (w != 4) {
                                if (w != 5) {
                                    jsonReader.x();
                                    jsonReader.y();
                                } else {
                                    z = jsonReader.k();
                                }
                            } else {
                                i = jsonReader.m();
                            }
                        } else {
                            z2 = jsonReader.k();
                        }
                    } else {
                        animatableIntegerValue = AnimatableParsers.parseInteger(jsonReader, composition);
                    }
                } else {
                    animatableColorValue = AnimatableParsers.parseColor(jsonReader, composition);
                }
            } else {
                str = jsonReader.o();
            }
        }
        if (animatableIntegerValue == null) {
            // With nothing read for branch 2, the value becomes a constant 100 as its only
            // keyframe.
            animatableIntegerValue = new AnimatableIntegerValue(Collections.singletonList(new Keyframe<>(100)));
        }
        // Only a rule of exactly 1 gives WINDING; for example 2, 0 or 3 all give EVEN_ODD.
        // Arguments go in this order: name, the branch-3 boolean, fill type, color, integer value,
        // the branch-5 boolean.
        return new ShapeFill(str, z2, i == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD, animatableColorValue, animatableIntegerValue, z);
    }

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        InterceptResult invokeClinit = interceptable == null ? null : interceptable.invokeClinit(-1497536091, "Lcom/baidu/newbridge/mu2;");
        if (invokeClinit != null) {
            Interceptable interceptor = invokeClinit.interceptor;
            if (interceptor != null) {
                $ic = interceptor;
            }
            if ((invokeClinit.flags & 1) != 0) {
                interceptable.invokePostClinit(-1497536091, "Lcom/baidu/newbridge/mu2;");
            } else {
                // parseFill reads this table, so it must be set before the first parse; when flag
                // bit 1 is set, this path is skipped in favour of the post-initializer hook.
                FIELD_NAMES = JsonReader.a_2.a("nm", "c", "o", "fillEnabled", "r", "hd");
            }
        } else {
            FIELD_NAMES = JsonReader.a_2.a("nm", "c", "o", "fillEnabled", "r", "hd");
        }
    }
}
