/*
 * Keeps a queue of DispatchTask objects and a packed use count for a CoroutineDispatcher subclass.
 * Each method first offers the call to the static interceptor $ic and uses its result when that
 * result is non-null; otherwise the local body runs. enqueue adds tasks at the tail and
 * processNextTask runs them from the head, one per call. incrementUseCount and decrementUseCount
 * move useCount, and the decrement that leaves it at zero calls shutdown() when shutdownRequested
 * is set. Fields are read and written without synchronization.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class DispatcherBase extends CoroutineDispatcher {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Holds two counters in one long: a low-word use adds 1 and a high-word use adds 2^32, so one
     * high-word use plus two low-word uses gives 4294967298.
     */
    public long useCount;

    /**
     * Set by any low-word incrementUseCount and never cleared in this class; once set, the
     * decrement that leaves useCount at or below zero calls shutdown().
     */
    public boolean shutdownRequested;
    /**
     * Null until the first enqueue; every reader treats null as an empty queue.
     */
    public TaskArrayQueue<DispatchTask<?>> taskQueue;

    public DispatcherBase() {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
            }
        }
    }

    /**
     * Bit 1 of mask means highWord was omitted, so it defaults to false before incrementUseCount
     * runs; a non-null defaultMarker is refused with UnsupportedOperationException.
     */
    public static void incrementUseCount$default(DispatcherBase dispatcherBase, boolean highWord, int mask, Object defaultMarker) {
        if (defaultMarker == null) {
            if ((mask & 1) != 0) {
                highWord = false;
            }
            dispatcherBase.incrementUseCount(highWord);
            return;
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: incrementUseCount");
    }

    /**
     * Gives the step for one use, 1 for a low-word use or 2^32 for a high-word use, unless the
     * interceptor supplies a long.
     */
    public final long getUseCountDelta(boolean highWord) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeZ = interceptable.invokeZ(1048577, this, highWord);
            if (invokeZ != null) {
                return invokeZ.longValue;
            }
        }
        // 1 << 32: such uses are counted in the high 32 bits
        return highWord ? 4294967296L : 1L;
    }

    /**
     * Example: after one high-word and one low-word use, useCount is 4294967297;
     * decrementUseCount(true) leaves 1 and returns, and decrementUseCount(false) then leaves 0 and
     * calls shutdown() if requested. A negative result throws AssertionError only when
     * DebugSettings reports assertions on; otherwise it is handled like zero.
     */
    public final void decrementUseCount(boolean highWord) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048576, this, highWord) == null) {
            long useCountDelta = this.useCount - getUseCountDelta(highWord);
            this.useCount = useCountDelta;
            if (useCountDelta > 0) {
                return;
            }
            if (!DebugSettings.assertionsEnabled() || this.useCount == 0) {
                if (this.shutdownRequested) {
                    shutdown();
                    return;
                }
                return;
            }
            throw new AssertionError();
        }
    }

    /**
     * Creates the queue on first use, so a dispatcher that never queues holds none; adding at the
     * tail gives first-in first-out order with processNextTask.
     */
    public final void enqueue(DispatchTask<?> task) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, task) == null) {
            TaskArrayQueue<DispatchTask<?>> queue = this.taskQueue;
            if (queue == null) {
                queue = new TaskArrayQueue<>();
                this.taskQueue = queue;
            }
            queue.addLast(task);
        }
    }

    /**
     * Returns 0 when a task is ready and Long.MAX_VALUE when nothing is queued; no other delay is
     * computed here.
     */
    public long getNextTaskTime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048579, this);
            if (invokeV != null) {
                return invokeV.longValue;
            }
        }
        TaskArrayQueue<DispatchTask<?>> queue = this.taskQueue;
        if (queue == null) {
            return Long.MAX_VALUE;
        }
        return !queue.isEmpty() ? 0L : Long.MAX_VALUE;
    }

    /**
     * Adds one use of the chosen kind. Example: two low-word increments from 0 give useCount 2 and
     * set shutdownRequested, while a high-word increment leaves that flag as it was.
     */
    public final void incrementUseCount(boolean highWord) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048580, this, highWord) == null) {
            this.useCount += getUseCountDelta(highWord);
            if (highWord) {
                return;
            }
            this.shutdownRequested = true;
        }
    }

    /**
     * True once useCount reaches 2^32, that is, once at least one high-word use is counted.
     */
    public final boolean isUseCountAboveThreshold() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048581, this);
            if (invokeV != null) {
                return invokeV.booleanValue;
            }
        }
        return this.useCount >= getUseCountDelta(true);
    }

    public final boolean isQueueEmpty() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048582, this);
            if (invokeV != null) {
                return invokeV.booleanValue;
            }
        }
        TaskArrayQueue<DispatchTask<?>> queue = this.taskQueue;
        if (queue != null) {
            return queue.isEmpty();
        }
        return true;
    }

    /**
     * Runs at most one task on the caller's thread and reports whether one ran. The task is
     * removed before run(), so an exception from it propagates and that task is not retried.
     */
    public final boolean processNextTask() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048583, this);
            if (invokeV != null) {
                return invokeV.booleanValue;
            }
        }
        TaskArrayQueue<DispatchTask<?>> queue = this.taskQueue;
        if (queue != null) {
            DispatchTask<?> task = (DispatchTask<?>) queue.removeFirstOrNull();
            if (task == null) {
                return false;
            }
            task.run();
            return true;
        }
        return false;
    }

    /**
     * Passes the call to the interceptor when one is installed and otherwise does nothing; the
     * method is not final, so a subclass can override it.
     */
    public void shutdown() {
        Interceptable interceptable = $ic;
        if (interceptable == null) {
            return;
        }
        interceptable.invokeV(1048584, this);
    }
}
