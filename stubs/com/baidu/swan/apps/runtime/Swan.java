/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 * No mini-program runs, so no engine event is ever sent to the subscribers.
 */
package com.baidu.swan.apps.runtime;

import android.app.Activity;
import android.content.ContextWrapper;

import com.baidu.searchbox.common.runtime.AppRuntime;

import com.baidu.swan.apps.framework.ISwanFrameContainer;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The engine of this process and who listens to its events.
 */
public final class Swan extends ContextWrapper {
    private static final Swan INSTANCE = new Swan();

    private final SwanApp app = new SwanApp();

    private final CopyOnWriteArraySet<EventSubscriber> callbacks = new CopyOnWriteArraySet<>();

    private Swan() {
        // Like the engine's, it wraps the app's context.
        super(AppRuntime.getAppContext());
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

    public String getAppId() {
        return app.getAppId();
    }

    /**
     * The app activity; none runs here.
     */
    public Activity getActivity() {
        return null;
    }
}
