/*
 * Holds each incoming item in a timestamped queue and passes it downstream only when a later event
 * finds it older than the operator's timeout; items still too young at completion are never
 * emitted.
 */
package com.baidu.newbridge;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * 超出时间窗口的数据按顺序发给下游，完成时窗口内剩余的数据被丢弃
 */
public class DelaySubscriber extends Subscriber {

    public final OperatorDelay operator;
    public final Subscriber downstream;
    public Deque queue = new ArrayDeque();

    public DelaySubscriber(OperatorDelay operator, Subscriber subscriber, Subscriber downstream) {
        super(subscriber);
        this.operator = operator;
        this.downstream = downstream;
    }

    public final void drainExpired(long now) {
        // For example, timeoutMillis 1000 and now 5000 give a cutoff of 4000, so an item stamped
        // 3500 is emitted while items stamped 4000 or 4200 stay queued.
        long farFuture = (now - operator.timeoutMillis);
        while (!queue.isEmpty()) {
            Timestamped v = (Timestamped) queue.getFirst();
            //这里不是和当前时间对比，而是和过去比较，所以当前的队列都是在规定time以下
            if (v.getTimestampMillis() < farFuture) {
                queue.removeFirst();
                downstream.onNext(v.getValue());
            } else {
                // Stops at the first young item, so items behind it wait until the head leaves.
                break;
            }
        }
    }

    @Override
    public void onCompleted() {
        long now = operator.scheduler.b();
        drainExpired(now);
        downstream.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        // Forwards the error without draining, so nothing still queued is emitted.
        downstream.onError(e);
    }

    @Override
    public void onNext(Object t) {
        long now = operator.scheduler.b();
        drainExpired(now);
        // Draining runs before the new item is queued, so an item is never released by its own
        // arrival.
        queue.offerLast(new Timestamped(now, t));
    }
}
