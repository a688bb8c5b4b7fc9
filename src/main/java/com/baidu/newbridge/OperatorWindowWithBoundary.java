/*
 * Splits a source stream into consecutive windows and emits each window to the child. The current
 * window is completed and the next one opened when the boundary source made for that window emits
 * its first item. call builds a WindowMainSubscriber and drains once, so the first window opens
 * before any item arrives. Items, errors, completion and boundary signals that may come from
 * different threads are serialized by an emitting flag guarded by lock. A caller that finds
 * another thread emitting queues its signal in pending, and the active emitter replays the queue
 * before releasing the flag.
 */
package com.baidu.newbridge;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.internal.operators.NotificationLite;
import rx.subjects.UnicastSubject;

public final class OperatorWindowWithBoundary<T, U> implements rx.c.b<rx.c<T>, T> {
    /**
     * Unique object used to determine when to open a new window.
     */
    public static final Object boundaryMarker = new Object();

    public Factory<? extends rx.c<? extends U>> boundaryFactory;

    public OperatorWindowWithBoundary(Factory<? extends rx.c<? extends U>> o) {
        this.boundaryFactory = o;
    }

    @Override
    public Subscriber<? super T> call(Subscriber<? super rx.c<T>> child) {
        final WindowMainSubscriber<T, U> parent = new WindowMainSubscriber<>(child, boundaryFactory);

        // Ties the main subscriber, and through it the boundary subscription, to the child's
        // lifetime.
        child.add(parent);

        parent.drain();

        return parent;
    }

    public static final class WindowMainSubscriber<T, U> extends Subscriber<T> {

        public Subscriber<? super rx.c<T>> child;
        public Object lock;
        public DownstreamObserver<T> currentSubject;
        public rx.c<T> currentWindow;
        public BoundarySerialSubscription boundarySerial;
        /**
         * Signals queued while another thread emits: raw items, boundaryMarker, and the
         * NotificationLite values built in onError and onCompleted; null means nothing is queued.
         */
        public List<Object> pending;
        public Factory<? extends rx.c<? extends U>> boundaryFactory;
        /**
         * True while one thread owns emission; it is read and written only while holding lock.
         */
        public boolean emitting;

        public WindowMainSubscriber(Subscriber<? super rx.c<T>> child, Factory<? extends rx.c<? extends U>> boundaryFactory) {
            super();
            this.child = new SafeSubscriber2<>(child);
            this.lock = new Object();
            this.boundarySerial = new BoundarySerialSubscription();
            this.boundaryFactory = boundaryFactory;

            // Registered so that unsubscribing this subscriber also releases whatever
            // boundarySerial holds.
            add(boundarySerial);
        }

        @Override
        public void onStart() {
            request(Long.MAX_VALUE);
        }

        @Override
        public void onNext(T t) {
            List<Object> localPending;
            boolean _emitting;
            synchronized (lock) {
                if (emitting) {
                    if (pending == null) {
                        pending = new ArrayList<Object>();
                    }
                    pending.add(t);
                    // Another thread is emitting and replays the queued value.
                    return;
                }
                // Takes anything queued before this thread won emission, so those earlier signals
                // reach the window ahead of t.
                localPending = pending;
                pending = null;
                emitting = true;
                _emitting = true;
            }
            boolean skipFinal = false;
            try {
                // Example: while t is being emitted, another thread queues items a and b; the next
                // pass takes [a, b] and sends them to the current window, then finds pending null
                // and releases emitting.
                do {
                    emitQueued(localPending);
                    if (_emitting) {
                        emitToWindow(t);
                        _emitting = false;
                    }
                    synchronized (lock) {
                        // Take the events queued in the meantime; stop emitting once none are left.
                        localPending = pending;
                        pending = null;
                        if (localPending == null) {
                            // The emitting state is reset here, so the finally block skips it.
                            emitting = false;
                            skipFinal = true;
                            return;
                        }
                    }
                } while (!child.isUnsubscribed());
            } finally {
                if (!skipFinal) {
                    // Reset the emitting state after an exception or once the child unsubscribed.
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
                    // The error replaces the whole queue, so items and boundaries still pending
                    // are never delivered.
                    pending = Collections.<Object>singletonList(NotificationLite.c(e));
                    // Another thread is emitting and replays the error.
                    return;
                }
                // Clear pending queue.
                pending = null;
                emitting = true;
            }
            emitError(e);
        }

        @Override
        public void onCompleted() {
            List<Object> localPending;
            synchronized (lock) {
                if (emitting) {
                    if (pending == null) {
                        pending = new ArrayList<Object>();
                    }
                    pending.add(NotificationLite.b());
                    // Another thread is emitting and replays the completion.
                    return;
                }
                localPending = pending;
                pending = null;
                emitting = true;
            }
            try {
                // Queued signals are replayed first; if replaying throws, that error goes
                // downstream instead of the completion.
                emitQueued(localPending);
            } catch (Throwable e) {
                emitError(e);
                return;
            }
            completeAll();
        }

