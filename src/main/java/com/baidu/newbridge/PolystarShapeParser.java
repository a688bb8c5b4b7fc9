/*
 * Reads a polystar shape from Lottie animation JSON and builds a PolystarShape from it. The static
 * block builds propertyNames, the key table that parse uses to turn each JSON name into a case
 * number, unless the class-initialisation interceptor reports that it handled initialisation
 * itself. parse matches names through selectName in whatever order they appear, fills one local
 * per known key, and hands all the locals to the PolystarShape constructor. A key that never
 * appears leaves its value null, or false for the hidden flag.
 */
package com.baidu.newbridge;

import android.graphics.PointF;

import com.airbnb.lottie.model.content.PolystarShape;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.io.IOException;

public class PolystarShapeParser {
    // JSON keys; the index of each key is the case handled in parse()
    public static JsonReader.Options propertyNames;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        // Only when the init interceptor returns a result with bit 1 set does it take over through
        // invokePostClinit and leave propertyNames unbuilt here; on every other path the table is
        // built from the same ten keys.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(-1497327554, "Lcom/baidu/newbridge/v72;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-1497327554, "Lcom/baidu/newbridge/v72;");
                } else {
                    propertyNames = JsonReader.Options.of("nm", "sy", "pt", "p", "r", "or", "os", "ir", "is", "hd");
                }
            } else {
                propertyNames = JsonReader.Options.of("nm", "sy", "pt", "p", "r", "or", "os", "ir", "is", "hd");
            }
        } else {
            propertyNames = JsonReader.Options.of("nm", "sy", "pt", "p", "r", "or", "os", "ir", "is", "hd");
        }
    }

    /**
     * A non-null result from the interceptor is returned as the shape without reading any JSON.
     */
    public static PolystarShape parse(JsonReader jsonReader, Composition composition) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65537, null, jsonReader, composition);
            if (result != null) {
                return (PolystarShape) result.objValue;
            }
        }
        String name = null;
        PolystarShape.Type type = null;
        AnimatableFloatValue points = null;
        AnimatablePointValue<PointF, PointF> position = null;
        AnimatableFloatValue rotation = null;
        AnimatableFloatValue innerRadius = null;
        AnimatableFloatValue outerRadius = null;
        AnimatableFloatValue innerRoundedness = null;
        AnimatableFloatValue outerRoundedness = null;
        boolean hidden = false;
        while (jsonReader.i()) {
            // selectName gives the key's index in propertyNames; for example, "or" sits at index 5
            // and is stored as outerRadius. A key seen twice overwrites the earlier value, because
            // each case only assigns.
            switch (jsonReader.selectName(propertyNames)) {
                case 0:
                    name = jsonReader.o();
                    break;
                case 1:
                    type = PolystarShape.Type.forValue(jsonReader.m());
                    break;
                case 2:
                    // Points, rotation and both roundedness values are read with
                    // parseVectorValueWithScale and false, while the two radii use
                    // parseVectorValue; keep this pairing when changing cases.
                    points = AnimatableParsers.parseVectorValueWithScale(jsonReader, composition, false);
                    break;
                case 3:
                    // Position is read by AnimatablePathParser as a point value, not a float.
                    position = AnimatablePathParser.parse(jsonReader, composition);
                    break;
                case 4:
                    rotation = AnimatableParsers.parseVectorValueWithScale(jsonReader, composition, false);
                    break;
                case 5:
                    outerRadius = AnimatableParsers.parseVectorValue(jsonReader, composition);
                    break;
                case 6:
                    outerRoundedness = AnimatableParsers.parseVectorValueWithScale(jsonReader, composition, false);
                    break;
                case 7:
                    innerRadius = AnimatableParsers.parseVectorValue(jsonReader, composition);
                    break;
                case 8:
                    innerRoundedness = AnimatableParsers.parseVectorValueWithScale(jsonReader, composition, false);
                    break;
                case 9:
                    hidden = jsonReader.k();
                    break;
                // Any name outside the ten-key table reaches this branch, so unknown keys leave
                // every local unchanged.
                default:
                    jsonReader.x();
                    jsonReader.y();
                    break;
            }
        }
        // The constructor's order differs from the case order: inner radius comes before outer
        // radius, followed by inner and then outer roundedness.
        return new PolystarShape(name, type, points, position, rotation, innerRadius, outerRadius, innerRoundedness, outerRoundedness, hidden);
    }
}
