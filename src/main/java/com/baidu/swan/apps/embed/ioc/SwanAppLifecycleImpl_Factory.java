/*
 * Lazily builds one SwanAppLifecycleImpl on the first get() call; the volatile field and the
 * double-checked lock stop concurrent first calls from creating two instances.
 */
package com.baidu.swan.apps.embed.ioc;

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
