/*
 * Lazily creates one CloudControlRegister. get() builds it under a class-level lock on the first
 * call and returns that same cached instance on every later call.
 */
package com.baidu.newbridge.crash;

/**
 * Factory class for CloudControlRegister
 */
public class CloudControlRegister_Factory {

    public static volatile CloudControlRegister instance = null;

    private CloudControlRegister_Factory() {
    }

    public static CloudControlRegister get() {
        synchronized (CloudControlRegister_Factory.class) {
            if (instance == null) {
                instance = new CloudControlRegister();
            }
            return instance;
        }
    }
}
