/*
 * Answers permission checks and name lookups through one static implementation chosen during class
 * initialisation by Android API level. ModernPermissionImpl is used on API 23 and above,
 * LegacyPermissionImpl below it. The legacy version gives fixed answers: checkPermission returns 1
 * and lookupName returns null. The modern one forwards to PermissionImpl, and the outer static
 * methods simply delegate to impl. Each class has its own static $ic interceptor, consulted before
 * every body, so the subclass overrides are intercepted independently of the base class.
 */
package com.baidu.newbridge;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class PermissionHelper {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Assigned in the static block unless the interceptor takes over class initialisation. Both
     * static methods dereference it.
     */
    public static LegacyPermissionImpl impl;

    public static class LegacyPermissionImpl {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        public LegacyPermissionImpl() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }

        /**
         * The marker argument is not read; the static block passes null.
         */
        public LegacyPermissionImpl(PermissionHelperMarker marker) {
            this();
        }

        public int checkPermission(Context context, String permission, String packageName) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeLLL(1048576, this, context, permission, packageName);
                if (result != null) {
                    return result.intValue;
                }
            }
            // Fixed result below API 23; the context, permission and package arguments are not
            // read.
            return 1;
        }

        public String lookupName(String permission) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeL(1048577, this, permission);
                if (result != null) {
                    return (String) result.objValue;
                }
            }
            // No lookup happens below API 23, so callers must handle null.
            return null;
        }
    }

    public static class ModernPermissionImpl extends LegacyPermissionImpl {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        public ModernPermissionImpl() {
            // Runs the base constructor chain first, including its check against the base class's
            // $ic, before this class's own check below.
            super(null);
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }

        @Override
        public int checkPermission(Context context, String permission, String packageName) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeLLL(1048576, this, context, permission, packageName);
                if (result != null) {
                    return result.intValue;
                }
            }
            // Forwards the three arguments unchanged.
            return PermissionImpl.checkPermission(context, permission, packageName);
        }

        @Override
        public String lookupName(String permission) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeL(1048577, this, permission);
                if (result != null) {
                    return (String) result.objValue;
                }
            }
            return PermissionImpl.lookupName(permission);
        }

        public ModernPermissionImpl(PermissionHelperMarker marker) {
            this();
        }
    }

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        init: {
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeClinit(-1497696547, "Lcom/baidu/newbridge/hi3;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(-1497696547, "Lcom/baidu/newbridge/hi3;");
                        break init;
                    }
                }
            }
            // Decided once, when the class is initialised; nothing here re-evaluates the choice
            // later.
            if (Build.VERSION.SDK_INT >= 23) {
                impl = new ModernPermissionImpl(null);
            } else {
                impl = new LegacyPermissionImpl(null);
            }
        }
    }

    public static int checkPermission(@NonNull Context context, @NonNull String permission, @NonNull String packageName) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLL(65537, null, context, permission, packageName);
            if (result != null) {
                return result.intValue;
            }
        }
        // Goes through impl, so callers get the level-specific behaviour without branching
        // themselves.
        return impl.checkPermission(context, permission, packageName);
    }

    public static String lookupName(@NonNull String permission) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65538, null, permission);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return impl.lookupName(permission);
    }
}
