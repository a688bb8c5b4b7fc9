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
     * Whether package-manager requests go over the encrypted transport (bdtls); off here.
     */
    public static boolean isPmsBdtlsEnabled(IPMS pms) {
        return false;
    }

    /**
     * Whether the encrypted transport uses its SDK; off here.
     */
    public static boolean isBdtlsSDKEnabled(IPMS pms) {
        return false;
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

    /**
     * Whether a mini-program's payments are protected (guaranteed).
     */
    public enum PayProtected {
        NO_PAY_PROTECTED(0),
        PAY_PROTECTED(1);

        public final int type;

        PayProtected(int type) {
            this.type = type;
        }
    }
}
