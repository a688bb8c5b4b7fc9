/*
 * Stand-in for the mini-program (swan) engine's package-manager (PMS) synchronous requests.
 * There is no package server here: every request fails.
 */
package com.baidu.swan.pms.network.download.request;

import java.io.IOException;

/**
 * Runs package-manager GET requests on the calling thread.
 */
public final class PMSGetRequestManager {

    private PMSGetRequestManager() {
    }

    public static ResponseWrapper executeGetRequestSync(String key, int httpFileType) throws Exception {
        throw new IOException("no package server: " + key);
    }
}
