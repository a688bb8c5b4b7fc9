/*
 * Collects upstream items into lists and hands the current list downstream each time a separate
 * closing source emits. call() gets the closing source from closingFactory and wraps the child in
 * SafeSubscriber2 and then in a BufferSubscriber that receives upstream items. It subscribes a
 * ClosingSubscriber to the closing source, and each closing emission calls emitBuffer().
 * BufferSubscriber's buffer and done fields are shared by both paths and are read and written only
 * while holding the BufferSubscriber's own lock. Once done is set by completion, error or a failed
 * emit, every later call is ignored.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.ArrayList;
import java.util.List;

public final class BufferWithClosing<T, TClosing> implements rx.c.b<List<T>, T> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Used only as the initial capacity of each new ArrayList, not as a limit: a buffer keeps
     * growing past it until the next flush.
     */
    public int bufferSize;
    /**
     * Invoked once per subscription in call(). The first constructor wraps a single fixed source
     * in ClosingFactory, so every subscriber then shares that same closing source.
     */
    public Factory<? extends rx.c<? extends TClosing>> closingFactory;

    public BufferWithClosing(rx.c<? extends TClosing> cVar, int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{cVar, i};
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                // When the hook supplies the init body, both fields are left unassigned here and
                // must be set by the hook.
                return;
            }
        }
        this.closingFactory = new ClosingFactory(this, cVar);
        this.bufferSize = i;
    }

    public BufferWithClosing(Factory<? extends rx.c<? extends TClosing>> factory, int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{factory, i};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.closingFactory = factory;
        this.bufferSize = i;
    }

    @Override
    public Subscriber<? super T> call(Subscriber<? super List<T>> subscriber) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null hook result replaces the subscriber that would otherwise be returned, and
            // none of the wiring below happens.
            InterceptResult result = interceptable.invokeL(1048576, this, subscriber);
            if (result != null) {
                return (Subscriber) result.objValue;
            }
        }
        rx.c<? extends TClosing> client;
        try {
            client = this.closingFactory.call();
        } catch (Throwable th) {
            // If the factory throws, the error goes to the child and an empty subscriber is
            // returned, so upstream items are consumed and dropped.
            Exceptions.throwOrReport(th, subscriber);
            return SubscriberHelper.empty();
        }
        BufferSubscriber bufferSubscriber = new BufferSubscriber(new SafeSubscriber2(subscriber));
        ClosingSubscriber closingSubscriber = new ClosingSubscriber(this, bufferSubscriber);
        // Both subscribers are attached to the child, so when the child unsubscribes, the closing
        // subscription and the buffering subscriber are both torn down.
        subscriber.add(closingSubscriber);
        subscriber.add(bufferSubscriber);
        // The closing source is subscribed before the buffer subscriber is returned to upstream.
        // An early closing emission therefore flushes an empty list, because emitBuffer() sends
        // the list even when it holds nothing.
        client.unsafeSubscribe(closingSubscriber);
        return bufferSubscriber;
    }

    public final class BufferSubscriber extends Subscriber<T> {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public Subscriber<? super List<T>> child;
        public List<T> buffer;
        /**
         * Becomes true once and is never reset. When it is true, buffer may be null, so every path
         * checks it before touching buffer.
         */
        public boolean done;

        public BufferSubscriber(Subscriber<? super List<T>> subscriber) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                context.initArgs = new Object[]{BufferWithClosing.this, subscriber};
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
            this.child = subscriber;
            this.buffer = new ArrayList(BufferWithClosing.this.bufferSize);
        }

        /**
         * Swaps in a fresh list under the lock and calls the child outside it, so upstream onNext
         * is not blocked while the child runs. Example: with a and b buffered, a closing emission
         * sends [a, b] and later items go into the new empty list.
         */
        public void emitBuffer() {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
                List<T> list;
                synchronized (this) {
                    if (this.done) {
                        return;
                    }
                    list = this.buffer;
                    this.buffer = new ArrayList(BufferWithClosing.this.bufferSize);
                }
                try {
                    this.child.onNext(list);
                } catch (Throwable th) {
                    // A throwing child stops both subscriptions first. The error is reported only
                    // if no other path has already set done; otherwise the throwable is dropped
                    // here.
                    unsubscribe();
                    synchronized (this) {
                        if (this.done) {
                            return;
                        }
                        this.done = true;
                    }
                    Exceptions.throwOrReport(th, this.child);
                }
            }
        }

        /**
         * The last buffer is sent even when empty, and is always followed by onCompleted. Nulling
         * buffer under the lock is safe because done is set in the same block, and onNext checks
         * done before it adds.
         */
        @Override
        public void onCompleted() {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
                try {
                    List<T> list;
                    synchronized (this) {
                        if (this.done) {
                            return;
                        }
                        this.done = true;
                        list = this.buffer;
                        this.buffer = null;
                    }
                    this.child.onNext(list);
                } catch (Throwable th) {
                    // If the final onNext throws, the child gets the error instead of onCompleted,
                    // and unsubscribe() is not reached on this path.
                    Exceptions.throwOrReport(th, this.child);
                    return;
                }
                this.child.onCompleted();
                unsubscribe();
            }
        }

        @Override
        public void onError(Throwable th) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048578, this, th) == null) {
                synchronized (this) {
                    if (this.done) {
                        return;
                    }
                    this.done = true;
                    // Items still buffered when an error arrives are discarded and never sent to
                    // the child.
                    this.buffer = null;
                }
                this.child.onError(th);
                unsubscribe();
            }
        }

        @Override
        public void onNext(T t) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048579, this, t) == null) {
                synchronized (this) {
                    if (this.done) {
                        return;
                    }
                    this.buffer.add(t);
                }
            }
        }
    }
}
