/*
 * Blocks whichever thread runs it on the shared SwanAppUBCStatistic.sThreadWaiter monitor for at
 * most val$millis milliseconds. The wait ends early when another thread notifies that monitor, and
 * any failure is swallowed.
 */
package com.baidu.swan.apps.statistic;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SwanAppUBCStatistic$18 implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Handed straight to Object.wait, so 0 means waiting with no timeout until notified, and a
     * negative value makes wait throw IllegalArgumentException.
     */
    public int val$millis;

    public SwanAppUBCStatistic$18(final int millis) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Titan hotfix hook may take over the constructor body
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[1];
            context.initArgs = args;
            args[0] = millis;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When bit 1 of the flag is set, invokeInitBody runs in place of this constructor,
            // which then returns before val$millis is stored.
            if ((flag & 1) != 0) {
                int initFlag = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.val$millis = millis;
    }
    
    @Override
    public void run() {
        Interceptable interceptable = $ic;
        // The body runs only when no interceptor is installed or its invokeV returns null; a
        // non-null result means the interceptor handled run itself.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // Object.wait needs the caller to hold that object's monitor, otherwise it throws
            // IllegalMonitorStateException, so the lock and the wait use the same object.
            synchronized (SwanAppUBCStatistic.sThreadWaiter) {
                try {
                    SwanAppUBCStatistic.sThreadWaiter.wait(this.val$millis);
                } catch (Throwable e) {
                    // Interruption and a negative timeout both land here and end the task quietly;
                    // the trace is printed only when DEBUG is set.
                    if (SwanAppUBCStatistic.DEBUG) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
