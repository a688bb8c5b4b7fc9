/*
 * Timeout operator that uses the same timeout and unit for the first item and for each later item.
 */
package com.baidu.newbridge;

import java.util.concurrent.TimeUnit;

public final class TimedBufferOperator<T> extends TimedOperatorBase<T> {
    public TimedBufferOperator(long timeout, TimeUnit timeUnit, rx.c<? extends T> fallback, rx.d scheduler) {
        super(new TimedScheduleFunc(timeout, timeUnit), new TimedScheduleFunc4(timeout, timeUnit), fallback, scheduler);
    }
}
