/*
 * Lazily creates one shared SwanAppLifecycleImpl with double-checked locking. The volatile field
 * makes a fully built instance visible to threads that skip the lock.
 */
package com.baidu.newbridge.application.swan.utils;

public class SwanAppLifecycleImpl_Factory {

    public volatile static SwanAppLifecycleImpl instance;

    private SwanAppLifecycleImpl_Factory() {
    }

    public static SwanAppLifecycleImpl get() {
        if (instance == null) {
            synchronized (SwanAppLifecycleImpl_Factory.class) {
                if (instance == null) {
                    instance = new SwanAppLifecycleImpl();
                }
            }
        }
        return instance;
    }
}
