/*
 * Attaches one throwable to another as suppressed, calling Throwable.addSuppressed when the SDK
 * level is 19 or higher and deferring to the ExceptionStrategy superclass otherwise. The level is
 * read once, reflectively, into SdkVersion.sdkInt when that nested class is first used;
 * isSdkAtLeast compares against it. The constructors, class initializer and methods all defer to
 * the interceptor hooks first.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import kotlin.jvm.internal.Intrinsics;

public class SuppressedExceptionPolicy extends ExceptionStrategy {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public SuppressedExceptionPolicy() {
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
     * A separate holder class, so the reflective lookup runs only on first access to sdkInt and
     * only once.
     */
    public static final class SdkVersion {
        public static final Integer sdkInt;
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        static {
            ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
            Integer version = null;
            clinit: {
                if (interceptable != null) {
                    InterceptResult result = interceptable.invokeClinit(-621103007, "Lcom/baidu/newbridge/cc1$a;");
                    if (result != null) {
                        Interceptable interceptor = result.interceptor;
                        if (interceptor != null) {
                            $ic = interceptor;
                        }
                        if ((result.flags & 1) != 0) {
                            interceptable.invokePostClinit(-621103007, "Lcom/baidu/newbridge/cc1$a;");
                            break clinit;
                        }
                    }
                }
                new SdkVersion();
                Integer num;
                try {
                    // Read Build.VERSION.SDK_INT reflectively
                    Object obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                    // Any failure (the class missing when run off Android, no such field, or a
                    // non-Integer value) leaves num null instead of throwing out of the class
                    // initializer.
                    if (obj instanceof Integer) {
                        num = (Integer) obj;
                    } else {
                        num = null;
                    }
                } catch (Throwable unused) {
                    num = null;
                }
                // A zero or negative level is treated as unknown, the same as null.
                version = (num == null || num.intValue() <= 0) ? null : num;
            }
            // Stays null if an interceptor took over class init, and isSdkAtLeast then reads null
            // as new enough.
            sdkInt = version;
        }

        public SdkVersion() {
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
    }

    @Override
    public void addSuppressed(Throwable cause, Throwable exception) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048576, this, cause, exception) == null) {
            // Both throwables must be non-null; checkNotNullParameter throws a
            // NullPointerException naming the parameter otherwise.
            Intrinsics.checkNotNullParameter(cause, "cause");
            Intrinsics.checkNotNullParameter(exception, "exception");
            // Throwable.addSuppressed is available on Android from API level 19, hence the check.
            if (isSdkAtLeast(19)) {
                cause.addSuppressed(exception);
            } else {
                // Below level 19, the superclass strategy decides what happens.
                super.addSuppressed(cause, exception);
            }
        }
    }

    // An unknown SDK version counts as new enough
    public final boolean isSdkAtLeast(int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeI(1048577, this, i);
            if (result != null) {
                return result.booleanValue;
            }
        }
        Integer num = SdkVersion.sdkInt;
        // Example: with sdkInt 18, isSdkAtLeast(19) is false; with sdkInt null, it is true, so
        // addSuppressed is called directly.
        return num == null || num.intValue() >= i;
    }
}
