/*
 * Holds a shared empty read-only string list and a static method that passes "imagepipeline" to
 * as1.d. The class initializer and the method both defer to the interceptor hooks first.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NativeLibraryLoader {
    public static final List<String> emptyList;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        List<String> list = null;
        clinit: {
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeClinit(-1497892653, "Lcom/baidu/newbridge/c81;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(-1497892653, "Lcom/baidu/newbridge/c81;");
                        break clinit;
                    }
                }
            }
            // Wrapping an empty ArrayList makes any add or remove throw
            // UnsupportedOperationException; the field stays null if an interceptor took over
            // class init.
            list = Collections.unmodifiableList(new ArrayList<>());
        }
        emptyList = list;
    }

    public static void loadImagePipeline() {
        Interceptable interceptable = $ic;
        // The name is passed on only when no interceptor is set or the interceptor returns null.
        if (interceptable == null || interceptable.invokeV(65537, null) == null) {
            as1.d("imagepipeline");
        }
    }
}
