/*
 * Wraps a deferred call as a Runnable. Running it passes the stored task and argument to the
 * static PeriodicTask.invokeFailCallback, unless the interceptable hook returns a result first.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class DispatchRunnable implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final PeriodicTask target;

    public final Object argument;

    public DispatchRunnable(final PeriodicTask target, final Object argument) {
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
            return;
        }
        PeriodicTask.invokeFailCallback(target, argument);
    }
}
