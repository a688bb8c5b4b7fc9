/*
 * Base for a repeating callback on the MainThreadHandler handler. start posts the shared
 * PeriodicTaskRunner, which calls onTick and reposts itself while running stays true; stop clears
 * the flag and removes any pending post. The first tick waits for the delay from
 * LottieCompositionBuilder, and later ticks use delayMillis.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class PeriodicTask2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public AtomicBoolean running;
    public Runnable task;
    public long delayMillis;

    public PeriodicTask2(long frameMillis) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = frameMillis;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        running = new AtomicBoolean(false);
        task = new PeriodicTaskRunner(this);
        // 传入 0 时使用默认间隔 300ms
        delayMillis = frameMillis == 0 ? 300L : frameMillis;
    }

    /**
     * Static accessor that the runner uses to repost the same Runnable instance, so that
     * removeCallbacks in start and stop can find it.
     */
    public static Runnable getTask(PeriodicTask2 periodicTask) {
        return periodicTask.task;
    }

    public void start() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            if (running.get()) return;
            running.set(true);
            // Removing any queued copy first avoids starting a second, parallel chain of ticks.
            MainThreadHandler.getHandler().removeCallbacks(task);
            MainThreadHandler.getHandler().postDelayed(task, LottieCompositionBuilder.getInstance().getDelayMillis());
        }
    }

    public void stop() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048578, this) == null) {
            if (!running.get()) return;
            running.set(false);
            // A tick that is already running still finishes, but the runner then sees running as
            // false and does not repost.
            MainThreadHandler.getHandler().removeCallbacks(task);
        }
    }

    public abstract void onTick();
}
