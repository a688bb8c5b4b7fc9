/*
 * Splits upstream values into consecutive windows and opens a new window each time the boundary
 * stream emits. call links a WindowSubscriber, which receives upstream values, with a
 * BoundarySubscriber that turns each boundary value into a drain on it. The first window is opened
 * before the boundary is subscribed. WindowSubscriber orders every signal through a lock-guarded
 * emitting flag: the thread that takes the flag delivers its own signal, then whatever other
 * threads queued meanwhile, with SENTINEL marking a window switch. An error or completion closes
 * the open window first, then the child.
 */
package com.baidu.newbridge;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.internal.operators.NotificationLite;
import rx.subjects.UnicastSubject;

/**
 * 带触发参数的窗口算子
 * <p>
 * splits elements from upstream into windows on the basis of the trigger observable, and sends the windows
 * downstream
 *
 */

public final class BoundaryWindowOperator<T, U> implements rx.c.b<rx.c<T>, T> {

    public rx.c<U> boundary;
    /**
     * Queued by drain when another thread holds the emitting flag; emitQueue recognises it by
     * identity and turns it into nextWindow.
     */
    public static final Object SENTINEL = new Object();

    public BoundaryWindowOperator(rx.c<U> boundary) {
        this.boundary = boundary;
    }

    @Override
    public Subscriber<? super T> call(Subscriber<? super rx.c<T>> child) {

        // sub_1 feeds the current window
        // sub_2 observes the given trigger Observable

        WindowSubscriber<T> sub_1 = new WindowSubscriber<T>(child);
        BoundarySubscriber<T, U> sub_2 = new BoundarySubscriber<T, U>(sub_1);

        child.add(sub_1);
        child.add(sub_2);

        // Draining before the boundary is subscribed sends the child its first window at once, so
        // values that arrive before any boundary signal still have a window.
        sub_1.drain();

        boundary.unsafeSubscribe(sub_2);

        // The window subscriber is returned as the upstream subscriber, so upstream values arrive
        // at its onNext.
        return sub_1;
    }

    public static final class WindowSubscriber<T> extends Subscriber<T> {
        public Subscriber<? super rx.c<T>> child;
        public DownstreamObserver<T> window;
        public rx.c<T> windowObservable;
        public List<Object> queue;
        public boolean emitting;
        public Object lock;

        public WindowSubscriber(Subscriber<? super rx.c<T>> child) {
            this.child = new SafeSubscriber2<>(child);
            this.lock = new Object();
        }

        @Override
        public void onStart() {
            // Requests Long.MAX_VALUE up front, so upstream can emit without further requests.
            request(Long.MAX_VALUE);
        }

        /**
         * Clears both window fields before signalling, so a later emit finds no window; then it
         * completes the old window, the child, and finally unsubscribes.
         */
        public void terminate() {
            DownstreamObserver<T> win = window;
            window = null;
            windowObservable = null;
            if (win != null) {
                win.onCompleted();
            }
            child.onCompleted();
            unsubscribe();
        }

        /**
         * A single UnicastSubject serves as the input side (window) and as the side handed to the
         * child (windowObservable).
         */
        public void createWindow() {
            UnicastSubject<T> as = UnicastSubject.a();
            window = as;
            windowObservable = as;
        }

        /**
         * Replays queued entries in order. SENTINEL opens a new window. An entry accepted by
         * NotificationLite.g fails with the Throwable from NotificationLite.d, and one accepted by
         * NotificationLite.f terminates; either ends the loop and drops the rest. Any other entry
         * goes to the current window as a T.
         */
        public void emitQueue(List<Object> localQueue) {
            if (localQueue == null) {
                return;
            }

            for (Object v : localQueue) {
                if (v == BoundaryWindowOperator.SENTINEL) {
                    nextWindow();
                } else if (NotificationLite.g(v)) {
                    Throwable e = NotificationLite.d(v);
                    fail(e);
                    break;
                } else if (NotificationLite.f(v)) {
                    terminate();
                    break;
                } else {
                    @SuppressWarnings("unchecked")
                    T n = (T) v;
                    emit(n);
                }
            }
        }

        /**
         * A value is dropped when window is null, as after terminate or fail.
         */
        public void emit(T value) {
            DownstreamObserver<T> win = window;
            if (win != null) {
                win.onNext(value);
            }
        }

        public void fail(Throwable e) {
            DownstreamObserver<T> win = window;
            window = null;
            windowObservable = null;
            if (win != null) {
                win.onError(e);
            }
            child.onError(e);
            unsubscribe();
        }

