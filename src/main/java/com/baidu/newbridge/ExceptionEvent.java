/*
 * Value holder for a failed event delivery: the throwable, the event being delivered and the
 * subscriber it went to. The EventBus argument is not stored.
 */
package com.baidu.newbridge;

import org.greenrobot.eventbus.EventBus;

public final class ExceptionEvent {
    public Throwable throwable;
    public Object causingEvent;
    public Object causingSubscriber;

    public ExceptionEvent(EventBus eventBus, Throwable throwable, Object causingEvent, Object causingSubscriber) {
        this.throwable = throwable;
        this.causingEvent = causingEvent;
        this.causingSubscriber = causingSubscriber;
    }
}
