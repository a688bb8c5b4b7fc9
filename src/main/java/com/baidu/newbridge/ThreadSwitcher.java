/*
 * Hands out one shared, lazily created ThreadSwitcher whose concrete type is ThreadSwitcherImpl.
 * It declares register and unregister for Releasable objects, plus a check for the main thread.
 */
package com.baidu.newbridge;

import android.os.Looper;

public abstract class ThreadSwitcher {
    public static ThreadSwitcher instance = null;

    public ThreadSwitcher() {
    }

    public static ThreadSwitcher getInstance() {
        ThreadSwitcher syncExecutor;
        // The class lock makes the null check and the creation one step, so concurrent first calls
        // get the same object.
        synchronized (ThreadSwitcher.class) {
            if (instance == null) {
                instance = new ThreadSwitcherImpl();
            }
            syncExecutor = instance;
        }
        return syncExecutor;
    }

    public abstract void register(Releasable releasable);

    public abstract void unregister(Releasable releasable);

    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    /**
     * An object that can be released
     */
    public interface Releasable {

        /**
         * Call when Releasable should be released
         */
        void release();
    }
}
