/*
 * Base for a repeating job whose callbacks run on the main thread. The constructor builds a
 * TaskHandler on the main Looper. run calls runTask when the task is neither paused nor cancelled,
 * and the subclass reports back through onTaskSuccess or onTaskFail. Those post onSuccess or
 * onFailed to the handler and, for costume tasks, repost this task after a delay. cancel, pause,
 * duration and lastTime together decide whether, and when, the next run is posted.
 */
package com.baidu.newbridge;

import android.os.Handler;
import android.os.Looper;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public abstract class PeriodicTask<T> implements Runnable {
    public static Interceptable $ic = null;
    public transient FieldHolder $fh;
    /**
     * Volatile because cancelTask may run on a different thread from the one reporting a result;
     * this class never resets it to false.
     */
    public volatile boolean cancel;
    /**
     * When true, the task reposts itself after each result, and run records startTime.
     */
    public boolean costume;
    public long duration;
    public Handler mHandler;
    public String key;
    /**
     * Remaining delay in milliseconds for the next run. When non-zero, it is used once instead of
     * duration and then reset to 0.
     */
    public long lastTime;
    public boolean pause;
    public long startTime;

    /**
     * Performs one run. The next run is posted only from onTaskSuccess or onTaskFail, so an
     * implementation that calls neither ends the loop.
     */
    public abstract void runTask(PeriodicTask<T> task);

    public PeriodicTask() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int bit2 = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        // Handler on the main Looper, so posted runs and the onSuccess and onFailed callbacks
        // execute on the main thread.
        this.mHandler = new TaskHandler(this, Looper.getMainLooper());
    }

    public final void loopRunCostumeTask() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            if (this.costume && !this.cancel && !this.pause) {
                // lastTime 0 means no remaining delay is stored, so the full duration is used.
                if (this.lastTime == 0) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("duration : ");
                    sb.append(this.duration);
                    this.mHandler.postDelayed(this, this.duration);
                    return;
                }
                StringBuilder sb = new StringBuilder();
                sb.append("lastTime : ");
                sb.append(this.lastTime);
                this.mHandler.postDelayed(this, this.lastTime);
                // startTime is backdated as if the current period had begun duration - lastTime
                // ago. For example, duration 5000 and lastTime 2000 set startTime to now - 3000.
                this.startTime = System.currentTimeMillis() - (this.duration - this.lastTime);
                this.lastTime = 0;
            }
        }
    }

    public final void onTaskFail(Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048583, this, obj) == null) {
            if (!this.cancel) {
                // The callback is posted rather than called, so it runs on the main thread after
                // the current message; the next run is scheduled right after posting.
                this.mHandler.post(() -> onFailed(obj));
                loopRunCostumeTask();
            }
        }
    }

    public final void onTaskSuccess(T t) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048584, this, t) == null) {
            if (!this.cancel) {
                this.mHandler.post(() -> onSuccess(t));
                loopRunCostumeTask();
            }
        }
    }

    public void removeHandlerMessage() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048586, this) == null) {
            this.mHandler.removeCallbacks(this);
        }
    }

    public void onSuccess(T t) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048582, this, t) == null) {
        }
    }

    public void onFailed(Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048579, this, obj) == null) {
        }
    }

    /**
     * Only stores the flag and fires a hook. Resuming does not repost the task, and a run that
     * fires while paused returns without posting another.
     */
    public final void pauseTask(boolean pause) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048585, this, pause) == null) {
            this.pause = pause;
            if (this.pause) {
                onPause();
            } else {
                onResume();
            }
        }
    }

    /**
     * cancel is set before pending posts are removed, so a run still in progress that later
     * reports a result sees the flag and stops. silent true skips onCancel.
     */
    public final void cancelTask(boolean silent) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048576, this, silent) == null) {
            this.cancel = true;
            removeHandlerMessage();
            if (!silent) {
                onCancel();
            }
        }
    }

    public void onPause() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048580, this) == null) {
        }
    }

    public void onResume() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048581, this) == null) {
        }
    }

    public void onCancel() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048578, this) == null) {
        }
    }

    @Override
    public final void run() {
        Interceptable interceptable = $ic;
        // A paused or cancelled run does nothing, so the costume loop stops until something posts
        // this task again.
        if ((interceptable == null || interceptable.invokeV(1048587, this) == null) && !this.pause && !this.cancel) {
            if (this.costume) {
                this.startTime = System.currentTimeMillis();
            }
            runTask(this);
        }
    }
}
