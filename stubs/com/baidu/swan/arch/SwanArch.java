/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.arch;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SwanArch {
    public static final SwanArch INSTANCE = new SwanArch();

    private final Map<String, Object> mProperties = new ConcurrentHashMap<>();

    /**
     * The host's properties of the engine's architecture; none are set here.
     */
    public Map<String, Object> getProperties() {
        return mProperties;
    }
}
