/*
 * Builds on LimitedExecutor, passing it the name "SerialExecutor", the count 1, the given executor
 * and a new LinkedBlockingQueue, which is unbounded without a capacity argument.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;

public class SerialExecutor extends LimitedExecutor implements ExecutorSupplier {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public SerialExecutor(Executor executor) {
        super("SerialExecutor", 1, executor, new LinkedBlockingQueue());
    }

    @Override
    public void execute(Runnable runnable) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, runnable) == null) {
            // Holding this instance's monitor makes concurrent execute calls reach LimitedExecutor
            // one at a time. The forward is skipped when the $ic hook returns non-null.
            synchronized (this) {
                super.execute(runnable);
            }
        }
    }
}
