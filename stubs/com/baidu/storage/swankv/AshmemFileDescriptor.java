/*
 * Stand-in for the shared-memory key-value store (SwanKV) of the mini-program engine.
 */
package com.baidu.storage.swankv;

public class AshmemFileDescriptor {
    private final String name;
    private final int ashmemFD;

    public AshmemFileDescriptor(String text, int value, int value2) {
        name = text;
        ashmemFD = value;
    }

    public String getName() {
        return name;
    }

    public int getAshmemFD() {
        return ashmemFD;
    }
}
