/*
 * Performs the scheduled idle check for one DelayedIdleDrawable, reaching that drawable's state
 * only through its static accessors. Each run first clears the pending flag. It then either
 * notifies the drawable's listener or asks the drawable to queue another check.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class IdleRunnable implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public DelayedIdleDrawable drawable;

    public IdleRunnable(DelayedIdleDrawable drawable) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[1];
            context.initArgs = args;
            args[0] = drawable;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.drawable = drawable;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // scheduleCallback synchronizes on the same object, so locking the drawable makes the
            // flag reset and the possible reschedule atomic with respect to new frames. Clearing
            // the flag first is what lets reschedule queue a new run.
            synchronized (drawable) {
                DelayedIdleDrawable.setScheduled(drawable, false);
                if (DelayedIdleDrawable.isIdle(drawable)) {
                    // A null listener is tolerated. Idle is still detected but nobody is told, and
                    // no further check is queued until the next frame.
                    if (DelayedIdleDrawable.getListener(drawable) != null) {
                        DelayedIdleDrawable.getListener(drawable).onIdle();
                    }
                } else {
                    DelayedIdleDrawable.reschedule(drawable);
                }
            }
        }
    }
}
