/*
 * Builds a ShapeData2 from one JSON object read by a Lottie JsonReader, matching each key against
 * a fixed option list and sending its value to the parser for that slot. Keys may come in any
 * order. Absent keys leave their slot null, or false for the flag.
 */
package com.baidu.newbridge;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.io.IOException;

public class ShapeDataParser2 {
    /**
     * Position in this list is the index the loop branches on: nm is 0, p is 1, s is 2, r is 3 and
     * hd is 4. Reordering the names changes which parser handles each key.
     */
    public static JsonReader.Options NAMES;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        clinit:
        {
            if (interceptable != null) {
                InterceptResult invokeClinit = interceptable.invokeClinit(-1497194936, "Lcom/baidu/newbridge/yd2;");
                if (invokeClinit != null) {
                    Interceptable interceptor = invokeClinit.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    if ((invokeClinit.flags & 1) != 0) {
                        interceptable.invokePostClinit(-1497194936, "Lcom/baidu/newbridge/yd2;");
                        break clinit;
                    }
                }
            }
            NAMES = JsonReader.Options.of("nm", "p", "s", "r", "hd");
        }
    }

    public static ShapeData2 parse(JsonReader reader, Composition composition) throws IOException {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(65537, null, reader, composition)) != null) {
            return (ShapeData2) invokeLL.objValue;
        }
        AnimatableFloatValue animatableFloatValue = null;
        String str = null;
        PointKeyframeAnimation pointKeyframeAnimation = null;
        AnimatableValue<PointF, PointF> animatableValue = null;
        boolean z = false;
        // Loops while reader.i() is true; each pass calls w with NAMES and branches on the result.
        // A repeated key is handled again, and the later value replaces the earlier one.
        while (reader.i()) {
            int w = reader.w(NAMES);
            if (w == 0) {
                str = reader.o();
            } else if (w != 1) {
                if (w != 2) {
                    if (w != 3) {
                        if (w != 4) {
                            // Any result other than 0 to 4 goes to reader.y() and changes no slot.
                            reader.y();
                        } else {
                            z = reader.k();
                        }
                    } else {
                        animatableFloatValue = AnimatableParsers.parseVectorValue(reader, composition);
                    }
                } else {
                    pointKeyframeAnimation = AnimatableParsers.parseTextValue(reader, composition);
                }
            } else {
                animatableValue = AnimatablePathParser.parsePointValue(reader, composition);
            }
        }
        // Constructor arguments follow the order name string, index 1 value, index 2 value, index
        // 3 value, flag. For input with only nm and hd, the three value slots are null and the
        // flag holds what reader.k() returned.
        return new ShapeData2(str, animatableValue, pointKeyframeAnimation, animatableFloatValue, z);
    }
}
