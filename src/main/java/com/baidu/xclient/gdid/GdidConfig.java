/*
 * Holds static SDK metadata strings (tag, sdkVersion, sdkName) that other code reads directly.
 * When the class is initialized and a Titan clinit interceptor is present, that interceptor can
 * supply an Interceptable, which is kept in $ic.
 */
package com.baidu.xclient.gdid;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public class GdidConfig {
    /**
     * These are public and non-final, so any caller can reassign them at runtime.
     */
    public static String tag = "";
    public static String sdkVersion = "2.7";
    public static String sdkName = "mshield_gdid";
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    // Lets the Titan hotfix runtime install an interceptor for this class.
    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(1792347826, "Lcom/baidu/xclient/gdid/f;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                // When bit 1 of flags is set, invokePostClinit runs after $ic has been recorded.
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(1792347826, "Lcom/baidu/xclient/gdid/f;");
                }
            }
        }
    }
}
