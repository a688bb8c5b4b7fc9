/*
 * Reads a colour from a JSON reader as three or four numbers, either bare or wrapped in an array,
 * and packs them into an ARGB int with Color.argb. Components all at or below 1 are treated as
 * fractions and scaled to 0..255. One shared INSTANCE is created in the static initializer unless
 * the class-init hook returns flag bit 1, in which case INSTANCE stays null.
 */
package com.baidu.newbridge;

import android.graphics.Color;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.IOException;

public class ColorParser implements ValueParser<Integer> {
    public static ColorParser INSTANCE;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        boolean intercepted = false;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(-325397344, "Lcom/baidu/newbridge/ry;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-325397344, "Lcom/baidu/newbridge/ry;");
                    intercepted = true;
                }
            }
        }
        if (!intercepted) {
            INSTANCE = new ColorParser();
        }
    }

    public ColorParser() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
            }
        }
    }

    @Override
    public Integer parse(JsonReader jsonReader, float f) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLF(1048577, this, jsonReader, f);
            if (result != null) {
                return (Integer) result.objValue;
            }
        }
        // Bare numbers are accepted too; the array is opened and closed only when the next token
        // is BEGIN_ARRAY.
        boolean inArray = jsonReader.peek() == JsonReader.Token.BEGIN_ARRAY;
        if (inArray) {
            jsonReader.beginArray();
        }
        double red = jsonReader.nextDouble();
        double green = jsonReader.nextDouble();
        double blue = jsonReader.nextDouble();
        // Alpha is optional and defaults to 1.0 when the fourth token is not a number.
        double alpha = jsonReader.peek() == JsonReader.Token.NUMBER ? jsonReader.nextDouble() : 1.0d;
        if (inArray) {
            jsonReader.endArray();
        }
        // Components given in the 0..1 range are scaled up to 0..255
        if (red <= 1.0d && green <= 1.0d && blue <= 1.0d) {
            red *= 255.0d;
            green *= 255.0d;
            blue *= 255.0d;
            // Alpha is scaled only when it is also at most 1. For [0.2, 0.4, 0.6, 200], alpha
            // stays 200 while the colour becomes 51, 102, 153.
            if (alpha <= 1.0d) {
                alpha *= 255.0d;
            }
        }
        // Casts truncate toward zero. For [1, 0.5, 0], the values are 255, 127.5 truncated to 127,
        // and 0, with default alpha 1.0 scaled to 255, giving opaque 0xFF FF 7F 00.
        return Integer.valueOf(Color.argb((int) alpha, (int) red, (int) green, (int) blue));
    }
}
