/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.framework;

import com.baidu.swan.apps.embed.page.ISwanPageManager;
import com.baidu.searchbox.process.ipc.delegate.activity.ActivityResultDispatcher;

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

    default SwanFrameConfig getFrameConfig() {
        return null;
    }

    default void setScreenStatus(String text) {
    }

    default boolean isContainerFinishing() {
        return false;
    }

    default int getContainerType() {
        return 0;
    }

    default boolean isContainerDestroyed() {
        return false;
    }

    default boolean isFrameResumed() {
        return false;
    }

    default SwanActivityFrame getFrame() {
        return null;
    }

    default void closeSwanApp() {
    }

    default void finishAndRemoveContainerTask() {
    }

    default void notifyFrameUpdate() {
    }

    default Object getRootView() {
        return null;
    }

    default ActivityResultDispatcher getResultDispatcher() {
        return null;
    }

    default void setWindowFeature(int value, int value2) {
    }
}
