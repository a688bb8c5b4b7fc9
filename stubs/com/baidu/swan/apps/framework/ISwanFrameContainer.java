/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.framework;

import com.baidu.swan.apps.embed.page.ISwanPageManager;

/**
 * The engine's ISwanFrameContainer:
 * only the members the project's code implements or calls.
 */
public interface ISwanFrameContainer {
    String getScreenStatus();

    /**
     * Whether the container is in the background.
     */
    default boolean isBackground() {
        return false;
    }

    /**
     * Adds a lifecycle callback; the container keeps it until it is removed.
     */
    default void registerCallback(ISwanAppActivityCallback callback) {
    }

    default void unregisterCallback(ISwanAppActivityCallback callback) {
    }

    /**
     * The container's page stack; no pages run here.
     */
    default ISwanPageManager getSwanPageManager() {
        return null;
    }

    /**
     * Moves the container's task to the back; no container runs here.
     */
    default void moveTaskToBack(boolean nonRoot, int from) {
    }
}