        /**
         * The old window completes before the new one is created, so each window ends before the
         * child receives the next.
         */
        public void nextWindow() {
            DownstreamObserver<T> win = window;
            if (win != null) {
                win.onCompleted();
            }
            createWindow();

            child.onNext(windowObservable);
        }

        /**
         * Boundary entry point: it opens a new window, or queues SENTINEL for the thread already
         * emitting, so the switch keeps its place among queued values.
         */
        public void drain() {
            List<Object> localQueue;
            boolean nw;
            synchronized (lock) {
                if (emitting) {
                    if (queue == null) {
                        queue = new ArrayList<Object>();
                    }
                    queue.add(SENTINEL);
                    return;
                }
                // Leftovers are flushed before the switch, so earlier values land in the old
                // window.
                localQueue = queue;
                queue = null;
                nw = true;
                emitting = true;
            }
            boolean success = false;
            try {
                for (;;) {
                    emitQueue(localQueue);

                    if (nw) {
                        nextWindow();
                    }
                    nw = false;

                    // Checking for an empty queue and clearing emitting under the same lock means
                    // nothing queued just before is left undelivered.
                    synchronized (lock) {
                        localQueue = queue;
                        queue = null;
                        if (localQueue == null) {
                            emitting = false;
                            success = true;
                            break;
                        }
                    }

                    // Stops once downstream has unsubscribed; success stays false, so finally
                    // releases the flag.
                    if (child.isUnsubscribed()) {
                        break;
                    }
                }
            } finally {
                // Runs after an exception or an unsubscription left the loop and resets emitting,
                // so later signals are not queued forever.
                if (!success) {
                    synchronized (lock) {
                        emitting = false;
                    }
                }
            }
        }

        /**
         * Follows drain's pattern, but the owner's own value goes out after the backlog. Example:
         * while thread B is in drain, value 5 arrives on thread A and is queued; after sending the
         * new window B replays it, so 5 lands in the new window.
         */
        @Override
        public void onNext(T t) {
            List<Object> localQueue;
            boolean once;
            synchronized (lock) {
                if (emitting) {
                    if (queue == null) {
                        queue = new ArrayList<Object>();
                    }
                    queue.add(t);
                    return;
                }
                localQueue = queue;
                queue = null;
                once = true;
                emitting = true;
            }
            boolean success = false;
            try {
                for (;;) {
                    emitQueue(localQueue);

                    if (once) {
                        emit(t);
                    }
                    once = false;

                    synchronized (lock) {
                        localQueue = queue;
                        queue = null;
                        if (localQueue == null) {
                            emitting = false;
                            success = true;
                            break;
                        }
                    }

                    if (child.isUnsubscribed()) {
                        break;
                    }
                }
            } finally {
                if (!success) {
                    synchronized (lock) {
                        emitting = false;
                    }
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            synchronized (lock) {
                if (emitting) {
                    // 正在发射时，用只含该错误的队列替换已排队的内容，交由发射方处理
                    queue = Collections.singletonList(NotificationLite.c(e));
                    return;
                }
                // emitting stays true from here on, so signals after fail are only queued and
                // never delivered.
                queue = null;
                emitting = true;
            }

            fail(e);
        }

        /**
         * If another thread is emitting, the completion marker is queued behind pending entries.
         * Otherwise leftovers are flushed and terminate runs. A Throwable from the flush goes to
         * fail instead, and emitting is never cleared.
         */
        @Override
        public void onCompleted() {
            List<Object> localQueue;
            synchronized (lock) {
                if (emitting) {
                    if (queue == null) {
                        queue = new ArrayList<Object>();
                    }
                    queue.add(NotificationLite.b());
                    return;
                }
                localQueue = queue;
                queue = null;
                emitting = true;
            }

            try {
                emitQueue(localQueue);
            } catch (Throwable e) {
                fail(e);
                return;
            }
            terminate();
        }

    }

    /**
     * Boundary values carry no data: each onNext only triggers a window switch through
     * parent.drain, and a boundary error or completion ends the whole output through the parent.
     */
    public static final class BoundarySubscriber<T, U> extends Subscriber<U> {
        public WindowSubscriber<T> parent;

        public BoundarySubscriber(WindowSubscriber<T> parent) {
            this.parent = parent;
        }

        @Override
        public void onStart() {
            request(Long.MAX_VALUE);
        }

        @Override
        public void onNext(U t) {
            parent.drain();
        }

        @Override
        public void onError(Throwable e) {
            parent.onError(e);
        }

        @Override
        public void onCompleted() {
            parent.onCompleted();
        }

    }
}