        public void drain() {
            // Pull out the pending events.
            List<Object> localPending;
            synchronized (lock) {
                if (emitting) {
                    if (pending == null) {
                        pending = new ArrayList<Object>();
                    }
                    pending.add(boundaryMarker);
                    // Another thread is emitting and replays the boundary.
                    return;
                }
                localPending = pending;
                pending = null;
                emitting = true;
            }
            boolean skipFinal = false;
            // Starts true so that the first pass, after replaying queued signals, replaces the
            // window exactly once.
            boolean _emitting = true;
            try {
                do {
                    emitQueued(localPending);
                    if (_emitting) {
                        replaceWindow();
                        _emitting = false;
                    }
                    synchronized (lock) {
                        // Take the events queued in the meantime; stop emitting once none are left.
                        localPending = pending;
                        pending = null;
                        if (localPending == null) {
                            // The emitting state is reset here, so the finally block skips it.
                            emitting = false;
                            skipFinal = true;
                            return;
                        }
                    }
                } while (!child.isUnsubscribed());
            } finally {
                if (!skipFinal) {
                    // Reset the emitting state after an exception or once the child unsubscribed.
                    synchronized (lock) {
                        emitting = false;
                    }
                }
            }
        }

        /**
         * Replays queued signals in order; an entry that leads to emitError or completeAll ends
         * the replay, so later entries in the list are skipped.
         */
        public void emitQueued(List<Object> localPending) {
            if (localPending == null) {
                return;
            }
            for (Object value : localPending) {
                if (value == boundaryMarker) {
                    replaceWindow();
                    continue;
                }
                if (NotificationLite.g(value)) {
                    emitError(NotificationLite.d(value));
                    return;
                }
                if (NotificationLite.f(value)) {
                    completeAll();
                    return;
                }
                // Any entry that is not the marker and not a terminal notification is treated as a
                // source item.
                emitToWindow((T) value);
            }
        }

        public void emitToWindow(T t) {
            DownstreamObserver<T> s = currentSubject;
            // No window is open after a terminal signal has cleared currentSubject, so items
            // arriving then are dropped.
            if (s != null) {
                s.onNext(t);
            }
        }

        /**
         * Clears the window first, so later emitToWindow calls drop items; the error goes to the
         * open window, then to the child, and then everything is unsubscribed.
         */
        public void emitError(Throwable e) {
            DownstreamObserver<T> s = currentSubject;
            currentSubject = null;
            currentWindow = null;
            if (s != null) {
                s.onError(e);
            }
            child.onError(e);
            unsubscribe();
        }

        /**
         * Same order as emitError, but with completion: the open window, then the child, then
         * unsubscribe.
         */
        public void completeAll() {
            DownstreamObserver<T> s = currentSubject;
            currentSubject = null;
            currentWindow = null;
            if (s != null) {
                s.onCompleted();
            }
            child.onCompleted();
            unsubscribe();
        }

        /**
         * Completes the old window before opening the new one, so the child never has two windows
         * receiving items at once.
         */
        public void replaceWindow() {
            DownstreamObserver<T> s = currentSubject;
            if (s != null) {
                s.onCompleted();
            }
            openWindow();

            child.onNext(currentWindow);
        }

        public void openWindow() {
            // One object serves both as the target of source items and as the window handed to the
            // child.
            UnicastSubject<T> s = UnicastSubject.a();
            currentSubject = s;
            currentWindow = s;

            rx.c<? extends U> b;

            // If the factory throws, the child gets that error and this subscriber unsubscribes.
            try {
                b = boundaryFactory.call();
            } catch (Throwable e3) {
                child.onError(e3);
                unsubscribe();
                return;
            }

            BoundarySubscriber<T, U> bs = new BoundarySubscriber<T, U>(this);
            boundarySerial.b(bs);

            b.unsafeSubscribe(bs);
        }
    }

    /**
     * Watches the boundary source of one window. Its first item makes the parent drain and roll
     * over to a new window. Its completion, unless an item came first, completes the parent. Its
     * error always goes to the parent. The done flag stops any later item or completion from
     * acting again.
     */
    public static final class BoundarySubscriber<T, U> extends Subscriber<U> {
        public WindowMainSubscriber<T, U> parent;
        public boolean done;

        public BoundarySubscriber(WindowMainSubscriber<T, U> parent) {
            this.parent = parent;
        }

        @Override
        public void onStart() {
            request(Long.MAX_VALUE);
        }

        @Override
        public void onNext(U t) {
            if (!done) {
                done = true;
                this.parent.drain();
            }
        }

        @Override
        public void onError(Throwable e) {
            this.parent.onError(e);
        }

        @Override
        public void onCompleted() {
            if (!done) {
                done = true;
                this.parent.onCompleted();
            }
        }

    }

}
