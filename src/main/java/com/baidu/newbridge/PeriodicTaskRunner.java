/*
 * Runnable that drives one PeriodicTask2: each run calls its onTick and then, only if the task is
 * still running, posts the task's runnable again after outer.delayMillis.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class PeriodicTaskRunner implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public PeriodicTask2 outer;

    public PeriodicTaskRunner(PeriodicTask2 outer) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = outer;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.outer = outer;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            outer.onTick();
            // running is checked after onTick, so a stop called from inside onTick ends the loop.
            // Example: with delayMillis 300, ticks follow 300 ms apart until that point.
            if (outer.running.get()) {
                MainThreadHandler.getHandler().postDelayed(PeriodicTask2.getTask(outer), outer.delayMillis);
            }
        }
    }
}
