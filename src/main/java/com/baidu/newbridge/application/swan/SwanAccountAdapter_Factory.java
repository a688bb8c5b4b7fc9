/*
 * Lazily builds one shared SwanAccountAdapter and returns it to every caller.
 */
package com.baidu.newbridge.application.swan;

public class SwanAccountAdapter_Factory {

    public static volatile SwanAccountAdapter instance;

    private SwanAccountAdapter_Factory() {

    }

    public static SwanAccountAdapter get() {
        // Holding the class lock for the whole check-and-create step keeps two first callers from
        // each building an adapter.
        synchronized (SwanAccountAdapter_Factory.class) {
            if (instance == null) {
                instance = new SwanAccountAdapter();
            }
            return instance;
        }
    }
}
