/*
 * Splits a source stream into windows that may overlap. Each boundary item opens a window, which
 * is emitted to the child as an Observable and stays open until the observable that
 * closingSelector returns for that item emits or completes. Each source item goes to every open
 * window. WindowSubscriber keeps the open windows in a lock-guarded list shared with
 * BoundarySubscriber and the WindowClosingSubscribers, and all of these are held in one composite
 * added to the child. Completion of the source or boundary, or an error from any of them, ends all
 * windows and the child.
 */
package com.baidu.newbridge;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import rx.Observable;
import rx.subjects.UnicastSubject;

public final class OperatorWindowWithClosing<T, U, V> implements Observable.Operator<Observable<T>, T> {

    public Observable<? extends U> boundary;

    public Predicate2<? super U, ? extends Observable<? extends V>> closingSelector;

    public OperatorWindowWithClosing(Observable<? extends U> boundary, Predicate2<? super U, ? extends Observable<? extends V>> closingSelector) {
        this.boundary = boundary;
        this.closingSelector = closingSelector;
    }

    @Override
    public Subscriber<? super T> call(Subscriber<? super Observable<T>> child) {
        CompositeSubscription2 composite = new CompositeSubscription2();
        // The composite is added to the child first, so a downstream unsubscribe also cancels the
        // boundary and every closing subscription added later.
        child.add(composite);
        WindowSubscriber windowSubscriber = new WindowSubscriber(child, composite);
        BoundarySubscriber boundarySubscriber = new BoundarySubscriber(this, windowSubscriber);
        composite.add(windowSubscriber);
        composite.add(boundarySubscriber);

        // The boundary is subscribed before the source subscribes to the returned
        // WindowSubscriber, so boundary items can open windows before any source item arrives.
        boundary.unsafeSubscribe(boundarySubscriber);
        return windowSubscriber;
    }

    public static final class WindowHolder<T> {

        public DownstreamObserver<T> subject;
        public Observable<T> observable;

        public WindowHolder(DownstreamObserver<T> subject, Observable<T> observable) {
            // Wrapped in a serializer so that source items and close or error signals coming from
            // other threads never reach the subject concurrently.
            this.subject = new SerializedSubscriber<T>(subject);
            this.observable = observable;
        }
    }

    public final class WindowSubscriber extends Subscriber<T> {

        public CompositeSubscription2 subscription;

        public Subscriber<? super Observable<T>> child;

        public Object lock; // guarded by lock

        public List<WindowHolder<T>> windows; // guarded by lock

        /**
         * Set by the first terminal event; after that, openWindow, closeWindow and onNext do
         * nothing.
         */
        public boolean done; // guarded by lock

        public WindowSubscriber(Subscriber<? super Observable<T>> child, CompositeSubscription2 subscription) {
            this.child = new SafeSubscriber2<Observable<T>>(child);
            this.lock = new Object();
            this.windows = new LinkedList<WindowHolder<T>>();
            this.subscription = subscription;
        }

        @Override
        public void onStart() {
            request(Long.MAX_VALUE);
        }

        // Called by the boundary for each item: opens a window and subscribes to its closing observable
        public void openWindow(U u) {
            WindowHolder<T> newHolder = createWindow();
            synchronized (lock) {
                if (done) {
                    return;
                }
                windows.add(newHolder);
            }

            // The window is emitted outside the lock and before closingSelector runs, so the child
            // sees it before any closing signal can arrive.
            child.onNext(newHolder.observable);

            Observable<? extends V> closingObservable;

            try {
                closingObservable = closingSelector.call(u);
            } catch (Throwable ex) {
                // A throwing selector ends the whole operator. The window just emitted is still in
                // the list, so it receives the error too.
                onError(ex);
                return;
            }

            WindowClosingSubscriber closingSubscriber = new WindowClosingSubscriber(this, newHolder);
            // Held in the composite so that termination cancels it; it removes itself again once
            // its window closes.
            subscription.add(closingSubscriber);

            closingObservable.unsafeSubscribe(closingSubscriber);
        }

        public WindowHolder<T> createWindow() {
            UnicastSubject<T> bus = UnicastSubject.create();
            return new WindowHolder<T>(bus, bus);
        }

        public void closeWindow(WindowHolder<T> closingWindow) {
            boolean exist = false;
            synchronized (lock) {
                if (done) {
                    return;
                }
                // Searches by reference. A holder that was already removed is not found, so a
                // window is completed at most once here.
                for (Iterator<WindowHolder<T>> it = windows.iterator(); it.hasNext(); ) {
                    WindowHolder<T> w = it.next();
                    if (w == closingWindow) {
                        exist = true;
                        it.remove();
                        break;
                    }
                }
            }
            if (exist) {
                closingWindow.subject.onCompleted();
            }
        }

        @Override
        public void onNext(T t) {
            List<WindowHolder<T>> list;
            synchronized (lock) {
                if (done) {
                    return;
                }
                // Takes a snapshot under the lock and delivers outside it, so other threads can
                // open or close windows in the meantime.
                list = new ArrayList<WindowHolder<T>>(windows);
            }
            for (WindowHolder<T> wh : list) {
                wh.subject.onNext(t);
            }
        }

        @Override
        public void onError(Throwable e) {
            try {
                List<WindowHolder<T>> list;
                synchronized (lock) {
                    if (done) {
                        return;
                    }
                    // Setting done and clearing the list in one locked step means only the first
                    // terminal event notifies the windows and the child.
                    done = true;
                    list = new ArrayList<WindowHolder<T>>(windows);
                    windows.clear();
                }
                for (WindowHolder<T> wh : list) {
                    wh.subject.onError(e);
                }
                child.onError(e);
            } finally {
                // Runs even if a window or the child throws, cancelling the boundary and all
                // closing subscriptions.
                subscription.unsubscribe();
            }
        }

        @Override
        public void onCompleted() {
            try {
                List<WindowHolder<T>> list;
                synchronized (lock) {
                    if (done) {
                        return;
                    }
                    done = true;
                    list = new ArrayList<WindowHolder<T>>(windows);
                    windows.clear();
                }
                for (WindowHolder<T> wh : list) {
                    wh.subject.onCompleted();
                }
                child.onCompleted();
            } finally {
                subscription.unsubscribe();
            }
        }
    }
}
