/*
 * Combines a main source with the most recent value of each secondary source: each item of the
 * main source is joined with the latest secondary values through zipper, but only once every
 * secondary source has delivered at least one value. call collects the secondaries, subscribes a
 * ZipInnerSubscriber per secondary slot and then subscribes ZipSubscriber to the main source. A
 * secondary that errors, or that completes before delivering anything, ends the stream.
 */
package com.baidu.newbridge;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReferenceArray;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ZipOnSubscribe<T, R> implements rx.c.a_2<R> {

    public rx.c<T> source;
    public FuncN<R> zipper;
    public rx.c<?>[] sources;
    public Iterable<rx.c<?>> sourcesIterable;

    public ZipOnSubscribe(rx.c<T> source,
                          rx.c<?>[] sources, Iterable<rx.c<?>> sourcesIterable, FuncN<R> zipper) {
        this.source = source;
        this.sources = sources;
        this.sourcesIterable = sourcesIterable;
        this.zipper = zipper;
    }

    @Override
    public void call(final Subscriber<? super R> t) {
        final Subscriber<? super R> safe =
                new SafeSubscriber<R>(t);

        rx.c<?>[] sources = this.sources;
        int n;
        if (sources != null) {
            n = sources.length;
        } else {
            n = 0;
            // The array grows by a quarter whenever it is full, as in 8, 10, 12, 15 slots, and n
            // counts the filled slots.
            sources = new rx.c[8];
            for (rx.c<?> p : sourcesIterable) {
                if (n == sources.length) {
                    sources = Arrays.copyOf(sources, n + (n >> 2));
                }
                sources[n++] = p;
            }
        }

        final ZipSubscriber zipSubscriber = new ZipSubscriber(t, zipper, n);
        // Unsubscribing the wrapper also unsubscribes zipSubscriber and, through it, every inner
        // subscriber added below.
        safe.add(zipSubscriber);

        for (int i = 0; i < n; i++) {
            if (safe.isUnsubscribed()) {
                return;
            }

            // slot 0 belongs to the main source, the other sources use slots 1..n
            ZipInnerSubscriber innerSubscriber = new ZipInnerSubscriber(zipSubscriber, i + 1);
            zipSubscriber.add(innerSubscriber);
            sources[i].unsafeSubscribe(innerSubscriber);
        }

        // Subscribed last, so secondaries that emit synchronously have filled their slots before
        // the first main item is checked.
        source.unsafeSubscribe(zipSubscriber);
    }

    // Slot 0 only ever holds the current main item, so remaining counts just the secondary slots
    // that are still EMPTY.
    public static final class ZipSubscriber<T, R> extends Subscriber<T> {
        public FuncN<R> zipper;
        public AtomicReferenceArray<Object> values;
        public Subscriber<? super R> downstream;
        public AtomicInteger remaining;

        public boolean completed;

        /**
         * Compared by identity, so a null value from a source still counts as delivered.
         */
        public final static Object EMPTY = new Object();

        public ZipSubscriber(Subscriber<? super R> actual, FuncN<R> zipper, int capacity) {
            this.downstream = actual;
            this.zipper = zipper;
            AtomicReferenceArray<Object> a = new AtomicReferenceArray<Object>(capacity + 1);
            for (int i = 0; i <= capacity; i++) {
                a.lazySet(i, EMPTY);
            }
            this.values = a;
            this.remaining = new AtomicInteger(capacity);
            // Requests nothing up front; together with setProducer passing the same producer to
            // downstream, this lets downstream's requests drive the main source.
            request(0);
        }

        @Override
        public void setProducer(RequestProducer p) {
            super.setProducer(p);
            downstream.setProducer(p);
        }

        public void innerCompleted(int index) {
            // a source that completes without any value ends the whole stream
            if (values.get(index) == EMPTY) {
                onCompleted();
            }
        }

        public void innerError(int index, Throwable e) {
            onError(e);
        }

        public void innerNext(int index, Object value) {
            // Only the first value into a slot lowers remaining; later values replace it, so the
            // latest value is kept.
            if (values.getAndSet(index, value) == EMPTY) {
                remaining.decrementAndGet();
            }
        }

        @Override
        public void onCompleted() {
            // The completed flag makes termination one-shot: a repeated completion is ignored, and
            // a later error goes to ErrorHandler.handle.
            if (completed) {
                return;
            }
            completed = true;
            unsubscribe();
            downstream.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            if (completed) {
                ErrorHandler.handle(e);
                return;
            }
            completed = true;
            unsubscribe();
            downstream.onError(e);
        }

        @Override
        public void onNext(T t) {
            if (completed) {
                return;
            }

            // only combine once every other source has delivered a value
            if (remaining.get() == 0) {
                AtomicReferenceArray<Object> a = values;
                int n = a.length();
                a.lazySet(0, t);

                Object[] array = new Object[a.length()];
                for (int j = 0; j < n; j++) {
                    array[j] = a.get(j);
                }

                R result;
                try {
                    result = zipper.call(array);
                } catch (Throwable e) {
                    // Fatal throwables are rethrown; any other zipper failure ends the stream
                    // through onError.
                    Exceptions.throwIfFatal(e);
                    onError(e);
                    return;
                }
                downstream.onNext(result);
            } else {
                // The main item is dropped, and one more is requested in place of the demand it
                // used.
                request(1);
            }
        }
    }

    public static final class ZipInnerSubscriber extends Subscriber<Object> {
        public ZipSubscriber<?, ?> parent;
        public int index;

        public ZipInnerSubscriber(
                ZipSubscriber<?, ?> parent, int index) {
            this.parent = parent;
            this.index = index;
        }

        @Override
        public void onNext(Object t) {
            parent.innerNext(index, t);
        }

        @Override
        public void onCompleted() {
            parent.innerCompleted(index);
        }

        @Override
        public void onError(Throwable e) {
            parent.innerError(index, e);
        }
    }
}
