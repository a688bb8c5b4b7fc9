/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.bdtls.open;

public class BdtlsHostConfig {
    public String mHostName;

    public Long mIdentity;
}
