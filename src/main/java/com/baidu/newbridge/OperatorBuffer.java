/*
 * Moves items from an upstream source to a child subscriber through a bounded single-producer
 * single-consumer queue, delivering them on the worker obtained from the given rx.d. call wraps
 * the child in a BufferSubscriber, and its start installs a BufferProducer and ties the worker and
 * itself to the child. onNext, onError and onCompleted only enqueue an item or set done, then call
 * scheduleDrain. The drain in call() emits up to the child's requested count and re-requests from
 * upstream in batches of limit. The wip counter keeps one drain running at a time, and
 * checkTerminated decides when an error or completion reaches the child.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.Queue;
import java.util.concurrent.atomic.AtomicLong;

import rx.exceptions.MissingBackpressureException;
import rx.internal.operators.NotificationLite;

public final class OperatorBuffer<T> implements rx.c.b<T, T> {
    public static Interceptable $ic = null;
    public transient FieldHolder $fh;
    /**
     * Queue capacity passed to each BufferSubscriber; a non-positive value given to the
     * constructor is replaced by rx.internal.util.a_2.g.
     */
    public int bufferSize;
    /**
     * When true, an error is delivered only after all queued items have been emitted. When false,
     * an error clears the queue and is delivered at once.
     */
    public boolean delayError;
    public rx.d scheduler;

    /**
     * Sits between upstream and child. done and error are written by the terminal callbacks before
     * scheduleDrain and read by the drain, while emitted is touched only inside the drain.
     */
    public static final class BufferSubscriber<T> extends Subscriber<T> implements ZeroArgAction {
        public static Interceptable $ic = null;
        public transient FieldHolder $fh;
        public Subscriber<? super T> child;
        public boolean delayError;
        /**
         * Volatile so that the drain sees a completion set on another thread.
         */
        public volatile boolean done;
        public Throwable error;
        /**
         * Items sent to the child since the last replenishing request; it is reset to 0 each time
         * it reaches limit.
         */
        public long emitted;
        /**
         * Replenish threshold of bufferSize minus a quarter of it: bufferSize 16 gives 16 - 4 =
         * 12, and bufferSize 10 gives 10 - 2 = 8.
         */
        public int limit;
        public Queue<Object> queue;
        /**
         * Outstanding demand from the child. BufferProducer.request raises it, and
         * BackpressureUtils.produced in the drain lowers it.
         */
        public AtomicLong requested = new AtomicLong();
        public rx.d.a_2 worker;
        /**
         * Work-in-progress counter holding the number of drain requests not yet handled; the drain
         * keeps looping while it is non-zero.
         */
        public AtomicLong wip = new AtomicLong();

        public BufferSubscriber(rx.d scheduler, Subscriber<? super T> child, boolean delayError, int bufferSize) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                Object[] objArr = {scheduler, child, Boolean.valueOf(delayError), Integer.valueOf(bufferSize)};
                newInitContext.initArgs = objArr;
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    int bit2 = flag & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
            this.child = child;
            this.worker = scheduler.a();
            this.delayError = delayError;
            // Non-positive sizes fall back to rx.internal.util.a_2.g, as in the outer constructor,
            // so the queue and limit are never built from zero.
            if (bufferSize <= 0) {
                bufferSize = rx.internal.util.a_2.g;
            }
            int limit = bufferSize - (bufferSize >> 2);
            this.limit = limit;
            // PlatformUtil.isSupported picks the queue class; both choices are created with the
            // same capacity, bufferSize.
            if (PlatformUtil.isSupported()) {
                this.queue = new SpscArrayQueue2<>(bufferSize);
            } else {
                this.queue = new SpscArrayQueue<>(bufferSize);
            }
            // Initial demand equals the queue capacity. Further demand is requested from the drain
            // in chunks of limit.
            request((long) bufferSize);
        }

        /**
         * Gives the child a BufferProducer so that the child's requests reach this subscriber's
         * requested counter. It then adds the worker and this subscriber to the child, tying both
         * to the child's subscription.
         */
        public void start() {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
                Subscriber<? super T> subscriber = this.child;
                subscriber.setProducer(new BufferProducer(this));
                subscriber.add(this.worker);
                subscriber.add(this);
            }
        }

        @Override
        public void onNext(T t) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048582, this, t) == null) {
                // Items arriving after termination or unsubscription are dropped without notice.
                if (!isUnsubscribed() && !this.done) {
                    // A full queue means upstream sent more than was requested. This becomes a
                    // MissingBackpressureException through onError, so the lost item is reported
                    // rather than dropped unseen.
                    if (!this.queue.offer(NotificationLite.h(t))) {
                        onError(new MissingBackpressureException());
                    } else {
                        scheduleDrain();
                    }
                }
            }
        }

        @Override
        public void onError(Throwable throwable) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048581, this, throwable) == null) {
                // A second terminal event, or one after unsubscription, is not delivered to the
                // child; it goes to ErrorHandler.onError instead.
                if (isUnsubscribed() || this.done) {
                    ErrorHandler.onError(throwable);
                    return;
                }
                // error is stored before the volatile write to done, so a drain that reads done as
                // true also sees this error.
                this.error = throwable;
                this.done = true;
                scheduleDrain();
            }
        }

        @Override
        public void onCompleted() {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeV(1048580, this) == null) {
                if (!isUnsubscribed() && !this.done) {
                    this.done = true;
                    scheduleDrain();
                }
            }
        }

        /**
         * Only the call that raises wip from 0 to 1 passes this to worker.b. Later calls only bump
         * the counter, and the drain already running loops again for them instead of a second
         * drain starting.
         */
        public void scheduleDrain() {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
                if (this.wip.getAndIncrement() == 0) {
                    this.worker.b(this);
                }
            }
        }

        /**
         * Drain loop, run through worker.b. It emits while requested differs from emitted and
         * stops early on an empty queue. Each time emitted reaches limit, it subtracts those items
         * from requested through BackpressureUtils.produced and asks upstream for the same number
         * again. With limit 12, after the twelfth item requested drops by 12, request(12) goes
         * upstream and emitted resets to 0.
         */
        @Override
        public void call() {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeV(1048578, this) == null) {
                long emitted = this.emitted;
                Queue<Object> queue = this.queue;
                Subscriber<? super T> subscriber = this.child;
                // missed starts at 1 for the scheduling that started this drain. Subtracting it
                // from wip at the end of each pass leaves the count of calls made in the meantime,
                // and the loop repeats until that count is 0.
                long missed = 1;
                do {
                    long requested = this.requested.get();
                    while (requested != emitted) {
                        // done is read before poll: if done was already true and poll then returns
                        // null, no later item can arrive, so terminating is correct.
                        boolean done = this.done;
                        Object value = queue.poll();
                        boolean empty = value == null;
                        if (!checkTerminated(done, empty, subscriber, queue)) {
                            if (empty) {
                                break;
                            }
                            subscriber.onNext(NotificationLite.e(value));
                            emitted++;
                            // The comparison uses the running count since the last replenish, not
                            // a total.
                            if (emitted == ((long) this.limit)) {
                                requested = BackpressureUtils.produced(this.requested, emitted);
                                request(emitted);
                                emitted = 0;
                            }
                        } else {
                            return;
                        }
                    }
                    // When demand is used up, termination is still checked, so completion or an
                    // error can reach a child that has requested nothing more. Otherwise emitted
                    // is saved for the next pass.
                    if (requested != emitted || !checkTerminated(this.done, queue.isEmpty(), subscriber, queue)) {
                        this.emitted = emitted;
                        missed = this.wip.addAndGet(-missed);
                    } else {
                        return;
                    }
                } while (missed != 0);
            }
        }

        /**
         * Returns true when the drain must stop; when the child has unsubscribed it also clears
         * the queue, and while done is false nothing terminates. With delayError, the terminal
         * event waits for an empty queue and then sends the error or completion. Without it, an
         * error clears the queue and is sent at once, while completion still waits for an empty
         * queue. Each terminal path unsubscribes the worker in a finally block, even if the
         * child's callback throws.
         */
        public boolean checkTerminated(boolean done, boolean empty, Subscriber<? super T> subscriber, Queue<Object> queue) {
            InterceptResult invokeCommon;
            Interceptable interceptable = $ic;
            if (interceptable != null && (invokeCommon = interceptable.invokeCommon(1048576, this, new Object[]{Boolean.valueOf(done), Boolean.valueOf(empty), subscriber, queue})) != null) {
                return invokeCommon.booleanValue;
            }
            if (subscriber.isUnsubscribed()) {
                queue.clear();
                return true;
            } else if (!done) {
                return false;
            } else {
                if (this.delayError) {
                    if (!empty) {
                        return false;
                    }
                    Throwable throwable = this.error;
                    try {
                        if (throwable != null) {
                            subscriber.onError(throwable);
                        } else {
                            subscriber.onCompleted();
                        }
                    } finally {
                        this.worker.unsubscribe();
                    }
                    return true;
                } else {
                    Throwable throwable = this.error;
                    if (throwable != null) {
                        queue.clear();
                        try {
                            subscriber.onError(throwable);
                            return true;
                        } finally {
                            this.worker.unsubscribe();
                        }
                    } else if (!empty) {
                        return false;
                    } else {
                        try {
                            subscriber.onCompleted();
                            return true;
                        } finally {
                            this.worker.unsubscribe();
                        }
                    }
                }
            }
        }
    }

    /**
     * A non-positive bufferSize is replaced here with rx.internal.util.a_2.g.
     */
    public OperatorBuffer(rx.d scheduler, boolean delayError, int bufferSize) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {scheduler, Boolean.valueOf(delayError), Integer.valueOf(bufferSize)};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int bit2 = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.scheduler = scheduler;
        this.delayError = delayError;
        this.bufferSize = bufferSize <= 0 ? rx.internal.util.a_2.g : bufferSize;
    }

    /**
     * Returns an OperatorBufferSized, not an OperatorBuffer; that operator fixes its scheduler and
     * delayError itself.
     */
    public static <T> rx.c.b<T, T> create(int bufferSize) {
        InterceptResult invokeI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeI = interceptable.invokeI(65537, null, bufferSize)) != null) {
            return (rx.c.b) invokeI.objValue;
        }
        return new OperatorBufferSized(bufferSize);
    }

    @Override
    public Subscriber<? super T> call(Subscriber<? super T> subscriber) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, subscriber)) != null) {
            return (Subscriber) invokeL.objValue;
        }
        rx.d scheduler = this.scheduler;
        // For ImmediateScheduler and TrampolineScheduler instances the child is returned as is, so
        // no queue or worker is added.
        if (scheduler instanceof ImmediateScheduler) {
            return subscriber;
        }
        if (scheduler instanceof TrampolineScheduler) {
            return subscriber;
        }
        // start runs before returning, so the child's producer and subscription links exist before
        // the subscriber is handed upstream.
        BufferSubscriber bufferSubscriber = new BufferSubscriber(scheduler, subscriber, this.delayError, this.bufferSize);
        bufferSubscriber.start();
        return bufferSubscriber;
    }
}
