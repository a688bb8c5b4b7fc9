/*
 * Caps how many requests run at once through a wrapped ResponseHandler. handle either starts a
 * request, raising runningCount, or parks the consumer and context in pendingQueue. Each started
 * request is wrapped in a ThrottlingConsumer, whose completion calls drainQueue to pass its slot
 * to the next queued pair through the executor and DequeueRunnable, or to lower runningCount when
 * nothing waits. After construction, handle and drainQueue change runningCount and the queue only
 * inside synchronized blocks on this producer.
 */
package com.baidu.newbridge;

import android.util.Pair;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

public class ThrottlingProducer<T> implements ResponseHandler<T> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public ResponseHandler<T> delegate;
    public Executor executor;
    /**
     * Upper bound on runningCount; with zero or less, every call to handle queues and none starts
     * there.
     */
    public int maxConcurrent;
    public ConcurrentLinkedQueue<Pair<Consumer<T>, ProducerContext>> pendingQueue;
    /**
     * Counts requests started and not yet drained. A slot handed from a finished request to a
     * queued one leaves the count unchanged.
     */
    public int runningCount;

    /**
     * Each event is first passed to whatever getCallback() returns. The end of a request (success,
     * failure, or a last-status result) then triggers drainQueue.
     */
    public class ThrottlingConsumer extends CallbackTask2<T, T> {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public final ThrottlingProducer<T> producer;

        @Override
        public void onSuccess() {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
                getCallback().onSuccess();
                drainQueue();
            }
        }

        @Override
        public void onFailure(Throwable th) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048577, this, th) == null) {
                getCallback().onFailure(th);
                drainQueue();
            }
        }

        @Override
        public void onNewResult(T t, int i) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeLI(1048578, this, t, i) == null) {
                getCallback().onNewResult(t, i);
                // Intermediate results keep the slot; only a status that StatusUtil.isLast accepts
                // as final releases it.
                if (StatusUtil.isLast(i)) {
                    drainQueue();
                }
            }
        }

        public ThrottlingConsumer(Consumer<T> consumer) {
            super(consumer);
            this.producer = ThrottlingProducer.this;
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                newInitContext.initArgs = new Object[]{ThrottlingProducer.this, consumer};
                interceptable.invokeUnInit(65536, newInitContext);
                int i = newInitContext.flag;
                if ((i & 1) != 0) {
                    int i2 = i & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
        }

        // Starts the next queued request, or frees a slot when nothing is waiting.
        public final void drainQueue() {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
                Pair pair;
                synchronized (this.producer) {
                    // Polling and decrementing share one lock with handle's check, so a request
                    // cannot be queued just after the queue was seen empty and then be left
                    // waiting with its slot already gone.
                    pair = (Pair) ThrottlingProducer.getPendingQueue(this.producer).poll();
                    if (pair == null) {
                        ThrottlingProducer.decrementRunningCount(this.producer);
                    }
                }
                if (pair != null) {
                    // The queued request starts outside the lock, on the executor, and keeps the
                    // slot this request held.
                    ThrottlingProducer.getExecutor(this.producer).execute(new DequeueRunnable(this, pair));
                }
            }
        }
    }

    public ThrottlingProducer(int i, Executor executor, ResponseHandler<T> responseHandler) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{Integer.valueOf(i), executor, responseHandler};
            interceptable.invokeUnInit(65536, newInitContext);
            int i2 = newInitContext.flag;
            if ((i2 & 1) != 0) {
                int i3 = i2 & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.maxConcurrent = i;
        this.executor = Preconditions2.requireNonNullValue(executor);
        this.delegate = Preconditions2.requireNonNullValue(responseHandler);
        this.pendingQueue = new ConcurrentLinkedQueue<>();
        this.runningCount = 0;
    }

    /**
     * Post-decrement: returns the count as it was before lowering it, e.g. 3 gives back 3 and
     * leaves 2. Its one caller holds the producer's monitor.
     */
    public static int decrementRunningCount(ThrottlingProducer throttlingProducer) {
        int i = throttlingProducer.runningCount;
        throttlingProducer.runningCount = i - 1;
        return i;
    }

    public static ConcurrentLinkedQueue getPendingQueue(ThrottlingProducer throttlingProducer) {
        return throttlingProducer.pendingQueue;
    }

    public static Executor getExecutor(ThrottlingProducer throttlingProducer) {
        return throttlingProducer.executor;
    }

    @Override
    public void handle(Consumer<T> consumer, ProducerContext producerContext) {
        int i;
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048576, this, consumer, producerContext) == null) {
            producerContext.getListener().onProducerStart(producerContext, "ThrottlingProducer");
            synchronized (this) {
                // After the check, i doubles as a flag: 1 means queued, 0 means this call took a
                // slot and must start the request. With maxConcurrent 2 and runningCount 2 the
                // request is queued; with runningCount 1 the count becomes 2 and the request
                // starts.
                i = this.runningCount;
                int i2 = this.maxConcurrent;
                if (i >= i2) {
                    this.pendingQueue.add(Pair.create(consumer, producerContext));
                    i = 1;
                } else {
                    this.runningCount = i + 1;
                    i = 0;
                }
            }
            if (i == 0) {
                // Started outside the synchronized block, so the delegate's work does not run
                // while the producer's monitor is held.
                startProducer(consumer, producerContext);
            }
        }
    }

    public void startProducer(Consumer<T> consumer, ProducerContext producerContext) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048577, this, consumer, producerContext) == null) {
            // Reports the throttling stage as finished with success before delegating, whether the
            // request started at once or came from the queue.
            producerContext.getListener().onProducerFinishWithSuccess(producerContext, "ThrottlingProducer", null);
            this.delegate.handle(new ThrottlingConsumer(consumer), producerContext);
        }
    }
}
