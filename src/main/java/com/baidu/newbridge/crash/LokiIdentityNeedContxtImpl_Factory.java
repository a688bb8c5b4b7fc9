/*
 * Lazily creates one shared LokiIdentityNeedContxtImpl, repeating the null check inside the class
 * lock so that two racing threads cannot both build it, with volatile publishing the result.
 */
package com.baidu.newbridge.crash;

public class LokiIdentityNeedContxtImpl_Factory {
    public volatile static LokiIdentityNeedContxtImpl instance = null;

    private LokiIdentityNeedContxtImpl_Factory() {
    }

    public static LokiIdentityNeedContxtImpl get() {
        if (instance == null) {
            synchronized (LokiIdentityNeedContxtImpl_Factory.class) {
                if (instance == null) {
                    instance = new LokiIdentityNeedContxtImpl();
                }
            }
        }
        return instance;
    }
}
