/*
 * Stand-in for the shared-memory key-value store (SwanKV) of the mini-program engine.
 */
package com.baidu.storage.swankv;

public class AshmemFileDescriptor {
    public AshmemFileDescriptor(String text, int value, int value2) {
    }

    public String getName() {
        return null;
    }

    public boolean getAshmemFD() {
        return false;
    }
}
