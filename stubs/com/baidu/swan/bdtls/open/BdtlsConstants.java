/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.bdtls.open;

public class BdtlsConstants {
    public static final byte[] CIPHER_SUITE_AES_DH_RSA = "cipher_suite_aes_dh_rsa".getBytes(java.nio.charset.StandardCharsets.UTF_8);
}
