/*
 * Schedules the first-item timeout. Given a subscriber, a sequence number and a worker, it queues
 * an action on the worker that, after the configured delay, calls the subscriber's onTimeout with
 * that sequence number, and returns the worker's handle.
 */
package com.baidu.newbridge;

import java.util.concurrent.TimeUnit;

public class TimedScheduleFunc implements TimedOperatorBase.FirstTimeoutFunc {
    public final long timeout;
    public final TimeUnit unit;

    public static class TimedScheduleAction implements SchedulerAction {
        public final TimedOperatorBase.TimeoutSubscriber source;
        /**
         * Sequence number taken when the action is scheduled and passed back unchanged when it
         * fires.
         */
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

    public TimedScheduleFunc(long timeout, TimeUnit timeUnit) {
        this.timeout = timeout;
        this.unit = timeUnit;
    }

    @Override
    public Object applyTimed(Object subscriber, Object sequence, Object worker) {
        // Untyped bridge required by the interface; it casts and delegates to the typed overload,
        // so arguments of the wrong type throw ClassCastException.
        return applyTimed((TimedOperatorBase.TimeoutSubscriber) subscriber, (Long) sequence, (rx.d.a_2) worker);
    }

    public ScheduleHandle applyTimed(TimedOperatorBase.TimeoutSubscriber subscriber, Long sequence, rx.d.a_2 worker) {
        // Every schedule uses the same timeout and unit given to the constructor.
        return worker.c(new TimedScheduleAction(subscriber, sequence), this.timeout, this.unit);
    }
}
