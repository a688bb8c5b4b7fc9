/*
 * Lazily builds one shared SwanUIContextImpl with double-checked locking, and the volatile field
 * lets other threads see the finished instance.
 */
package com.baidu.swan.apps.res.ioc;

/**
 * 生成 SwanUIContextImpl 类的单例
 */
public class SwanUIContextImpl_Factory {
    public static volatile SwanUIContextImpl instance = null;

    private SwanUIContextImpl_Factory() {
    }

    public static SwanUIContextImpl get() {
        if (instance == null) {
            synchronized (SwanUIContextImpl_Factory.class) {
                // Checked again under the lock so that two threads passing the first check create
                // only one instance.
                if (instance == null) {
                    instance = new SwanUIContextImpl();
                }
            }
        }
        return instance;
    }

}
