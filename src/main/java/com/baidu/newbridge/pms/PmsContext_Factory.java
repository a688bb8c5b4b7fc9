/*
 * Lazily creates one shared PmsContext using double-checked locking; volatile makes a constructed
 * instance visible to threads that skip the lock.
 */
package com.baidu.newbridge.pms;

public class PmsContext_Factory {

    public static volatile PmsContext instance;

    public static PmsContext get() {
        if (instance == null) {
            synchronized (PmsContext_Factory.class) {
                if (instance == null) {
                    instance = new PmsContext();
                }
            }
        }
        return instance;
    }

    private PmsContext_Factory() {
        // no instance.
    }

}
