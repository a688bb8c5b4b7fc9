/*
 * Offers a static hook whose body returns at once, doing nothing.
 */
package com.baidu.swan.open.tts.compat;

public class SwanTTSPrivateApi {
    public SwanTTSPrivateApi() {
    }

    public static void interceptFrameTTSProcessing() {
        return;
    }
}
