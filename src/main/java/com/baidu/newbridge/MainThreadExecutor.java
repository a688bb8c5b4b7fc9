/*
 * Executor bound to a Handler on the main looper and shared as a single instance created on first
 * use. execute runs a task at once when the caller is already on the handler's thread. Otherwise
 * it defers to HandlerExecutor.execute. The static block only wires up the optional interceptor
 * $ic.
 */
package com.baidu.newbridge;

import android.os.Handler;
import android.os.Looper;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public class MainThreadExecutor extends HandlerExecutor {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public static MainThreadExecutor instance;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult invokeClinit = interceptable.invokeClinit(-1497257370, "Lcom/baidu/newbridge/wa3;");
            if (invokeClinit != null) {
                Interceptable interceptor = invokeClinit.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((invokeClinit.flags & 1) != 0) {
                    interceptable.invokePostClinit(-1497257370, "Lcom/baidu/newbridge/wa3;");
                }
            }
        }
    }

    public MainThreadExecutor() {
        // Tying the Handler to the main looper means every task passed to the superclass is bound
        // to the main thread.
        super(new Handler(Looper.getMainLooper()));
    }

    public static MainThreadExecutor getInstance() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(65538, null)) != null) {
            return (MainThreadExecutor) invokeV.objValue;
        }
        // The first call creates the instance, and later calls return that same one.
        if (instance == null) {
            instance = new MainThreadExecutor();
        }
        return instance;
    }

    @Override
    public void execute(Runnable runnable) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, runnable) == null) {
            // When isHandlerThread is true, the runnable finishes before execute returns, on the
            // caller's own thread.
            if (isHandlerThread()) {
                runnable.run();
            } else {
                super.execute(runnable);
            }
        }
    }
}
