package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.ArrayDeque;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import rx.internal.operators.NotificationLite;

/**
 * Emits the last N items of the source, but only those emitted within a specified window
 * of time before the source completes.
 * <p>
 * <em>Note:</em> this operator keeps a buffered copy of all emitted values no older
 * than the specified time window until the source completes.
 * <p>
 * The given scheduler provides the current time.
 *
 * @param <T> the value type
 */
public final class TakeLastTimedOperator<T> implements rx.c.b<T, T> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /** The time window. */
    public long ageMillis;
    /** The scheduler providing the now() time. */
    public rx.d scheduler;
    /** The maximum number of entries in the queue. */
    public int count;

    /**
     * Construct the operator with a maximum number of entries.
     *
     * @param count the capacity
     * @param time  the time
     * @param unit  the time unit
     * @param scheduler the scheduler
     */
    public  TakeLastTimedOperator(int count,
            long time, TimeUnit unit, rx.d scheduler) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] os = new Object[4];
            context.initArgs = os;
            os[0] = count;
            os[1] = time;
            os[2] = unit;
            os[3] = scheduler;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        // Zero is allowed and makes onNext keep nothing. Only negative counts are rejected, since
        // -1 is the marker set by the unbounded constructor.
        if (count < 0) {
            throw new IndexOutOfBoundsException("count could not be negative");
        }
        // Stored in milliseconds, for example 2 SECONDS becomes 2000. Eviction subtracts this
        // value from the time it is given.
        this.ageMillis = unit.toMillis(time);
        this.scheduler = scheduler;
        this.count = count;
    }

    /**
     * Construct the operator without a limit on the number of entries.
     *
     * @param time  the time
     * @param unit  the time unit
     * @param scheduler the scheduler
     */
    public TakeLastTimedOperator(long time,
            TimeUnit unit, rx.d scheduler) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] os = new Object[3];
            context.initArgs = os;
            os[0] = time;
            os[1] = unit;
            os[2] = scheduler;
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
        this.ageMillis = unit.toMillis(time);
        this.scheduler = scheduler;
        // -1 never equals a deque size, so the size cap in onNext never triggers and only the time
        // window limits the buffer.
        this.count = -1;
    }

    @Override
    public Subscriber<? super T> call(Subscriber<? super T> child) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, child);
            if (result != null) {
                return (Subscriber) result.objValue;
            }
        }

        // One subscriber per subscription, so every child gets its own buffers and request
        // counter.
        TakeLastTimedSubscriber<T> parent =
                new TakeLastTimedSubscriber<>(child, count, ageMillis, scheduler);

        child.add(parent);

        // The producer passes child's requests into parent.emitRequested, so parent must already
        // exist.
        child.setProducer(new TakeLastTimedProducer(this, parent));

        // The source subscribes to parent; child gets values only through the post-complete drain.
        return parent;
    }
    /**
     * The per-instance subscriber class.
     *
     * @param <T> the source and output value type
     */
    public static final class TakeLastTimedSubscriber<T>
    extends Subscriber<T> implements Predicate2<Object, T> {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        /** The child subscriber. */
        public Subscriber<? super T> child;
        /** The maximum number of entries in the queue. */
        public int count;
        /** The ageMillis time window. */
        public long ageMillis;
        /** The scheduler providing the now() time. */
        public rx.d scheduler;
        /** Outstanding request amount from the child. */
        public AtomicLong requested;

        /**
         * values and timestamps are parallel: every offer and poll touches both, so the n-th stamp
         * belongs to the n-th value. This holds until onCompleted clears timestamps and leaves
         * values for draining.
         */
        public ArrayDeque<Object> values;
        public ArrayDeque<Long> timestamps;

        /**
         * Constructs a subscriber instance with the given child
         * subscriber, count and time values.
         *
         * @param child the child subscriber
         * @param count the maximum number of entries to remember
         * @param ageMillis the window of time to remember entries
         * @param scheduler the scheduler providing the notion of now()
         */
        public TakeLastTimedSubscriber(Subscriber<? super T> child,
                int count,
                long ageMillis,
                rx.d scheduler) {
            super();
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                Object[] os = new Object[4];
                context.initArgs = os;
                os[0] = child;
                os[1] = count;
                os[2] = ageMillis;
                os[3] = scheduler;
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
            this.child = child;
            this.count = count;
            this.ageMillis = ageMillis;
            this.scheduler = scheduler;
            // Child demand, shared with BackpressureHelper for the post-complete drain.
            this.requested = new AtomicLong();
            this.values = new ArrayDeque<>();
            this.timestamps = new ArrayDeque<>();
        }

        /**
         * Evict old entries from the front of the queue.
         * @param ons the current time
         */
        public void evictOlderThan(long ons) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeJ(1048576, this, ons) == null) {
                Long ts;
                long limit = ons - ageMillis;
                // peek returns null on an empty deque, which ends the loop.
                while ((ts = timestamps.peek()) != null && ts < limit) {
                    values.poll();
                    timestamps.poll();
                }
            }
        }

        /**
         * Emit the contents of the buffer into the child subscriber if possible.
         * @param n the requested amount
         */
        public void emitRequested(long n) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeJ(1048577, this, n) == null) {
                // this is passed as the mapper, so each stored entry goes through call(Object)
                // before it reaches child.
                BackpressureHelper.postCompleteRequest(requested, n, values, child, this);
            }
        }

        @Override
        public T call(Object value) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeL(1048578, this, value);
                if (result != null) {
                    return (T) result.objValue;
                }
            }
            // Applied to the entries that onNext stored in values.
            return NotificationLite.e(value);
        }

        @Override
        public void onCompleted() {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
                // A final eviction at completion, so that only entries still inside the window are
                // emitted.
                evictOlderThan(scheduler.b());
                // Stamps are not needed once draining starts; values must stay intact for the
                // drain.
                timestamps.clear();
                BackpressureHelper.postCompleteDone(requested, values, child, this);
            }
        }

        @Override
        public void onError(Throwable e) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048580, this, e) == null) {
                // On error the buffered items are discarded and none of them reach child.
                values.clear();
                timestamps.clear();
                child.onError(e);
            }
        }

        @Override
        public void onNext(T args) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048581, this, args) == null) {
                // With count 0 nothing is buffered, so completion emits nothing.
                if (count != 0) {
                    long now = scheduler.b();
                    // At capacity the oldest entry goes first. For example, count 3 holding a, b,
                    // c and receiving d keeps b, c, d.
                    if (values.size() == count) {
                        values.poll();
                        timestamps.poll();
                    }
                    // Eviction runs before the new entry is added, using the same time that
                    // becomes its stamp.
                    evictOlderThan(now);
                    values.offer(NotificationLite.h(args));
                    timestamps.offer(now);
                }
            }
        }
    }
}
