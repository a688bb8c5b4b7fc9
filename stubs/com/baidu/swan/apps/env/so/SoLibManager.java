/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.env.so;

/**
 * Where the engine's native libraries are installed. None is installed here.
 */
public enum SoLibManager {
    INSTANCE;

    /**
     * The folder a library was installed to; empty when it is not installed.
     */
    public String readInstalledPath(String libName) {
        return "";
    }
}
