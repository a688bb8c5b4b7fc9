/*
 * Default lifecycle callback that routes each incoming event to one hook method by its type
 * string. onEvent drops events that SwanAppLifecycleEvent.isValid rejects, then matches event.type
 * against the constants below and calls the matching hook with the same event. Every hook here has
 * an empty body, so a subclass overrides only the events it cares about and inherits no-op
 * handling for the rest.
 */
package com.baidu.swan.api.callbacks;

import com.baidu.swan.api.models.SwanAppLifecycleEvent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 描述：默认的生命周期回调
 */
public class SwanLifecycleCallback implements ISwanLifecycleCallback {
    /**
     * These strings are the exact event.type values matched in onEvent; they must stay
     * compile-time constants to be usable as case labels.
     */
    public static final String EVENT_APP_EXIT = "onAppExit";
    public static final String EVENT_APP_CLOSE = "onCloseApp";
    public static final String EVENT_FULL_SCREEN = "onFullScreen";
    public static final String EVENT_HALF_SCREEN = "onHalfScreen";
    public static final String EVENT_ON_HANDLE_EXIT = "onHandleSwanExit";
    public static final String EVENT_MOST_SCREEN = "onMostScreen";
    public static final String EVENT_NIGHT_MODE_CHANGE = "onNightModeChange";
    public static final String EVENT_SCREEN_CLOSED = "onScreenClosed";
    public static final String EVENT_ACTION_BAR_COLOR_CHANGE = "onActionBarColorChange";

    /**
     * With SOURCE retention this annotation is discarded at compile time, so it can mark values
     * for tooling but is never visible at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SwanEventType {

    }

    @Override
    public void onEvent(SwanAppLifecycleEvent event) {
        // Rejected events return here before event.type is read, so no hook ever sees them.
        if (!SwanAppLifecycleEvent.isValid(event)) {
            return;
        }

        // A String switch matches with equals, so for example a type of "onFullScreen" calls
        // onFullScreen, while a differently cased "onfullscreen" matches nothing.
        switch (event.type) {
            case EVENT_APP_EXIT:
                onAppExit(event);
                break;

            case EVENT_APP_CLOSE:
                onCloseApp(event);
                break;

            case EVENT_FULL_SCREEN:
                onFullScreen(event);
                break;

            case EVENT_HALF_SCREEN:
                onHalfScreen(event);
                break;

            case EVENT_ON_HANDLE_EXIT:
                onHandleSwanExit(event);
                break;

            case EVENT_MOST_SCREEN:
                onMostScreen(event);
                break;

            case EVENT_NIGHT_MODE_CHANGE:
                onNightModeChanged(event);
                break;

            case EVENT_SCREEN_CLOSED:
                onScreenClosed(event);
                break;

            case EVENT_ACTION_BAR_COLOR_CHANGE:
                onTopPageActionBarColorChanged(event);
                break;

            // Types without a matching constant are ignored silently.
            default:
                break;
        }

    }

    /**
     * 小程序关闭回调
     */
    @Override
    public void onAppExit(SwanAppLifecycleEvent event) {

    }

    /**
     * 关闭小程序回调
     */
    @Override
    public void onCloseApp(SwanAppLifecycleEvent event) {

    }

    /**
     * 全屏回调
     */
    @Override
    public void onFullScreen(SwanAppLifecycleEvent event) {

    }

    /**
     * 半屏回调
     */
    @Override
    public void onHalfScreen(SwanAppLifecycleEvent event) {

    }

    /**
     * Like the hooks above, this default does nothing; onEvent reaches it for type
     * "onHandleSwanExit".
     */
    @Override
    public void onHandleSwanExit(SwanAppLifecycleEvent event) {

    }

    @Override
    public void onMostScreen(SwanAppLifecycleEvent event) {

    }

    @Override
    public void onNightModeChanged(SwanAppLifecycleEvent event) {

    }

    @Override
    public void onScreenClosed(SwanAppLifecycleEvent event) {

    }

    /**
     * Reached for type "onActionBarColorChange"; the hook name differs from the event string.
     */
    @Override
    public void onTopPageActionBarColorChanged(SwanAppLifecycleEvent event) {

    }
}
