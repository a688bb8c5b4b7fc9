/*
 * Wraps frame drawing so that a listener hears when frames stop arriving. Each drawFrame records
 * the clock time and then calls scheduleCallback, which posts the shared IdleRunnable on the
 * executor after delayMs unless a run is already pending. Under this drawable's lock, that
 * runnable clears the pending flag. It then calls onIdle if more than idleThresholdMs has passed
 * since the last frame, or schedules itself again. The scheduled flag is read and written only
 * inside blocks synchronized on this object, which keeps at most one check queued at a time.
 */
package com.baidu.newbridge;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class DelayedIdleDrawable<T extends Config> extends BaseFrameDrawable<T> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * True while idleRunnable is queued on the executor. It is set by scheduleCallback and cleared
     * by IdleRunnable.run, both while holding this object's monitor.
     */
    public boolean scheduled = false;
    /**
     * With the defaults, take a frame at t=0. The check at 1000 sees 1000 - 0, which is not over
     * 2000, so it reschedules. The check at 2000 sees exactly 2000, which is still not over, so it
     * reschedules again. The check at 3000 reports idle.
     */
    public long idleThresholdMs = 2000;
    public long delayMs = 1000;
    /**
     * Clock reading taken at the start of the latest drawFrame; it is zero until the first frame.
     */
    public long lastFrameTime;
    public Clock clock;
    /**
     * A single runnable is built per drawable and reused for every scheduled check.
     */
    public Runnable idleRunnable = new IdleRunnable(this);
    public ScheduledExecutorService executor;
    public IdleListener listener;

    public DelayedIdleDrawable(T data, IdleListener listener, Clock clock, ScheduledExecutorService executor) {
        super(data);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[4];
            context.initArgs = args;
            args[0] = data;
            args[1] = listener;
            args[2] = clock;
            args[3] = executor;
            // When the interceptor flags that it takes over construction, it runs its own body and
            // returns early. In that case listener, clock and executor are not assigned by the
            // lines below.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.listener = listener;
        this.clock = clock;
        this.executor = executor;
    }

    // Accessors used by IdleRunnable
    public static boolean setScheduled(DelayedIdleDrawable drawable, boolean scheduled) {
        drawable.scheduled = scheduled;
        return scheduled;
    }

    public static boolean isIdle(DelayedIdleDrawable drawable) {
        return drawable.checkIdle();
    }

    public static IdleListener getListener(DelayedIdleDrawable drawable) {
        return drawable.listener;
    }

    public static void reschedule(DelayedIdleDrawable drawable) {
        drawable.scheduleCallback();
    }

    /**
     * The bound T extends Config & IdleListener lets data serve as its own listener, so the same
     * object is passed in both slots of create.
     */
    public static <T extends Config & IdleListener> BaseFrameDrawable<T> createWithListener(T data, Clock clock, ScheduledExecutorService executor) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLL(65542, null, data, clock, executor);
            if (result != null) {
                return (BaseFrameDrawable) result.objValue;
            }
        }
        return create(data, data, clock, executor);
    }

    public static <T extends Config> BaseFrameDrawable<T> create(T data, IdleListener listener, Clock clock, ScheduledExecutorService executor) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLLL(65541, null, data, listener, clock, executor);
            if (result != null) {
                return (BaseFrameDrawable) result.objValue;
            }
        }
        return new DelayedIdleDrawable<>(data, listener, clock, executor);
    }

    @Override
    public boolean drawFrame(Drawable parent, Canvas canvas, int level) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLI(1048576, this, parent, canvas, level);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // The time is stamped before the superclass draws. A check is then scheduled whatever the
        // draw returns, so every frame pushes the idle point later.
        this.lastFrameTime = this.clock.now();
        boolean wasDrawFrame = super.drawFrame(parent, canvas, level);
        scheduleCallback();
        return wasDrawFrame;
    }

    public final boolean checkIdle() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // The comparison is strict, so a gap of exactly idleThresholdMs still counts as active.
        return this.clock.now() - this.lastFrameTime > this.idleThresholdMs;
    }

    public final void scheduleCallback() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048578, this) == null) {
            synchronized (this) {
                // If a check is already pending, no new one is queued. A burst of frames therefore
                // queues only one runnable.
                if (!this.scheduled) {
                    this.scheduled = true;
                    this.executor.schedule(this.idleRunnable, this.delayMs, TimeUnit.MILLISECONDS);
                }
            }
        }
    }

    public interface IdleListener {
        void onIdle();
    }
}
