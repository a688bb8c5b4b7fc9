/*
 * Lazily creates one CommonDataPrivacy. get() constructs it under a class-level lock on the first
 * call and afterward keeps returning that cached instance.
 */
package com.baidu.newbridge.crash;

/**
 * Factory class for CommonDataPrivacy
 */
public class CommonDataPrivacy_Factory {

    public static volatile CommonDataPrivacy instance = null;

    private CommonDataPrivacy_Factory() {
    }

    public static CommonDataPrivacy get() {
        synchronized (CommonDataPrivacy_Factory.class) {
            if (instance == null) {
                instance = new CommonDataPrivacy();
            }
            return instance;
        }
    }
}
