/*
 * Scheduler that runs actions one at a time on whichever caller first enters a worker's enqueue,
 * ordered by execution time and then by submission order. Each worker created by a() owns a
 * priority queue of QueuedAction entries, a counter that breaks ties and a wip count. Nested or
 * concurrent callers only add to the queue while the first caller drains it. Delayed work is
 * queued with its target time and wrapped in DelayedAction. The static block builds INSTANCE
 * unless the class-init interceptor reports initialization as handled, in which case INSTANCE
 * stays null.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class TrampolineScheduler extends rx.d {
    public static final TrampolineScheduler INSTANCE;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        // Starts as null, so INSTANCE is null when flag bit 1 cuts the block short.
        TrampolineScheduler instance = null;
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        clinit:
        {
            if (interceptable != null) {
                InterceptResult invokeClinit = interceptable.invokeClinit(-1497504347, "Lcom/baidu/newbridge/p93;");
                if (invokeClinit != null) {
                    // A returned interceptor is installed as $ic before the flags are checked, so
                    // it applies whether or not construction is skipped.
                    Interceptable interceptor = invokeClinit.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    if ((invokeClinit.flags & 1) != 0) {
                        interceptable.invokePostClinit(-1497504347, "Lcom/baidu/newbridge/p93;");
                        break clinit;
                    }
                }
            }
            instance = new TrampolineScheduler();
        }
        INSTANCE = instance;
    }

    public static final class QueuedAction implements Comparable<QueuedAction> {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public ZeroArgAction action;
        /**
         * Submission sequence number taken from the worker's counter; it breaks ties between equal
         * execTime values so those actions run first in, first out.
         */
        public int counter;
        /**
         * Target time that orders the queue first, compared with Long.compareTo.
         */
        public Long execTime;

        public QueuedAction(ZeroArgAction action, Long execTime, int counter) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                Object[] initArgs = {action, execTime, Integer.valueOf(counter)};
                newInitContext.initArgs = initArgs;
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    int initMode = flag & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
            this.action = action;
            this.execTime = execTime;
            this.counter = counter;
        }

        @Override
        public int compareTo(QueuedAction queuedAction) {
            InterceptResult invokeL;
            Interceptable interceptable = $ic;
            if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, queuedAction)) != null) {
                return invokeL.intValue;
            }
            // Time decides first. For example, two actions both at time 100 with counters 3 and 4
            // compare as -1, so counter 3 leaves the queue first.
            int compareTo = this.execTime.compareTo(queuedAction.execTime);
            if (compareTo == 0) {
                return TrampolineScheduler.compareInts(this.counter, queuedAction.counter);
            }
            return compareTo;
        }
    }

    public static final class TrampolineWorker extends rx.d.a_2 {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        /**
         * Source of increasing sequence numbers for QueuedAction; it starts at 0, so the first
         * action gets 1.
         */
        public AtomicInteger counter = new AtomicInteger();
        /**
         * Holds pending actions in priority order; poll yields the earliest execTime, and among
         * equal times the lowest counter.
         */
        public PriorityBlockingQueue<QueuedAction> queue = new PriorityBlockingQueue<>();
        /**
         * Tracks whether the worker is unsubscribed; enqueue and isUnsubscribed both read its
         * state.
         */
        public ActionSubscription subscriptions = new ActionSubscription();
        /**
         * Counts enqueue calls not yet matched by a drain step; zero means no caller is draining.
         */
        public AtomicInteger wip = new AtomicInteger();

        public TrampolineWorker() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    int initMode = flag & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
        }

        // The first caller drains the queue in order; callers arriving meanwhile only enqueue.
        public final Unsubscribable enqueue(ZeroArgAction action, long execTime) {
            InterceptResult invokeLJ;
            Interceptable interceptable = $ic;
            if (interceptable != null && (invokeLJ = interceptable.invokeLJ(1048578, this, action, execTime)) != null) {
                return (Unsubscribable) invokeLJ.objValue;
            }
            // After unsubscribe, new actions are dropped and an empty subscription is returned.
            if (this.subscriptions.isUnsubscribed()) {
                return Subscriptions.empty();
            }
            // The counter is incremented before queueing, so sequence numbers stay unique even
            // when callers run concurrently.
            QueuedAction queuedAction = new QueuedAction(action, Long.valueOf(execTime), this.counter.incrementAndGet());
            this.queue.add(queuedAction);
            // A nonzero previous wip means another call is draining. This call leaves its action
            // queued and returns a subscription that can remove it before it runs.
            if (this.wip.getAndIncrement() != 0) {
                return Subscriptions.create(new QueueRemoveAction(this, queuedAction));
            }
            // Each pass polls at most one action and lowers wip once, matching one increment. If
            // two callers enqueue while the first action runs, wip goes from 1 to 3 and the loop
            // makes three passes. poll can return null when a QueueRemoveAction took the entry
            // out, and that pass still uses up its count.
            do {
                QueuedAction next = this.queue.poll();
                if (next != null) {
                    next.action.call();
                }
            } while (this.wip.decrementAndGet() > 0);
            // The draining caller gets an empty subscription because its own action has already
            // been polled.
            return Subscriptions.empty();
        }

        @Override
        public boolean isUnsubscribed() {
            InterceptResult invokeV;
            Interceptable interceptable = $ic;
            if (interceptable != null && (invokeV = interceptable.invokeV(1048579, this)) != null) {
                return invokeV.booleanValue;
            }
            // Reads the same subscription state that enqueue checks before queueing.
            return this.subscriptions.isUnsubscribed();
        }

        // Schedules the action to run now.
        @Override
        public Unsubscribable b(ZeroArgAction action) {
            InterceptResult invokeL;
            Interceptable interceptable = $ic;
            if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, action)) != null) {
                return (Unsubscribable) invokeL.objValue;
            }
            // The worker's a() value becomes the execution time, on the same scale that c adds
            // milliseconds to.
            return enqueue(action, a());
        }

        @Override
        public void unsubscribe() {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeV(1048580, this) == null) {
                // Only marks the subscription; actions already queued stay in the queue, but later
                // enqueue calls are refused.
                this.subscriptions.unsubscribe();
            }
        }

        // Schedules the action to run after the given delay.
        @Override
        public Unsubscribable c(ZeroArgAction action, long delay, TimeUnit timeUnit) {
            InterceptResult invokeCommon;
            Interceptable interceptable = $ic;
            if (interceptable != null && (invokeCommon = interceptable.invokeCommon(1048577, this, new Object[]{action, Long.valueOf(delay), timeUnit})) != null) {
                return (Unsubscribable) invokeCommon.objValue;
            }
            // For example, an a() of 1000 and a 2-second delay give execTime 3000. That value
            // orders the queue and is also given to DelayedAction.
            long execTime = a() + timeUnit.toMillis(delay);
            return enqueue(new DelayedAction(action, this, execTime), execTime);
        }
    }

    public static int compareInts(int first, int second) {
        InterceptResult invokeII;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeII = interceptable.invokeII(65538, null, first, second)) != null) {
            return invokeII.intValue;
        }
        // Returns -1, 0 or 1 using comparisons rather than subtraction, so extreme values cannot
        // overflow.
        if (first < second) {
            return -1;
        }
        return first == second ? 0 : 1;
    }

    // Creates a new worker.
    @Override
    public rx.d.a_2 a() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return (rx.d.a_2) invokeV.objValue;
        }
        // Each call makes a fresh worker with its own queue and counters, so ordering holds only
        // among actions given to the same worker.
        return new TrampolineWorker();
    }

    public TrampolineScheduler() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int initMode = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65537, newInitContext);
            }
        }
    }
}
