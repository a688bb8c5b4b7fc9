/*
 * Builds a SizeF2 from two values taken from a JsonReader, dividing each by 100 and multiplying it
 * by scale. Before the reads, the current token is checked for BEGIN_ARRAY. The static block
 * creates one shared INSTANCE unless a class-init interceptor takes over setup, and parse first
 * defers to the $ic interceptor.
 */
package com.baidu.newbridge;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.IOException;

public class jm2 implements JsonValueParser<SizeF2> {
    /**
     * Set in the static block; stays null when the class-init interceptor reports bit 1.
     */
    public static jm2 INSTANCE;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        // The labelled block lets the interceptor's bit-1 path skip the INSTANCE assignment with
        // break; every other path falls through to that assignment.
        init: {
            if (interceptable != null) {
                InterceptResult invokeClinit = interceptable.invokeClinit(-1497633152, "Lcom/baidu/newbridge/jm2;");
                if (invokeClinit != null) {
                    Interceptable interceptor = invokeClinit.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    if ((invokeClinit.flags & 1) != 0) {
                        interceptable.invokePostClinit(-1497633152, "Lcom/baidu/newbridge/jm2;");
                        break init;
                    }
                }
            }
            INSTANCE = new jm2();
        }
    }

    public jm2() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
            }
        }
    }

    /**
     * Example: values 50 and 25 with scale 2 give 50/100*2 = 1.0 and 25/100*2 = 0.5, while scale 1
     * leaves the plain fractions 0.5 and 0.25.
     */
    @Override
    public SizeF2 parse(JsonReader jsonReader, float scale) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLF = interceptable.invokeLF(1048577, this, jsonReader, scale);
            if (invokeLF != null) {
                return (SizeF2) invokeLF.objValue;
            }
        }
        // This check governs both the call before the reads and the matching call after the loop,
        // so the two run as a pair or not at all.
        boolean isArray = jsonReader.s() == JsonReader.Token.BEGIN_ARRAY;
        if (isArray) {
            jsonReader.c();
        }
        // The first value read becomes x and the second becomes y; each is narrowed to float.
        float x = (float) jsonReader.l();
        float y = (float) jsonReader.l();
        // skip any further values
        while (jsonReader.i()) {
            jsonReader.y();
        }
        // Runs only when the first token was BEGIN_ARRAY, matching the call made before the two
        // reads.
        if (isArray) {
            jsonReader.e();
        }
        // values are percentages
        return new SizeF2((x / 100.0f) * scale, (y / 100.0f) * scale);
    }
}
