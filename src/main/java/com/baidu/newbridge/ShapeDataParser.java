/*
 * Parses one shape from Lottie JSON into ShapeData made of a start vertex and cubic curves. parse
 * reads the closed flag and three point lists (vertices, in tangents and out tangents) through
 * PointListParser with the given scale. It then builds one curve for each pair of neighbouring
 * vertices from those vertices and their tangents. A shared INSTANCE and the NAMES key set are
 * built in the static initializer, which the Titan runtime can take over.
 */
package com.baidu.newbridge;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShapeDataParser implements ValueParser<ShapeData> {
    public static final ShapeDataParser INSTANCE;
    // Keys: "c" closed flag, "v" vertices, "i" in tangents, "o" out tangents.
    public static final JsonReader.Options NAMES;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public ShapeDataParser() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
    }

    @Override
    public ShapeData parse(JsonReader jsonReader, float scale) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLF(1048577, this, jsonReader, scale);
            if (result != null) {
                return (ShapeData) result.objValue;
            }
        }
        // A shape wrapped in an array is accepted; this BEGIN_ARRAY check pairs with the END_ARRAY
        // check after the object.
        if (jsonReader.s() == JsonReader.Token.BEGIN_ARRAY) {
            jsonReader.c();
        }
        jsonReader.d();
        List<PointF> outTangents = null;
        List<PointF> inTangents = null;
        List<PointF> vertices = null;
        boolean closed = false;
        while (jsonReader.i()) {
            int w = jsonReader.w(NAMES);
            // The value returned for NAMES picks the field. Any result other than 0 to 3 goes to
            // the x()/y() branch and changes none of the four locals.
            if (w == 0) {
                closed = jsonReader.k();
            } else if (w == 1) {
                vertices = PointListParser.parsePoints(jsonReader, scale);
            } else if (w == 2) {
                inTangents = PointListParser.parsePoints(jsonReader, scale);
            } else if (w != 3) {
                jsonReader.x();
                jsonReader.y();
            } else {
                outTangents = PointListParser.parsePoints(jsonReader, scale);
            }
        }
        jsonReader.g();
        if (jsonReader.s() == JsonReader.Token.END_ARRAY) {
            jsonReader.e();
        }
        // All three lists are required, or the IllegalArgumentException below is thrown; a missing
        // closed flag just stays false.
        if (vertices != null && inTangents != null && outTangents != null) {
            // An empty vertex list yields an open shape at (0, 0) with no curves, even when the
            // closed flag is true.
            if (vertices.isEmpty()) {
                return new ShapeData(new PointF(), false, Collections.emptyList());
            }
            int size = vertices.size();
            PointF initialPoint = vertices.get(0);
            List<CubicCurveData> curves = new ArrayList<>(size);
            int i = 1;
            // Curve i ends at vertex i. Its control points come from MiscUtils.addPoints of vertex
            // i-1 with out tangent i-1, and of vertex i with in tangent i. Each tangent list must
            // hold at least as many points as the vertex list, or get throws
            // IndexOutOfBoundsException; extra entries are ignored.
            while (i < size) {
                PointF vertex = vertices.get(i);
                int previous = i - 1;
                PointF previousVertex = vertices.get(previous);
                PointF outTangent = outTangents.get(previous);
                PointF inTangent = inTangents.get(i);
                PointF controlPoint1 = MiscUtils.addPoints(previousVertex, outTangent);
                PointF controlPoint2 = MiscUtils.addPoints(vertex, inTangent);
                curves.add(new CubicCurveData(controlPoint1, controlPoint2, vertex));
                i++;
            }
            // A closed shape adds one more curve from the last vertex back to vertex 0, so n
            // vertices give n curves (the list's capacity) and an open shape gives n - 1. A single
            // closed vertex yields one curve back to itself.
            if (closed) {
                PointF vertex = vertices.get(0);
                int last = size - 1;
                PointF previousVertex = vertices.get(last);
                PointF outTangent = outTangents.get(last);
                PointF inTangent = inTangents.get(0);
                PointF controlPoint1 = MiscUtils.addPoints(previousVertex, outTangent);
                PointF controlPoint2 = MiscUtils.addPoints(vertex, inTangent);
                curves.add(new CubicCurveData(controlPoint1, controlPoint2, vertex));
            }
            return new ShapeData(initialPoint, closed, curves);
        }
        throw new IllegalArgumentException("Shape data was missing information.");
    }

    static {
        // The class-init hook, when present, may install an instance hook into $ic and, with flag
        // bit 1, take over initialization.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        clinit:
        {
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeClinit(-1497595673, "Lcom/baidu/newbridge/ku2;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    if ((result.flags & 1) != 0) {
                        // Class init is taken over by the hotfix runtime; the fields stay unset.
                        INSTANCE = null;
                        NAMES = null;
                        interceptable.invokePostClinit(-1497595673, "Lcom/baidu/newbridge/ku2;");
                        break clinit;
                    }
                }
            }
            // Default path: one shared parser, plus the four keys in the index order that parse
            // switches on.
            INSTANCE = new ShapeDataParser();
            NAMES = JsonReader.Options.a("c", "v", "i", "o");
        }
    }
}
