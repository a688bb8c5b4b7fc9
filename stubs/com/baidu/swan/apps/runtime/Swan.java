/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 * No mini-program runs, so no engine event is ever sent to the subscribers.
 */
package com.baidu.swan.apps.runtime;

import com.baidu.swan.apps.process.messaging.client.SwanAppMessengerClient;
import android.app.Activity;
import android.content.ContextWrapper;

import com.baidu.searchbox.common.runtime.AppRuntime;

import com.baidu.swan.apps.framework.ISwanFrameContainer;

import java.util.concurrent.CopyOnWriteArraySet;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * The engine of this process and who listens to its events.
 */
public final class Swan extends ContextWrapper implements SwanContext {
    private static final Swan INSTANCE = new Swan();

    private final SwanApp app = new SwanApp();

    private final CopyOnWriteArraySet<EventSubscriber> callbacks = new CopyOnWriteArraySet<>();

    private Swan() {
        // Like the engine's, it wraps the app's context.
        super(AppRuntime.getAppContext());
    }

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * A handler on the main thread.
     */
    public static Handler getMainHandler() {
        return MAIN_HANDLER;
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

    public int getFrameType() {
        return 0;
    }

    public void resetSwanApp() {
    }

    public void updateSwanApp(Bundle bundle, String text) {
    }

    public void unbindActivity(Activity activity) {
    }

    public void unbindSwanFrameContainer(ISwanFrameContainer iSwanFrameContainer) {
    }

    public void resetSwanApp(String text, String text2, String text3) {
    }

    /**
     * The messenger to the main process; there is no separate process here, so none.
     */
    public SwanAppMessengerClient getMsgClient() {
        return null;
    }

    private final AdaptationProducer adaptationProducer = new AdaptationProducer();

    /**
     * Where the engine's host adaptation comes from.
     */
    public AdaptationProducer getAdaptationProducer() {
        return adaptationProducer;
    }

    /**
     * Hands out the host adaptation; the engine's default one here.
     */
    public static final class AdaptationProducer {
        private final com.baidu.swan.apps.adaptation.interfaces.ISwanAppAdaptation adaptation =
                new com.baidu.swan.apps.adaptation.implementation.DefaultSwanAppAdaptation();

        public com.baidu.swan.apps.adaptation.interfaces.ISwanAppAdaptation getAdaptation() {
            return adaptation;
        }
    }
}
