/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.bdprivate.address;

/**
 * The engine's SwanAppChooseAddressImpl_Factory:
 * only what the project's code calls; calls do nothing and answer empty values.
 */
public class SwanAppChooseAddressImpl_Factory {
    private static SwanAppChooseAddressImpl sInstance;

    public static synchronized SwanAppChooseAddressImpl get() {
        if (sInstance == null) {
            sInstance = new SwanAppChooseAddressImpl();
        }
        return sInstance;
    }
}
