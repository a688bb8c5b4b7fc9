/*
 * Lazily creates one shared UtilsImpl using double-checked locking.
 */
package com.baidu.swan.apps.ioc.impl;

public class UtilsImpl_Factory {
    public static volatile UtilsImpl instance = null;

    private UtilsImpl_Factory() {

    }

    public static UtilsImpl get() {
        if (instance == null) {
            synchronized (UtilsImpl_Factory.class) {
                // This second check, made inside the lock, stops two threads from each creating an
                // instance.
                if (instance == null) {
                    instance = new UtilsImpl();
                }

            }
        }

        return instance;
    }
}
