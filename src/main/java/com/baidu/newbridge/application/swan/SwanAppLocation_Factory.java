/*
 * Lazily builds one shared SwanAppLocation with double-checked locking. The inner null check stops
 * racing threads from creating two instances, and volatile makes the finished object visible to
 * other threads.
 */
package com.baidu.newbridge.application.swan;

public class SwanAppLocation_Factory {
    public static volatile SwanAppLocation instance = null;

    private SwanAppLocation_Factory() {
    }

    public static SwanAppLocation get() {
        if (instance == null) {
            synchronized (SwanAppLocation_Factory.class) {
                if (instance == null) {
                    instance = new SwanAppLocation();
                }
            }
        }
        return instance;
    }

}
