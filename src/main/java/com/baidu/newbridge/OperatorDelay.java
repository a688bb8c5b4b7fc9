/*
 * Stores a timeout converted to milliseconds and a scheduler, then wraps each subscriber in a
 * DelaySubscriber that reads both fields.
 */
package com.baidu.newbridge;

import java.util.concurrent.TimeUnit;

/**
 * 丢弃完成前最后一段时间窗口内的数据
 */
public class OperatorDelay<T> implements rx.c.b<T, T> {
    public long timeoutMillis;
    public rx.d scheduler;

    public OperatorDelay(long timeout, TimeUnit unit, rx.d scheduler) {
        // For example, a timeout of 2 with TimeUnit.SECONDS is stored as 2000.
        timeoutMillis = unit.toMillis(timeout);
        this.scheduler = scheduler;
    }


    @Override
    public Subscriber<? super T> call(Subscriber<? super T> subscriber) {
        return new DelaySubscriber(this, subscriber, subscriber);
    }
}
