/*
 * Lazily creates one AppIdentityConfig. On the first call, get() builds it under a class-level
 * lock; every later call returns that same cached instance.
 */
package com.baidu.newbridge.crash;

/**
 * Factory class for AppIdentityConfig
 */
public class AppIdentityConfig_Factory {

    public static volatile AppIdentityConfig instance = null;

    private AppIdentityConfig_Factory() {
    }

    public static AppIdentityConfig get() {
        synchronized (AppIdentityConfig_Factory.class) {
            if (instance == null) {
                instance = new AppIdentityConfig();
            }
            return instance;
        }
    }
}
