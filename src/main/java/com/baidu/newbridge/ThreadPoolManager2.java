/*
 * Lazily created shared instance that runs submitted tasks on a single-thread pool, so they run
 * one at a time in submission order. getInstance creates the executor and instance once under a
 * class lock, and execute forwards non-null tasks to that executor.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ThreadPoolManager2 {
    public static Interceptable $ic;
    public static volatile ThreadPoolManager2 instance;
    /**
     * Static and shared by all instances, and assigned only in getInstance, so execute relies on
     * getInstance having run first.
     */
    public static Executor executor;
    public transient FieldHolder $fh;

    public ThreadPoolManager2() {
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

    public static ThreadPoolManager2 getInstance() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65537, null);
            if (result != null) {
                return (ThreadPoolManager2) result.objValue;
            }
        }
        // The unlocked check skips the lock once the instance exists; the check under the lock
        // stops two racing threads from each creating a pool.
        if (instance == null)
            synchronized (ThreadPoolManager2.class) {
                if (instance == null) {
                    // The executor is set before the instance is published
                    executor = Executors.newFixedThreadPool(1);
                    instance = new ThreadPoolManager2();
                }
            }
        return instance;
    }

    public void execute(Runnable runnable) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, runnable) == null) {
            // A null task is ignored, and an exception thrown while submitting is printed instead
            // of reaching the caller; exceptions thrown inside the task happen on the pool thread
            // and are not caught here.
            try {
                if (runnable != null)
                    executor.execute(runnable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
