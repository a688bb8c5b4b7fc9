/*
 * Stand-in for the search-box event bus: posts reach the subscribers registered here.
 */
package com.baidu.searchbox.bdeventbus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A small event bus: a subscriber registers actions per event type; a posted event is handed to
 * every action whose type it is an instance of.
 */
public class BdEventBus {
    public static final Companion Companion = new Companion();

    private static final BdEventBus DEFAULT = new BdEventBus();

    public static final class Companion {
        public BdEventBus getDefault() {
            return DEFAULT;
        }
    }

    private static final class Entry {
        final Class<?> type;
        final Action<Object> action;

        Entry(Class<?> type, Action<Object> action) {
            this.type = type;
            this.action = action;
        }
    }

    private final Map<Object, List<Entry>> mSubscribers = new LinkedHashMap<>();

    /**
     * Registers the action for events of the type; it runs on the posting thread.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> void register(Object subscriber, Class<T> eventType, Action<T> action) {
        List<Entry> entries = mSubscribers.get(subscriber);
        if (entries == null) {
            entries = new ArrayList<>();
            mSubscribers.put(subscriber, entries);
        }
        entries.add(new Entry(eventType, (Action<Object>) action));
    }

    /**
     * Registers like register; the bus creates nothing ahead, so the two are the same here.
     */
    public <T> void lazyRegister(Object subscriber, Class<T> eventType, int threadMode, Action<T> action) {
        register(subscriber, eventType, action);
    }

    public synchronized void unregister(Object subscriber) {
        mSubscribers.remove(subscriber);
    }

    public void post(Object event) {
        if (event == null) {
            return;
        }
        List<Entry> targets = new ArrayList<>();
        synchronized (this) {
            for (List<Entry> entries : mSubscribers.values()) {
                for (Entry entry : entries) {
                    if (entry.type.isInstance(event)) {
                        targets.add(entry);
                    }
                }
            }
        }
        for (Entry entry : targets) {
            entry.action.call(event);
        }
    }
}
