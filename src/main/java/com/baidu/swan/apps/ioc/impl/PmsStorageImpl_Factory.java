/*
 * Holds the one shared PmsStorageImpl, created on the first get call under a class lock, so
 * concurrent callers all receive the same instance.
 */
package com.baidu.swan.apps.ioc.impl;

public class PmsStorageImpl_Factory {
    public volatile static PmsStorageImpl instance;

    private PmsStorageImpl_Factory() {
    }

    public static PmsStorageImpl get() {
        synchronized (PmsStorageImpl_Factory.class) {
            if (instance == null) {
                instance = new PmsStorageImpl();
            }
            return instance;
        }
    }
}
