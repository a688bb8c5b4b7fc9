/*
 * Parses a PointF from a Lottie JsonReader, multiplying the coordinates by a scale factor. Array
 * and object tokens go to PointListParser.readPoint. A leading number is read directly, and any
 * other token throws IllegalArgumentException. A single shared instance is created in the static
 * initializer.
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

public class PointJsonParser implements ValueParser<PointF> {
    /**
     * Shared parser instance. It stays null if the class-init interceptor takes over
     * initialization.
     */
    public static PointJsonParser INSTANCE;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        // When a class-init interceptor returns a result, its interceptor becomes $ic. If that
        // result's flags have bit 1 set, invokePostClinit runs and the block exits before INSTANCE
        // is created.
        ClassClinitInterceptable classClinitInterceptable = ClassClinitInterceptorStorage.$ic;
        clinit:
        {
            if (classClinitInterceptable != null) {
                InterceptResult invokeClinit = classClinitInterceptable.invokeClinit(-1497416927, "Lcom/baidu/newbridge/s72;");
                if (invokeClinit != null) {
                    Interceptable interceptable = invokeClinit.interceptor;
                    if (interceptable != null) {
                        $ic = interceptable;
                    }
                    if ((invokeClinit.flags & 1) != 0) {
                        classClinitInterceptable.invokePostClinit(-1497416927, "Lcom/baidu/newbridge/s72;");
                        break clinit;
                    }
                }
            }
            INSTANCE = new PointJsonParser();
        }
    }

    public PointJsonParser() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65537, newInitContext);
                return;
            }
        }
    }

    @Override
    public PointF parse(JsonReader jsonReader, float f) throws IOException {
        InterceptResult invokeLF;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLF = interceptable.invokeLF(1048577, this, jsonReader, f)) != null) {
            return (PointF) invokeLF.objValue;
        }
        // Array and object tokens are both read by the same readPoint call with the same scale.
        // The token name is included in the exception message for anything other than a number.
        JsonReader.Token token = jsonReader.s();
        if (token == JsonReader.Token.BEGIN_ARRAY) {
            return PointListParser.readPoint(jsonReader, f);
        }
        if (token == JsonReader.Token.BEGIN_OBJECT) {
            return PointListParser.readPoint(jsonReader, f);
        }
        if (token != JsonReader.Token.NUMBER) {
            throw new IllegalArgumentException("Cannot convert json to point. Next token is " + token);
        }
        // Bare numbers: the first two are x and y, any further values are skipped.
        PointF pointF = new PointF(((float) jsonReader.l()) * f, ((float) jsonReader.l()) * f);
        while (jsonReader.i()) {
            jsonReader.y();
        }
        return pointF;
    }
}
