package com.baidu.newbridge;

public final class DeferredFirstOperator<T, U> implements rx.c.a_2<T> {
    public Factory<? extends rx.c<U>> factory;
    public rx.c<? extends T> source;

    public DeferredFirstOperator(rx.c<? extends T> source, Factory<? extends rx.c<U>> factory) {
        this.source = source;
        this.factory = factory;
    }

    @Override
    public void call(Subscriber<? super T> subscriber) {
        try {
            // the source is subscribed once the trigger observable has completed after its first item
            factory.call().take(1).unsafeSubscribe(new DeferredFirstSubscriber(this, subscriber));
        } catch (Throwable error) {
            // If the factory throws or subscribing fails, the error goes to the subscriber and the
            // source is never subscribed.
            ErrorReporter.reportError(error, subscriber);
        }
    }
}
