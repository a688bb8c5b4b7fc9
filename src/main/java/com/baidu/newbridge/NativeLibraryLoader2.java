/*
 * Implements StringIntChecker by treating the string as a native library name, loading it with
 * System.loadLibrary and then reporting true. An installed $ic interceptor may return its own
 * boolean instead.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class NativeLibraryLoader2 implements StringIntChecker {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public NativeLibraryLoader2() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
            }
        }
    }

    @Override
    public boolean isValid(String str, int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLI(1048576, this, str, i);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // System.loadLibrary throws UnsatisfiedLinkError when the library cannot be found and
        // NullPointerException for a null name. On the default path, failure therefore shows up as
        // an exception and never as a false result.
        System.loadLibrary(str);
        return true;
    }
}
