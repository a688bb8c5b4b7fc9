/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.bdtls.open;

public class BdtlsManager {
    public static final boolean ABTEST_SWITCH_HIDE_BDTLS_AES_KEY = false;

    public static BdtlsManager getInstance() {
        return null;
    }

    public boolean hasHostConfig() {
        return false;
    }

    public void setConfig(BdtlsHostConfig bdtlsHostConfig) {
    }

    public BdtlsHostConfig getHostConfig() {
        return null;
    }
}
