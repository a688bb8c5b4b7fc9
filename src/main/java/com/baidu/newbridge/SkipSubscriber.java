package com.baidu.newbridge;

public class SkipSubscriber<T> extends Subscriber<T> {

    public final OperatorSkip<T> operator;

    public final Subscriber<? super T> downstream;

    /**
     * Counts up to n and then stops growing, so it cannot overflow.
     */
    public int skipped;

    public SkipSubscriber(OperatorSkip<T> operator, Subscriber<? super T> child, Subscriber<? super T> downstream) {
        super(child);
        this.operator = operator;
        this.downstream = downstream;
    }

    @Override
    public void onCompleted() {
        this.downstream.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        this.downstream.onError(e);
    }

    @Override
    public void onNext(T t) {
        // Drop the first n items, then pass the rest through
        if (skipped >= operator.n) {
            downstream.onNext(t);
        } else {
            skipped++;
        }
    }

    @Override
    public void setProducer(RequestProducer p) {
        downstream.setProducer(p);
        // Request the skipped items on top of what downstream asks for
        p.request(operator.n);
    }
}
