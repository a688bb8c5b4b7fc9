/*
 * Holds an eagerly created shared instance and reads the app's version name from the package
 * manager. The static initializer consults the class-init interceptor storage first, which may
 * install an interceptor into $ic. When the storage's result sets flag bit 1, the initializer runs
 * the post-init hook and skips creating the instance. Every method then checks $ic and returns its
 * result when non-null.
 */
package com.baidu.newbridge;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class wi3 {

    public static wi3 instance;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        clinit:
        {
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeClinit(-1497249682, "Lcom/baidu/newbridge/wi3;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(-1497249682, "Lcom/baidu/newbridge/wi3;");
                        // Leaving the labeled block here means instance stays null, so getInstance
                        // returns null unless the interceptor answers it.
                        break clinit;
                    }
                }
            }
            instance = new wi3();
        }
    }

    public wi3() {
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

    public static wi3 getInstance() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65538, null);
            if (result != null) {
                return (wi3) result.objValue;
            }
        }
        // Without an interceptor answer, each call returns the one object built in the static
        // initializer.
        return instance;
    }

    public static String getVersionName(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65539, null, context);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    16);
            // versionName is whatever the manifest declares and can be null, which is returned as
            // is.
            return info.versionName;
        } catch (Exception ex) {
            // Any failure falls back to this fixed string, such as the package not being found or
            // a null context or package manager.
            return "0.0.0";
        }
    }
}
