/*
 * Schedules the timeout for each later item. It works like the first-item variant, but the
 * function also receives the item just emitted and ignores it. Each call queues an action on the
 * worker that, after the fixed delay, reports the sequence number to the subscriber's onTimeout.
 */
package com.baidu.newbridge;

import java.util.concurrent.TimeUnit;

public class TimedScheduleFunc4 implements TimedOperatorBase.ItemTimeoutFunc {
    public final long timeout;
    public final TimeUnit unit;

    public static class TimedScheduleAction implements SchedulerAction {
        public final TimedOperatorBase.TimeoutSubscriber source;
        public final Long sequence;

        public TimedScheduleAction(TimedOperatorBase.TimeoutSubscriber source, Long sequence) {
            this.source = source;
            this.sequence = sequence;
        }

        @Override
        public void call() {
            this.source.onTimeout(this.sequence);
        }
    }

    public TimedScheduleFunc4(long timeout, TimeUnit timeUnit) {
        this.timeout = timeout;
        this.unit = timeUnit;
    }

    @Override
    public Object applyTimed(Object subscriber, Object sequence, Object item, Object worker) {
        // Casts the untyped subscriber, sequence and worker, passes the item through uncast, and
        // delegates.
        return applyTimed((TimedOperatorBase.TimeoutSubscriber) subscriber, (Long) sequence, item, (rx.d.a_2) worker);
    }

    public ScheduleHandle applyTimed(TimedOperatorBase.TimeoutSubscriber subscriber, Long sequence, Object item, rx.d.a_2 worker) {
        // The item does not affect the delay, so every item gets the same timeout and unit.
        return worker.c(new TimedScheduleAction(subscriber, sequence), this.timeout, this.unit);
    }
}
