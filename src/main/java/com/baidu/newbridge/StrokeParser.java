/*
 * Reads one stroke object from a Lottie JsonReader and builds a ShapeStroke from it. The static
 * block must build the two key tables first, since parseShapeStroke selects its switch cases by
 * position in FIELD_NAMES and reads dash entries by position in DASH_ENTRY_NAMES. Unlisted keys
 * are skipped, and values that never appear keep the defaults set before the loop, with opacity
 * filled in afterwards.
 */
package com.baidu.newbridge;

import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StrokeParser {

    public static JsonReader.Options FIELD_NAMES;
    public static JsonReader.Options DASH_ENTRY_NAMES;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        init: {
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeClinit(-1497297763, "Lcom/baidu/newbridge/uu2;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(-1497297763, "Lcom/baidu/newbridge/uu2;");
                        break init;
                    }
                }
            }
            // The switch cases 0 to 8 in parseShapeStroke follow this key order, so adding or
            // reordering keys means renumbering the cases.
            FIELD_NAMES = JsonReader.Options.of("nm", "c", "w", "o", "lc", "lj", "ml", "hd", "d");
            DASH_ENTRY_NAMES = JsonReader.Options.of("n", "v");
        }
    }

    public static ShapeStroke parseShapeStroke(JsonReader reader, Composition composition) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65537, null, reader, composition);
            if (result != null) {
                return (ShapeStroke) result.objValue;
            }
        }
        String name = null;
        AnimatableColorValue color = null;
        AnimatableFloatValue width = null;
        AnimatableFloatValue offset = null;
        // The dash list starts empty, so a stroke without "d" gets an empty list rather than null.
        List<AnimatableFloatValue> lineDashPattern = new ArrayList<>();
        ShapeStroke.LineCapType capType = null;
        ShapeStroke.LineJoinType joinType = null;
        float miterLimit = 0f;

        boolean hidden = false;
        AnimatableFloatValue2 opacity = null;

        while (reader.i()) {
            switch (reader.w(FIELD_NAMES)) {
                case 0:
                    name = reader.o();
                    break;
                case 1:
                    color = AnimatableParsers.parseFloatValue(reader, composition);
                    break;
                case 2:
                    width = AnimatableParsers.parseVectorValue(reader, composition);
                    break;
                case 3:
                    opacity = AnimatableParsers.parseShapeValue(reader, composition);
                    break;
                case 4:
                    // The JSON value is one-based, so 1 maps to the first enum constant. A value
                    // of 0, or one past the constant count, throws an index error.
                    capType = ShapeStroke.LineCapType.values()[reader.m() - 1];
                    break;
                case 5:
                    // Same one-based mapping as the cap type.
                    joinType = ShapeStroke.LineJoinType.values()[reader.m() - 1];
                    break;
                case 6:
                    miterLimit = (float) reader.l();
                    break;
                case 7:
                    hidden = reader.k();
                    break;
                // The "d" value is an array of objects, each read for an "n" name and a "v" value.
                case 8:
                    reader.c();
                    while (reader.i()) {
                        String n = null;
                        AnimatableFloatValue val = null;
                        reader.d();
                        while (reader.i()) {
                            int sel = reader.w(DASH_ENTRY_NAMES);
                            // Position 0 is "n" and 1 is "v" in DASH_ENTRY_NAMES, and any other
                            // key in an entry is skipped.
                            if (sel == 0) {
                                n = reader.o();
                            } else if (sel != 1) {
                                reader.x();
                                reader.y();
                            } else {
                                val = AnimatableParsers.parseVectorValue(reader, composition);
                            }
                        }
                        reader.g();
                        // An entry named "o" sets the offset, while "d" and "g" entries are
                        // appended in order and mark the composition as dashed. Other names are
                        // dropped.
                        switch (n) {
                            case "o":
                                offset = val;
                                break;
                            case "d":
                            case "g":
                                composition.setHasDashPattern(true);
                                lineDashPattern.add(val);
                                break;
                        }
                    }
                    reader.e();
                    // For example, a single dash value [5] becomes [5, 5].
                    if (lineDashPattern.size() == 1) {
                        // A lone dash value is repeated to form a pair.
                        lineDashPattern.add(lineDashPattern.get(0));
                    }
                    break;
                default:
                    reader.x();
                    reader.y();
            }
        }

        // With no "o" key, opacity defaults to a single keyframe of 100.
        if (opacity == null) {
            opacity = new AnimatableFloatValue2(Collections
                    .singletonList(new Keyframe<Integer>(100)));
        }
        // The constructor takes offset and the dash list before color, unlike the order in which
        // the fields were read.
        return new ShapeStroke(name, offset, lineDashPattern, color, opacity, width, capType,
                joinType, miterLimit, hidden);
    }
}
