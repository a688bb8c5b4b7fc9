/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.pms;

/**
 * Stand-in for the mini-program engine's package-service constants: only what the project's code
 * reads.
 */
public final class PMSConstants {

    private PMSConstants() {
    }

    /**
     * Version of the client-server package protocol this client speaks.
     */
    public static final class PMSCsProtocol {
        private static final int VERSION = 1;

        private PMSCsProtocol() {
        }

        public static int getVersion() {
            return VERSION;
        }
    }
}
