/*
 * Shared instance that tracks whether Honor push has been set up and gates work on that state.
 * initialized and initializing are volatile flags written through static setters, so updates are
 * seen across threads; runWhenInitialized posts an InitCheckRunnable that checks the flag when it
 * runs. isPushAvailable compares an SDK status code with the success code.
 */
package com.baidu.newbridge;

import android.content.Context;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.hihonor.push.sdk.internal.HonorPushErrorEnum;

import java.lang.ref.WeakReference;

public class HonorPushHelper
{
    public static final HonorPushHelper INSTANCE;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public PushClient pushClient;

    public volatile boolean initialized;

    public volatile boolean initializing;

    /**
     * Weak reference so the helper does not keep a Context alive; getContext yields null once that
     * Context is collected.
     */
    public WeakReference<Context> contextRef;

    static
    {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        boolean skipInit = false;
        if (interceptable != null) {
            // The class initializer asks the interceptor first; a result can install the per-class
            // interceptor in $ic and, with bit 1 of its flags, take over initialization.
            InterceptResult result = interceptable.invokeClinit(-1497869527, "Lcom/baidu/newbridge/bo3;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    skipInit = true;
                }
            }
        }
        // A patched class initializer leaves the instance unset
        INSTANCE = skipInit ? null : new HonorPushHelper();
        if (skipInit) {
            // A patched initializer gets its follow-up call only after INSTANCE has been assigned.
            interceptable.invokePostClinit(-1497869527, "Lcom/baidu/newbridge/bo3;");
        }
    }

    public HonorPushHelper() {
        super();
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
        this.initialized = false;
        this.initializing = false;
    }

    /**
     * Each setter returns the value written so it can be used inside an expression, and does one
     * volatile write without checking the other flag.
     */
    public static boolean setInitialized(HonorPushHelper honorPushHelper, boolean value) {
        honorPushHelper.initialized = value;
        return value;
    }

    public static boolean setInitializing(HonorPushHelper honorPushHelper, boolean value) {
        honorPushHelper.initializing = value;
        return value;
    }

    public Context getContext() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (Context) result.objValue;
            }
        }
        return contextRef.get();
    }

    public final void runWhenInitialized(Runnable runnable, ResultCallback5<?> resultCallback5) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048577, this, runnable, resultCallback5) == null) {
            // The initialized check happens in the posted runnable, so it reflects the state when
            // ThreadUtils2 runs it, not when this method is called.
            ThreadUtils2.post(new InitCheckRunnable(this, runnable, resultCallback5));
        }
    }

    public boolean isPushAvailable(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048578, this, context);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Available only when the SDK status for this context equals the SUCCESS status code; any
        // other code counts as unavailable.
        return HonorPushErrorEnum.SUCCESS.statusCode == com.hihonor.push.sdk.a_2.m(context);
    }
}
