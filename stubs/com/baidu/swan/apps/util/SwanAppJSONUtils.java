package com.baidu.swan.apps.util;

import com.baidu.swan.open.tts.model.SwanTTSNotify;

/**
 * Stand-in for the mini-program engine's SwanAppJSONUtils (no mini-program runs here): only what the
 * project's code calls; calls do nothing and answer empty values.
 */
public class SwanAppJSONUtils {
    public static SwanTTSNotify parseString(String p0) { return null; }
}
