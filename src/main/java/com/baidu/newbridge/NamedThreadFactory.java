/*
 * ThreadFactory that lets Executors.defaultThreadFactory() build each thread, then renames it to
 * the prefix, a dash and a running number starting at 1.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
    // Titan hot-fix interceptor
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public ThreadFactory delegate;
    /**
     * Shared by every newThread call; getAndIncrement keeps the numbers distinct even when threads
     * are created concurrently.
     */
    public AtomicInteger threadNumber;
    public String namePrefix;

    public NamedThreadFactory(String namePrefix) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = namePrefix;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // If the interceptor sets bit 1 of the flag, its own constructor body runs on this
            // instance and the three assignments below are skipped.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        // The default factory still decides thread group, priority and daemon status; only the
        // name is replaced.
        delegate = Executors.defaultThreadFactory();
        threadNumber = new AtomicInteger(1);
        this.namePrefix = namePrefix;
    }

    @Override
    public Thread newThread(Runnable r) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, r);
            if (result != null) {
                return (Thread) result.objValue;
            }
        }
        final Thread thread = delegate.newThread(r);
        // With the prefix "upload", the first two threads are named upload-1 and upload-2.
        thread.setName(namePrefix + "-" + threadNumber.getAndIncrement());
        return thread;
    }
}
