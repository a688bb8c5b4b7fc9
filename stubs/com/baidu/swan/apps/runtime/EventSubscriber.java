/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.runtime;

import com.baidu.swan.apps.util.typedbox.TypedCallback;
import com.baidu.swan.apps.util.typedbox.TypedMapping;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes the engine's events that all its filters accept to its subscribers.
 */
public class EventSubscriber {
    private final List<TypedMapping<SwanEvent.Impl, Boolean>> filters = new ArrayList<>();
    private final List<TypedCallback<SwanEvent.Impl>> subscribers = new ArrayList<>();
    private final List<String> eventIds = new ArrayList<>();

    public EventSubscriber addEventFilter(TypedMapping<SwanEvent.Impl, Boolean> filter) {
        filters.add(filter);
        return this;
    }

    /**
     * Subscribes to the events with the given ids.
     */
    public EventSubscriber subscribe(TypedCallback<SwanEvent.Impl> subscriber, String... ids) {
        subscribers.add(subscriber);
        for (String id : ids) {
            eventIds.add(id);
        }
        return this;
    }

    void onEvent(SwanEvent.Impl event) {
        if (!eventIds.contains(event.id)) {
            return;
        }
        for (TypedMapping<SwanEvent.Impl, Boolean> filter : filters) {
            if (!Boolean.TRUE.equals(filter.map(event))) {
                return;
            }
        }
        for (TypedCallback<SwanEvent.Impl> subscriber : subscribers) {
            subscriber.onCallback(event);
        }
    }
}
