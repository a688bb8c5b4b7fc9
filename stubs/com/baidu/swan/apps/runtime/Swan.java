/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 * No mini-program runs, so no engine event is ever sent to the subscribers.
 */
package com.baidu.swan.apps.runtime;

import com.baidu.swan.apps.framework.ISwanFrameContainer;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The engine of this process and who listens to its events.
 */
public final class Swan {
    private static final Swan INSTANCE = new Swan();

    private final SwanApp app = new SwanApp();

    private final CopyOnWriteArraySet<EventSubscriber> callbacks = new CopyOnWriteArraySet<>();

    private Swan() {
    }

    public static Swan get() {
        return INSTANCE;
    }

    /**
     * The app in the runtime; with no mini-program running, an empty one.
     */
    public SwanApp getApp() {
        return app;
    }

    /**
     * Whether a mini-program occupies the runtime; never here.
     */
    public boolean hasAppOccupied() {
        return false;
    }

    /**
     * The frame showing the running app; none here.
     */
    public ISwanFrameContainer getSwanFrameContainer() {
        return null;
    }

    public void addEventCallback(EventSubscriber subscriber) {
        callbacks.add(subscriber);
    }

    public void delEventCallback(EventSubscriber subscriber) {
        callbacks.remove(subscriber);
    }
}
